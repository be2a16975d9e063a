/*
 * Wraps the item_citylist layout in typed references to three image views and two text views under
 * a LinearLayout root. Both inflate overloads end in bind, and bind can also take a tree that was
 * inflated elsewhere. bind checks the five ids in declaration order and either builds the binding
 * or throws, naming the first id that is absent. The binding holds references only and sets no
 * content or listeners.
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

public final class ItemCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTemperatureData;

  /**
   * Private; every instance goes through bind, so every field is non-null.
   */
  private ItemCitylistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivWeather, @NonNull TextView tvCityName,
      @NonNull TextView tvTemperatureData) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.ivWeather = ivWeather;
    this.tvCityName = tvCityName;
    this.tvTemperatureData = tvTemperatureData;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the result. The separate addView below
    // attaches it only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitylistBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.ivChoose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      // Reached only when ivChoose and ivDelete were both found, since each failed lookup leaves
      // the block at once.
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvTemperatureData;
      TextView tvTemperatureData = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureData == null) {
        break missingId;
      }

      return new ItemCitylistBinding((LinearLayout) rootView, ivChoose, ivDelete, ivWeather,
          tvCityName, tvTemperatureData);
    }
    // The Resources object comes from rootView itself, so no separate Context is needed to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
