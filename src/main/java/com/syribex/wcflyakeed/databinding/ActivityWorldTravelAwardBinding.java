/*
 * Inflates or wraps the world travel award screen and keeps typed references to its app bar,
 * toolbar, close and vote buttons, award image and six text views. Both inflate overloads end in
 * bind. bind looks up all eleven children by id in declaration order and builds the instance only
 * when none is missing; otherwise it throws and names the first missing id. Unlike some sibling
 * bindings, the root is not also exposed as a named field, and its cast to RelativeLayout happens
 * only after every lookup.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Typed holder for the award screen's views; callers read the public final fields after inflate or
 * bind.
 */
public final class ActivityWorldTravelAwardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The names appBarCovid and toolbarCovid match the layout ids bind looks up, whatever the screen
   * shows.
   */
  @NonNull
  public final AppBarLayout appBarCovid;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnVoteForFlyAkeed;

  @NonNull
  public final ImageView imgWorldTravelAward;

  @NonNull
  public final Toolbar toolbarCovid;

  @NonNull
  public final TextView tvwAboutUsTitle;

  @NonNull
  public final TextView tvwNominationOne;

  @NonNull
  public final TextView tvwNominationTwo;

  @NonNull
  public final TextView tvwWeAreDelightedToAnnounce;

  @NonNull
  public final TextView tvwWeAreNominated;

  @NonNull
  public final TextView tvwWorldTravelAwards2022;

  private ActivityWorldTravelAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarCovid, @NonNull ImageButton btnClose,
      @NonNull Button btnVoteForFlyAkeed, @NonNull ImageView imgWorldTravelAward,
      @NonNull Toolbar toolbarCovid, @NonNull TextView tvwAboutUsTitle,
      @NonNull TextView tvwNominationOne, @NonNull TextView tvwNominationTwo,
      @NonNull TextView tvwWeAreDelightedToAnnounce, @NonNull TextView tvwWeAreNominated,
      @NonNull TextView tvwWorldTravelAwards2022) {
    this.rootView = rootView;
    this.appBarCovid = appBarCovid;
    this.btnClose = btnClose;
    this.btnVoteForFlyAkeed = btnVoteForFlyAkeed;
    this.imgWorldTravelAward = imgWorldTravelAward;
    this.toolbarCovid = toolbarCovid;
    this.tvwAboutUsTitle = tvwAboutUsTitle;
    this.tvwNominationOne = tvwNominationOne;
    this.tvwNominationTwo = tvwNominationTwo;
    this.tvwWeAreDelightedToAnnounce = tvwWeAreDelightedToAnnounce;
    this.tvwWeAreNominated = tvwWeAreNominated;
    this.tvwWorldTravelAwards2022 = tvwWorldTravelAwards2022;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldTravelAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and no attachment; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldTravelAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only contributes layout params. The
    // root is then added below only when requested, and a null parent with attachToParent true
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_world_travel_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldTravelAwardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Eleven lookups follow in declaration order; each one sets id first, so a break always
      // leaves the failing id behind.
      id = R.id.appBarCovid;
      AppBarLayout appBarCovid = rootView.findViewById(id);
      if (appBarCovid == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVoteForFlyAkeed;
      Button btnVoteForFlyAkeed = rootView.findViewById(id);
      if (btnVoteForFlyAkeed == null) {
        break missingId;
      }

      id = R.id.imgWorldTravelAward;
      ImageView imgWorldTravelAward = rootView.findViewById(id);
      if (imgWorldTravelAward == null) {
        break missingId;
      }

      id = R.id.toolbarCovid;
      Toolbar toolbarCovid = rootView.findViewById(id);
      if (toolbarCovid == null) {
        break missingId;
      }

      id = R.id.tvwAboutUsTitle;
      TextView tvwAboutUsTitle = rootView.findViewById(id);
      if (tvwAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwNominationOne;
      TextView tvwNominationOne = rootView.findViewById(id);
      if (tvwNominationOne == null) {
        break missingId;
      }

      id = R.id.tvwNominationTwo;
      TextView tvwNominationTwo = rootView.findViewById(id);
      if (tvwNominationTwo == null) {
        break missingId;
      }

      id = R.id.tvwWeAreDelightedToAnnounce;
      TextView tvwWeAreDelightedToAnnounce = rootView.findViewById(id);
      if (tvwWeAreDelightedToAnnounce == null) {
        break missingId;
      }

      id = R.id.tvwWeAreNominated;
      TextView tvwWeAreNominated = rootView.findViewById(id);
      if (tvwWeAreNominated == null) {
        break missingId;
      }

      id = R.id.tvwWorldTravelAwards2022;
      TextView tvwWorldTravelAwards2022 = rootView.findViewById(id);
      if (tvwWorldTravelAwards2022 == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a missing view is reported before a
      // wrong root type would raise ClassCastException.
      return new ActivityWorldTravelAwardBinding((RelativeLayout) rootView, appBarCovid, btnClose,
          btnVoteForFlyAkeed, imgWorldTravelAward, toolbarCovid, tvwAboutUsTitle, tvwNominationOne,
          tvwNominationTwo, tvwWeAreDelightedToAnnounce, tvwWeAreNominated,
          tvwWorldTravelAwards2022);
    }
    // A layout lacking tvwNominationTwo, for instance, leaves id at R.id.tvwNominationTwo, and the
    // message ends with the package:id/tvwNominationTwo form of that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
