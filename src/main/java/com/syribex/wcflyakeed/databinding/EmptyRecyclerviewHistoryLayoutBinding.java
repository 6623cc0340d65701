/*
 * Binds the empty_recyclerview_history_layout layout, exposing a button and two text views held in
 * a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind searches
 * for the button first, then tvwLargeMessage, then tvwMessage, and returns a binding only when all
 * three exist. Any missing view stops the search and raises a NullPointerException naming that
 * view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyRecyclerviewHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookAFlight;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAFlight, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnBookAFlight = btnBookAFlight;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_recyclerview_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup fails, neither text view is searched and the error names
    // btnBookAFlight.
    missingId: {
      id = R.id.btnBookAFlight;
      Button btnBookAFlight = rootView.findViewById(id);
      if (btnBookAFlight == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      // The root is stored unchanged after the RelativeLayout cast; getRoot returns this same
      // object.
      return new EmptyRecyclerviewHistoryLayoutBinding((RelativeLayout) rootView, btnBookAFlight,
          tvwLargeMessage, tvwMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
