/*
 * Binds the activity_web_view layout. The inflate methods build the tree and call bind, which
 * resolves an ImageView, a ProgressBar, a TextView and a WebView by id in that order. When all
 * four are found it returns a binding with the root cast to ConstraintLayout. Otherwise the first
 * missing id is named in a NullPointerException.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Typed access to one activity_web_view tree. Its four public fields are final and non-null after
 * construction.
 */
public final class ActivityWebViewBinding implements ViewBinding {

    /**
     * Backs getRoot. It is the view passed to bind, narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivBreak;

    public final ProgressBar pbNumber;

    public final TextView tvTitle;

    public final WebView wvAgreement;

    /**
     * Private; bind is its only caller, after all four lookups succeed.
     */
    private ActivityWebViewBinding(
            final ConstraintLayout rootView,
            final ImageView ivBreak,
            final ProgressBar pbNumber,
            final TextView tvTitle,
            final WebView wvAgreement
    ) {
        this.rootView = rootView;
        this.ivBreak = ivBreak;
        this.pbNumber = pbNumber;
        this.tvTitle = tvTitle;
        this.wvAgreement = wvAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is left detached and gets no layout params from a parent.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, which then receives addView.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with false returns the root itself rather than the parent, and bind needs that
        // root.
        final View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull final View rootView) {
        // Tracks the current lookup's id, so a break leaves the failing id in place for the error
        // path.
        int id;
        // Lookup order decides what is reported: if pbNumber and wvAgreement are both missing, the
        // break after pbNumber fires first and only that id is named.
        missingId: {
            id = R.id.ivBreak;
            final ImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.pbNumber;
            final ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, id);
            if (pbNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wvAgreement;
            final WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (wvAgreement == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other type fails here with a
            // ClassCastException.
            return new ActivityWebViewBinding((ConstraintLayout) rootView, ivBreak, pbNumber,
                    tvTitle, wvAgreement);
        }
        // Converts the failed id to its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
