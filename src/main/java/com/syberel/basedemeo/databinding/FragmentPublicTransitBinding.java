/*
 * Binds fragment_public_transit to a holder for its LinearLayout root and nine required children:
 * seven text views, a LinearLayout and a RecyclerView. inflate builds the tree and hands its root
 * to bind, which resolves each id in a fixed order. It returns the holder only when all nine are
 * found; otherwise it throws with the name of the first missing id. The fields are final, so the
 * holder keeps no state beyond these references.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class FragmentPublicTransitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name busCode corresponds to the layout id bus_code, the one id in this layout that
   * is looked up under a different spelling from its field.
   */
  @NonNull
  public final TextView busCode;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvBusList;

  @NonNull
  public final TextView tvBusToast;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRouteCollection;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvToDayWeather;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentPublicTransitBinding(@NonNull LinearLayout rootView, @NonNull TextView busCode,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvBusList,
      @NonNull TextView tvBusToast, @NonNull TextView tvCityName, @NonNull TextView tvLocation,
      @NonNull TextView tvRouteCollection, @NonNull TextView tvTemperature,
      @NonNull TextView tvToDayWeather) {
    this.rootView = rootView;
    this.busCode = busCode;
    this.llSearch = llSearch;
    this.rvBusList = rvBusList;
    this.tvBusToast = tvBusToast;
    this.tvCityName = tvCityName;
    this.tvLocation = tvLocation;
    this.tvRouteCollection = tvRouteCollection;
    this.tvTemperature = tvTemperature;
    this.tvToDayWeather = tvToDayWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicTransitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root's layout_ attributes produce no layout
    // parameters and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate; the addView that follows requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_public_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicTransitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If tvCityName were absent, busCode,
      // llSearch, rvBusList and tvBusToast would be found and the exception would name
      // R.id.tvCityName.
      id = R.id.bus_code;
      TextView busCode = ViewBindings.findChildViewById(rootView, id);
      if (busCode == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvBusList;
      RecyclerView rvBusList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusList == null) {
        break missingId;
      }

      id = R.id.tvBusToast;
      TextView tvBusToast = ViewBindings.findChildViewById(rootView, id);
      if (tvBusToast == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRouteCollection;
      TextView tvRouteCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteCollection == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvToDayWeather;
      TextView tvToDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayWeather == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException, not the missing-view message, if
      // the layout root has another type.
      return new FragmentPublicTransitBinding((LinearLayout) rootView, busCode, llSearch, rvBusList,
          tvBusToast, tvCityName, tvLocation, tvRouteCollection, tvTemperature, tvToDayWeather);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows bus_code
    // rather than a number when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
