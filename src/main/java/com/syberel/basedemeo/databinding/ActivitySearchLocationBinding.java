/*
 * Binds the activity_search_location layout. inflate builds the view tree from that resource and
 * passes its root to bind, which resolves nine child views by id in a fixed order and wraps them,
 * with the root, in a new binding. A missing child stops the lookup at that point and becomes a
 * NullPointerException naming the id, so a partly filled binding is never returned. The root must
 * be a LinearLayout, because bind casts it to one.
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
 * Gives typed access to the search-location tree: one EditText, one image view, three
 * RecyclerViews and four TextViews, plus the root.
 */
public final class ActivitySearchLocationBinding implements ViewBinding {

    /**
     * Backs getRoot. It is the same view that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field here, it is final and set only after a successful lookup in bind, so
     * it is never null.
     */
    public final EditText edInputLocationName;

    public final AppCompatImageView ivLocationBreak;

    public final RecyclerView rvFrequentlyList;

    public final RecyclerView rvHistoryList;

    public final RecyclerView rvLocation;

    public final TextView tvClearAll;

    public final TextView tvLocationBreak;

    public final TextView tvNoData;

    public final TextView tvSeeAll;

    /**
     * Called only from bind, after all nine lookups succeed. The arguments map one-to-one onto the
     * fields.
     */
    private ActivitySearchLocationBinding(
            final LinearLayout rootView,
            final EditText edInputLocationName,
            final AppCompatImageView ivLocationBreak,
            final RecyclerView rvFrequentlyList,
            final RecyclerView rvHistoryList,
            final RecyclerView rvLocation,
            final TextView tvClearAll,
            final TextView tvLocationBreak,
            final TextView tvNoData,
            final TextView tvSeeAll
    ) {
        this.rootView = rootView;
        this.edInputLocationName = edInputLocationName;
        this.ivLocationBreak = ivLocationBreak;
        this.rvFrequentlyList = rvFrequentlyList;
        this.rvHistoryList = rvHistoryList;
        this.rvLocation = rvLocation;
        this.tvClearAll = tvClearAll;
        this.tvLocationBreak = tvLocationBreak;
        this.tvNoData = tvNoData;
        this.tvSeeAll = tvSeeAll;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent and no attaching. The root comes back without layout params from a
     * parent.
     */
    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    @NonNull
    public static ActivitySearchLocationBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing false keeps inflate returning the new root instead of the parent. The optional
        // attach follows, and bind runs on the same root either way.
        final View root = inflater.inflate(R.layout.activity_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchLocationBinding bind(@NonNull final View rootView) {
        // Updated before each lookup, so when a break fires it still holds the id that was not
        // found.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path below.
        // Order matters for reporting: if rvHistoryList and tvNoData were both absent, the break
        // after rvHistoryList fires first and only that id reaches the message.
        missingId: {
            id = R.id.edInputLocationName;
            final EditText edInputLocationName = ViewBindings.findChildViewById(rootView, id);
            if (edInputLocationName == null) {
                break missingId;
            }

            id = R.id.ivLocationBreak;
            final AppCompatImageView ivLocationBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationBreak == null) {
                break missingId;
            }

            id = R.id.rvFrequentlyList;
            final RecyclerView rvFrequentlyList = ViewBindings.findChildViewById(rootView, id);
            if (rvFrequentlyList == null) {
                break missingId;
            }

            id = R.id.rvHistoryList;
            final RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryList == null) {
                break missingId;
            }

            id = R.id.rvLocation;
            final RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
            if (rvLocation == null) {
                break missingId;
            }

            id = R.id.tvClearAll;
            final TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.tvLocationBreak;
            final TextView tvLocationBreak = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationBreak == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            final TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvSeeAll;
            final TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout. Any other root type fails here with a
            // ClassCastException after all lookups have passed.
            return new ActivitySearchLocationBinding((LinearLayout) rootView, edInputLocationName,
                    ivLocationBreak, rvFrequentlyList, rvHistoryList, rvLocation, tvClearAll,
                    tvLocationBreak, tvNoData, tvSeeAll);
        }
        // getResourceName turns the failed id into a readable name, one ending in id/rvHistoryList
        // for example. The exception then carries it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
