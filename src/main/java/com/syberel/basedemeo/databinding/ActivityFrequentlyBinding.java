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
 * Binds R.layout.activity_frequently, which has one required child, rvFrequentlyList.
 */
public final class ActivityFrequentlyBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout. getRoot returns it.
     */
    private final LinearLayout rootView;

    /**
     * Never null: bind throws before construction if this view is absent.
     */
    public final RecyclerView rvFrequentlyList;

    private ActivityFrequentlyBinding(
            final LinearLayout rootView,
            final RecyclerView rvFrequentlyList
    ) {
        this.rootView = rootView;
        this.rvFrequentlyList = rvFrequentlyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFrequentlyBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFrequentlyBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_frequently, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFrequentlyBinding bind(@NonNull final View rootView) {
        // The id of the single lookup. The message below uses it when that lookup fails.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            id = R.id.rvFrequentlyList;
            final RecyclerView rvFrequentlyList = ViewBindings.findChildViewById(rootView, id);
            if (rvFrequentlyList == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityFrequentlyBinding((LinearLayout) rootView, rvFrequentlyList);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // Only one view is checked, so any failure here names rvFrequentlyList, in the form
        // package:id/rvFrequentlyList.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
