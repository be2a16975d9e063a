/*
 * Binds the fragment_collection layout to a typed holder whose only child reference is one
 * RecyclerView. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the list by id and either returns a new instance or throws naming the missing id, so
 * callers never receive a holder with a null view.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCollectionList;

  private FragmentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCollectionList) {
    this.rootView = rootView;
    this.rvCollectionList = rvCollectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent, when given, only supplies layout parameters
    // for the root's layout_ attributes. A true attachToParent then adds the root by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvCollectionList;
      RecyclerView rvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentCollectionBinding((LinearLayout) rootView, rvCollectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
