/*
 * Holds typed references to the five required views of the activity_booked_ticket_details layout.
 * Both inflate overloads end in bind. bind finds each view by id in a fixed order and throws with
 * the resource name of the first one that is absent. Otherwise it builds an instance whose getRoot
 * returns the ConstraintLayout it was given.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityBookedTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is declared as a CardView, not a button, so bind throws ClassCastException if the view
   * with this id is of another class.
   */
  @NonNull
  public final CardView btnBack;

  /**
   * Typed as the library's TouchImageView, so the layout must use that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final TouchImageView imgStadiumImage;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityBookedTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView btnBack,
      @NonNull TouchImageView imgStadiumImage, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.imgStadiumImage = imgStadiumImage;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookedTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookedTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so the returned root is
    // always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_booked_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookedTicketDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order appBarLayout, btnBack, imgStadiumImage, toolBar, toolBarTitle, and
    // the first null ends the block with id still holding that view's id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      CardView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgStadiumImage;
      TouchImageView imgStadiumImage = rootView.findViewById(id);
      if (imgStadiumImage == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // if it is any other type.
      return new ActivityBookedTicketDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          btnBack, imgStadiumImage, toolBar, toolBarTitle);
    }
    // The id is turned into its full resource name so the message names the view that failed
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
