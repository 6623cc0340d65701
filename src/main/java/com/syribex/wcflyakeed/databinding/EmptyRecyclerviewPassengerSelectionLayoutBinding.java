/*
 * Binds the empty_recyclerview_passenger_selection_layout layout, exposing a button, an image and
 * a text view. Both inflate overloads produce the view tree and call bind. bind looks up those
 * three children in order and constructs the binding only when none is null. The root itself is
 * cast to RelativeLayout and returned by getRoot.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyRecyclerviewPassengerSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerToShow;

  @NonNull
  public final ImageView imgEmptyPassenger;

  @NonNull
  public final TextView tvwNoPassengerToShow;

  private EmptyRecyclerviewPassengerSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerToShow, @NonNull ImageView imgEmptyPassenger,
      @NonNull TextView tvwNoPassengerToShow) {
    this.rootView = rootView;
    this.btnAddPassengerToShow = btnAddPassengerToShow;
    this.imgEmptyPassenger = imgEmptyPassenger;
    this.tvwNoPassengerToShow = tvwNoPassengerToShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, informs layout params only; attaching waits for the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.empty_recyclerview_passenger_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is button, image, text. If the image is missing, id is
    // R.id.imgEmptyPassenger when the break jumps out, and the text view is never searched.
    missingId: {
      id = R.id.btnAddPassengerToShow;
      Button btnAddPassengerToShow = rootView.findViewById(id);
      if (btnAddPassengerToShow == null) {
        break missingId;
      }

      id = R.id.imgEmptyPassenger;
      ImageView imgEmptyPassenger = rootView.findViewById(id);
      if (imgEmptyPassenger == null) {
        break missingId;
      }

      id = R.id.tvwNoPassengerToShow;
      TextView tvwNoPassengerToShow = rootView.findViewById(id);
      if (tvwNoPassengerToShow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new EmptyRecyclerviewPassengerSelectionLayoutBinding((RelativeLayout) rootView,
          btnAddPassengerToShow, imgEmptyPassenger, tvwNoPassengerToShow);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
