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

import com.syberel.basedemeo.R;

/**
 * Binds R.layout.activity_about: the logo, the version and filing lines and the two policy links;
 * bind either fills all five fields or throws.
 */
public final class ActivityAboutBinding implements ViewBinding {

    /**
     * The root stays private and is returned by getRoot as a LinearLayout, the type bind casts to.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is final and non-null once bind returns, because bind throws on any
     * missing view.
     */
    public final AppCompatImageView ivLogo;

    public final TextView tvBeiAnCode;

    public final TextView tvPrivateUrl;

    public final TextView tvServerCode;

    public final TextView tvUserUrl;

    /**
     * The constructor is private, so instances only come from bind, after every view was found.
     */
    private ActivityAboutBinding(
            final LinearLayout rootView,
            final AppCompatImageView ivLogo,
            final TextView tvBeiAnCode,
            final TextView tvPrivateUrl,
            final TextView tvServerCode,
            final TextView tvUserUrl
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvBeiAnCode = tvBeiAnCode;
        this.tvPrivateUrl = tvPrivateUrl;
        this.tvServerCode = tvServerCode;
        this.tvUserUrl = tvUserUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull final LayoutInflater inflater) {
        // This form passes no parent, so the root gets no layout params and is not attached; the
        // caller adds it, for example through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching happens below, once.
        final View root = inflater.inflate(R.layout.activity_about, parent, false);
        // With attachToParent true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches below this root, so every id must be reachable from activity_about's own
        // tree.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull final View rootView) {
        // This holds the id of the last lookup and is read only after a break.
        int id;
        // Lookups run in declaration order and stop at the first miss; id then names that view.
        missingId: {
            // Each result is cast to the field's type, so a view of another class under this id
            // throws ClassCastException rather than reporting it missing.
            id = R.id.ivLogo;
            final AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvBeiAnCode;
            final TextView tvBeiAnCode = ViewBindings.findChildViewById(rootView, id);
            if (tvBeiAnCode == null) {
                break missingId;
            }

            id = R.id.tvPrivateUrl;
            final TextView tvPrivateUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateUrl == null) {
                break missingId;
            }

            id = R.id.tvServerCode;
            final TextView tvServerCode = ViewBindings.findChildViewById(rootView, id);
            if (tvServerCode == null) {
                break missingId;
            }

            id = R.id.tvUserUrl;
            final TextView tvUserUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUserUrl == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAboutBinding((LinearLayout) rootView, ivLogo, tvBeiAnCode,
                    tvPrivateUrl, tvServerCode, tvUserUrl);
        }
        // Only reached through a break; getResourceName turns the id into its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource, for example "Missing required view with ID:
        // com.syberel.basedemeo:id/tvUserUrl".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
