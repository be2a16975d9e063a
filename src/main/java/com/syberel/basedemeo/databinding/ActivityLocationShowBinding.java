/*
 * Gives typed access to the views of the inflated activity_location_show tree, so callers avoid
 * repeated findViewById. Inflate builds the tree detached, adds it to the parent only when asked,
 * and then hands the tree's root to bind. Bind looks up six required children by id and calls the
 * private constructor only when every lookup succeeds. As a result, a binding can only exist with
 * all six fields set to views from that one tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_location_show: start and end of the route, the swap button and the route
 * ranking tabs.
 */
public final class ActivityLocationShowBinding implements ViewBinding {

    /**
     * Top view of the layout, returned by getRoot; bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView appCompatImageView2;

    public final AppCompatImageView ivHandoffRoute;

    public final TabLayout tabLayout;

    public final TextView tvEndLocation;

    public final TextView tvStartLocation;

    public final ViewPager2 viewPager2;

    /**
     * Private, so bind is its only caller, and bind calls it only after all six lookups have
     * returned non-null views.
     */
    private ActivityLocationShowBinding(
            final LinearLayout rootView,
            final AppCompatImageView appCompatImageView2,
            final AppCompatImageView ivHandoffRoute,
            final TabLayout tabLayout,
            final TextView tvEndLocation,
            final TextView tvStartLocation,
            final ViewPager2 viewPager2
    ) {
        this.rootView = rootView;
        this.appCompatImageView2 = appCompatImageView2;
        this.ivHandoffRoute = ivHandoffRoute;
        this.tabLayout = tabLayout;
        this.tvEndLocation = tvEndLocation;
        this.tvStartLocation = tvStartLocation;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationShowBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and false, the tree gets no parent layout params and stays
        // unattached; the caller must place getRoot itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationShowBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_location_show, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind is given the inflated root, not the parent, so the lookups search only this
        // layout's tree.
        return bind(root);
    }

    @NonNull
    public static ActivityLocationShowBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so the code after it can still read the last id
        // tried.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            id = R.id.appCompatImageView2;
            final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 == null) {
                break missingId;
            }

            id = R.id.ivHandoffRoute;
            final AppCompatImageView ivHandoffRoute = ViewBindings.findChildViewById(rootView, id);
            if (ivHandoffRoute == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Setting id before each lookup is what lets the error name the missing view: if
            // tvEndLocation is absent, the break leaves id at R.id.tvEndLocation, and the three
            // views found before it are discarded.
            id = R.id.tvEndLocation;
            final TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocation == null) {
                break missingId;
            }

            id = R.id.tvStartLocation;
            final TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLocation == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            final ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityLocationShowBinding((LinearLayout) rootView, appCompatImageView2,
                    ivHandoffRoute, tabLayout, tvEndLocation, tvStartLocation, viewPager2);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull promise; the message carries a
        // name in package:id/entry form, such as the package's id/tabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
