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

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_city_list: the title bar, the saved cities and the add row.
 */
public final class ActivityCityListBinding implements ViewBinding {

    /**
     * The view that bind was given, held as a LinearLayout. getRoot returns this same instance.
     */
    private final LinearLayout rootView;

    /**
     * Never null, like llAddCity and rvCityList: bind throws before it builds a binding with a
     * view missing.
     */
    public final MyTitleLinearLayout cityTitle;

    public final LinearLayout llAddCity;

    public final RecyclerView rvCityList;

    /**
     * Private, so bind is the only way in and every field comes from a lookup that succeeded.
     */
    private ActivityCityListBinding(
            final LinearLayout rootView,
            final MyTitleLinearLayout cityTitle,
            final LinearLayout llAddCity,
            final RecyclerView rvCityList
    ) {
        this.rootView = rootView;
        this.cityTitle = cityTitle;
        this.llAddCity = llAddCity;
        this.rvCityList = rvCityList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityListBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent type to become
        // LayoutParams, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_city_list, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityListBinding bind(@NonNull final View rootView) {
        // Holds the id tried last. After a break, it is the id of the missing view.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            id = R.id.cityTitle;
            final MyTitleLinearLayout cityTitle = ViewBindings.findChildViewById(rootView, id);
            if (cityTitle == null) {
                break missingId;
            }

            id = R.id.llAddCity;
            final LinearLayout llAddCity = ViewBindings.findChildViewById(rootView, id);
            if (llAddCity == null) {
                break missingId;
            }

            id = R.id.rvCityList;
            final RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
            if (rvCityList == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCityListBinding((LinearLayout) rootView, cityTitle, llAddCity,
                    rvCityList);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the full resource name, in the form package:id/llAddCity. If several
        // views are missing, only the first checked is reported, and ids are checked in
        // alphabetical order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
