/*
 * Holds the views of the item_marker layout: a ConstraintLayout root with one image view and one
 * title text view. Inflation and binding share one path through bind, which checks for the image
 * first and then the title. A holder is returned only when both exist; otherwise a
 * NullPointerException names the first missing view.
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

/**
 * 主页的Marker
 */
public final class ItemMarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivViewFixed;

  @NonNull
  public final TextView tvTitle;

  private ItemMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivViewFixed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivViewFixed = ivViewFixed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where, if anywhere, it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the method returns the layout's root, not the parent;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerBinding bind(@NonNull View rootView) {
    // Set before each lookup so it always matches the view that failed.
    int id;
    // Leaving this block by break means at least one required view is missing; only the return
    // path builds a holder.
    missingId: {
      id = R.id.ivViewFixed;
      AppCompatImageView ivViewFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivViewFixed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMarkerBinding((ConstraintLayout) rootView, ivViewFixed, tvTitle);
    }
    // Example: if ivViewFixed is missing, id is R.id.ivViewFixed and tvTitle is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
