/*
 * Wraps the item_bus_path_show layout in typed references to its views, including a RecyclerView
 * that it looks up but never configures. Both inflate overloads end in bind, and bind can also
 * take a tree that was inflated elsewhere. bind checks nine required children in declaration
 * order. It then either builds the binding around the ConstraintLayout root or throws, naming the
 * first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class ItemBusPathShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBusEnd;

  @NonNull
  public final AppCompatImageView ivBusIcon;

  @NonNull
  public final RecyclerView rvNumNameList;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final TextView tvBusNameStEnd;

  @NonNull
  public final TextView tvNumTime;

  @NonNull
  public final TextView tvWalk;

  @NonNull
  public final View viewBg;

  /**
   * Like every public view field here, it is final and non-null once bind returns, so callers can
   * use it without null checks.
   */
  @NonNull
  public final View viewBg1;

  private ItemBusPathShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBusEnd, @NonNull AppCompatImageView ivBusIcon,
      @NonNull RecyclerView rvNumNameList, @NonNull TextView tvBusName,
      @NonNull TextView tvBusNameStEnd, @NonNull TextView tvNumTime, @NonNull TextView tvWalk,
      @NonNull View viewBg, @NonNull View viewBg1) {
    this.rootView = rootView;
    this.ivBusEnd = ivBusEnd;
    this.ivBusIcon = ivBusIcon;
    this.rvNumNameList = rvNumNameList;
    this.tvBusName = tvBusName;
    this.tvBusNameStEnd = tvBusNameStEnd;
    this.tvNumTime = tvNumTime;
    this.tvWalk = tvWalk;
    this.viewBg = viewBg;
    this.viewBg1 = viewBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusPathShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusPathShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is the layout's own top view rather
    // than parent. addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bus_path_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusPathShowBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivBusEnd;
      // ViewBindings.findChildViewById searches the views below rootView, so an id placed on the
      // root itself would not be found.
      AppCompatImageView ivBusEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivBusEnd == null) {
        break missingId;
      }

      id = R.id.ivBusIcon;
      AppCompatImageView ivBusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusIcon == null) {
        break missingId;
      }

      id = R.id.rvNumNameList;
      // The RecyclerView is only found here; setting its adapter and layout manager is left to the
      // code that uses this binding.
      RecyclerView rvNumNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvNumNameList == null) {
        break missingId;
      }

      id = R.id.tvBusName;
      TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tvBusNameStEnd;
      TextView tvBusNameStEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNameStEnd == null) {
        break missingId;
      }

      id = R.id.tvNumTime;
      TextView tvNumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTime == null) {
        break missingId;
      }

      id = R.id.tvWalk;
      TextView tvWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvWalk == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBg1;
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a ConstraintLayout.
      return new ItemBusPathShowBinding((ConstraintLayout) rootView, ivBusEnd, ivBusIcon,
          rvNumNameList, tvBusName, tvBusNameStEnd, tvNumTime, tvWalk, viewBg, viewBg1);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    // For example, a layout lacking both tvNumTime and tvWalk reports tvNumTime, since tvNumTime
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
