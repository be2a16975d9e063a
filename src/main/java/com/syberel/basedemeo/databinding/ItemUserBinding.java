/*
 * Holds the views of the item_user layout: a LinearLayout root with an image view and a text view.
 * Inflation and binding share one path through bind, which finds the image first and then the
 * text. A holder is made only when both exist, so callers can use both fields without null checks.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * 我的页面的顶部item
 */
public final class ItemUserBinding implements ViewBinding {
  /**
   * Exposed by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final TextView tvItemText;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItemImage,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back without a parent; adding it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; the explicit addView then needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, which the exception reports.
    int id;
    // The image is looked up before the text; a null result for either breaks to the error path.
    missingId: {
      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvItemText;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemUserBinding((LinearLayout) rootView, ivItemImage, tvItemText);
    }
    // Example: if ivItemImage is missing, id is R.id.ivItemImage and the text view is not searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
