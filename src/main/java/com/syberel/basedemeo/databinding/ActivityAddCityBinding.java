package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_add_city; svQuery is the framework android.widget.SearchView, not the
 * appcompat one, matching the listener AddCityActivity sets.
 */
public final class ActivityAddCityBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView rvHotList;

    public final SearchView svQuery;

    /**
     * The constructor is private; bind is the only path, and it guarantees both views are
     * non-null.
     */
    private ActivityAddCityBinding(
            final LinearLayout rootView,
            final RecyclerView rvHotList,
            final SearchView svQuery
    ) {
        this.rootView = rootView;
        this.rvHotList = rvHotList;
        this.svQuery = svQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull final LayoutInflater inflater) {
        // This passes no parent and no attaching, so the activity must set the returned root as
        // its content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCityBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_add_city, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            // inflate was called with attachToParent false, so this addView is the only attach and
            // the root is never added twice.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCityBinding bind(@NonNull final View rootView) {
        // This is set before each lookup, so after a break it names the view that was not found.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // rvHotList is checked first, so a layout lacking both views reports rvHotList.
            id = R.id.rvHotList;
            final RecyclerView rvHotList = ViewBindings.findChildViewById(rootView, id);
            if (rvHotList == null) {
                break missingId;
            }

            id = R.id.svQuery;
            // The assignment casts to android.widget.SearchView; an appcompat SearchView under
            // this id throws ClassCastException.
            final SearchView svQuery = ViewBindings.findChildViewById(rootView, id);
            if (svQuery == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAddCityBinding((LinearLayout) rootView, rvHotList, svQuery);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // For example, this gives "Missing required view with ID:
        // com.syberel.basedemeo:id/svQuery".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
