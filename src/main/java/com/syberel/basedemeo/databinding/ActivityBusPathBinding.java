/*
 * Gives typed access to the views of the bus route layout, rooted in a ConstraintLayout. inflate
 * inflates that layout and passes the root to bind, which searches for each child id in a fixed
 * order. bind either returns a binding with all nine views set or throws with the name of the
 * first id it could not find. The constructor only stores references; no view is configured here.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.amap.api.maps.MapView;
import com.syberel.basedemeo.R;
import com.syberel.basedemeo.myview.MyScrollerView;

/**
 * Binds R.layout.activity_bus_path: one bus route in a scrolling panel over the MapView; the two
 * LinearLayouts are filled by BusPathTool.
 */
public final class ActivityBusPathBinding implements ViewBinding {

    /**
     * Exposed through getRoot; each other field is a view found under this root.
     */
    private final ConstraintLayout rootView;

    /**
     * The binding adds no children to either LinearLayout; each starts with whatever the layout
     * declares.
     */
    public final LinearLayout llAddView;

    public final LinearLayout llAddViewBus;

    /**
     * Only referenced here; the binding calls none of the map view's lifecycle methods, so its
     * owner must forward them.
     */
    public final MapView mapView;

    public final MyScrollerView myScrollerView;

    public final MyTitleLinearLayout myTitle;

    /**
     * tvAllTime and tvMapCode are left with the layout's text; nothing here writes to them.
     */
    public final TextView tvAllTime;

    public final TextView tvMapCode;

    /**
     * Typed as plain View, so the lookup checks only that something with this id exists.
     */
    public final View viewBg;

    public final View viewBg1;

    /**
     * Arguments bind by position. llAddView and llAddViewBus share a type, as do viewBg and
     * viewBg1, so swapping either pair in the call inside bind would compile unnoticed.
     */
    private ActivityBusPathBinding(
            final ConstraintLayout rootView,
            final LinearLayout llAddView,
            final LinearLayout llAddViewBus,
            final MapView mapView,
            final MyScrollerView myScrollerView,
            final MyTitleLinearLayout myTitle,
            final TextView tvAllTime,
            final TextView tvMapCode,
            final View viewBg,
            final View viewBg1
    ) {
        this.rootView = rootView;
        this.llAddView = llAddView;
        this.llAddViewBus = llAddViewBus;
        this.mapView = mapView;
        this.myScrollerView = myScrollerView;
        this.myTitle = myTitle;
        this.tvAllTime = tvAllTime;
        this.tvMapCode = tvMapCode;
        this.viewBg = viewBg;
        this.viewBg1 = viewBg1;
    }

    /**
     * The covariant ConstraintLayout return spares callers a cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusPathBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes cannot be resolved and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusPathBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_bus_path, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the same root is searched, so attaching has no effect on what bind
        // finds.
        return bind(root);
    }

    @NonNull
    public static ActivityBusPathBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // Example: if llAddViewBus is missing, llAddView is found, the second lookup breaks
            // with id = R.id.llAddViewBus, and that name goes into the exception.
            id = R.id.llAddView;
            // The result is cast on assignment, so a different view class under this id throws
            // ClassCastException instead of returning.
            final LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
            if (llAddView == null) {
                break missingId;
            }

            id = R.id.llAddViewBus;
            final LinearLayout llAddViewBus = ViewBindings.findChildViewById(rootView, id);
            if (llAddViewBus == null) {
                break missingId;
            }

            id = R.id.mapView;
            // Assignment to MapView casts the found view, failing with ClassCastException if
            // another class uses this id.
            final MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.myScrollerView;
            final MyScrollerView myScrollerView = ViewBindings.findChildViewById(rootView, id);
            if (myScrollerView == null) {
                break missingId;
            }

            id = R.id.myTitle;
            final MyTitleLinearLayout myTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTitle == null) {
                break missingId;
            }

            id = R.id.tvAllTime;
            final TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTime == null) {
                break missingId;
            }

            id = R.id.tvMapCode;
            final TextView tvMapCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMapCode == null) {
                break missingId;
            }

            id = R.id.viewBg;
            final View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewBg1;
            final View viewBg1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBg1 == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityBusPathBinding((ConstraintLayout) rootView, llAddView, llAddViewBus,
                    mapView, myScrollerView, myTitle, tvAllTime, tvMapCode, viewBg, viewBg1);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no binding with a null field can escape bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
