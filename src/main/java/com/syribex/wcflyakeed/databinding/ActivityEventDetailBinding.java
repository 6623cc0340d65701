/*
 * Gives typed access to the views of the activity_event_detail layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes its root to bind, which
 * looks up each required child by ID and only then constructs the binding. bind may also be called
 * on an already inflated tree. Every field is final and set once, and getRoot returns the stored
 * root. If any required view is absent, bind throws a NullPointerException naming that view's ID,
 * and no binding is created.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance, whether called
 * directly or through inflate.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot narrows it to ConstraintLayout. Unlike the children, it is not
   * looked up by ID, so it has no separate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarPassengerDetails;

  @NonNull
  public final ImageButton btnAkeedCare;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGetDirections;

  @NonNull
  public final CardView cardEventAgenda;

  @NonNull
  public final CardView cardEventDetails;

  @NonNull
  public final ImageView imgAgenda;

  @NonNull
  public final ImageView imgEventImage;

  @NonNull
  public final RelativeLayout relEventAgenda;

  @NonNull
  public final ScrollView svwUser;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwEventAgendaDetails;

  @NonNull
  public final TextView tvwEventAgendaLabel;

  @NonNull
  public final TextView tvwEventDate;

  @NonNull
  public final TextView tvwEventLocation;

  @NonNull
  public final TextView tvwEventName;

  @NonNull
  public final TextView tvwEventTime;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  /**
   * Looked up as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Called only from bind once all lookups have succeeded. It stores the references in the order
   * given, so that order must match the call in bind.
   */
  private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnAkeedCare,
      @NonNull ImageButton btnBack, @NonNull Button btnGetDirections,
      @NonNull CardView cardEventAgenda, @NonNull CardView cardEventDetails,
      @NonNull ImageView imgAgenda, @NonNull ImageView imgEventImage,
      @NonNull RelativeLayout relEventAgenda, @NonNull ScrollView svwUser,
      @NonNull Toolbar toolbarHistory, @NonNull TextView tvwEventAgendaDetails,
      @NonNull TextView tvwEventAgendaLabel, @NonNull TextView tvwEventDate,
      @NonNull TextView tvwEventLocation, @NonNull TextView tvwEventName,
      @NonNull TextView tvwEventTime, @NonNull TextView tvwPassengerActionTitle,
      @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnAkeedCare = btnAkeedCare;
    this.btnBack = btnBack;
    this.btnGetDirections = btnGetDirections;
    this.cardEventAgenda = cardEventAgenda;
    this.cardEventDetails = cardEventDetails;
    this.imgAgenda = imgAgenda;
    this.imgEventImage = imgEventImage;
    this.relEventAgenda = relEventAgenda;
    this.svwUser = svwUser;
    this.toolbarHistory = toolbarHistory;
    this.tvwEventAgendaDetails = tvwEventAgendaDetails;
    this.tvwEventAgendaLabel = tvwEventAgendaLabel;
    this.tvwEventDate = tvwEventDate;
    this.tvwEventLocation = tvwEventLocation;
    this.tvwEventName = tvwEventName;
    this.tvwEventTime = tvwEventTime;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The parent, if given, only supplies layout params,
   * and the attach happens through addView when attachToParent is true.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and its result is cast to the local's
   * type. A view whose ID matches but whose class differs raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched. The
    // return inside is reached only if every lookup succeeds.
    missingId: {
      // Setting id before each lookup keeps the later error message accurate; without it, the
      // previous view's ID would be reported.
      id = R.id.appBarPassengerDetails;
      AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
      if (appBarPassengerDetails == null) {
        break missingId;
      }

      id = R.id.btnAkeedCare;
      ImageButton btnAkeedCare = rootView.findViewById(id);
      if (btnAkeedCare == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGetDirections;
      Button btnGetDirections = rootView.findViewById(id);
      if (btnGetDirections == null) {
        break missingId;
      }

      id = R.id.cardEventAgenda;
      CardView cardEventAgenda = rootView.findViewById(id);
      if (cardEventAgenda == null) {
        break missingId;
      }

      id = R.id.cardEventDetails;
      CardView cardEventDetails = rootView.findViewById(id);
      if (cardEventDetails == null) {
        break missingId;
      }

      id = R.id.imgAgenda;
      ImageView imgAgenda = rootView.findViewById(id);
      if (imgAgenda == null) {
        break missingId;
      }

      id = R.id.imgEventImage;
      ImageView imgEventImage = rootView.findViewById(id);
      if (imgEventImage == null) {
        break missingId;
      }

      id = R.id.relEventAgenda;
      RelativeLayout relEventAgenda = rootView.findViewById(id);
      if (relEventAgenda == null) {
        break missingId;
      }

      id = R.id.svwUser;
      ScrollView svwUser = rootView.findViewById(id);
      if (svwUser == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwEventAgendaDetails;
      TextView tvwEventAgendaDetails = rootView.findViewById(id);
      if (tvwEventAgendaDetails == null) {
        break missingId;
      }

      id = R.id.tvwEventAgendaLabel;
      TextView tvwEventAgendaLabel = rootView.findViewById(id);
      if (tvwEventAgendaLabel == null) {
        break missingId;
      }

      id = R.id.tvwEventDate;
      TextView tvwEventDate = rootView.findViewById(id);
      if (tvwEventDate == null) {
        break missingId;
      }

      id = R.id.tvwEventLocation;
      TextView tvwEventLocation = rootView.findViewById(id);
      if (tvwEventLocation == null) {
        break missingId;
      }

      id = R.id.tvwEventName;
      TextView tvwEventName = rootView.findViewById(id);
      if (tvwEventName == null) {
        break missingId;
      }

      id = R.id.tvwEventTime;
      TextView tvwEventTime = rootView.findViewById(id);
      if (tvwEventTime == null) {
        break missingId;
      }

      id = R.id.tvwPassengerActionTitle;
      TextView tvwPassengerActionTitle = rootView.findViewById(id);
      if (tvwPassengerActionTitle == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore passes every lookup and then fails with ClassCastException.
      return new ActivityEventDetailBinding((ConstraintLayout) rootView, appBarPassengerDetails,
          btnAkeedCare, btnBack, btnGetDirections, cardEventAgenda, cardEventDetails, imgAgenda,
          imgEventImage, relEventAgenda, svwUser, toolbarHistory, tvwEventAgendaDetails,
          tvwEventAgendaLabel, tvwEventDate, tvwEventLocation, tvwEventName, tvwEventTime,
          tvwPassengerActionTitle, viewBackgroundColor);
    }
    // Converts the ID into its full resource name. For example, a missing btnGetDirections leaves
    // id at R.id.btnGetDirections, and the message ends in id/btnGetDirections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
