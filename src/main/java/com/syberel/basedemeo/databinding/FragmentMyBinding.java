/*
 * Binds fragment_my to a holder for its ConstraintLayout root and five required children: an image
 * view, a LinearLayout, a title view, a RecyclerView and a text view. inflate creates the views
 * and passes the root to bind. bind finds each view by id in a fixed order and either builds the
 * holder or throws naming the first id it could not find.
 */
package com.syberel.basedemeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.syberel.basedemeo.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyTitleLinearLayout myTitleLinearLayout;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvAppName;

  /**
   * Only bind constructs instances, after all five lookups succeed.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull MyTitleLinearLayout myTitleLinearLayout,
      @NonNull RecyclerView rvUserList, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.myTitleLinearLayout = myTitleLinearLayout;
    this.rvUserList = rvUserList;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the parent only contributes layout parameters.
    // A true attachToParent adds the root afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Search order decides the reported id. Were rvUserList missing, image, linearLayout and
      // myTitleLinearLayout would be found first and the exception would name R.id.rvUserList,
      // with tvAppName never checked.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTitleLinearLayout;
      MyTitleLinearLayout myTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the layout's root is not
      // a ConstraintLayout.
      return new FragmentMyBinding((ConstraintLayout) rootView, image, linearLayout,
          myTitleLinearLayout, rvUserList, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
