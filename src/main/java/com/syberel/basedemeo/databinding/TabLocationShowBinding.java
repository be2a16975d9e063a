/*
 * Holds the views of the tab_location_show layout: a LinearLayout root with a text view and a
 * plain background view. The inflate methods hand the new root to bind, which looks up the text
 * first and then the background, throwing a NullPointerException for the first one absent. A
 * returned holder therefore has both fields set.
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

/**
 * 地理围栏展示布局
 */
public final class TabLocationShowBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private TabLocationShowBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLocationShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLocationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.tab_location_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLocationShowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the id that failed.
    int id;
    // tabName is checked before viewBg; the first null lookup breaks to the exception.
    missingId: {
      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabLocationShowBinding((LinearLayout) rootView, tabName, viewBg);
    }
    // Example: if tabName exists but viewBg does not, id is R.id.viewBg and the message ends in
    // id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
