/*
 * Gives typed access to the fragment_weather layout: a ScrollView root and 24 required child
 * views, including a TabLayout, a ViewPager2, a RecyclerView and many TextViews. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind looks the
 * children up one by one in a fixed order, and stops at the first absent id by throwing a
 * NullPointerException that names it. A binding therefore exists only when all 24 views were
 * found, so its public fields can be used without null checks.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syberel.basedemeo.R;

/**
 * 天气页面
 */

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCityAdd;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvSuggestionList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHumidity1;

  @NonNull
  public final TextView tvHumidity2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperature1;

  @NonNull
  public final TextView tvTemperature2;

  @NonNull
  public final TextView tvToDayQuality;

  @NonNull
  public final TextView tvToDayTemperature;

  @NonNull
  public final TextView tvToDayWeather;

  @NonNull
  public final TextView tvTomorrowQuality;

  @NonNull
  public final TextView tvTomorrowTemperature;

  @NonNull
  public final TextView tvTomorrowWeather;

  @NonNull
  public final TextView tvWind1;

  @NonNull
  public final TextView tvWind2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentWeatherBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivCityAdd, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvSuggestionList, @NonNull TabLayout tabLayout, @NonNull TextView tvCity,
      @NonNull TextView tvDayTime, @NonNull TextView tvHumidity1, @NonNull TextView tvHumidity2,
      @NonNull TextView tvLocation, @NonNull TextView tvSuggestion, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperature1, @NonNull TextView tvTemperature2,
      @NonNull TextView tvToDayQuality, @NonNull TextView tvToDayTemperature,
      @NonNull TextView tvToDayWeather, @NonNull TextView tvTomorrowQuality,
      @NonNull TextView tvTomorrowTemperature, @NonNull TextView tvTomorrowWeather,
      @NonNull TextView tvWind1, @NonNull TextView tvWind2, @NonNull View view1, @NonNull View view2,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivCityAdd = ivCityAdd;
    this.linearLayout2 = linearLayout2;
    this.rvSuggestionList = rvSuggestionList;
    this.tabLayout = tabLayout;
    this.tvCity = tvCity;
    this.tvDayTime = tvDayTime;
    this.tvHumidity1 = tvHumidity1;
    this.tvHumidity2 = tvHumidity2;
    this.tvLocation = tvLocation;
    this.tvSuggestion = tvSuggestion;
    this.tvTemperature = tvTemperature;
    this.tvTemperature1 = tvTemperature1;
    this.tvTemperature2 = tvTemperature2;
    this.tvToDayQuality = tvToDayQuality;
    this.tvToDayTemperature = tvToDayTemperature;
    this.tvToDayWeather = tvToDayWeather;
    this.tvTomorrowQuality = tvTomorrowQuality;
    this.tvTomorrowTemperature = tvTomorrowTemperature;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.tvWind1 = tvWind1;
    this.tvWind2 = tvWind2;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_* attributes are not applied until some parent adds it.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so attaching can happen once, in the step
    // below, only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    // Passing true with a null parent fails at addView, so these two arguments must be chosen
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each step writes its id into id before searching. Any break therefore leaves id naming the
    // exact view that was missing, and the code after the block reads it.
    missingId: {
      id = R.id.ivCityAdd;
      AppCompatImageView ivCityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCityAdd == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvSuggestionList;
      RecyclerView rvSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestionList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Order matters for the error. If tvCity is absent but the four views before it were found,
      // the break here skips every later lookup and the message names tvCity. A second missing
      // view further down is not reported until this one is fixed.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDayTime;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tvHumidity1;
      TextView tvHumidity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity1 == null) {
        break missingId;
      }

      id = R.id.tvHumidity2;
      TextView tvHumidity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity2 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperature1;
      TextView tvTemperature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature1 == null) {
        break missingId;
      }

      id = R.id.tvTemperature2;
      TextView tvTemperature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature2 == null) {
        break missingId;
      }

      id = R.id.tvToDayQuality;
      TextView tvToDayQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayQuality == null) {
        break missingId;
      }

      id = R.id.tvToDayTemperature;
      TextView tvToDayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayTemperature == null) {
        break missingId;
      }

      id = R.id.tvToDayWeather;
      TextView tvToDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayWeather == null) {
        break missingId;
      }

      id = R.id.tvTomorrowQuality;
      TextView tvTomorrowQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowQuality == null) {
        break missingId;
      }

      id = R.id.tvTomorrowTemperature;
      TextView tvTomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.tvTomorrowWeather;
      TextView tvTomorrowWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWeather == null) {
        break missingId;
      }

      id = R.id.tvWind1;
      TextView tvWind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWind1 == null) {
        break missingId;
      }

      id = R.id.tvWind2;
      TextView tvWind2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWind2 == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are looked up as plain View, so any widget type with that id satisfies the
      // check; only presence is tested.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // viewPager2 is the last lookup. Reaching the return below means all 24 lookups succeeded.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; another root type raises
      // ClassCastException even though all children were found.
      return new FragmentWeatherBinding((ScrollView) rootView, ivCityAdd, linearLayout2,
          rvSuggestionList, tabLayout, tvCity, tvDayTime, tvHumidity1, tvHumidity2, tvLocation,
          tvSuggestion, tvTemperature, tvTemperature1, tvTemperature2, tvToDayQuality,
          tvToDayTemperature, tvToDayWeather, tvTomorrowQuality, tvTomorrowTemperature,
          tvTomorrowWeather, tvWind1, tvWind2, view1, view2, viewPager2);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
