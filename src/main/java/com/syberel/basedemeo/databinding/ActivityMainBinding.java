package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_main: the page pager, the banner slot and the five-tab row.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout. getRoot returns this instance.
     */
    private final LinearLayout rootView;

    /**
     * Required even when the banner slot holds nothing: bind throws if no view has this id.
     */
    public final LinearLayout llBanner;

    public final TabLayout tabLayout;

    /**
     * Looked up by R.id.viewPager, unlike the viewPager2 id in the collection and location
     * layouts. Renaming one id does not rename the other.
     */
    public final ViewPager2 viewPager;

    private ActivityMainBinding(
            final LinearLayout rootView,
            final LinearLayout llBanner,
            final TabLayout tabLayout,
            final ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.llBanner = llBanner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View rootView) {
        // The id tried last. After a break it is the missing one.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            id = R.id.llBanner;
            final LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBanner == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, llBanner, tabLayout, viewPager);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the resource name, in the form package:id/llBanner. Only the first
        // missing id in alphabetical order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
