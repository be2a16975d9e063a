/*
 * Gives typed access to the item_bus_lins_name layout: a root LinearLayout and one TextView,
 * tvStationName. Both inflate overloads end in bind, which throws a NullPointerException naming
 * tvStationName when that id is absent from the tree.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class ItemBusLinsNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStationName;

  private ItemBusLinsNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusLinsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusLinsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bus_lins_name, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusLinsNameBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemBusLinsNameBinding((LinearLayout) rootView, tvStationName);
    }
    // id is set just before the lookup, so it still holds tvStationName's id when the break lands
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
