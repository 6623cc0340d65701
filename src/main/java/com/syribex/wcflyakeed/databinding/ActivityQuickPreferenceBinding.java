/*
 * Gives typed access to the views of the R.layout.activity_quick_preference layout, so callers
 * reach each widget through a final field instead of looking it up by ID themselves. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind casts the
 * root to RelativeLayout, runs 71 findViewById lookups under it in a fixed order, and builds an
 * instance only after every lookup has returned a view. The first lookup that returns null ends
 * the search with a NullPointerException naming that ID, so a binding never holds a null field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityQuickPreferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned. Holding this reference keeps the whole inflated tree
   * reachable, along with the Context each view holds, for as long as the binding itself is kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes its single root view, cast to RelativeLayout,
   * into both constructor arguments. The root element of the layout must therefore stay a
   * RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout activityQuickPreference;

  /**
   * From the Material components library. This is the first ID bind checks, so a layout lacking it
   * fails on the first lookup and reports this ID regardless of what else is absent.
   */
  @NonNull
  public final AppBarLayout appBarWaitlistPref;

  /**
   * Declared as plain View, like line2, line3, viewCircleLeft, viewCircleRight and vwBackground,
   * so bind accepts any widget class under these IDs and only checks that the ID exists.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChatSupport;

  /**
   * A Button, which extends TextView, unlike the two ImageButton fields above, which extend
   * ImageView; the cast in bind follows these class lines.
   */
  @NonNull
  public final Button btnNextPreferences;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardPreferences;

  @NonNull
  public final ImageView dropdownMenu;

  /**
   * dropdownMenu, dropdownMenu2 and dropdownMenu3 are three distinct IDs, each required on its
   * own, and bind checks them in that order.
   */
  @NonNull
  public final ImageView dropdownMenu2;

  @NonNull
  public final ImageView dropdownMenu3;

  @NonNull
  public final ImageView imgCabins;

  @NonNull
  public final ImageView imgDepartureTimeFrom;

  @NonNull
  public final ImageView imgDepartureTimeTo;

  @NonNull
  public final ImageView imgDurations;

  @NonNull
  public final ImageView imgMaxBudget;

  @NonNull
  public final ImageView imgNoFlightIcon;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgPrefIcon;

  @NonNull
  public final ImageView imgReturnTimeFrom;

  @NonNull
  public final ImageView imgReturnTimeTo;

  @NonNull
  public final ImageView imgStops;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout lnrDepDuration;

  @NonNull
  public final LinearLayout lnrRetDuration;

  /**
   * The only ProgressBar field. As with every typed field, a subclass of the declared class under
   * this ID passes the cast in bind, while an unrelated class makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar pbarLoadAirlines;

  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relCabinQuickBook;

  @NonNull
  public final RelativeLayout relDepartureTimeFrom;

  @NonNull
  public final RelativeLayout relDepartureTimeTo;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relMaxBudget;

  @NonNull
  public final RelativeLayout relMaxDuration;

  @NonNull
  public final RelativeLayout relNoResultWarning;

  @NonNull
  public final RelativeLayout relPrefHeader;

  @NonNull
  public final RelativeLayout relReturnPref;

  @NonNull
  public final RelativeLayout relReturnTimeFrom;

  @NonNull
  public final RelativeLayout relReturnTimeTo;

  @NonNull
  public final RelativeLayout relStops;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final LinearLayout tblAirlinesQuickBook;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; the two classes are
   * unrelated, so a framework Toolbar carrying this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarPreferences;

  @NonNull
  public final TextView tvwAirlinesQuickBook;

  @NonNull
  public final TextView tvwAirlinesToggleSelect;

  @NonNull
  public final TextView tvwCabinLabel;

  @NonNull
  public final TextView tvwCabinSelected;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwCouldntFindLabel;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwDepTimeRangeLabel;

  @NonNull
  public final TextView tvwDepartureTimeRangeFrom;

  @NonNull
  public final TextView tvwDepartureTimeRangeTo;

  @NonNull
  public final TextView tvwMaxBudgetLabel;

  @NonNull
  public final TextView tvwMaxPriceCurrency;

  @NonNull
  public final TextView tvwMaxStops;

  @NonNull
  public final TextView tvwMaxStopsLabel;

  @NonNull
  public final TextView tvwMaxTripDuration;

  @NonNull
  public final TextView tvwMaxTripDurationLabel;

  @NonNull
  public final TextView tvwPreferencesLabel;

  @NonNull
  public final TextView tvwPreferencesTitleLabel;

  @NonNull
  public final TextView tvwReturnTimeRangeFrom;

  @NonNull
  public final TextView tvwReturnTimeRangeLabel;

  @NonNull
  public final TextView tvwReturnTimeRangeTo;

  @NonNull
  public final TextView tvwWarningDesc;

  /**
   * The only EditText field. EditText and Button both extend TextView, so the 25 TextView fields
   * would also accept either under their IDs, whereas this field rejects a plain TextView.
   */
  @NonNull
  public final EditText txtMaxBudget;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * Last both in declaration order and in bind's lookup order, so it is reported as missing only
   * when all 70 earlier IDs were found.
   */
  @NonNull
  public final View vwBackground;

  private ActivityQuickPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityQuickPreference, @NonNull AppBarLayout appBarWaitlistPref,
      @NonNull View brokenLine1, @NonNull ImageButton btnBack, @NonNull ImageButton btnChatSupport,
      @NonNull Button btnNextPreferences, @NonNull CardView cardBooking,
      @NonNull CardView cardPreferences, @NonNull ImageView dropdownMenu,
      @NonNull ImageView dropdownMenu2, @NonNull ImageView dropdownMenu3,
      @NonNull ImageView imgCabins, @NonNull ImageView imgDepartureTimeFrom,
      @NonNull ImageView imgDepartureTimeTo, @NonNull ImageView imgDurations,
      @NonNull ImageView imgMaxBudget, @NonNull ImageView imgNoFlightIcon,
      @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgPrefIcon,
      @NonNull ImageView imgReturnTimeFrom, @NonNull ImageView imgReturnTimeTo,
      @NonNull ImageView imgStops, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout lnrDepDuration, @NonNull LinearLayout lnrRetDuration,
      @NonNull ProgressBar pbarLoadAirlines, @NonNull RelativeLayout relAirlinesHeader,
      @NonNull RelativeLayout relCabinQuickBook, @NonNull RelativeLayout relDepartureTimeFrom,
      @NonNull RelativeLayout relDepartureTimeTo, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relMaxBudget, @NonNull RelativeLayout relMaxDuration,
      @NonNull RelativeLayout relNoResultWarning, @NonNull RelativeLayout relPrefHeader,
      @NonNull RelativeLayout relReturnPref, @NonNull RelativeLayout relReturnTimeFrom,
      @NonNull RelativeLayout relReturnTimeTo, @NonNull RelativeLayout relStops,
      @NonNull RelativeLayout relToTime, @NonNull LinearLayout tblAirlinesQuickBook,
      @NonNull Toolbar toolbarPreferences, @NonNull TextView tvwAirlinesQuickBook,
      @NonNull TextView tvwAirlinesToggleSelect, @NonNull TextView tvwCabinLabel,
      @NonNull TextView tvwCabinSelected, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwCouldntFindLabel, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwDepTimeRangeLabel, @NonNull TextView tvwDepartureTimeRangeFrom,
      @NonNull TextView tvwDepartureTimeRangeTo, @NonNull TextView tvwMaxBudgetLabel,
      @NonNull TextView tvwMaxPriceCurrency, @NonNull TextView tvwMaxStops,
      @NonNull TextView tvwMaxStopsLabel, @NonNull TextView tvwMaxTripDuration,
      @NonNull TextView tvwMaxTripDurationLabel, @NonNull TextView tvwPreferencesLabel,
      @NonNull TextView tvwPreferencesTitleLabel, @NonNull TextView tvwReturnTimeRangeFrom,
      @NonNull TextView tvwReturnTimeRangeLabel, @NonNull TextView tvwReturnTimeRangeTo,
      @NonNull TextView tvwWarningDesc, @NonNull EditText txtMaxBudget,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwBackground) {
    // Plain stores with no null checks of their own; the only caller, bind, has already rejected
    // every null lookup before calling.
    this.rootView = rootView;
    this.activityQuickPreference = activityQuickPreference;
    this.appBarWaitlistPref = appBarWaitlistPref;
    this.brokenLine1 = brokenLine1;
    this.btnBack = btnBack;
    this.btnChatSupport = btnChatSupport;
    this.btnNextPreferences = btnNextPreferences;
    this.cardBooking = cardBooking;
    this.cardPreferences = cardPreferences;
    this.dropdownMenu = dropdownMenu;
    this.dropdownMenu2 = dropdownMenu2;
    this.dropdownMenu3 = dropdownMenu3;
    this.imgCabins = imgCabins;
    this.imgDepartureTimeFrom = imgDepartureTimeFrom;
    this.imgDepartureTimeTo = imgDepartureTimeTo;
    this.imgDurations = imgDurations;
    this.imgMaxBudget = imgMaxBudget;
    this.imgNoFlightIcon = imgNoFlightIcon;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPrefIcon = imgPrefIcon;
    this.imgReturnTimeFrom = imgReturnTimeFrom;
    this.imgReturnTimeTo = imgReturnTimeTo;
    this.imgStops = imgStops;
    this.line2 = line2;
    this.line3 = line3;
    this.lnrDepDuration = lnrDepDuration;
    this.lnrRetDuration = lnrRetDuration;
    this.pbarLoadAirlines = pbarLoadAirlines;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relCabinQuickBook = relCabinQuickBook;
    this.relDepartureTimeFrom = relDepartureTimeFrom;
    this.relDepartureTimeTo = relDepartureTimeTo;
    this.relFromTime = relFromTime;
    this.relMaxBudget = relMaxBudget;
    this.relMaxDuration = relMaxDuration;
    this.relNoResultWarning = relNoResultWarning;
    this.relPrefHeader = relPrefHeader;
    this.relReturnPref = relReturnPref;
    this.relReturnTimeFrom = relReturnTimeFrom;
    this.relReturnTimeTo = relReturnTimeTo;
    this.relStops = relStops;
    this.relToTime = relToTime;
    this.tblAirlinesQuickBook = tblAirlinesQuickBook;
    this.toolbarPreferences = toolbarPreferences;
    this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwCabinLabel = tvwCabinLabel;
    this.tvwCabinSelected = tvwCabinSelected;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwCouldntFindLabel = tvwCouldntFindLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
    this.tvwDepartureTimeRangeFrom = tvwDepartureTimeRangeFrom;
    this.tvwDepartureTimeRangeTo = tvwDepartureTimeRangeTo;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwMaxPriceCurrency = tvwMaxPriceCurrency;
    this.tvwMaxStops = tvwMaxStops;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMaxTripDuration = tvwMaxTripDuration;
    this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
    this.tvwPreferencesLabel = tvwPreferencesLabel;
    this.tvwPreferencesTitleLabel = tvwPreferencesTitleLabel;
    this.tvwReturnTimeRangeFrom = tvwReturnTimeRangeFrom;
    this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
    this.tvwReturnTimeRangeTo = tvwReturnTimeRangeTo;
    this.tvwWarningDesc = tvwWarningDesc;
    this.txtMaxBudget = txtMaxBudget;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use the root
   * as one without a cast; every call returns the object stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout attributes on the root element are not
   * resolved against any container and the returned tree stays detached until the caller places it
   * somewhere.
   */
  @NonNull
  public static ActivityQuickPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the three-argument overload never reaches addView, so the null
    // parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally appends its root to parent, then binds. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityQuickPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when the caller asked for it: LayoutInflater.inflate
    // returns the parent instead of the inflated root when it attaches, and bind needs the
    // layout's own root. Passing parent anyway lets the inflater build the root's layout params
    // from that parent's type.
    View root = inflater.inflate(R.layout.activity_quick_preference, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children, keeping the
      // layout params the inflater already set from parent.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree came from this layout, not only one inflated by the overloads
   * above. Lookups run in the case-sensitive alphabetical order of the field names, for example
   * tvwDepTimeRangeLabel before tvwDepartureTimeRangeFrom because an uppercase T sorts before a
   * lowercase a; that order decides which ID is reported when several are absent.
   */
  @NonNull
  public static ActivityQuickPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave with one break, skipping the constructor
    // call and landing on the error path while id still holds the failing ID. Control cannot fall
    // off the end of the block, because its last statement returns.
    missingId: {
      // A root of any other class throws ClassCastException here, before a single ID is checked,
      // rather than the missing-view NullPointerException.
      RelativeLayout activityQuickPreference = (RelativeLayout) rootView;

      id = R.id.appBarWaitlistPref;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so with a duplicate ID the view found first is the one bound. Its generic result is cast
      // to the declared local type, so a view with this ID but an incompatible class throws
      // ClassCastException instead of taking the null branch.
      AppBarLayout appBarWaitlistPref = rootView.findViewById(id);
      if (appBarWaitlistPref == null) {
        break missingId;
      }

      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      ImageButton btnChatSupport = rootView.findViewById(id);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnNextPreferences;
      Button btnNextPreferences = rootView.findViewById(id);
      if (btnNextPreferences == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = rootView.findViewById(id);
      // For example, if the layout lacked cardBooking, the five earlier lookups succeed, this
      // sixth one returns null, id is left as R.id.cardBooking, and the remaining 65 lookups never
      // run.
      if (cardBooking == null) {
        break missingId;
      }

      id = R.id.cardPreferences;
      CardView cardPreferences = rootView.findViewById(id);
      if (cardPreferences == null) {
        break missingId;
      }

      id = R.id.dropdownMenu;
      ImageView dropdownMenu = rootView.findViewById(id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.dropdownMenu2;
      ImageView dropdownMenu2 = rootView.findViewById(id);
      if (dropdownMenu2 == null) {
        break missingId;
      }

      id = R.id.dropdownMenu3;
      ImageView dropdownMenu3 = rootView.findViewById(id);
      if (dropdownMenu3 == null) {
        break missingId;
      }

      id = R.id.imgCabins;
      ImageView imgCabins = rootView.findViewById(id);
      if (imgCabins == null) {
        break missingId;
      }

      id = R.id.imgDepartureTimeFrom;
      ImageView imgDepartureTimeFrom = rootView.findViewById(id);
      if (imgDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgDepartureTimeTo;
      ImageView imgDepartureTimeTo = rootView.findViewById(id);
      if (imgDepartureTimeTo == null) {
        break missingId;
      }

      id = R.id.imgDurations;
      ImageView imgDurations = rootView.findViewById(id);
      if (imgDurations == null) {
        break missingId;
      }

      id = R.id.imgMaxBudget;
      ImageView imgMaxBudget = rootView.findViewById(id);
      if (imgMaxBudget == null) {
        break missingId;
      }

      id = R.id.imgNoFlightIcon;
      ImageView imgNoFlightIcon = rootView.findViewById(id);
      if (imgNoFlightIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgPrefIcon;
      ImageView imgPrefIcon = rootView.findViewById(id);
      if (imgPrefIcon == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeFrom;
      ImageView imgReturnTimeFrom = rootView.findViewById(id);
      if (imgReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeTo;
      ImageView imgReturnTimeTo = rootView.findViewById(id);
      if (imgReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.imgStops;
      ImageView imgStops = rootView.findViewById(id);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lnrDepDuration;
      LinearLayout lnrDepDuration = rootView.findViewById(id);
      if (lnrDepDuration == null) {
        break missingId;
      }

      id = R.id.lnrRetDuration;
      LinearLayout lnrRetDuration = rootView.findViewById(id);
      if (lnrRetDuration == null) {
        break missingId;
      }

      // findViewById ignores visibility, so this and every other lookup succeeds for views set to
      // GONE or INVISIBLE in the layout; only absence from the tree fails.
      id = R.id.pbarLoadAirlines;
      ProgressBar pbarLoadAirlines = rootView.findViewById(id);
      if (pbarLoadAirlines == null) {
        break missingId;
      }

      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = rootView.findViewById(id);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relCabinQuickBook;
      RelativeLayout relCabinQuickBook = rootView.findViewById(id);
      if (relCabinQuickBook == null) {
        break missingId;
      }

      id = R.id.relDepartureTimeFrom;
      RelativeLayout relDepartureTimeFrom = rootView.findViewById(id);
      if (relDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.relDepartureTimeTo;
      RelativeLayout relDepartureTimeTo = rootView.findViewById(id);
      if (relDepartureTimeTo == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = rootView.findViewById(id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relMaxBudget;
      RelativeLayout relMaxBudget = rootView.findViewById(id);
      if (relMaxBudget == null) {
        break missingId;
      }

      id = R.id.relMaxDuration;
      RelativeLayout relMaxDuration = rootView.findViewById(id);
      if (relMaxDuration == null) {
        break missingId;
      }

      id = R.id.relNoResultWarning;
      RelativeLayout relNoResultWarning = rootView.findViewById(id);
      if (relNoResultWarning == null) {
        break missingId;
      }

      id = R.id.relPrefHeader;
      RelativeLayout relPrefHeader = rootView.findViewById(id);
      if (relPrefHeader == null) {
        break missingId;
      }

      id = R.id.relReturnPref;
      RelativeLayout relReturnPref = rootView.findViewById(id);
      if (relReturnPref == null) {
        break missingId;
      }

      id = R.id.relReturnTimeFrom;
      RelativeLayout relReturnTimeFrom = rootView.findViewById(id);
      if (relReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.relReturnTimeTo;
      RelativeLayout relReturnTimeTo = rootView.findViewById(id);
      if (relReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.relStops;
      RelativeLayout relStops = rootView.findViewById(id);
      if (relStops == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = rootView.findViewById(id);
      if (relToTime == null) {
        break missingId;
      }

      id = R.id.tblAirlinesQuickBook;
      LinearLayout tblAirlinesQuickBook = rootView.findViewById(id);
      if (tblAirlinesQuickBook == null) {
        break missingId;
      }

      id = R.id.toolbarPreferences;
      Toolbar toolbarPreferences = rootView.findViewById(id);
      if (toolbarPreferences == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesQuickBook;
      TextView tvwAirlinesQuickBook = rootView.findViewById(id);
      if (tvwAirlinesQuickBook == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesToggleSelect;
      TextView tvwAirlinesToggleSelect = rootView.findViewById(id);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      id = R.id.tvwCabinLabel;
      TextView tvwCabinLabel = rootView.findViewById(id);
      if (tvwCabinLabel == null) {
        break missingId;
      }

      id = R.id.tvwCabinSelected;
      TextView tvwCabinSelected = rootView.findViewById(id);
      if (tvwCabinSelected == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwCouldntFindLabel;
      TextView tvwCouldntFindLabel = rootView.findViewById(id);
      if (tvwCouldntFindLabel == null) {
        break missingId;
      }

      id = R.id.tvwDateDuration;
      TextView tvwDateDuration = rootView.findViewById(id);
      if (tvwDateDuration == null) {
        break missingId;
      }

      id = R.id.tvwDepTimeRangeLabel;
      TextView tvwDepTimeRangeLabel = rootView.findViewById(id);
      if (tvwDepTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeFrom;
      TextView tvwDepartureTimeRangeFrom = rootView.findViewById(id);
      if (tvwDepartureTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeTo;
      TextView tvwDepartureTimeRangeTo = rootView.findViewById(id);
      if (tvwDepartureTimeRangeTo == null) {
        break missingId;
      }

      id = R.id.tvwMaxBudgetLabel;
      TextView tvwMaxBudgetLabel = rootView.findViewById(id);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxPriceCurrency;
      TextView tvwMaxPriceCurrency = rootView.findViewById(id);
      if (tvwMaxPriceCurrency == null) {
        break missingId;
      }

      // tvwMaxStops and tvwMaxStopsLabel are separate IDs even though one name is a prefix of the
      // other; the shorter one is checked first, following the field-name order.
      id = R.id.tvwMaxStops;
      TextView tvwMaxStops = rootView.findViewById(id);
      if (tvwMaxStops == null) {
        break missingId;
      }

      id = R.id.tvwMaxStopsLabel;
      TextView tvwMaxStopsLabel = rootView.findViewById(id);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxTripDuration;
      TextView tvwMaxTripDuration = rootView.findViewById(id);
      if (tvwMaxTripDuration == null) {
        break missingId;
      }

      id = R.id.tvwMaxTripDurationLabel;
      TextView tvwMaxTripDurationLabel = rootView.findViewById(id);
      if (tvwMaxTripDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvwPreferencesLabel;
      TextView tvwPreferencesLabel = rootView.findViewById(id);
      if (tvwPreferencesLabel == null) {
        break missingId;
      }

      id = R.id.tvwPreferencesTitleLabel;
      TextView tvwPreferencesTitleLabel = rootView.findViewById(id);
      if (tvwPreferencesTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeFrom;
      TextView tvwReturnTimeRangeFrom = rootView.findViewById(id);
      if (tvwReturnTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeLabel;
      TextView tvwReturnTimeRangeLabel = rootView.findViewById(id);
      if (tvwReturnTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeTo;
      TextView tvwReturnTimeRangeTo = rootView.findViewById(id);
      if (tvwReturnTimeRangeTo == null) {
        break missingId;
      }

      id = R.id.tvwWarningDesc;
      TextView tvwWarningDesc = rootView.findViewById(id);
      if (tvwWarningDesc == null) {
        break missingId;
      }

      id = R.id.txtMaxBudget;
      EditText txtMaxBudget = rootView.findViewById(id);
      if (txtMaxBudget == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = rootView.findViewById(id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = rootView.findViewById(id);
      if (viewCircleRight == null) {
        break missingId;
      }

      // Last of the 71 lookups; getting past this check means every ID resolved, which is the
      // precondition for the constructor call below.
      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // The root is cast a second time and passed twice, filling both rootView and
      // activityQuickPreference; this cast cannot fail because the same object already passed the
      // cast at the top of the block.
      return new ActivityQuickPreferenceBinding((RelativeLayout) rootView, activityQuickPreference,
          appBarWaitlistPref, brokenLine1, btnBack, btnChatSupport, btnNextPreferences, cardBooking,
          cardPreferences, dropdownMenu, dropdownMenu2, dropdownMenu3, imgCabins,
          imgDepartureTimeFrom, imgDepartureTimeTo, imgDurations, imgMaxBudget, imgNoFlightIcon,
          imgPlaneDepart, imgPrefIcon, imgReturnTimeFrom, imgReturnTimeTo, imgStops, line2, line3,
          lnrDepDuration, lnrRetDuration, pbarLoadAirlines, relAirlinesHeader, relCabinQuickBook,
          relDepartureTimeFrom, relDepartureTimeTo, relFromTime, relMaxBudget, relMaxDuration,
          relNoResultWarning, relPrefHeader, relReturnPref, relReturnTimeFrom, relReturnTimeTo,
          relStops, relToTime, tblAirlinesQuickBook, toolbarPreferences, tvwAirlinesQuickBook,
          tvwAirlinesToggleSelect, tvwCabinLabel, tvwCabinSelected, tvwCityFrom, tvwCityFullFrom,
          tvwCityFullTo, tvwCityTo, tvwCouldntFindLabel, tvwDateDuration, tvwDepTimeRangeLabel,
          tvwDepartureTimeRangeFrom, tvwDepartureTimeRangeTo, tvwMaxBudgetLabel,
          tvwMaxPriceCurrency, tvwMaxStops, tvwMaxStopsLabel, tvwMaxTripDuration,
          tvwMaxTripDurationLabel, tvwPreferencesLabel, tvwPreferencesTitleLabel,
          tvwReturnTimeRangeFrom, tvwReturnTimeRangeLabel, tvwReturnTimeRangeTo, tvwWarningDesc,
          txtMaxBudget, viewCircleLeft, viewCircleRight, vwBackground);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // "com.syribex.wcflyakeed:id/btnBack", so the message names the view the layout lacks. Only
    // the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind and therefore both inflate overloads; a caller that
    // must cope with a layout lacking one of these IDs has to catch it around the inflate or bind
    // call, since no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
