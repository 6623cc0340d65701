/*
 * Binds the two views of R.layout.dialog_passenger_titles_layout, a NumberPicker and a TextView
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind returns an
 * instance only when both ids are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogPassengerTitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npTitles;

  @NonNull
  public final TextView tvwPassengerTitleLabel;

  private DialogPassengerTitlesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npTitles, @NonNull TextView tvwPassengerTitleLabel) {
    this.rootView = rootView;
    this.npTitles = npTitles;
    this.tvwPassengerTitleLabel = tvwPassengerTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind receives the inflated root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_passenger_titles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // npTitles is checked first, so if both views are missing, only npTitles is named.
      id = R.id.npTitles;
      NumberPicker npTitles = (NumberPicker) rootView.findViewById(id);
      if (npTitles == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTitleLabel;
      TextView tvwPassengerTitleLabel = (TextView) rootView.findViewById(id);
      if (tvwPassengerTitleLabel == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new DialogPassengerTitlesLayoutBinding((RelativeLayout) rootView, npTitles,
          tvwPassengerTitleLabel);
    }
    // Only reached through a break, so the message names the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
