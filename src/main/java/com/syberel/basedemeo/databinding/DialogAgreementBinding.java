/*
 * Binds the dialog_agreement layout to typed fields. inflate builds the tree, and bind finds two
 * nested LinearLayouts and five TextViews by id, in field order, under a LinearLayout root. A
 * binding is returned only when all seven are present. The first missing one ends the search and
 * is named in a NullPointerException.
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
 * Handle on one dialog_agreement tree. Every public field is final and set only after bind
 * confirmed it non-null.
 */
public final class DialogAgreementBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to LinearLayout before storing it here.
     */
    private final LinearLayout rootView;

    /**
     * Nested LinearLayout looked up by id. It, llTwo and the root are three separate views.
     */
    public final LinearLayout llOne;

    public final LinearLayout llTwo;

    public final TextView tvAgreementContent;

    public final TextView tvExit;

    public final TextView tvNo;

    public final TextView tvSee;

    public final TextView tvYes;

    /**
     * Only bind calls this, after all seven children have been found.
     */
    private DialogAgreementBinding(
            final LinearLayout rootView,
            final LinearLayout llOne,
            final LinearLayout llTwo,
            final TextView tvAgreementContent,
            final TextView tvExit,
            final TextView tvNo,
            final TextView tvSee,
            final TextView tvYes
    ) {
        this.rootView = rootView;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.tvAgreementContent = tvAgreementContent;
        this.tvExit = tvExit;
        this.tvNo = tvNo;
        this.tvSee = tvSee;
        this.tvYes = tvYes;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root comes back detached.
     */
    @NonNull
    public static DialogAgreementBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView.
     */
    @NonNull
    public static DialogAgreementBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Using false returns the inflated root instead of the parent while still letting a given
        // parent supply layout params. The attach below is done by hand.
        final View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull final View rootView) {
        // Reassigned before each lookup, so after a break it holds the id whose view was absent.
        int id;
        // Any null lookup breaks past the return below. Because checks follow field order, a
        // layout missing both llTwo and tvYes reports only llTwo.
        missingId: {
            id = R.id.llOne;
            final LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.llTwo;
            final LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tvAgreementContent;
            final TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementContent == null) {
                break missingId;
            }

            id = R.id.tvExit;
            final TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvNo;
            final TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvSee;
            final TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tvYes;
            final TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Needs a LinearLayout root. Any other root type throws a ClassCastException at this
            // cast.
            return new DialogAgreementBinding((LinearLayout) rootView, llOne, llTwo,
                    tvAgreementContent, tvExit, tvNo, tvSee, tvYes);
        }
        // Looks up the failed id's resource name, one ending in id/llTwo for example, for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
