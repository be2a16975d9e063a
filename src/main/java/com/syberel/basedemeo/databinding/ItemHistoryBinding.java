/*
 * Holds typed references to the views of the item_history layout: a ConstraintLayout root, one
 * image view and two text views. Either inflate method creates the view tree and passes its root
 * to bind, or a caller can bind a root it already has. bind looks up the three children by id in a
 * fixed order and fails on the first one that is absent, so a returned holder always has every
 * field filled.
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
 * 我的足迹布局
 */
public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast to use
   * constraint-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationImage;

  @NonNull
  public final TextView tvPosLocation;

  @NonNull
  public final TextView tvSubLocation;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLocationImage, @NonNull TextView tvPosLocation,
      @NonNull TextView tvSubLocation) {
    this.rootView = rootView;
    this.ivLocationImage = ivLocationImage;
    this.tvPosLocation = tvPosLocation;
    this.tvSubLocation = tvSubLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message below can name the missing view.
    int id;
    // A break from this block skips the constructor and falls through to the exception, so no
    // holder is made with a null field.
    missingId: {
      id = R.id.ivLocationImage;
      AppCompatImageView ivLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationImage == null) {
        break missingId;
      }

      id = R.id.tvPosLocation;
      TextView tvPosLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLocation == null) {
        break missingId;
      }

      id = R.id.tvSubLocation;
      TextView tvSubLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ivLocationImage, tvPosLocation,
          tvSubLocation);
    }
    // Example: if ivLocationImage is found but tvPosLocation is not, id holds R.id.tvPosLocation
    // and the message names that view; tvSubLocation is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
