package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_add_frequently: the back button, the place input and its tip list.
 */
public final class ActivityAddFrequentlyBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This field is typed EditText, so the layout view under this id must be an EditText or a
     * subclass, or bind throws ClassCastException.
     */
    public final EditText edInputLocationName;

    public final AppCompatImageView ivBreak;

    public final RecyclerView rvAddressList;

    /**
     * The constructor is private; only bind creates instances, once all three lookups have
     * succeeded.
     */
    private ActivityAddFrequentlyBinding(
            final LinearLayout rootView,
            final EditText edInputLocationName,
            final AppCompatImageView ivBreak,
            final RecyclerView rvAddressList
    ) {
        this.rootView = rootView;
        this.edInputLocationName = edInputLocationName;
        this.ivBreak = ivBreak;
        this.rvAddressList = rvAddressList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFrequentlyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the root's own layout_* attributes are dropped until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFrequentlyBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_add_frequently, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            // parent is @Nullable, but attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFrequentlyBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // The lookup order is input, back button, list; the first missing one is the id
            // reported.
            id = R.id.edInputLocationName;
            final EditText edInputLocationName = ViewBindings.findChildViewById(rootView, id);
            if (edInputLocationName == null) {
                break missingId;
            }

            id = R.id.ivBreak;
            final AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.rvAddressList;
            final RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAddFrequentlyBinding((LinearLayout) rootView, edInputLocationName,
                    ivBreak, rvAddressList);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // An unknown id makes getResourceName throw Resources.NotFoundException instead of this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
