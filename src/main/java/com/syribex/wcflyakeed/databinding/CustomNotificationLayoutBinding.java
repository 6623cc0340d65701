/*
 * Gives typed access to the views of the custom_notification_layout resource, whose RelativeLayout
 * root holds two ImageViews, a nested RelativeLayout and two TextViews. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when all five are found. Otherwise it throws, naming the first
 * absent ID, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCsrUserIcon;

  @NonNull
  public final RelativeLayout lnrMainNotification;

  @NonNull
  public final TextView remoteviewNotificationHeadline;

  @NonNull
  public final ImageView remoteviewNotificationIcon;

  @NonNull
  public final TextView remoteviewNotificationShortMessage;

  private CustomNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCsrUserIcon, @NonNull RelativeLayout lnrMainNotification,
      @NonNull TextView remoteviewNotificationHeadline,
      @NonNull ImageView remoteviewNotificationIcon,
      @NonNull TextView remoteviewNotificationShortMessage) {
    this.rootView = rootView;
    this.imgCsrUserIcon = imgCsrUserIcon;
    this.lnrMainNotification = lnrMainNotification;
    this.remoteviewNotificationHeadline = remoteviewNotificationHeadline;
    this.remoteviewNotificationIcon = remoteviewNotificationIcon;
    this.remoteviewNotificationShortMessage = remoteviewNotificationShortMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; with true
    // it would return the parent, and bind would search from and cast the wrong view.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block it still
    // holds the ID that was not found.
    missingId: {
      id = R.id.imgCsrUserIcon;
      ImageView imgCsrUserIcon = rootView.findViewById(id);
      if (imgCsrUserIcon == null) {
        break missingId;
      }

      id = R.id.lnrMainNotification;
      RelativeLayout lnrMainNotification = rootView.findViewById(id);
      if (lnrMainNotification == null) {
        break missingId;
      }

      id = R.id.remoteview_notification_headline;
      TextView remoteviewNotificationHeadline = rootView.findViewById(id);
      if (remoteviewNotificationHeadline == null) {
        break missingId;
      }

      id = R.id.remoteview_notification_icon;
      ImageView remoteviewNotificationIcon = rootView.findViewById(id);
      if (remoteviewNotificationIcon == null) {
        break missingId;
      }

      id = R.id.remoteview_notification_short_message;
      TextView remoteviewNotificationShortMessage = rootView.findViewById(id);
      if (remoteviewNotificationShortMessage == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new CustomNotificationLayoutBinding((RelativeLayout) rootView, imgCsrUserIcon,
          lnrMainNotification, remoteviewNotificationHeadline, remoteviewNotificationIcon,
          remoteviewNotificationShortMessage);
    }
    // getResourceName yields a package:type/entry name; e.g. if imgCsrUserIcon exists but
    // lnrMainNotification does not, the message ends with ':id/lnrMainNotification'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
