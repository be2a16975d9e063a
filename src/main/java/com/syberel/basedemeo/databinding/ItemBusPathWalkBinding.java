/*
 * Wraps the item_bus_path_walk layout in typed references to its views. It checks the same four
 * ids, in the same order, as ItemBusPathEndBinding, but inflates a different layout resource. Both
 * inflate overloads end in bind, which either builds the binding around the ConstraintLayout root
 * or throws, naming the first child it could not find.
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

public final class ItemBusPathWalkBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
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

  private ItemBusPathWalkBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBusPathWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusPathWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bus_path_walk, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusPathWalkBinding bind(@NonNull View rootView) {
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

      // Reached only once all four lookups have returned non-null; the cast needs the root view to
      // be a ConstraintLayout.
      return new ItemBusPathWalkBinding((ConstraintLayout) rootView, ivBusIcon, tvBusNameStEnd,
          tvWalk, viewBg);
    }
    // id still holds the value from the lookup that failed, which is why each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
