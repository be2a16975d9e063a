/*
 * Gives typed access to the item_bus layout: a root LinearLayout, three TextViews and a nested
 * LinearLayout. bind is the single place that resolves these views and the only caller of the
 * constructor. The inflate overloads build the tree and then delegate to it. A binding therefore
 * exists only when all four children were found.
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

public final class ItemBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * llAddView is the only child typed as a ViewGroup, so it can take child views added at runtime
   * through addView.
   */
  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOpenList;

  private ItemBusBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout llAddView, @NonNull TextView tvDistance, @NonNull TextView tvOpenList) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.llAddView = llAddView;
    this.tvDistance = tvDistance;
    this.tvOpenList = tvOpenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_bus, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // itemName is looked up first; if it is absent, the exception names it even when later views
      // are also missing.
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.llAddView;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvOpenList;
      TextView tvOpenList = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenList == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout's root element must be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ItemBusBinding((LinearLayout) rootView, itemName, llAddView, tvDistance,
          tvOpenList);
    }
    // id still names the lookup that broke out of the block, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
