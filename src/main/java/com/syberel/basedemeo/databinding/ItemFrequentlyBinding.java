/*
 * Holds typed references to the views of the item_frequently layout: a LinearLayout root, one
 * image view and two text views. Callers either inflate the layout with an inflate method or hand
 * an existing root to bind. Both routes end in bind, which looks up each child by id and builds
 * the holder only when all three are found. The fields are final, so a holder keeps the views it
 * was built with.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * 常去地点item布局
 */
public final class ItemFrequentlyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final TextView tvItemLocation;

  @NonNull
  public final TextView tvItemName;

  private ItemFrequentlyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icIcon, @NonNull TextView tvItemLocation,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.tvItemLocation = tvItemLocation;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_frequently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the first view that was
    // missing.
    int id;
    // Views are checked in a fixed order, and the first null lookup leaves the block; reaching the
    // return means every required child exists.
    missingId: {
      id = R.id.icIcon;
      AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.tvItemLocation;
      TextView tvItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocation == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemFrequentlyBinding((LinearLayout) rootView, icIcon, tvItemLocation, tvItemName);
    }
    // Example: if the layout lacks tvItemLocation, id still holds R.id.tvItemLocation, so the
    // message ends in id/tvItemLocation and tvItemName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
