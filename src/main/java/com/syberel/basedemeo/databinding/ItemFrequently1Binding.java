/*
 * Wraps the item_frequently1 layout in typed references to five required children under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks the ids up in declaration
 * order and either builds the binding or throws, naming the first id that is missing.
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

public final class ItemFrequently1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, and bind checks it for
   * null beforehand.
   */
  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final AppCompatImageView ivAddLocation;

  @NonNull
  public final TextView tvItemLocation;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed only as View. The same id name, view, is also used by ItemBusdataBinding, where it is
   * looked up under a different root.
   */
  @NonNull
  public final View view;

  private ItemFrequently1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icIcon, @NonNull AppCompatImageView ivAddLocation,
      @NonNull TextView tvItemLocation, @NonNull TextView tvItemName, @NonNull View view) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivAddLocation = ivAddLocation;
    this.tvItemLocation = tvItemLocation;
    this.tvItemName = tvItemName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequently1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequently1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frequently1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequently1Binding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.icIcon;
      // Searches the views below rootView. A root that is not a ViewGroup has no children, so the
      // lookup yields null and the block is left with this id.
      AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ivAddLocation;
      AppCompatImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemFrequently1Binding((ConstraintLayout) rootView, icIcon, ivAddLocation,
          tvItemLocation, tvItemName, view);
    }
    // Example: if only view is absent, the four earlier lookups succeed and the message names the
    // resource for view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
