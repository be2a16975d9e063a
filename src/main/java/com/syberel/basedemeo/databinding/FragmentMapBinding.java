/*
 * Binds fragment_map to a holder exposing twelve child views under a ConstraintLayout root: an
 * edit field, a nested LinearLayout, a map view, a title view, a RecyclerView and seven text
 * views. inflate builds the tree and passes its root to bind, which looks each id up in a fixed
 * order and throws with the name of the first id it cannot find. Every returned holder has all
 * twelve references set, and nothing in it changes after construction.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.amap.api.maps.MapView;
import com.syberel.basedemeo.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInputCity;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Stored like the other views; nothing in this class calls into the map view itself.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MyTitleLinearLayout myTitleLinearLayout2;

  @NonNull
  public final RecyclerView rvInputList;

  @NonNull
  public final TextView tvDinWei;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGraticule;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMapCode;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvSearchOk;

  /**
   * Private, reached only from bind once every lookup has returned a view.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edInputCity,
      @NonNull LinearLayout linearLayout3, @NonNull MapView map,
      @NonNull MyTitleLinearLayout myTitleLinearLayout2, @NonNull RecyclerView rvInputList,
      @NonNull TextView tvDinWei, @NonNull TextView tvDistance, @NonNull TextView tvGraticule,
      @NonNull TextView tvLocation, @NonNull TextView tvMapCode, @NonNull TextView tvReal,
      @NonNull TextView tvSearchOk) {
    this.rootView = rootView;
    this.edInputCity = edInputCity;
    this.linearLayout3 = linearLayout3;
    this.map = map;
    this.myTitleLinearLayout2 = myTitleLinearLayout2;
    this.rvInputList = rvInputList;
    this.tvDinWei = tvDinWei;
    this.tvDistance = tvDistance;
    this.tvGraticule = tvGraticule;
    this.tvLocation = tvLocation;
    this.tvMapCode = tvMapCode;
    this.tvReal = tvReal;
    this.tvSearchOk = tvSearchOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout parameters, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attachment is a separate addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first miss. If tvGraticule were absent, the
      // seven views before it would be found, id would be left at R.id.tvGraticule, and tvLocation
      // through tvSearchOk would not be searched.
      id = R.id.edInputCity;
      EditText edInputCity = ViewBindings.findChildViewById(rootView, id);
      if (edInputCity == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myTitleLinearLayout2;
      MyTitleLinearLayout myTitleLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvInputList;
      RecyclerView rvInputList = ViewBindings.findChildViewById(rootView, id);
      if (rvInputList == null) {
        break missingId;
      }

      id = R.id.tvDinWei;
      TextView tvDinWei = ViewBindings.findChildViewById(rootView, id);
      if (tvDinWei == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGraticule;
      TextView tvGraticule = ViewBindings.findChildViewById(rootView, id);
      if (tvGraticule == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMapCode;
      TextView tvMapCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCode == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvSearchOk;
      TextView tvSearchOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchOk == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast
      // rather than the missing-view message.
      return new FragmentMapBinding((ConstraintLayout) rootView, edInputCity, linearLayout3, map,
          myTitleLinearLayout2, rvInputList, tvDinWei, tvDistance, tvGraticule, tvLocation,
          tvMapCode, tvReal, tvSearchOk);
    }
    // Only the first missing id is reported per call, so a layout lacking several views surfaces
    // them one at a time. getResourceName gives the readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
