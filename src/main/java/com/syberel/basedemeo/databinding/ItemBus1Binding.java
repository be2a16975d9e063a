/*
 * Gives typed access to the item_bus1 layout: a ConstraintLayout root holding an
 * AppCompatImageView, three TextViews and a plain View. The inflate overloads create the tree and
 * pass it to bind. bind finds the five children in a fixed order and builds the binding only when
 * all are present. Otherwise it throws, naming the first id it could not find.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class ItemBus1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final TextView tvItemBusName;

  @NonNull
  public final TextView tvItemBusToast;

  @NonNull
  public final TextView tvStartOn;

  /**
   * viewBg is typed only as View, so any widget carrying that id passes the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemBus1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollection, @NonNull TextView tvItemBusName,
      @NonNull TextView tvItemBusToast, @NonNull TextView tvStartOn, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.tvItemBusName = tvItemBusName;
    this.tvItemBusToast = tvItemBusToast;
    this.tvStartOn = tvStartOn;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent's type, while the attach decision stays with the caller.
    View root = inflater.inflate(R.layout.item_bus1, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBus1Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order ivCollection, tvItemBusName, tvItemBusToast, tvStartOn, viewBg.
      // The earliest absent one is the one reported.
      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvItemBusName;
      TextView tvItemBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBusName == null) {
        break missingId;
      }

      id = R.id.tvItemBusToast;
      TextView tvItemBusToast = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBusToast == null) {
        break missingId;
      }

      id = R.id.tvStartOn;
      TextView tvStartOn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOn == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemBus1Binding((ConstraintLayout) rootView, ivCollection, tvItemBusName,
          tvItemBusToast, tvStartOn, viewBg);
    }
    // Only a break reaches here, with id set to the failed lookup's id, which getResourceName
    // resolves to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
