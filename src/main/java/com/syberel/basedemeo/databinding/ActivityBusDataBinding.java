/*
 * Gives typed access to the views of the bus line detail layout, so callers need no findViewById.
 * inflate creates the layout and hands its root to bind. bind looks up each child by id and either
 * returns a binding with all references set or throws, naming the first id it could not find. The
 * constructor only stores what bind found.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_bus_data, the detail of one bus line; all seven views are required.
 */
public final class ActivityBusDataBinding implements ViewBinding {

    /**
     * The layout's top view, handed out by getRoot; every other field is a view found beneath it.
     */
    private final LinearLayout rootView;

    /**
     * All view fields are final, set once by the constructor and non-null once bind has returned.
     */
    public final MyTitleLinearLayout myTitle;

    /**
     * The binding sets no adapter or layout manager, so the list stays empty until the caller
     * supplies them.
     */
    public final RecyclerView rvBusList;

    public final TextView tvEnd;

    public final TextView tvMoney;

    public final TextView tvStart;

    public final TextView tvStationNum;

    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which passes no null argument.
     */
    private ActivityBusDataBinding(
            final LinearLayout rootView,
            final MyTitleLinearLayout myTitle,
            final RecyclerView rvBusList,
            final TextView tvEnd,
            final TextView tvMoney,
            final TextView tvStart,
            final TextView tvStationNum,
            final TextView tvTime
    ) {
        this.rootView = rootView;
        this.myTitle = myTitle;
        this.rvBusList = rvBusList;
        this.tvEnd = tvEnd;
        this.tvMoney = tvMoney;
        this.tvStart = tvStart;
        this.tvStationNum = tvStationNum;
        this.tvTime = tvTime;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusDataBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to resolve against, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusDataBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_bus_data, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both branches bind the same freshly inflated root, so attaching does not change which
        // views are found.
        return bind(root);
    }

    @NonNull
    public static ActivityBusDataBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // Example: if the layout lacks tvMoney, the first three lookups succeed, the break
            // leaves id = R.id.tvMoney, and the exception names that resource.
            id = R.id.myTitle;
            // The generic result is cast on assignment, so a view of another class under this id
            // throws ClassCastException here.
            final MyTitleLinearLayout myTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTitle == null) {
                break missingId;
            }

            id = R.id.rvBusList;
            final RecyclerView rvBusList = ViewBindings.findChildViewById(rootView, id);
            if (rvBusList == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            final TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            final TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvStart;
            final TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvStationNum;
            final TextView tvStationNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStationNum == null) {
                break missingId;
            }

            id = R.id.tvTime;
            final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityBusDataBinding((LinearLayout) rootView, myTitle, rvBusList, tvEnd,
                    tvMoney, tvStart, tvStationNum, tvTime);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at the bind call itself instead of later, when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
