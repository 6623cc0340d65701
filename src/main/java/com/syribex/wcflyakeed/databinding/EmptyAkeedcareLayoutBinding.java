/*
 * Binds the empty_akeedcare_layout layout, whose only required child is the tvwSupportMessage text
 * view under a RelativeLayout root. Inflating builds the tree and delegates to bind, which either
 * returns a binding holding both views or throws.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyAkeedcareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwSupportMessage;

  private EmptyAkeedcareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwSupportMessage) {
    this.rootView = rootView;
    this.tvwSupportMessage = tvwSupportMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately below
    // when requested.
    View root = inflater.inflate(R.layout.empty_akeedcare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only name tvwSupportMessage when the break is taken.
    missingId: {
      id = R.id.tvwSupportMessage;
      TextView tvwSupportMessage = rootView.findViewById(id);
      if (tvwSupportMessage == null) {
        break missingId;
      }

      return new EmptyAkeedcareLayoutBinding((RelativeLayout) rootView, tvwSupportMessage);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
