/*
 * Typed view binding for the withdraw dialog layout. inflate builds the view tree and passes its
 * root to bind, which looks up the four text views by id and wraps them together with that root.
 * Callers use the public fields directly and set getRoot as the dialog content.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Binds R.layout.dialog_withdraw; returns only when all four text views exist.
 */
public final class DialogWithdrawBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvBreak;

    public final TextView tvContent;

    public final TextView tvDialogTitle;

    public final TextView tvOk;

    private DialogWithdrawBinding(
            final LinearLayout rootView,
            final TextView tvBreak,
            final TextView tvContent,
            final TextView tvDialogTitle,
            final TextView tvOk
    ) {
        this.rootView = rootView;
        this.tvBreak = tvBreak;
        this.tvContent = tvContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithdrawBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater never attaches here, so it returns the layout's own root rather than the
        // parent. The view is added by hand only when asked, and bind always gets the dialog root.
        final View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup stores its id before checking, so any break out of this block leaves id
        // naming the first view that is absent.
        missingId: {
            id = R.id.tvBreak;
            final TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
            if (tvBreak == null) {
                break missingId;
            }

            id = R.id.tvContent;
            final TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            final TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvOk;
            final TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws.
            return new DialogWithdrawBinding((LinearLayout) rootView, tvBreak, tvContent,
                    tvDialogTitle, tvOk);
        }
        // The numeric id is turned into its resource name so the exception says which view the
        // layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
