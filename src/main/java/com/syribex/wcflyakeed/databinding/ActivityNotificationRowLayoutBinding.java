/*
 * Gives typed access to the views of the activity_notification_row_layout layout. Either inflate
 * overload builds the tree and hands its root to bind. bind checks nine required ids in order,
 * stops at the first absent one and reports it in an exception. When all nine are found, it passes
 * them to the private constructor. The RelativeLayout root is kept both as rootView for getRoot
 * and as the public activityNotificationRowLayout field, and nothing is reassigned after
 * construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityNotificationRowLayoutBinding implements ViewBinding {
  /**
   * Same object as activityNotificationRowLayout, typed as RelativeLayout so getRoot needs no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotificationRowLayout;

  @NonNull
  public final CardView cardNotif;

  @NonNull
  public final ImageView imgCouponNotifIcon;

  @NonNull
  public final ImageView imgFlightNotifIcon;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPromoNotifIcon;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final TextView tvwNotificationSubTitle;

  @NonNull
  public final TextView tvwNotificationTime;

  @NonNull
  public final TextView tvwNotificationTitle;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private ActivityNotificationRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotificationRowLayout, @NonNull CardView cardNotif,
      @NonNull ImageView imgCouponNotifIcon, @NonNull ImageView imgFlightNotifIcon,
      @NonNull ImageView imgNotification, @NonNull ImageView imgPromoNotifIcon,
      @NonNull RelativeLayout relNotif, @NonNull TextView tvwNotificationSubTitle,
      @NonNull TextView tvwNotificationTime, @NonNull TextView tvwNotificationTitle) {
    this.rootView = rootView;
    this.activityNotificationRowLayout = activityNotificationRowLayout;
    this.cardNotif = cardNotif;
    this.imgCouponNotifIcon = imgCouponNotifIcon;
    this.imgFlightNotifIcon = imgFlightNotifIcon;
    this.imgNotification = imgNotification;
    this.imgPromoNotifIcon = imgPromoNotifIcon;
    this.relNotif = relNotif;
    this.tvwNotificationSubTitle = tvwNotificationSubTitle;
    this.tvwNotificationTime = tvwNotificationTime;
    this.tvwNotificationTitle = tvwNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the returned root unattached, with no parent to derive layout params from.
   */
  @NonNull
  public static ActivityNotificationRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params fit its type. Attachment stays off here so
    // that inflate returns the row root itself, and addView then attaches it when asked. A true
    // attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_notification_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationRowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // looked up.
      RelativeLayout activityNotificationRowLayout = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the missing view. For
      // example, if imgFlightNotifIcon is absent, id is R.id.imgFlightNotifIcon and the six checks
      // after it are skipped.
      id = R.id.cardNotif;
      CardView cardNotif = rootView.findViewById(R.id.cardNotif);
      if (cardNotif == null) {
        break missingId;
      }

      id = R.id.imgCouponNotifIcon;
      ImageView imgCouponNotifIcon = rootView.findViewById(R.id.imgCouponNotifIcon);
      if (imgCouponNotifIcon == null) {
        break missingId;
      }

      id = R.id.imgFlightNotifIcon;
      ImageView imgFlightNotifIcon = rootView.findViewById(R.id.imgFlightNotifIcon);
      if (imgFlightNotifIcon == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(R.id.imgNotification);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPromoNotifIcon;
      ImageView imgPromoNotifIcon = rootView.findViewById(R.id.imgPromoNotifIcon);
      if (imgPromoNotifIcon == null) {
        break missingId;
      }

      id = R.id.relNotif;
      RelativeLayout relNotif = rootView.findViewById(R.id.relNotif);
      if (relNotif == null) {
        break missingId;
      }

      id = R.id.tvwNotificationSubTitle;
      TextView tvwNotificationSubTitle = rootView.findViewById(R.id.tvwNotificationSubTitle);
      if (tvwNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwNotificationTime;
      TextView tvwNotificationTime = rootView.findViewById(R.id.tvwNotificationTime);
      if (tvwNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvwNotificationTitle;
      TextView tvwNotificationTitle = rootView.findViewById(R.id.tvwNotificationTitle);
      if (tvwNotificationTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups have returned views.
      return new ActivityNotificationRowLayoutBinding((RelativeLayout) rootView,
          activityNotificationRowLayout, cardNotif, imgCouponNotifIcon, imgFlightNotifIcon,
          imgNotification, imgPromoNotifIcon, relNotif, tvwNotificationSubTitle,
          tvwNotificationTime, tvwNotificationTitle);
    }
    // The id is turned into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
