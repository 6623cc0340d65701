/*
 * Turns the activity_relationship_manager layout into a typed holder of its views, so callers
 * reach each one through a final field instead of searching the tree by id. Both inflate methods
 * lead to bind. bind looks up every required id in a fixed order and only then calls the private
 * constructor, so a root without one of those ids never yields an instance. The object keeps
 * nothing but these references and does no further work once built.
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

public final class ActivityRelationshipManagerBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout; getRoot hands it back
   * unchanged, so it is the top of the tree the other fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the private constructor. Only bind calls that
   * constructor, and only after a non-null lookup of every view, so no field of a built instance
   * is null.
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
  public final ImageView imgIconCall;

  @NonNull
  public final ImageView imgIconMessage;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrNavigation;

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
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwMessageLabel;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  @NonNull
  public final TextView tvwRelationshipManagerNumber;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final TextView tvwUserFullName;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Performs no checks of its own and stores each argument in the field of the same name; it
   * relies on bind having already rejected missing views.
   */
  private ActivityRelationshipManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
      @NonNull CardView cardCall, @NonNull CardView cardMessage, @NonNull CardView cardUser,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabUpdateUserImage,
      @NonNull ImageView imgArrow, @NonNull ImageView imgIconCall,
      @NonNull ImageView imgIconMessage, @NonNull ImageView imgUser,
      @NonNull LinearLayout lnrNavigation, @NonNull LottieAnimationView lotProgress,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relImageUser,
      @NonNull RelativeLayout relLoadingProfile, @NonNull RelativeLayout relProfile,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarHistory, @NonNull TextView tvwCallLabel, @NonNull TextView tvwInitials,
      @NonNull TextView tvwMessageLabel, @NonNull TextView tvwPassengerActionTitle,
      @NonNull TextView tvwRelationshipManagerNumber, @NonNull TextView tvwTitle,
      @NonNull TextView tvwUserFullName, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnBack = btnBack;
    this.cardCall = cardCall;
    this.cardMessage = cardMessage;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fabUpdateUserImage = fabUpdateUserImage;
    this.imgArrow = imgArrow;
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
    this.tvwInitials = tvwInitials;
    this.tvwMessageLabel = tvwMessageLabel;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.tvwRelationshipManagerNumber = tvwRelationshipManagerNumber;
    this.tvwTitle = tvwTitle;
    this.tvwUserFullName = tvwUserFullName;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object on every call, not a copy or a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, lets the inflater create layout params of the parent's type for the
    // root while attachToRoot is false, so attaching stays a separate step below.
    View root = inflater.inflate(R.layout.activity_relationship_manager, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it; the view is
    // attached before bind, so bind sees the same tree in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one made by inflate. findViewById searches
   * rootView and its descendants and returns the first match, so a duplicated id binds whichever
   * view the search reaches first.
   */
  @NonNull
  public static ActivityRelationshipManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    // The successful path returns from inside this labeled block, so the code after it runs only
    // when some lookup took the break.
    missingId: {
      id = R.id.appBarPassengerDetails;
      // findViewById is generic and its result is cast to the declared type, so a view that has
      // this id but another class fails with ClassCastException rather than the missing-view error
      // below.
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
      // Example: with appBarPassengerDetails and btnBack found but cardCall absent, the break
      // leaves id as R.id.cardCall. No later id is looked up, so only that first absence is
      // reported even if more views are missing.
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
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      // The declared type is the androidx Toolbar, so the layout must use that class for this id
      // or the implicit cast fails.
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwCallLabel;
      TextView tvwCallLabel = rootView.findViewById(id);
      if (tvwCallLabel == null) {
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

      id = R.id.tvwRelationshipManagerNumber;
      TextView tvwRelationshipManagerNumber = rootView.findViewById(id);
      if (tvwRelationshipManagerNumber == null) {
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
      // The last check accepts any View subclass, so only the presence of the id matters here.
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root is narrowed to ConstraintLayout only here, after every lookup has passed, so a
      // root of another type with all ids present throws ClassCastException instead of the
      // missing-view error.
      return new ActivityRelationshipManagerBinding((ConstraintLayout) rootView,
          appBarPassengerDetails, btnBack, cardCall, cardMessage, cardUser, cardView,
          fabUpdateUserImage, imgArrow, imgIconCall, imgIconMessage, imgUser, lnrNavigation,
          lotProgress, pbLoading, relImageUser, relLoadingProfile, relProfile, scrollView,
          swipeRefreshLayout, toolbarHistory, tvwCallLabel, tvwInitials, tvwMessageLabel,
          tvwPassengerActionTitle, tvwRelationshipManagerNumber, tvwTitle, tvwUserFullName,
          viewBackgroundColor);
    }
    // Reached only through a break, with id still holding the first id not found. getResourceName
    // gives its full name, e.g. com.syribex.wcflyakeed:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for whichever view is absent, so only the message, not the
    // exception type, tells which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
