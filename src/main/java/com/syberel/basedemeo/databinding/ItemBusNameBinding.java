/*
 * Gives typed access to the item_bus_name layout: a root LinearLayout with an AppCompatImageView
 * and a TextView. Callers inflate a new tree or bind an existing one. bind checks ivBack, then
 * tvItemName, and creates the binding only when both are present. Otherwise it throws, naming the
 * first one missing.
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

public final class ItemBusNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvItemName;

  private ItemBusNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without the inflater attaching it, so
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.item_bus_name, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusNameBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // If ivBack is missing, the break skips the tvItemName lookup, so only ivBack appears in the
      // error.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails this cast with ClassCastException.
      return new ItemBusNameBinding((LinearLayout) rootView, ivBack, tvItemName);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
