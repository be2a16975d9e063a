/*
 * Gives typed access to the item_24weath layout: a root LinearLayout with one ImageView and three
 * TextViews. bind looks these four children up in declaration order. It returns a binding only
 * when all of them exist, and throws on the first one missing. The inflate overloads build the
 * tree and then defer to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberel.basedemeo.R;

public final class Item24weathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem24Type;

  @NonNull
  public final TextView tvItem24TianqiType;

  @NonNull
  public final TextView tvItem24Time;

  @NonNull
  public final TextView tvItem24WenDu;

  /**
   * Reached only from bind, after all four lookups succeeded, so no field is ever null.
   */
  private Item24weathBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem24Type,
      @NonNull TextView tvItem24TianqiType, @NonNull TextView tvItem24Time,
      @NonNull TextView tvItem24WenDu) {
    this.rootView = rootView;
    this.ivItem24Type = ivItem24Type;
    this.tvItem24TianqiType = tvItem24TianqiType;
    this.tvItem24Time = tvItem24Time;
    this.tvItem24WenDu = tvItem24WenDu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item24weathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item24weathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.item_24weath, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item24weathBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // ivItem24Type is checked first. If both it and tvItem24Time were missing, the exception
      // would name ivItem24Type, since the break skips the later lookups.
      id = R.id.ivItem24Type;
      ImageView ivItem24Type = ViewBindings.findChildViewById(rootView, id);
      if (ivItem24Type == null) {
        break missingId;
      }

      id = R.id.tvItem24TianqiType;
      TextView tvItem24TianqiType = ViewBindings.findChildViewById(rootView, id);
      if (tvItem24TianqiType == null) {
        break missingId;
      }

      id = R.id.tvItem24Time;
      TextView tvItem24Time = ViewBindings.findChildViewById(rootView, id);
      if (tvItem24Time == null) {
        break missingId;
      }

      id = R.id.tvItem24WenDu;
      TextView tvItem24WenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvItem24WenDu == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new Item24weathBinding((LinearLayout) rootView, ivItem24Type, tvItem24TianqiType,
          tvItem24Time, tvItem24WenDu);
    }
    // id holds whichever of the four ids failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
