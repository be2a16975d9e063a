/*
 * Wraps the item_bus_path_end layout in typed references to its views. Both inflate overloads end
 * in bind, and bind can also take a tree that was inflated elsewhere. bind looks up four required
 * children by id in a fixed order. It then either builds the binding around the ConstraintLayout
 * root or throws, naming the first missing id.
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

public final class ItemBusPathEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBusIcon;

  @NonNull
  public final TextView tvBusNameStEnd;

  @NonNull
  public final TextView tvWalk;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, after each child has been found to be non-null.
   */
  private ItemBusPathEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBusIcon, @NonNull TextView tvBusNameStEnd,
      @NonNull TextView tvWalk, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBusIcon = ivBusIcon;
    this.tvBusNameStEnd = tvBusNameStEnd;
    this.tvWalk = tvWalk;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusPathEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusPathEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while false keeps root
    // as the returned view. Attaching happens below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_bus_path_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusPathEndBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivBusIcon;
      AppCompatImageView ivBusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusIcon == null) {
        break missingId;
      }

      id = R.id.tvBusNameStEnd;
      TextView tvBusNameStEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNameStEnd == null) {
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

      // The cast requires the root view itself to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemBusPathEndBinding((ConstraintLayout) rootView, ivBusIcon, tvBusNameStEnd,
          tvWalk, viewBg);
    }
    // If both tvWalk and viewBg were missing, id still holds tvWalk's id, so only tvWalk is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
