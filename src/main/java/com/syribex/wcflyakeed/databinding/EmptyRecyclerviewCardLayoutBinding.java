/*
 * Binds the empty_recyclerview_card_layout layout, giving typed access to its two text views under
 * a RelativeLayout root. Both inflate overloads end in bind. bind verifies each view and, if one
 * is missing, throws a NullPointerException naming it.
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

public final class EmptyRecyclerviewCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private EmptyRecyclerviewCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.empty_recyclerview_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tvwLargeMessage is searched first; if it is missing, tvwSubMessage is never looked up and
    // the error names tvwLargeMessage.
    missingId: {
      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = rootView.findViewById(id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new EmptyRecyclerviewCardLayoutBinding((RelativeLayout) rootView, tvwLargeMessage,
          tvwSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
