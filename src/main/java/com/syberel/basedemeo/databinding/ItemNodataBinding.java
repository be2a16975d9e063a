/*
 * Wraps the item_nodata layout, whose root is a single TextView with no children to look up. Both
 * inflate methods end in bind, which only checks the root for null and casts it.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberel.basedemeo.R;

/**
 * recyclerView 无数据展示布局
 */
public final class ItemNodataBinding implements ViewBinding {
  /**
   * The whole layout is this TextView, so getRoot is the only access to it.
   */
  @NonNull
  private final TextView rootView;

  private ItemNodataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodataBinding bind(@NonNull View rootView) {
    // Checks at runtime the non-null promise of the annotation, failing with the message rootView
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemNodataBinding((TextView) rootView);
  }
}
