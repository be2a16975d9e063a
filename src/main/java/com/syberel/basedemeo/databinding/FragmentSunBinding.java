/*
 * Binds fragment_sun to a holder for its LinearLayout root, two AppCompatImageViews and eight text
 * views, all required. inflate builds the tree and hands the root to bind, which looks up the ten
 * ids in a fixed order. It returns the holder only when every one is found and otherwise throws
 * with the name of the first missing id. The holder only carries these final references and does
 * no work on the views.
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

public final class FragmentSunBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, matching the cast in bind; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoon;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final TextView tvMoonDownTime;

  @NonNull
  public final TextView tvMoonDownToast;

  @NonNull
  public final TextView tvMoonUpTime;

  @NonNull
  public final TextView tvMoonUpToast;

  @NonNull
  public final TextView tvSunDownTime;

  @NonNull
  public final TextView tvSunDownToast;

  @NonNull
  public final TextView tvSunUpTime;

  @NonNull
  public final TextView tvSunUpToast;

  private FragmentSunBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMoon,
      @NonNull AppCompatImageView ivSun, @NonNull TextView tvMoonDownTime,
      @NonNull TextView tvMoonDownToast, @NonNull TextView tvMoonUpTime,
      @NonNull TextView tvMoonUpToast, @NonNull TextView tvSunDownTime,
      @NonNull TextView tvSunDownToast, @NonNull TextView tvSunUpTime,
      @NonNull TextView tvSunUpToast) {
    this.rootView = rootView;
    this.ivMoon = ivMoon;
    this.ivSun = ivSun;
    this.tvMoonDownTime = tvMoonDownTime;
    this.tvMoonDownToast = tvMoonDownToast;
    this.tvMoonUpTime = tvMoonUpTime;
    this.tvMoonUpToast = tvMoonUpToast;
    this.tvSunDownTime = tvSunDownTime;
    this.tvSunDownToast = tvSunDownToast;
    this.tvSunUpTime = tvSunUpTime;
    this.tvSunUpToast = tvSunUpToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes yield no layout parameters, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout parameters. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSunBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides which id is reported. Were tvMoonUpTime missing, ivMoon, ivSun,
      // tvMoonDownTime and tvMoonDownToast would be found, id would hold R.id.tvMoonUpTime at the
      // break, and the five lookups after it would be skipped.
      id = R.id.ivMoon;
      AppCompatImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.ivSun;
      AppCompatImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tvMoonDownTime;
      TextView tvMoonDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonDownTime == null) {
        break missingId;
      }

      id = R.id.tvMoonDownToast;
      TextView tvMoonDownToast = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonDownToast == null) {
        break missingId;
      }

      id = R.id.tvMoonUpTime;
      TextView tvMoonUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonUpTime == null) {
        break missingId;
      }

      id = R.id.tvMoonUpToast;
      TextView tvMoonUpToast = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonUpToast == null) {
        break missingId;
      }

      id = R.id.tvSunDownTime;
      TextView tvSunDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunDownTime == null) {
        break missingId;
      }

      id = R.id.tvSunDownToast;
      TextView tvSunDownToast = ViewBindings.findChildViewById(rootView, id);
      if (tvSunDownToast == null) {
        break missingId;
      }

      id = R.id.tvSunUpTime;
      TextView tvSunUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunUpTime == null) {
        break missingId;
      }

      id = R.id.tvSunUpToast;
      TextView tvSunUpToast = ViewBindings.findChildViewById(rootView, id);
      if (tvSunUpToast == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast instead
      // of the missing-view message.
      return new FragmentSunBinding((LinearLayout) rootView, ivMoon, ivSun, tvMoonDownTime,
          tvMoonDownToast, tvMoonUpTime, tvMoonUpToast, tvSunDownTime, tvSunDownToast, tvSunUpTime,
          tvSunUpToast);
    }
    // Only the first missing id is reported, so a layout missing several views reveals them one
    // call at a time. getResourceName supplies the readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
