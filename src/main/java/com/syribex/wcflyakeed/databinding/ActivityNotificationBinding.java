/*
 * Gives typed access to the views of the activity_notification layout so callers need no lookups
 * of their own. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind looks up each required id in a fixed order and then either builds the holder or
 * throws, naming the first id it could not find. The root must be a RelativeLayout and is held
 * twice, as rootView behind getRoot and as the public activityNotification field. Only bind
 * creates instances, and every field is final once it is set.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Holds the same object as activityNotification, so getRoot can return it already narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotification;

  @NonNull
  public final AppBarLayout appBarNotifications;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNotifSettings;

  @NonNull
  public final RelativeLayout relEmptyNotifications;

  @NonNull
  public final RecyclerView rvwNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeNotifications;

  @NonNull
  public final Toolbar toolbarCards;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwNotifTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each view argument
   * for null.
   */
  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotification, @NonNull AppBarLayout appBarNotifications,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnNotifSettings,
      @NonNull RelativeLayout relEmptyNotifications, @NonNull RecyclerView rvwNotifications,
      @NonNull SwipeRefreshLayout swipeNotifications, @NonNull Toolbar toolbarCards,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwNotifTitle) {
    this.rootView = rootView;
    this.activityNotification = activityNotification;
    this.appBarNotifications = appBarNotifications;
    this.btnBack = btnBack;
    this.btnNotifSettings = btnNotifSettings;
    this.relEmptyNotifications = relEmptyNotifications;
    this.rvwNotifications = rvwNotifications;
    this.swipeNotifications = swipeNotifications;
    this.toolbarCards = toolbarCards;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwNotifTitle = tvwNotifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stands alone and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off lets the inflater build layout params for the
    // parent's type while still returning the inflated root rather than parent. Attaching is then
    // done by hand when asked. Passing true for attachToParent needs a non-null parent, because
    // parent is dereferenced here.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the activityNotification field. A root of any other type fails
      // this cast with ClassCastException before any lookup runs.
      RelativeLayout activityNotification = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it holds exactly the id that came back
      // null. For example, if btnBack is absent, id is R.id.btnBack and none of the eight later
      // lookups run.
      id = R.id.appBarNotifications;
      AppBarLayout appBarNotifications = rootView.findViewById(R.id.appBarNotifications);
      if (appBarNotifications == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNotifSettings;
      ImageButton btnNotifSettings = rootView.findViewById(R.id.btnNotifSettings);
      if (btnNotifSettings == null) {
        break missingId;
      }

      id = R.id.rel_empty_notifications;
      RelativeLayout relEmptyNotifications = rootView.findViewById(R.id.rel_empty_notifications);
      if (relEmptyNotifications == null) {
        break missingId;
      }

      id = R.id.rvw_notifications;
      RecyclerView rvwNotifications = rootView.findViewById(R.id.rvw_notifications);
      if (rvwNotifications == null) {
        break missingId;
      }

      id = R.id.swipe_notifications;
      SwipeRefreshLayout swipeNotifications = rootView.findViewById(R.id.swipe_notifications);
      if (swipeNotifications == null) {
        break missingId;
      }

      id = R.id.toolbarCards;
      Toolbar toolbarCards = rootView.findViewById(R.id.toolbarCards);
      if (toolbarCards == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(R.id.tvwLargeMessage);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(R.id.tvwMessage);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwNotifTitle;
      TextView tvwNotifTitle = rootView.findViewById(R.id.tvwNotifTitle);
      if (tvwNotifTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ActivityNotificationBinding((RelativeLayout) rootView, activityNotification,
          appBarNotifications, btnBack, btnNotifSettings, relEmptyNotifications, rvwNotifications,
          swipeNotifications, toolbarCards, tvwLargeMessage, tvwMessage, tvwNotifTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
