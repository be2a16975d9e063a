/*
 * Holds the root of the tab_collection layout and its single tab name text view. Both inflate
 * methods pass the new root to bind, which builds the holder only when tvTabName is found below
 * the LinearLayout root.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * 收藏页TabLayout自定义item布局
 */
public final class TabCollectionBinding implements ViewBinding {
  /**
   * Returned through getRoot as a LinearLayout, for use as the custom view of a tab.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private TabCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached, without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which throws a NullPointerException if the flag is
    // true and parent is null.
    View root = inflater.inflate(R.layout.tab_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCollectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvTabName breaks out here so no holder is built with a null field.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabCollectionBinding((LinearLayout) rootView, tvTabName);
    }
    // Only tvTabName is looked up, so it is the view named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
