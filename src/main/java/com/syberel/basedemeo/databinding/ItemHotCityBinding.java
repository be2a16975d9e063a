/*
 * Holds the root of the item_hot_city layout and its single text view. Inflating and binding both
 * end in bind, which requires the text view to be present under the LinearLayout root before it
 * builds the holder.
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

/**
 * 热门城市item布局
 */
public final class ItemHotCityBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; it is the view a caller adds to a list or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotCityName;

  private ItemHotCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotCityName) {
    this.rootView = rootView;
    this.tvHotCityName = tvHotCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view without a parent and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from it;
    // attaching then happens only when the flag asks for it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup exit to the shared error path below instead of returning a
    // holder with a null field.
    missingId: {
      id = R.id.tvHotCityName;
      TextView tvHotCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemHotCityBinding((LinearLayout) rootView, tvHotCityName);
    }
    // Only one lookup exists, so a missing view here always means tvHotCityName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
