/*
 * Wraps the tab_weather layout. inflate builds the view tree and passes its root to bind. bind
 * finds the two child views by ID and keeps them, with the root, in final fields, so callers read
 * fields instead of repeating lookups.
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

public final class TabWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tvBgView;

  @NonNull
  public final TextView tvTabName;

  private TabWeatherBinding(@NonNull LinearLayout rootView, @NonNull View tvBgView,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvBgView = tvBgView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the root is added with addView only when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.tab_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both lookups share one failure exit: a break leaves id holding the first ID not found, which
    // the code after the block turns into a resource name for the exception message.
    missingId: {
      id = R.id.tvBgView;
      View tvBgView = ViewBindings.findChildViewById(rootView, id);
      if (tvBgView == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast means bind needs a LinearLayout root; any other view type fails here with
      // ClassCastException.
      return new TabWeatherBinding((LinearLayout) rootView, tvBgView, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
