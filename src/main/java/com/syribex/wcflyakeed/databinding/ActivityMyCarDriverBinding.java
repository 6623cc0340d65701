/*
 * Holds typed references to the views of the activity_my_car_driver layout so callers avoid
 * repeated id lookups. Either inflate overload turns that layout resource into a view tree and
 * hands its root to bind. bind finds each required view by id inside that tree and passes them all
 * to the private constructor; it can also be called directly on a tree inflated elsewhere. The
 * instance keeps those views in final fields, and getRoot returns the tree's root. Construction
 * fails as a whole: if any required id is absent, no instance is made and an exception names the
 * missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.wcflyakeed.R;

public final class ActivityMyCarDriverBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout; getRoot returns this same object on every
   * call, so it is the top of the tree that every public field below sits inside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id has the field's name, and none can be null once an
   * instance exists, because bind returns only after every lookup has succeeded.
   */
  @NonNull
  public final AppBarLayout appBarPassengerDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardCall;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabUpdateUserImage;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgIconCall;

  @NonNull
  public final ImageView imgIconMessage;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrNavigation;

  /**
   * lotProgress and pbLoading share a type but are looked up under two different ids, and a view
   * carries only one id, so they are always two separate views.
   */
  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relImageUser;

  @NonNull
  public final RelativeLayout relLoadingProfile;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwCallLabel;

  @NonNull
  public final TextView tvwCarColor;

  @NonNull
  public final TextView tvwCarModel;

  @NonNull
  public final TextView tvwCarTitle;

  @NonNull
  public final TextView tvwDriverNumber;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwMessageLabel;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final TextView tvwUserFullName;

  /**
   * Typed as plain View, so only View members are reachable through this field; anything more
   * specific needs a cast by the caller.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument as given and
   * checks nothing, relying on bind to pass non-null views taken from the same tree.
   */
  private ActivityMyCarDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
      @NonNull CardView cardCall, @NonNull CardView cardMessage, @NonNull CardView cardUser,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabUpdateUserImage,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCar, @NonNull ImageView imgIconCall,
      @NonNull ImageView imgIconMessage, @NonNull ImageView imgUser,
      @NonNull LinearLayout lnrNavigation, @NonNull LottieAnimationView lotProgress,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relImageUser,
      @NonNull RelativeLayout relLoadingProfile, @NonNull RelativeLayout relProfile,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarHistory, @NonNull TextView tvwCallLabel,
      @NonNull TextView tvwCarColor, @NonNull TextView tvwCarModel, @NonNull TextView tvwCarTitle,
      @NonNull TextView tvwDriverNumber, @NonNull TextView tvwInitials,
      @NonNull TextView tvwMessageLabel, @NonNull TextView tvwPassengerActionTitle,
      @NonNull TextView tvwTitle, @NonNull TextView tvwUserFullName,
      @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnBack = btnBack;
    this.cardCall = cardCall;
    this.cardMessage = cardMessage;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fabUpdateUserImage = fabUpdateUserImage;
    this.imgArrow = imgArrow;
    this.imgCar = imgCar;
    this.imgIconCall = imgIconCall;
    this.imgIconMessage = imgIconMessage;
    this.imgUser = imgUser;
    this.lnrNavigation = lnrNavigation;
    this.lotProgress = lotProgress;
    this.pbLoading = pbLoading;
    this.relImageUser = relImageUser;
    this.relLoadingProfile = relLoadingProfile;
    this.relProfile = relProfile;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarHistory = toolbarHistory;
    this.tvwCallLabel = tvwCallLabel;
    this.tvwCarColor = tvwCarColor;
    this.tvwCarModel = tvwCarModel;
    this.tvwCarTitle = tvwCarTitle;
    this.tvwDriverNumber = tvwDriverNumber;
    this.tvwInitials = tvwInitials;
    this.tvwMessageLabel = tvwMessageLabel;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.tvwTitle = tvwTitle;
    this.tvwUserFullName = tvwUserFullName;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root; nothing is inflated or looked up again here.
    return rootView;
  }

  @NonNull
  public static ActivityMyCarDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so layout_
    // attributes on the root element are not applied; a container that adds the root later gives
    // it its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true: parent only shapes the
    // root's layout params here, and attaching is done by hand below so that root is the inflated
    // layout itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_my_car_driver, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but lookups search only root's own subtree, so attaching does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and that contains all thirty-two
   * required ids somewhere below or at that root.
   */
  @NonNull
  public static ActivityMyCarDriverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets a failed lookup jump past the return straight to the throw below,
    // and id is written before each lookup so it names the view just not found. Lookups run in a
    // fixed order, so when several views are missing only the earliest is reported: a tree lacking
    // both cardCall and tvwTitle fails at cardCall, the third lookup.
    missingId: {
      id = R.id.appBarPassengerDetails;
      // findViewById checks rootView itself and then its descendants, and if several views share
      // the id, the first one met is used. The result is cast to the local's type at this
      // assignment, so a view of another class under this id throws ClassCastException here
      // instead of being reported as missing.
      AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
      if (appBarPassengerDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardCall;
      CardView cardCall = rootView.findViewById(id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = rootView.findViewById(id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fabUpdateUserImage;
      FloatingActionButton fabUpdateUserImage = rootView.findViewById(id);
      if (fabUpdateUserImage == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = rootView.findViewById(id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgIconCall;
      ImageView imgIconCall = rootView.findViewById(id);
      if (imgIconCall == null) {
        break missingId;
      }

      id = R.id.imgIconMessage;
      ImageView imgIconMessage = rootView.findViewById(id);
      if (imgIconMessage == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lnrNavigation;
      LinearLayout lnrNavigation = rootView.findViewById(id);
      if (lnrNavigation == null) {
        break missingId;
      }

      id = R.id.lotProgress;
      LottieAnimationView lotProgress = rootView.findViewById(id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relImageUser;
      RelativeLayout relImageUser = rootView.findViewById(id);
      if (relImageUser == null) {
        break missingId;
      }

      id = R.id.relLoadingProfile;
      RelativeLayout relLoadingProfile = rootView.findViewById(id);
      if (relLoadingProfile == null) {
        break missingId;
      }

      id = R.id.relProfile;
      RelativeLayout relProfile = rootView.findViewById(id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Lookups ignore nesting: swipeRefreshLayout is found wherever it sits under rootView,
      // whatever its position relative to scrollView.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwCallLabel;
      TextView tvwCallLabel = rootView.findViewById(id);
      if (tvwCallLabel == null) {
        break missingId;
      }

      id = R.id.tvwCarColor;
      TextView tvwCarColor = rootView.findViewById(id);
      if (tvwCarColor == null) {
        break missingId;
      }

      id = R.id.tvwCarModel;
      TextView tvwCarModel = rootView.findViewById(id);
      if (tvwCarModel == null) {
        break missingId;
      }

      id = R.id.tvwCarTitle;
      TextView tvwCarTitle = rootView.findViewById(id);
      if (tvwCarTitle == null) {
        break missingId;
      }

      id = R.id.tvwDriverNumber;
      TextView tvwDriverNumber = rootView.findViewById(id);
      if (tvwDriverNumber == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = rootView.findViewById(id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwMessageLabel;
      TextView tvwMessageLabel = rootView.findViewById(id);
      if (tvwMessageLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerActionTitle;
      TextView tvwPassengerActionTitle = rootView.findViewById(id);
      if (tvwPassengerActionTitle == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.tvwUserFullName;
      TextView tvwUserFullName = rootView.findViewById(id);
      if (tvwUserFullName == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException, and only when every id was found.
      return new ActivityMyCarDriverBinding((ConstraintLayout) rootView, appBarPassengerDetails,
          btnBack, cardCall, cardMessage, cardUser, cardView, fabUpdateUserImage, imgArrow, imgCar,
          imgIconCall, imgIconMessage, imgUser, lnrNavigation, lotProgress, pbLoading,
          relImageUser, relLoadingProfile, relProfile, scrollView, swipeRefreshLayout,
          toolbarHistory, tvwCallLabel, tvwCarColor, tvwCarModel, tvwCarTitle, tvwDriverNumber,
          tvwInitials, tvwMessageLabel, tvwPassengerActionTitle, tvwTitle, tvwUserFullName,
          viewBackgroundColor);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.syribex.wcflyakeed:id/btnBack". An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of inflate or bind never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
