/*
 * Wraps the item_busdata layout in typed references to five required child views under a
 * LinearLayout root. Both inflate overloads end in bind, and bind can also take a tree that was
 * inflated elsewhere. bind looks the ids up in a fixed order and either builds the binding or
 * throws, naming the first id that is absent.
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

public final class ItemBusdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemCar;

  @NonNull
  public final TextView tvBusStaName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed only as View, as is view1, so callers get no widget-specific methods through either
   * field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemBusdataBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItemCar,
      @NonNull TextView tvBusStaName, @NonNull TextView tvNumber, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.ivItemCar = ivItemCar;
    this.tvBusStaName = tvBusStaName;
    this.tvNumber = tvNumber;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent supplying layout params. Attaching is done
    // separately below, so that bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_busdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusdataBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivItemCar;
      AppCompatImageView ivItemCar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCar == null) {
        break missingId;
      }

      id = R.id.tvBusStaName;
      TextView tvBusStaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusStaName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup is for the plain id view; like the others, it searches only below rootView.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the bus path
      // item bindings, or the cast throws.
      return new ItemBusdataBinding((LinearLayout) rootView, ivItemCar, tvBusStaName, tvNumber, view,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
