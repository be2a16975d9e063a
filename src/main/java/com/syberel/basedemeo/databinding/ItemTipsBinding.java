/*
 * Holds the root of the item_tips layout and its single text view. Both inflate methods end in
 * bind, which requires tvTipsName to be present under the LinearLayout root and throws a
 * NullPointerException naming it otherwise.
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
 * 输入提示布局
 */
public final class ItemTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipsName;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipsName) {
    this.rootView = rootView;
    this.tvTipsName = tvTipsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params; attachment happens below and throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block and reaches the exception instead of the constructor.
    missingId: {
      id = R.id.tvTipsName;
      TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTipsBinding((LinearLayout) rootView, tvTipsName);
    }
    // With only one lookup, the message always names tvTipsName when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
