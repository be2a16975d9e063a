/*
 * Wraps the item_serach_hot_city layout, a lone TextView root with no children. Inflating and
 * binding both finish in bind, which only rejects null and casts the root, so the holder has no
 * fields beyond the root.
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
 * 搜索页的热门
 */
public final class ItemSerachHotCityBinding implements ViewBinding {
  /**
   * The single view of the layout, exposed through getRoot as a TextView.
   */
  @NonNull
  private final TextView rootView;

  private ItemSerachHotCityBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerachHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerachHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so passing true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_serach_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerachHotCityBinding bind(@NonNull View rootView) {
    // Explicit null check: bind fails fast with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the view is not a TextView.
    return new ItemSerachHotCityBinding((TextView) rootView);
  }
}
