/*
 * Gives typed, final access to the views of the activity_hotel_details layout, whose root is a
 * CoordinatorLayout holding a collapsing toolbar, a hotel image and several text views. The
 * inflate overloads read the layout and pass its root to bind. bind finds nine child ids in order
 * and throws on the first missing one; otherwise it passes every view to the private constructor.
 * getRoot returns the CoordinatorLayout, so callers using it as content get that exact type.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityHotelDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, stored under the layout's root id without a lookup.
   */
  @NonNull
  public final CoordinatorLayout activityHotelDetails;

  @NonNull
  public final AppBarLayout appBarHotels;

  @NonNull
  public final ImageButton btnAkeedCareHotel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout ctToolbarHotelDetails;

  @NonNull
  public final ImageView imgHotelPicture;

  @NonNull
  public final Toolbar toolbarHotels;

  @NonNull
  public final TextView tvwDateStay;

  @NonNull
  public final TextView tvwHotelNameTitle;

  @NonNull
  public final TextView tvwPassengers;

  /**
   * Private, so every instance comes from bind, after all nine views have been found.
   */
  private ActivityHotelDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityHotelDetails, @NonNull AppBarLayout appBarHotels,
      @NonNull ImageButton btnAkeedCareHotel, @NonNull ImageButton btnBack,
      @NonNull CollapsingToolbarLayout ctToolbarHotelDetails, @NonNull ImageView imgHotelPicture,
      @NonNull Toolbar toolbarHotels, @NonNull TextView tvwDateStay,
      @NonNull TextView tvwHotelNameTitle, @NonNull TextView tvwPassengers) {
    this.rootView = rootView;
    this.activityHotelDetails = activityHotelDetails;
    this.appBarHotels = appBarHotels;
    this.btnAkeedCareHotel = btnAkeedCareHotel;
    this.btnBack = btnBack;
    this.ctToolbarHotelDetails = ctToolbarHotelDetails;
    this.imgHotelPicture = imgHotelPicture;
    this.toolbarHotels = toolbarHotels;
    this.tvwDateStay = tvwDateStay;
    this.tvwHotelNameTitle = tvwHotelNameTitle;
    this.tvwPassengers = tvwPassengers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is never attached during inflation.
    View root = inflater.inflate(R.layout.activity_hotel_details, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any id is looked up.
      CoordinatorLayout activityHotelDetails = (CoordinatorLayout) rootView;

      // Each lookup sets id first, so a break leaves the id of the view that was not found.
      id = R.id.appBarHotels;
      AppBarLayout appBarHotels = rootView.findViewById(id);
      if (appBarHotels == null) {
        break missingId;
      }

      id = R.id.btnAkeedCareHotel;
      ImageButton btnAkeedCareHotel = rootView.findViewById(id);
      if (btnAkeedCareHotel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ctToolbarHotelDetails;
      CollapsingToolbarLayout ctToolbarHotelDetails = rootView.findViewById(id);
      if (ctToolbarHotelDetails == null) {
        break missingId;
      }

      id = R.id.imgHotelPicture;
      ImageView imgHotelPicture = rootView.findViewById(id);
      if (imgHotelPicture == null) {
        break missingId;
      }

      id = R.id.toolbarHotels;
      Toolbar toolbarHotels = rootView.findViewById(id);
      if (toolbarHotels == null) {
        break missingId;
      }

      id = R.id.tvwDateStay;
      TextView tvwDateStay = rootView.findViewById(id);
      if (tvwDateStay == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameTitle;
      TextView tvwHotelNameTitle = rootView.findViewById(id);
      if (tvwHotelNameTitle == null) {
        break missingId;
      }

      id = R.id.tvwPassengers;
      TextView tvwPassengers = rootView.findViewById(id);
      if (tvwPassengers == null) {
        break missingId;
      }

      // Runs only when none of the nine lookups returned null.
      return new ActivityHotelDetailsBinding((CoordinatorLayout) rootView, activityHotelDetails,
          appBarHotels, btnAkeedCareHotel, btnBack, ctToolbarHotelDetails, imgHotelPicture,
          toolbarHotels, tvwDateStay, tvwHotelNameTitle, tvwPassengers);
    }
    // For example, with tvwPassengers absent after the other eight are found, id holds
    // R.id.tvwPassengers and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
