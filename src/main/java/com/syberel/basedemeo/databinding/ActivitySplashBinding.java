/*
 * Binds the activity_splash layout, whose LinearLayout root must contain one ImageView with id
 * image. bind builds the binding when that child is found and throws a NullPointerException naming
 * the id when it is not.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Holds the splash root and its single image child.
 */
public final class ActivitySplashBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView image;

    /**
     * Reached only from bind after the image lookup succeeds.
     */
    private ActivitySplashBinding(
            final LinearLayout rootView,
            final ImageView image
    ) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. Inflating with false returns the root
     * itself, which is then added to the parent by hand.
     */
    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull final View rootView) {
        int id;
        // With a single lookup, a break here can only mean the image view is absent.
        missingId: {
            id = R.id.image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails with a ClassCastException.
            return new ActivitySplashBinding((LinearLayout) rootView, image);
        }
        // Resolves the missing id to a resource name ending in id/image for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
