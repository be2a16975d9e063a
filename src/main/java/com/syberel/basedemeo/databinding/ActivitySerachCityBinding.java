/*
 * Binds the activity_serach_city layout. inflate creates the tree and passes its root to bind,
 * which fetches six children by id: an EditText, an image view, a nested LinearLayout, a
 * RecyclerView and two TextViews. Only if all six are found does it build the binding with the
 * root cast to LinearLayout. Otherwise it reports the first missing id through a
 * NullPointerException.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

/**
 * Typed handle on one activity_serach_city tree. Its fields are final and filled only by a fully
 * successful bind.
 */
public final class ActivitySerachCityBinding implements ViewBinding {

    /**
     * The root that getRoot returns. It must be a LinearLayout for the cast in bind to pass.
     */
    private final LinearLayout rootView;

    public final EditText edInputCityName;

    public final AppCompatImageView ivBreak;

    /**
     * A LinearLayout child looked up by id like the others. It is distinct from the root even
     * though both share that type.
     */
    public final LinearLayout llAddView;

    public final RecyclerView rvHotCityList;

    public final TextView tvBreak;

    public final TextView tvCityName;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field can be null.
     */
    private ActivitySerachCityBinding(
            final LinearLayout rootView,
            final EditText edInputCityName,
            final AppCompatImageView ivBreak,
            final LinearLayout llAddView,
            final RecyclerView rvHotCityList,
            final TextView tvBreak,
            final TextView tvCityName
    ) {
        this.rootView = rootView;
        this.edInputCityName = edInputCityName;
        this.ivBreak = ivBreak;
        this.llAddView = llAddView;
        this.rvHotCityList = rvHotCityList;
        this.tvBreak = tvBreak;
        this.tvCityName = tvCityName;
    }

    /**
     * Covariant override that returns LinearLayout instead of View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is returned detached and without
     * parent layout params.
     */
    @NonNull
    public static ActivitySerachCityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static ActivitySerachCityBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The false argument keeps the result as the inflated root rather than the parent. The
        // parent, if given, only informs its layout params.
        final View root = inflater.inflate(R.layout.activity_serach_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySerachCityBinding bind(@NonNull final View rootView) {
        // Set just before each lookup, so a break leaves it holding the id that came back null.
        int id;
        // Reaching the end of this block means every child was found. Any break jumps past the
        // return. With ivBreak and tvCityName both absent, ivBreak is checked first and is the one
        // named.
        missingId: {
            id = R.id.edInputCityName;
            final EditText edInputCityName = ViewBindings.findChildViewById(rootView, id);
            if (edInputCityName == null) {
                break missingId;
            }

            id = R.id.ivBreak;
            final AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.llAddView;
            final LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
            if (llAddView == null) {
                break missingId;
            }

            id = R.id.rvHotCityList;
            final RecyclerView rvHotCityList = ViewBindings.findChildViewById(rootView, id);
            if (rvHotCityList == null) {
                break missingId;
            }

            id = R.id.tvBreak;
            final TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
            if (tvBreak == null) {
                break missingId;
            }

            id = R.id.tvCityName;
            final TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            // Casting the root to LinearLayout here throws a ClassCastException if the layout's
            // root is of another type.
            return new ActivitySerachCityBinding((LinearLayout) rootView, edInputCityName, ivBreak,
                    llAddView, rvHotCityList, tvBreak, tvCityName);
        }
        // Produces the resource name for the failed id, for example one ending in id/ivBreak, to
        // build the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
