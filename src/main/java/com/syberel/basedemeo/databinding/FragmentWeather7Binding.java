/*
 * Gives typed access to the fragment_weather7 layout: a root LinearLayout holding one
 * MultiDayView. Callers either inflate a new tree, which is passed straight to bind, or call bind
 * on a tree they already have. bind fails fast when the MultiDayView id is absent.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;
import com.syberel.basedemeo.myview.MultiDayView;

/**
 * 七日预报yemian
 */

public final class FragmentWeather7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiDayView tvMyMultiDayView;

  private FragmentWeather7Binding(@NonNull LinearLayout rootView,
      @NonNull MultiDayView tvMyMultiDayView) {
    this.rootView = rootView;
    this.tvMyMultiDayView = tvMyMultiDayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching means the root's layout_* attributes are
    // turned into layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_weather7, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent; the one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather7Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvMyMultiDayView;
      MultiDayView tvMyMultiDayView = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMultiDayView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of another type
      // raises ClassCastException here.
      return new FragmentWeather7Binding((LinearLayout) rootView, tvMyMultiDayView);
    }
    // id is the value set just before the failed lookup, so the exception names tvMyMultiDayView
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
