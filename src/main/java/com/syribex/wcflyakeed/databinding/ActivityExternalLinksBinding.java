/*
 * Holds typed references to the views of the external-links screen layout, so callers reach them
 * as fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root to bind
 * directly. bind looks up every child by id inside that root and throws an exception naming the
 * first id it cannot find. Otherwise it hands all views to the private constructor, and the
 * resulting object only stores them and exposes the root through getRoot.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityExternalLinksBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the narrower type. bind casts the root it
   * receives to this type, so a root of any other class ends in a ClassCastException once every id
   * lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor to a view found inside the
   * same root, so a binding stays tied to the view tree it was built from.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardAccommodationAgency;

  @NonNull
  public final CardView cardGeneralFanInstructions;

  @NonNull
  public final CardView cardHospitalityPackages;

  @NonNull
  public final CardView cardKsaVsArgentina;

  @NonNull
  public final CardView cardKsaVsMexico;

  @NonNull
  public final CardView cardKsaVsPoland;

  @NonNull
  public final CardView cardSaffStore;

  @NonNull
  public final ImageView imgAccommodationAgency;

  @NonNull
  public final ImageView imgGeneralFanInstructions;

  @NonNull
  public final ImageView imgHospitalityPackages;

  @NonNull
  public final ImageView imgKsaVsArgentina;

  @NonNull
  public final ImageView imgKsaVsMexico;

  @NonNull
  public final ImageView imgKsaVsPoland;

  @NonNull
  public final ImageView imgSaffStore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * The label fields, like the constructor parameters and the lookups in bind, run in string order
   * of their names, so tvwLabel10 through tvwLabel14 sit between tvwLabel1 and tvwLabel2.
   */
  @NonNull
  public final TextView tvwLabel1;

  @NonNull
  public final TextView tvwLabel10;

  @NonNull
  public final TextView tvwLabel11;

  @NonNull
  public final TextView tvwLabel12;

  @NonNull
  public final TextView tvwLabel13;

  @NonNull
  public final TextView tvwLabel14;

  @NonNull
  public final TextView tvwLabel2;

  @NonNull
  public final TextView tvwLabel3;

  @NonNull
  public final TextView tvwLabel4;

  @NonNull
  public final TextView tvwLabel5;

  @NonNull
  public final TextView tvwLabel6;

  @NonNull
  public final TextView tvwLabel7;

  @NonNull
  public final TextView tvwLabel8;

  @NonNull
  public final TextView tvwLabel9;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private, so instances come only from bind, and it performs no checks of its own. Arguments are
   * positional and many share a type, so swapping two CardView or TextView arguments would still
   * compile but bind the wrong view.
   */
  private ActivityExternalLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
      @NonNull CardView cardAccommodationAgency, @NonNull CardView cardGeneralFanInstructions,
      @NonNull CardView cardHospitalityPackages, @NonNull CardView cardKsaVsArgentina,
      @NonNull CardView cardKsaVsMexico, @NonNull CardView cardKsaVsPoland,
      @NonNull CardView cardSaffStore, @NonNull ImageView imgAccommodationAgency,
      @NonNull ImageView imgGeneralFanInstructions, @NonNull ImageView imgHospitalityPackages,
      @NonNull ImageView imgKsaVsArgentina, @NonNull ImageView imgKsaVsMexico,
      @NonNull ImageView imgKsaVsPoland, @NonNull ImageView imgSaffStore,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull TextView tvwLabel1, @NonNull TextView tvwLabel10, @NonNull TextView tvwLabel11,
      @NonNull TextView tvwLabel12, @NonNull TextView tvwLabel13, @NonNull TextView tvwLabel14,
      @NonNull TextView tvwLabel2, @NonNull TextView tvwLabel3, @NonNull TextView tvwLabel4,
      @NonNull TextView tvwLabel5, @NonNull TextView tvwLabel6, @NonNull TextView tvwLabel7,
      @NonNull TextView tvwLabel8, @NonNull TextView tvwLabel9, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.cardAccommodationAgency = cardAccommodationAgency;
    this.cardGeneralFanInstructions = cardGeneralFanInstructions;
    this.cardHospitalityPackages = cardHospitalityPackages;
    this.cardKsaVsArgentina = cardKsaVsArgentina;
    this.cardKsaVsMexico = cardKsaVsMexico;
    this.cardKsaVsPoland = cardKsaVsPoland;
    this.cardSaffStore = cardSaffStore;
    this.imgAccommodationAgency = imgAccommodationAgency;
    this.imgGeneralFanInstructions = imgGeneralFanInstructions;
    this.imgHospitalityPackages = imgHospitalityPackages;
    this.imgKsaVsArgentina = imgKsaVsArgentina;
    this.imgKsaVsMexico = imgKsaVsMexico;
    this.imgKsaVsPoland = imgKsaVsPoland;
    this.imgSaffStore = imgSaffStore;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvwLabel1 = tvwLabel1;
    this.tvwLabel10 = tvwLabel10;
    this.tvwLabel11 = tvwLabel11;
    this.tvwLabel12 = tvwLabel12;
    this.tvwLabel13 = tvwLabel13;
    this.tvwLabel14 = tvwLabel14;
    this.tvwLabel2 = tvwLabel2;
    this.tvwLabel3 = tvwLabel3;
    this.tvwLabel4 = tvwLabel4;
    this.tvwLabel5 = tvwLabel5;
    this.tvwLabel6 = tvwLabel6;
    this.tvwLabel7 = tvwLabel7;
    this.tvwLabel8 = tvwLabel8;
    this.tvwLabel9 = tvwLabel9;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When it is false, parent may be null and, if present, only gives the root its layout
   * parameters.
   */
  @NonNull
  public static ActivityExternalLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because an attaching inflate returns the parent
    // instead of the inflated view, and bind needs the layout's own root. The parent still lets
    // the inflater turn the root's layout attributes into matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_external_links, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the LayoutParams created above, so the result matches an
      // attaching inflate.
      parent.addView(root);
    }
    // Lookups run after any attachment, so a missing view still throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExternalLinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return below and falls through to the throw.
    // Completing every lookup returns from inside the block, so the throw is never reached on
    // success.
    missingId: {
      // id is assigned before each lookup so that, when a lookup returns null and break leaves the
      // block, id still holds the one that failed. Lookups stop at the first miss, so if both
      // btnBack and toolBar were absent, only btnBack would be reported.
      id = R.id.appBarLayout;
      // findViewById is generic, so its result is assigned to AppBarLayout without a written cast.
      // A view with this id but a different class fails here with ClassCastException rather than
      // returning null.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAccommodationAgency;
      CardView cardAccommodationAgency = rootView.findViewById(id);
      if (cardAccommodationAgency == null) {
        break missingId;
      }

      id = R.id.cardGeneralFanInstructions;
      CardView cardGeneralFanInstructions = rootView.findViewById(id);
      if (cardGeneralFanInstructions == null) {
        break missingId;
      }

      id = R.id.cardHospitalityPackages;
      CardView cardHospitalityPackages = rootView.findViewById(id);
      if (cardHospitalityPackages == null) {
        break missingId;
      }

      id = R.id.cardKsaVsArgentina;
      CardView cardKsaVsArgentina = rootView.findViewById(id);
      if (cardKsaVsArgentina == null) {
        break missingId;
      }

      id = R.id.cardKsaVsMexico;
      CardView cardKsaVsMexico = rootView.findViewById(id);
      if (cardKsaVsMexico == null) {
        break missingId;
      }

      id = R.id.cardKsaVsPoland;
      CardView cardKsaVsPoland = rootView.findViewById(id);
      if (cardKsaVsPoland == null) {
        break missingId;
      }

      id = R.id.cardSaffStore;
      CardView cardSaffStore = rootView.findViewById(id);
      if (cardSaffStore == null) {
        break missingId;
      }

      id = R.id.imgAccommodationAgency;
      ImageView imgAccommodationAgency = rootView.findViewById(id);
      if (imgAccommodationAgency == null) {
        break missingId;
      }

      id = R.id.imgGeneralFanInstructions;
      ImageView imgGeneralFanInstructions = rootView.findViewById(id);
      if (imgGeneralFanInstructions == null) {
        break missingId;
      }

      id = R.id.imgHospitalityPackages;
      ImageView imgHospitalityPackages = rootView.findViewById(id);
      if (imgHospitalityPackages == null) {
        break missingId;
      }

      id = R.id.imgKsaVsArgentina;
      ImageView imgKsaVsArgentina = rootView.findViewById(id);
      if (imgKsaVsArgentina == null) {
        break missingId;
      }

      id = R.id.imgKsaVsMexico;
      ImageView imgKsaVsMexico = rootView.findViewById(id);
      if (imgKsaVsMexico == null) {
        break missingId;
      }

      id = R.id.imgKsaVsPoland;
      ImageView imgKsaVsPoland = rootView.findViewById(id);
      if (imgKsaVsPoland == null) {
        break missingId;
      }

      id = R.id.imgSaffStore;
      ImageView imgSaffStore = rootView.findViewById(id);
      if (imgSaffStore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.tvwLabel1;
      TextView tvwLabel1 = rootView.findViewById(id);
      if (tvwLabel1 == null) {
        break missingId;
      }

      id = R.id.tvwLabel10;
      TextView tvwLabel10 = rootView.findViewById(id);
      if (tvwLabel10 == null) {
        break missingId;
      }

      id = R.id.tvwLabel11;
      TextView tvwLabel11 = rootView.findViewById(id);
      if (tvwLabel11 == null) {
        break missingId;
      }

      id = R.id.tvwLabel12;
      TextView tvwLabel12 = rootView.findViewById(id);
      if (tvwLabel12 == null) {
        break missingId;
      }

      id = R.id.tvwLabel13;
      TextView tvwLabel13 = rootView.findViewById(id);
      if (tvwLabel13 == null) {
        break missingId;
      }

      id = R.id.tvwLabel14;
      TextView tvwLabel14 = rootView.findViewById(id);
      if (tvwLabel14 == null) {
        break missingId;
      }

      id = R.id.tvwLabel2;
      TextView tvwLabel2 = rootView.findViewById(id);
      if (tvwLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwLabel3;
      TextView tvwLabel3 = rootView.findViewById(id);
      if (tvwLabel3 == null) {
        break missingId;
      }

      id = R.id.tvwLabel4;
      TextView tvwLabel4 = rootView.findViewById(id);
      if (tvwLabel4 == null) {
        break missingId;
      }

      id = R.id.tvwLabel5;
      TextView tvwLabel5 = rootView.findViewById(id);
      if (tvwLabel5 == null) {
        break missingId;
      }

      id = R.id.tvwLabel6;
      TextView tvwLabel6 = rootView.findViewById(id);
      if (tvwLabel6 == null) {
        break missingId;
      }

      id = R.id.tvwLabel7;
      TextView tvwLabel7 = rootView.findViewById(id);
      if (tvwLabel7 == null) {
        break missingId;
      }

      id = R.id.tvwLabel8;
      TextView tvwLabel8 = rootView.findViewById(id);
      if (tvwLabel8 == null) {
        break missingId;
      }

      id = R.id.tvwLabel9;
      TextView tvwLabel9 = rootView.findViewById(id);
      if (tvwLabel9 == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      // Typed as plain View, so a view of any class with this id is accepted; only its absence
      // fails.
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The root goes in as the first argument, and its
      // cast to ConstraintLayout is the last check that can fail.
      return new ActivityExternalLinksBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
          cardAccommodationAgency, cardGeneralFanInstructions, cardHospitalityPackages,
          cardKsaVsArgentina, cardKsaVsMexico, cardKsaVsPoland, cardSaffStore,
          imgAccommodationAgency, imgGeneralFanInstructions, imgHospitalityPackages,
          imgKsaVsArgentina, imgKsaVsMexico, imgKsaVsPoland, imgSaffStore, scrollView, toolBar,
          toolBarTitle, tvwLabel1, tvwLabel10, tvwLabel11, tvwLabel12, tvwLabel13, tvwLabel14,
          tvwLabel2, tvwLabel3, tvwLabel4, tvwLabel5, tvwLabel6, tvwLabel7, tvwLabel8, tvwLabel9,
          viewBackgroundColor);
    }
    // Reached only through a break. getResourceName gives the full package:type/name form, for
    // example com.syribex.wcflyakeed:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a layout lacking any of these ids fails on the first bind instead of
    // later, at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
