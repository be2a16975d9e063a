/*
 * Binds the dialog_cancel_exit layout: a LinearLayout root with three required TextViews. Both
 * inflate overloads end in bind, which checks each id in turn and either returns a binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Holds one dialog_cancel_exit tree. Its three TextView fields are final and non-null after
 * construction.
 */
public final class DialogCancelExitBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCEBreak;

    public final TextView tvCEOk;

    public final TextView tvCETitle;

    /**
     * Private; only bind calls it, after all three lookups have succeeded.
     */
    private DialogCancelExitBinding(
            final LinearLayout rootView,
            final TextView tvCEBreak,
            final TextView tvCEOk,
            final TextView tvCETitle
    ) {
        this.rootView = rootView;
        this.tvCEBreak = tvCEBreak;
        this.tvCEOk = tvCEOk;
        this.tvCETitle = tvCETitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the returned root is detached and has no parent layout params.
     */
    @NonNull
    public static DialogCancelExitBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent for the addView call.
     */
    @NonNull
    public static DialogCancelExitBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // false keeps the return value as the new root; attaching, when requested, happens just
        // below.
        final View root = inflater.inflate(R.layout.dialog_cancel_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelExitBinding bind(@NonNull final View rootView) {
        // Tracks the id of the current lookup, so the error path can name the one that failed.
        int id;
        // If tvCEBreak and tvCETitle are both absent, tvCEBreak is checked first, so only it
        // appears in the exception.
        missingId: {
            id = R.id.tvCEBreak;
            final TextView tvCEBreak = ViewBindings.findChildViewById(rootView, id);
            if (tvCEBreak == null) {
                break missingId;
            }

            id = R.id.tvCEOk;
            final TextView tvCEOk = ViewBindings.findChildViewById(rootView, id);
            if (tvCEOk == null) {
                break missingId;
            }

            id = R.id.tvCETitle;
            final TextView tvCETitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCETitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or this cast throws a ClassCastException.
            return new DialogCancelExitBinding((LinearLayout) rootView, tvCEBreak, tvCEOk,
                    tvCETitle);
        }
        // Turns the failed id into a resource name, for example one ending in id/tvCEBreak, for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
