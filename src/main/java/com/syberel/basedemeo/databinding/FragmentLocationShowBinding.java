/*
 * Binds fragment_location_show to a holder for its root and the one RecyclerView inside it.
 * inflate creates the views and hands the root to bind. bind resolves the list by id and returns
 * the holder, or throws with the id's resource name when the list is missing, so a returned holder
 * always has both references set.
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

public final class FragmentLocationShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBusPathsList;

  private FragmentLocationShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBusPathsList) {
    this.rootView = rootView;
    this.rvBusPathsList = rvBusPathsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off gives the root layout parameters from that
    // parent. The addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_location_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvBusPathsList;
      RecyclerView rvBusPathsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusPathsList == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout ends in ClassCastException, not the
      // missing-view message.
      return new FragmentLocationShowBinding((LinearLayout) rootView, rvBusPathsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
