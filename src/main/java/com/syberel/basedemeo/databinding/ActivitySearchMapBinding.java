/*
 * Binds the activity_search_map layout to typed fields. The inflate overloads create the tree from
 * that resource and always finish in bind, which finds an image view, a MapView and four TextViews
 * by id in order. If any is absent, the first absent one's resource name is put into a
 * NullPointerException and no binding is made. The root is required to be a ConstraintLayout,
 * since bind casts it.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.syberel.basedemeo.R;

/**
 * Holds one inflated activity_search_map tree. Every public field is final and non-null once
 * construction succeeds.
 */
public final class ActivitySearchMapBinding implements ViewBinding {

    /**
     * Exposed through getRoot. It is the view bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivCollection;

    /**
     * The MapView is bound here only by reference; nothing in this class calls any of its methods.
     */
    public final MapView mapNew;

    public final TextView tvGoTo;

    public final TextView tvMapCode;

    public final TextView tvName;

    public final TextView tvSuName;

    /**
     * Private, and reached only from bind once all six children were found.
     */
    private ActivitySearchMapBinding(
            final ConstraintLayout rootView,
            final AppCompatImageView ivCollection,
            final MapView mapNew,
            final TextView tvGoTo,
            final TextView tvMapCode,
            final TextView tvName,
            final TextView tvSuName
    ) {
        this.rootView = rootView;
        this.ivCollection = ivCollection;
        this.mapNew = mapNew;
        this.tvGoTo = tvGoTo;
        this.tvMapCode = tvMapCode;
        this.tvName = tvName;
        this.tvSuName = tvSuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent-derived layout params are applied and nothing is
     * attached.
     */
    @NonNull
    public static ActivitySearchMapBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because it receives addView.
     */
    @NonNull
    public static ActivitySearchMapBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with false returns the new root, not the parent, while still using the parent
        // for layout params. The manual attach below follows from that.
        final View root = inflater.inflate(R.layout.activity_search_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchMapBinding bind(@NonNull final View rootView) {
        // Carries the id of the current lookup, so the error path after a break knows which view
        // was absent.
        int id;
        // Every null result breaks to the code after this block. Lookups go in field order, so
        // with mapNew and tvName both absent only mapNew is reported.
        missingId: {
            id = R.id.ivCollection;
            final AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.mapNew;
            final MapView mapNew = ViewBindings.findChildViewById(rootView, id);
            if (mapNew == null) {
                break missingId;
            }

            id = R.id.tvGoTo;
            final TextView tvGoTo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTo == null) {
                break missingId;
            }

            id = R.id.tvMapCode;
            final TextView tvMapCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMapCode == null) {
                break missingId;
            }

            id = R.id.tvName;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSuName;
            final TextView tvSuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSuName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws a
            // ClassCastException here.
            return new ActivitySearchMapBinding((ConstraintLayout) rootView, ivCollection, mapNew,
                    tvGoTo, tvMapCode, tvName, tvSuName);
        }
        // Maps the failed id back to its resource name, for example one ending in id/mapNew, for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
