/*
 * Gives typed access to the fragment_weather24 layout: its root LinearLayout and one RecyclerView
 * child. Both inflate overloads build the view tree and hand it to bind. bind looks the child up
 * by id and either wraps it in a new binding or throws.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * 24小时预报
 */

public final class FragmentWeather24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeather24List;

  private FragmentWeather24Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeather24List) {
    this.rootView = rootView;
    this.rvWeather24List = rvWeather24List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML
    // attributes, but false keeps the inflater from attaching it. Attaching happens in the next
    // step, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_weather24, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather24Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rvWeather24List;
      RecyclerView rvWeather24List = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather24List == null) {
        break missingId;
      }

      return new FragmentWeather24Binding((LinearLayout) rootView, rvWeather24List);
    }
    // Control reaches this line only through break. id still holds the id that was not found, and
    // getResourceName turns it into a readable name of the form package:id/rvWeather24List for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
