/*
 * Wraps the item_collectionx layout in typed references to six required children under a
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also take a tree that
 * was inflated elsewhere. bind looks the ids up in declaration order. It then either builds the
 * binding or throws a NullPointerException naming the first id that is missing.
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

public final class ItemCollectionxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollection;

  /**
   * Typed only as View, so callers reach just the base View methods through it.
   */
  @NonNull
  public final View tvBgView;

  @NonNull
  public final TextView tvBusStaName;

  @NonNull
  public final TextView tvStaName;

  @NonNull
  public final TextView tvStartEnd;

  @NonNull
  public final TextView tvState;

  /**
   * Private; bind calls it only after all six lookups succeed.
   */
  private ItemCollectionxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollection, @NonNull View tvBgView,
      @NonNull TextView tvBusStaName, @NonNull TextView tvStaName, @NonNull TextView tvStartEnd,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.tvBgView = tvBgView;
    this.tvBusStaName = tvBusStaName;
    this.tvStaName = tvStaName;
    this.tvStartEnd = tvStartEnd;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params. Attaching is left to the step below, so that
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_collectionx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionxBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvBgView;
      // findChildViewById infers its return type from the variable it is assigned to. For the
      // TextView lookups below, a view of another type under the same id fails with
      // ClassCastException at the assignment.
      View tvBgView = ViewBindings.findChildViewById(rootView, id);
      if (tvBgView == null) {
        break missingId;
      }

      id = R.id.tvBusStaName;
      TextView tvBusStaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusStaName == null) {
        break missingId;
      }

      id = R.id.tvStaName;
      TextView tvStaName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaName == null) {
        break missingId;
      }

      id = R.id.tvStartEnd;
      TextView tvStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnd == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemCollectionxBinding((ConstraintLayout) rootView, ivCollection, tvBgView,
          tvBusStaName, tvStaName, tvStartEnd, tvState);
    }
    // Example: with tvStartEnd and tvState both absent, id holds tvStartEnd's id because it is
    // checked earlier, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
