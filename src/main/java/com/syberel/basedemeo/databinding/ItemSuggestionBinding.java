/*
 * Holds the views of the item_suggestion layout: a ConstraintLayout root with one image view and
 * three text views. The inflate methods create the tree and pass its root to bind, which looks up
 * the four children by id in a fixed order. The first absent child stops the lookups and raises a
 * NullPointerException naming it, so a returned holder has all four fields set. Both inflate
 * methods and bind are static, and instances are made only through bind.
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
 * 出行建议item布局
 */
public final class ItemSuggestionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSuggestionImage;

  /**
   * Unlike the other text fields it is looked up before the two suggestion texts, so its absence
   * is reported first.
   */
  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSuggestion;

  @NonNull
  public final TextView tvItemSuggestionText;

  private ItemSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSuggestionImage, @NonNull TextView tvItemName,
      @NonNull TextView tvItemSuggestion, @NonNull TextView tvItemSuggestionText) {
    this.rootView = rootView;
    this.ivSuggestionImage = ivSuggestionImage;
    this.tvItemName = tvItemName;
    this.tvItemSuggestion = tvItemSuggestion;
    this.tvItemSuggestionText = tvItemSuggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; a true flag
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which id failed.
    int id;
    // Lookups run image, name, suggestion, then suggestion text; any null one breaks straight to
    // the exception, skipping the rest.
    missingId: {
      id = R.id.ivSuggestionImage;
      AppCompatImageView ivSuggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestionImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSuggestion;
      TextView tvItemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuggestion == null) {
        break missingId;
      }

      id = R.id.tvItemSuggestionText;
      TextView tvItemSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuggestionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSuggestionBinding((ConstraintLayout) rootView, ivSuggestionImage, tvItemName,
          tvItemSuggestion, tvItemSuggestionText);
    }
    // Example: if ivSuggestionImage and tvItemName exist but tvItemSuggestion does not, id is
    // R.id.tvItemSuggestion, the message names it, and tvItemSuggestionText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
