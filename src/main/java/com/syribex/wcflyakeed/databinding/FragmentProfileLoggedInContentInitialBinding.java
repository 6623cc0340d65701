/*
 * Inflates or wraps the layout R.layout.fragment_profile_logged_in_content_initial and holds typed
 * references to its root and to 25 views found by id. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. bind looks up every view in a fixed order and
 * stops at the first one it cannot find. It throws instead of returning, so a binding never exists
 * with a missing view. Once built, the binding only stores references and keeps no other state.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.wcflyakeed.R;

public final class FragmentProfileLoggedInContentInitialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that has already
   * passed its null check, so none of these fields can hold null on a built binding.
   */
  @NonNull
  public final Button btnEditInformation;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CardView cardHelpCenter;

  @NonNull
  public final CardView cardPassengers;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabUpdateUserImage;

  @NonNull
  public final ImageView imgIconHelpCenter;

  @NonNull
  public final ImageView imgIconPassengers;

  @NonNull
  public final ImageView imgIconSettings;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrProfileNavigation;

  /**
   * lotProgress and pbLoading share the LottieAnimationView type but are looked up under separate
   * ids, so each id must be present in the layout for bind to succeed.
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
  public final ScrollView svwUser;

  @NonNull
  public final TextView tvwAccountNumber;

  @NonNull
  public final TextView tvwHelpCenterLabel;

  @NonNull
  public final TextView tvwPassengersLabel;

  @NonNull
  public final TextView tvwSettingsLabel;

  @NonNull
  public final TextView tvwUserFullName;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup; callers
   * needing a subtype must cast it themselves.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references it receives, in the same order as the parameter list.
   */
  private FragmentProfileLoggedInContentInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditInformation, @NonNull Button btnLogout,
      @NonNull CardView cardHelpCenter, @NonNull CardView cardPassengers,
      @NonNull CardView cardSettings, @NonNull CardView cardUser, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabUpdateUserImage, @NonNull ImageView imgIconHelpCenter,
      @NonNull ImageView imgIconPassengers, @NonNull ImageView imgIconSettings,
      @NonNull ImageView imgUser, @NonNull LinearLayout lnrProfileNavigation,
      @NonNull LottieAnimationView lotProgress, @NonNull LottieAnimationView pbLoading,
      @NonNull RelativeLayout relImageUser, @NonNull RelativeLayout relLoadingProfile,
      @NonNull RelativeLayout relProfile, @NonNull ScrollView svwUser,
      @NonNull TextView tvwAccountNumber, @NonNull TextView tvwHelpCenterLabel,
      @NonNull TextView tvwPassengersLabel, @NonNull TextView tvwSettingsLabel,
      @NonNull TextView tvwUserFullName, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.btnEditInformation = btnEditInformation;
    this.btnLogout = btnLogout;
    this.cardHelpCenter = cardHelpCenter;
    this.cardPassengers = cardPassengers;
    this.cardSettings = cardSettings;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fabUpdateUserImage = fabUpdateUserImage;
    this.imgIconHelpCenter = imgIconHelpCenter;
    this.imgIconPassengers = imgIconPassengers;
    this.imgIconSettings = imgIconSettings;
    this.imgUser = imgUser;
    this.lnrProfileNavigation = lnrProfileNavigation;
    this.lotProgress = lotProgress;
    this.pbLoading = pbLoading;
    this.relImageUser = relImageUser;
    this.relLoadingProfile = relLoadingProfile;
    this.relProfile = relProfile;
    this.svwUser = svwUser;
    this.tvwAccountNumber = tvwAccountNumber;
    this.tvwHelpCenterLabel = tvwHelpCenterLabel;
    this.tvwPassengersLabel = tvwPassengersLabel;
    this.tvwSettingsLabel = tvwSettingsLabel;
    this.tvwUserFullName = tvwUserFullName;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, so adding this to a container or detaching it
    // moves every bound view with it.
    return rootView;
  }

  @NonNull
  public static FragmentProfileLoggedInContentInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to be resolved
    // against, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoggedInContentInitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params can be built from it, while
    // attach stays false so inflate returns the layout root itself rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_profile_logged_in_content_initial, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoggedInContentInitialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any null check jumps past the return straight to the throw, with id still
    // holding the id of the lookup that failed; only the first missing view in this order is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.btnEditInformation;
      Button btnEditInformation = rootView.findViewById(id);
      if (btnEditInformation == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardHelpCenter;
      CardView cardHelpCenter = rootView.findViewById(id);
      if (cardHelpCenter == null) {
        break missingId;
      }

      id = R.id.cardPassengers;
      CardView cardPassengers = rootView.findViewById(id);
      if (cardPassengers == null) {
        break missingId;
      }

      id = R.id.cardSettings;
      CardView cardSettings = rootView.findViewById(id);
      if (cardSettings == null) {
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

      id = R.id.imgIconHelpCenter;
      ImageView imgIconHelpCenter = rootView.findViewById(id);
      if (imgIconHelpCenter == null) {
        break missingId;
      }

      id = R.id.imgIconPassengers;
      ImageView imgIconPassengers = rootView.findViewById(id);
      if (imgIconPassengers == null) {
        break missingId;
      }

      id = R.id.imgIconSettings;
      ImageView imgIconSettings = rootView.findViewById(id);
      if (imgIconSettings == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lnrProfileNavigation;
      LinearLayout lnrProfileNavigation = rootView.findViewById(id);
      if (lnrProfileNavigation == null) {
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

      id = R.id.svwUser;
      ScrollView svwUser = rootView.findViewById(id);
      if (svwUser == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumber;
      TextView tvwAccountNumber = rootView.findViewById(id);
      if (tvwAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvwHelpCenterLabel;
      TextView tvwHelpCenterLabel = rootView.findViewById(id);
      if (tvwHelpCenterLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengersLabel;
      TextView tvwPassengersLabel = rootView.findViewById(id);
      if (tvwPassengersLabel == null) {
        break missingId;
      }

      id = R.id.tvwSettingsLabel;
      TextView tvwSettingsLabel = rootView.findViewById(id);
      if (tvwSettingsLabel == null) {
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

      // The cast runs only after all 25 lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new FragmentProfileLoggedInContentInitialBinding((ConstraintLayout) rootView,
          btnEditInformation, btnLogout, cardHelpCenter, cardPassengers, cardSettings, cardUser,
          cardView, fabUpdateUserImage, imgIconHelpCenter, imgIconPassengers, imgIconSettings,
          imgUser, lnrProfileNavigation, lotProgress, pbLoading, relImageUser, relLoadingProfile,
          relProfile, svwUser, tvwAccountNumber, tvwHelpCenterLabel, tvwPassengersLabel,
          tvwSettingsLabel, tvwUserFullName, viewBackgroundColor);
    }
    // getResourceName yields the full "package:type/entry" form; for example, if btnLogout is
    // absent, id is R.id.btnLogout and the name reads "<package>:id/btnLogout".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, so handlers that
    // catch that type also catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
