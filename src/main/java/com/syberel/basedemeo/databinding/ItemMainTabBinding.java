/*
 * Holds the views of the item_main_tab layout: a LinearLayout root holding an image and a text
 * view. The inflate methods create the tree and hand its root to bind; bind finds both children by
 * id in order and throws on the first missing one. Since the holder is only built after both
 * lookups succeed, its final fields are never null.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * 主页布局底部tab
 */
public final class ItemMainTabBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 首页item
   */
  @NonNull
  public final ImageView itemHomeImage;

  /**
   * Text view paired with itemHomeImage in the same tab item.
   */
  @NonNull
  public final TextView itemHomeText;

  private ItemMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHomeImage,
      @NonNull TextView itemHomeText) {
    this.rootView = rootView;
    this.itemHomeImage = itemHomeImage;
    this.itemHomeText = itemHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches; the explicit addView below does that,
    // and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress so the exception can report it.
    int id;
    // The image is checked before the text; any null lookup jumps past the constructor to the
    // error path.
    missingId: {
      id = R.id.itemHomeImage;
      ImageView itemHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeImage == null) {
        break missingId;
      }

      id = R.id.itemHomeText;
      TextView itemHomeText = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMainTabBinding((LinearLayout) rootView, itemHomeImage, itemHomeText);
    }
    // Example: with itemHomeImage present and itemHomeText absent, id is R.id.itemHomeText and the
    // message ends in id/itemHomeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
