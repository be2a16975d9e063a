package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_collection: the back button and the two collection tabs with their pager.
 */
public final class ActivityCollectionBinding implements ViewBinding {

    /**
     * The view that bind was given, cast to LinearLayout. getRoot hands back this same instance.
     */
    private final LinearLayout rootView;

    /**
     * Never null, and neither are tabLayout and viewPager2. bind throws rather than build a
     * binding with a view missing.
     */
    public final AppCompatImageView ivBreak;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this, after all three lookups have returned a view.
     */
    private ActivityCollectionBinding(
            final LinearLayout rootView,
            final AppCompatImageView ivBreak,
            final TabLayout tabLayout,
            final ViewPager2 viewPager2
    ) {
        this.rootView = rootView;
        this.ivBreak = ivBreak;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are ignored until the caller adds
        // the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_collection, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull final View rootView) {
        // The last id looked up. On a break it names the view that was not found.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // Ids are checked alphabetically. If tabLayout and viewPager2 are both missing, only
            // tabLayout is reported.
            id = R.id.ivBreak;
            final AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            final ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCollectionBinding((LinearLayout) rootView, ivBreak, tabLayout,
                    viewPager2);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException even though nothing was dereferenced. A caller
        // that catches by type must catch this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
