/*
 * Turns the activity_opinion layout into an object whose fields hold its views. Both inflate
 * methods build the view tree and hand its root to bind. bind looks up five required children by
 * id and builds a binding only when every one is found. Because only bind calls the constructor,
 * each public field is non-null in any binding a caller holds.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.syberel.basedemeo.R;

/**
 * Holds the root of one inflated activity_opinion tree plus five of its children, each typed as
 * bind expects it.
 */
public final class ActivityOpinionBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView appCompatImageView;

    public final MyTitleLinearLayout myFeedbackTitle;

    public final EditText tvOpinionContent;

    public final EditText tvOpinionPhone;

    public final TextView tvPostOk;

    /**
     * Private, so the null checks in bind are the only way to create an instance.
     */
    private ActivityOpinionBinding(
            final ConstraintLayout rootView,
            final AppCompatImageView appCompatImageView,
            final MyTitleLinearLayout myFeedbackTitle,
            final EditText tvOpinionContent,
            final EditText tvOpinionPhone,
            final TextView tvPostOk
    ) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.myFeedbackTitle = myFeedbackTitle;
        this.tvOpinionContent = tvOpinionContent;
        this.tvOpinionPhone = tvOpinionPhone;
        this.tvPostOk = tvPostOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and stays detached for
     * the caller to add.
     */
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is the target of addView.
     */
    @NonNull
    public static ActivityOpinionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing the parent with false lets the inflater take layout params from it while still
        // returning the inflated root, not the parent. Attaching is then done by hand below.
        final View root = inflater.inflate(R.layout.activity_opinion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpinionBinding bind(@NonNull final View rootView) {
        // Holds the last id tried, so after a break it names the view that was not found.
        int id;
        // Each break leaves this block early, and the return at its end is the only exit that
        // yields a binding. Lookups run in field order, so if tvOpinionContent and tvOpinionPhone
        // were both absent, only tvOpinionContent would be reported.
        missingId: {
            id = R.id.appCompatImageView;
            final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.myFeedbackTitle;
            final MyTitleLinearLayout myFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (myFeedbackTitle == null) {
                break missingId;
            }

            id = R.id.tvOpinionContent;
            final EditText tvOpinionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOpinionContent == null) {
                break missingId;
            }

            id = R.id.tvOpinionPhone;
            final EditText tvOpinionPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvOpinionPhone == null) {
                break missingId;
            }

            id = R.id.tvPostOk;
            final TextView tvPostOk = ViewBindings.findChildViewById(rootView, id);
            if (tvPostOk == null) {
                break missingId;
            }

            return new ActivityOpinionBinding((ConstraintLayout) rootView, appCompatImageView,
                    myFeedbackTitle, tvOpinionContent, tvOpinionPhone, tvPostOk);
        }
        // Turns the failed id into its resource name, one ending in id/tvOpinionPhone for example,
        // for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
