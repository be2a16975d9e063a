/*
 * Binds fragment_compass to a holder with references to its title view, an image view and six text
 * views, all required. inflate produces the view tree and passes its root to bind, which resolves
 * each id in a fixed order. The first id that cannot be found stops the search and is reported in
 * the thrown exception. The holder's fields are final and set once in the constructor, so it
 * carries no other state.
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

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.syberel.basedemeo.R;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleLinearLayout comPassTitle;

  @NonNull
  public final AppCompatImageView ivComPass;

  @NonNull
  public final TextView tvAirPressure;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationData;

  @NonNull
  public final TextView tvLongitude;

  private FragmentCompassBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleLinearLayout comPassTitle, @NonNull AppCompatImageView ivComPass,
      @NonNull TextView tvAirPressure, @NonNull TextView tvElevation, @NonNull TextView tvLatitude,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationData,
      @NonNull TextView tvLongitude) {
    this.rootView = rootView;
    this.comPassTitle = comPassTitle;
    this.ivComPass = ivComPass;
    this.tvAirPressure = tvAirPressure;
    this.tvElevation = tvElevation;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLocationData = tvLocationData;
    this.tvLongitude = tvLongitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate: with no parent the root's layout_ attributes are not turned
   * into layout parameters, and nothing is attached.
   */
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so a null parent only works with false.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If tvElevation were absent,
      // comPassTitle, ivComPass and tvAirPressure would be found, id would still hold
      // R.id.tvElevation at the break, and the remaining four would not be searched.
      id = R.id.comPassTitle;
      MyTitleLinearLayout comPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (comPassTitle == null) {
        break missingId;
      }

      id = R.id.ivComPass;
      AppCompatImageView ivComPass = ViewBindings.findChildViewById(rootView, id);
      if (ivComPass == null) {
        break missingId;
      }

      id = R.id.tvAirPressure;
      TextView tvAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAirPressure == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationData;
      TextView tvLocationData = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationData == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new FragmentCompassBinding((LinearLayout) rootView, comPassTitle, ivComPass,
          tvAirPressure, tvElevation, tvLatitude, tvLocation, tvLocationData, tvLongitude);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
