/*
 * Wraps the item_buspath layout in typed references to four required children under a LinearLayout
 * root, among them a HorizontalScrollView and a second LinearLayout. Both inflate overloads end in
 * bind. bind looks the ids up in a fixed order and either builds the binding or throws, naming the
 * first id that is missing.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class ItemBuspathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsView;

  /**
   * Exposed as a LinearLayout so callers can add child views to it directly; the binding itself
   * adds none.
   */
  @NonNull
  public final LinearLayout llAddBUsView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvItemLocation;

  private ItemBuspathBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsView, @NonNull LinearLayout llAddBUsView,
      @NonNull TextView tvAllTime, @NonNull TextView tvItemLocation) {
    this.rootView = rootView;
    this.hsView = hsView;
    this.llAddBUsView = llAddBUsView;
    this.tvAllTime = tvAllTime;
    this.tvItemLocation = tvItemLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuspathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the root gets layout
    // params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuspathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buspath, parent, false);
    // addView runs only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuspathBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.hsView;
      HorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.llAddBUsView;
      // This lookup runs only after hsView was found; a missing hsView leaves the block before
      // reaching this point.
      LinearLayout llAddBUsView = ViewBindings.findChildViewById(rootView, id);
      if (llAddBUsView == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvItemLocation;
      TextView tvItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocation == null) {
        break missingId;
      }

      return new ItemBuspathBinding((LinearLayout) rootView, hsView, llAddBUsView, tvAllTime,
          tvItemLocation);
    }
    // Example: a tree lacking both tvAllTime and tvItemLocation throws with tvAllTime's resource
    // name, because tvAllTime is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
