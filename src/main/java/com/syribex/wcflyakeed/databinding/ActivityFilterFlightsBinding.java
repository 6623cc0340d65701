/*
 * Wraps the view tree built from the activity_filter_flights layout in one object that holds a
 * typed, non-null reference to each view the rest of the code reads by id, so callers use fields
 * instead of repeated lookups. Control enters through inflate, which builds the tree from the
 * layout resource and may attach it to a parent, or through bind when a tree already exists. Both
 * paths end in bind, which looks up every id in a fixed order and passes the results to the
 * private constructor. The instance holds no state beyond those final references, and getRoot
 * returns the top LinearLayout of the tree.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * tree it was built from; a tree inflated again needs a new binding rather than changes to this
 * one.
 */
public final class ActivityFilterFlightsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it must be a LinearLayout, because bind
   * casts the view it receives to that type before any lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, since bind takes it from the root itself
   * rather than from a findViewById lookup, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout activityFilterFlights2;

  /**
   * Found by id under the root; like every view field here it is non-null once construction
   * finishes, because bind throws before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarFilterFlights;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageButton btnResetFilter;

  /**
   * Each CardView is looked up by its own id, and the binding makes no link between a card and the
   * frame, images, layouts and text views whose names share part of its name; any pairing of these
   * lives in the code that uses the fields.
   */
  @NonNull
  public final CardView cardAfternoon;

  @NonNull
  public final CardView cardAirlines;

  @NonNull
  public final CardView cardAvailable;

  @NonNull
  public final CardView cardCheapest;

  @NonNull
  public final CardView cardDawn;

  @NonNull
  public final CardView cardEvening;

  @NonNull
  public final CardView cardMaxDuration;

  @NonNull
  public final CardView cardMorning;

  @NonNull
  public final CardView cardPriceRange;

  @NonNull
  public final CardView cardPromo;

  @NonNull
  public final CardView cardSort;

  @NonNull
  public final CardView cardStopsFilter;

  @NonNull
  public final CardView cardWaiting;

  /**
   * Range seek bars from the CrystalRangeSeekbar library; the element with each id must be that
   * class or a subclass, or bind fails with ClassCastException while assigning it.
   */
  @NonNull
  public final CrystalRangeSeekbar crsMaxDuration;

  @NonNull
  public final CrystalRangeSeekbar crsPriceRange;

  /**
   * FrameLayout fields; bind only checks that each id exists and that its view can be cast to
   * FrameLayout, not where it sits in the tree.
   */
  @NonNull
  public final FrameLayout frmAfternoon;

  @NonNull
  public final FrameLayout frmAvailable;

  @NonNull
  public final FrameLayout frmCheapest;

  @NonNull
  public final FrameLayout frmDawn;

  @NonNull
  public final FrameLayout frmEvening;

  @NonNull
  public final FrameLayout frmMorning;

  @NonNull
  public final FrameLayout frmPromo;

  @NonNull
  public final FrameLayout frmWaiting;

  /**
   * ImageView fields, each found separately by id, so adding or removing one means changing the
   * field, the constructor parameter, the assignment, the lookup in bind and the argument in the
   * constructor call together.
   */
  @NonNull
  public final ImageView imgAfternoonIcon;

  @NonNull
  public final ImageView imgAfternoonSelected;

  @NonNull
  public final ImageView imgAvailableIcon;

  @NonNull
  public final ImageView imgAvailableSelected;

  @NonNull
  public final ImageView imgCheapestIcon;

  @NonNull
  public final ImageView imgCheapestSelected;

  @NonNull
  public final ImageView imgCheckNoStops;

  @NonNull
  public final ImageView imgCheckOneStop;

  @NonNull
  public final ImageView imgCheckTwoMoreStop;

  @NonNull
  public final ImageView imgDawnIcon;

  @NonNull
  public final ImageView imgDawnSelected;

  @NonNull
  public final ImageView imgEveningIcon;

  @NonNull
  public final ImageView imgEveningSelected;

  @NonNull
  public final ImageView imgMorningIcon;

  @NonNull
  public final ImageView imgMorningSelected;

  @NonNull
  public final ImageView imgPromoIcon;

  @NonNull
  public final ImageView imgPromoSelected;

  @NonNull
  public final ImageView imgWaitingIcon;

  @NonNull
  public final ImageView imgWaitingSelected;

  /**
   * Declared as plain View, so any widget type carrying these ids passes bind; only the presence
   * of the id is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lnrDays;

  @NonNull
  public final LinearLayout lnrFlightTypes;

  /**
   * RelativeLayout fields; a layout element with one of these ids but a different container type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout relAfternoon;

  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relAvailable;

  @NonNull
  public final RelativeLayout relCheapest;

  @NonNull
  public final RelativeLayout relDawn;

  @NonNull
  public final RelativeLayout relEvening;

  @NonNull
  public final RelativeLayout relMorning;

  @NonNull
  public final RelativeLayout relNoStops;

  @NonNull
  public final RelativeLayout relOneStop;

  @NonNull
  public final RelativeLayout relPromo;

  @NonNull
  public final RelativeLayout relTwoMoreStops;

  @NonNull
  public final RelativeLayout relWaiting;

  /**
   * Typed as LinearLayout, so bind needs a LinearLayout or subclass under this id.
   */
  @NonNull
  public final LinearLayout tblAirlineDetails;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout element with
   * this id must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbarFilterFlights;

  /**
   * Each remaining field is a TextView; the cast in bind only needs the view to be assignable to
   * TextView, so subclasses such as Button would also pass.
   */
  @NonNull
  public final TextView tvwAfternoonRange;

  @NonNull
  public final TextView tvwAirlinesFilter;

  @NonNull
  public final TextView tvwAirlinesToggleSelect;

  @NonNull
  public final TextView tvwAvailableCount;

  @NonNull
  public final TextView tvwAvailableLabel;

  @NonNull
  public final TextView tvwCheapestCount;

  @NonNull
  public final TextView tvwCheapestLabel;

  @NonNull
  public final TextView tvwDawnRange;

  @NonNull
  public final TextView tvwEveningRange;

  @NonNull
  public final TextView tvwFilterFlightsTitle;

  @NonNull
  public final TextView tvwFilterLabel;

  @NonNull
  public final TextView tvwMaxDuration;

  @NonNull
  public final TextView tvwMaxDurationLabel;

  @NonNull
  public final TextView tvwMaxPrice;

  @NonNull
  public final TextView tvwMaxStopsLabel;

  @NonNull
  public final TextView tvwMinDuration;

  @NonNull
  public final TextView tvwMinPrice;

  @NonNull
  public final TextView tvwMorningRange;

  @NonNull
  public final TextView tvwNoStops;

  @NonNull
  public final TextView tvwOneStop;

  @NonNull
  public final TextView tvwPriceLabel;

  @NonNull
  public final TextView tvwPromoCount;

  @NonNull
  public final TextView tvwPromoLabel;

  @NonNull
  public final TextView tvwSortLabel;

  @NonNull
  public final TextView tvwSortResultLabel;

  @NonNull
  public final TextView tvwTwoMoreStops;

  @NonNull
  public final TextView tvwWaitingCount;

  @NonNull
  public final TextView tvwWaitingLabel;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded; it stores
   * the passed references as given, so fields and views are the same objects. Arguments are
   * positional and many share a type, so reordering parameters here without the call in bind, or
   * the reverse, would still compile and put views in the wrong fields.
   */
  private ActivityFilterFlightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFilterFlights2, @NonNull AppBarLayout appBarFilterFlights,
      @NonNull ImageButton btnBack, @NonNull Button btnFilter, @NonNull ImageButton btnResetFilter,
      @NonNull CardView cardAfternoon, @NonNull CardView cardAirlines,
      @NonNull CardView cardAvailable, @NonNull CardView cardCheapest, @NonNull CardView cardDawn,
      @NonNull CardView cardEvening, @NonNull CardView cardMaxDuration,
      @NonNull CardView cardMorning, @NonNull CardView cardPriceRange,
      @NonNull CardView cardPromo, @NonNull CardView cardSort,
      @NonNull CardView cardStopsFilter, @NonNull CardView cardWaiting,
      @NonNull CrystalRangeSeekbar crsMaxDuration, @NonNull CrystalRangeSeekbar crsPriceRange,
      @NonNull FrameLayout frmAfternoon, @NonNull FrameLayout frmAvailable,
      @NonNull FrameLayout frmCheapest, @NonNull FrameLayout frmDawn,
      @NonNull FrameLayout frmEvening, @NonNull FrameLayout frmMorning,
      @NonNull FrameLayout frmPromo, @NonNull FrameLayout frmWaiting,
      @NonNull ImageView imgAfternoonIcon, @NonNull ImageView imgAfternoonSelected,
      @NonNull ImageView imgAvailableIcon, @NonNull ImageView imgAvailableSelected,
      @NonNull ImageView imgCheapestIcon, @NonNull ImageView imgCheapestSelected,
      @NonNull ImageView imgCheckNoStops, @NonNull ImageView imgCheckOneStop,
      @NonNull ImageView imgCheckTwoMoreStop, @NonNull ImageView imgDawnIcon,
      @NonNull ImageView imgDawnSelected, @NonNull ImageView imgEveningIcon,
      @NonNull ImageView imgEveningSelected, @NonNull ImageView imgMorningIcon,
      @NonNull ImageView imgMorningSelected, @NonNull ImageView imgPromoIcon,
      @NonNull ImageView imgPromoSelected, @NonNull ImageView imgWaitingIcon,
      @NonNull ImageView imgWaitingSelected, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout lnrDays, @NonNull LinearLayout lnrFlightTypes,
      @NonNull RelativeLayout relAfternoon, @NonNull RelativeLayout relAirlinesHeader,
      @NonNull RelativeLayout relAvailable, @NonNull RelativeLayout relCheapest,
      @NonNull RelativeLayout relDawn, @NonNull RelativeLayout relEvening,
      @NonNull RelativeLayout relMorning, @NonNull RelativeLayout relNoStops,
      @NonNull RelativeLayout relOneStop, @NonNull RelativeLayout relPromo,
      @NonNull RelativeLayout relTwoMoreStops, @NonNull RelativeLayout relWaiting,
      @NonNull LinearLayout tblAirlineDetails, @NonNull Toolbar toolbarFilterFlights,
      @NonNull TextView tvwAfternoonRange, @NonNull TextView tvwAirlinesFilter,
      @NonNull TextView tvwAirlinesToggleSelect, @NonNull TextView tvwAvailableCount,
      @NonNull TextView tvwAvailableLabel, @NonNull TextView tvwCheapestCount,
      @NonNull TextView tvwCheapestLabel, @NonNull TextView tvwDawnRange,
      @NonNull TextView tvwEveningRange, @NonNull TextView tvwFilterFlightsTitle,
      @NonNull TextView tvwFilterLabel, @NonNull TextView tvwMaxDuration,
      @NonNull TextView tvwMaxDurationLabel, @NonNull TextView tvwMaxPrice,
      @NonNull TextView tvwMaxStopsLabel, @NonNull TextView tvwMinDuration,
      @NonNull TextView tvwMinPrice, @NonNull TextView tvwMorningRange,
      @NonNull TextView tvwNoStops, @NonNull TextView tvwOneStop, @NonNull TextView tvwPriceLabel,
      @NonNull TextView tvwPromoCount, @NonNull TextView tvwPromoLabel,
      @NonNull TextView tvwSortLabel, @NonNull TextView tvwSortResultLabel,
      @NonNull TextView tvwTwoMoreStops, @NonNull TextView tvwWaitingCount,
      @NonNull TextView tvwWaitingLabel) {
    // When called from bind, rootView and activityFilterFlights2 receive the same object.
    this.rootView = rootView;
    this.activityFilterFlights2 = activityFilterFlights2;
    this.appBarFilterFlights = appBarFilterFlights;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnResetFilter = btnResetFilter;
    this.cardAfternoon = cardAfternoon;
    this.cardAirlines = cardAirlines;
    this.cardAvailable = cardAvailable;
    this.cardCheapest = cardCheapest;
    this.cardDawn = cardDawn;
    this.cardEvening = cardEvening;
    this.cardMaxDuration = cardMaxDuration;
    this.cardMorning = cardMorning;
    this.cardPriceRange = cardPriceRange;
    this.cardPromo = cardPromo;
    this.cardSort = cardSort;
    this.cardStopsFilter = cardStopsFilter;
    this.cardWaiting = cardWaiting;
    this.crsMaxDuration = crsMaxDuration;
    this.crsPriceRange = crsPriceRange;
    this.frmAfternoon = frmAfternoon;
    this.frmAvailable = frmAvailable;
    this.frmCheapest = frmCheapest;
    this.frmDawn = frmDawn;
    this.frmEvening = frmEvening;
    this.frmMorning = frmMorning;
    this.frmPromo = frmPromo;
    this.frmWaiting = frmWaiting;
    this.imgAfternoonIcon = imgAfternoonIcon;
    this.imgAfternoonSelected = imgAfternoonSelected;
    this.imgAvailableIcon = imgAvailableIcon;
    this.imgAvailableSelected = imgAvailableSelected;
    this.imgCheapestIcon = imgCheapestIcon;
    this.imgCheapestSelected = imgCheapestSelected;
    this.imgCheckNoStops = imgCheckNoStops;
    this.imgCheckOneStop = imgCheckOneStop;
    this.imgCheckTwoMoreStop = imgCheckTwoMoreStop;
    this.imgDawnIcon = imgDawnIcon;
    this.imgDawnSelected = imgDawnSelected;
    this.imgEveningIcon = imgEveningIcon;
    this.imgEveningSelected = imgEveningSelected;
    this.imgMorningIcon = imgMorningIcon;
    this.imgMorningSelected = imgMorningSelected;
    this.imgPromoIcon = imgPromoIcon;
    this.imgPromoSelected = imgPromoSelected;
    this.imgWaitingIcon = imgWaitingIcon;
    this.imgWaitingSelected = imgWaitingSelected;
    this.line1 = line1;
    this.line2 = line2;
    this.lnrDays = lnrDays;
    this.lnrFlightTypes = lnrFlightTypes;
    this.relAfternoon = relAfternoon;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relAvailable = relAvailable;
    this.relCheapest = relCheapest;
    this.relDawn = relDawn;
    this.relEvening = relEvening;
    this.relMorning = relMorning;
    this.relNoStops = relNoStops;
    this.relOneStop = relOneStop;
    this.relPromo = relPromo;
    this.relTwoMoreStops = relTwoMoreStops;
    this.relWaiting = relWaiting;
    this.tblAirlineDetails = tblAirlineDetails;
    this.toolbarFilterFlights = toolbarFilterFlights;
    this.tvwAfternoonRange = tvwAfternoonRange;
    this.tvwAirlinesFilter = tvwAirlinesFilter;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwAvailableCount = tvwAvailableCount;
    this.tvwAvailableLabel = tvwAvailableLabel;
    this.tvwCheapestCount = tvwCheapestCount;
    this.tvwCheapestLabel = tvwCheapestLabel;
    this.tvwDawnRange = tvwDawnRange;
    this.tvwEveningRange = tvwEveningRange;
    this.tvwFilterFlightsTitle = tvwFilterFlightsTitle;
    this.tvwFilterLabel = tvwFilterLabel;
    this.tvwMaxDuration = tvwMaxDuration;
    this.tvwMaxDurationLabel = tvwMaxDurationLabel;
    this.tvwMaxPrice = tvwMaxPrice;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMinDuration = tvwMinDuration;
    this.tvwMinPrice = tvwMinPrice;
    this.tvwMorningRange = tvwMorningRange;
    this.tvwNoStops = tvwNoStops;
    this.tvwOneStop = tvwOneStop;
    this.tvwPriceLabel = tvwPriceLabel;
    this.tvwPromoCount = tvwPromoCount;
    this.tvwPromoLabel = tvwPromoLabel;
    this.tvwSortLabel = tvwSortLabel;
    this.tvwSortResultLabel = tvwSortResultLabel;
    this.tvwTwoMoreStops = tvwTwoMoreStops;
    this.tvwWaitingCount = tvwWaitingCount;
    this.tvwWaitingLabel = tvwWaitingLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java permits
   * as a covariant override, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no parent to
   * build LayoutParams from, so the root's own layout_width and layout_height are not applied
   * until the view is added to a container.
   */
  @NonNull
  public static ActivityFilterFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the same result whether or not it attaches: the returned binding always wraps the
   * inflated root, never the parent. When attachToParent is true the parent must not be null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityFilterFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root itself rather
    // than the parent, which bind needs since it casts that view to LinearLayout; a non-null
    // parent is still used to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_filter_flights, parent, false);
    // Attaching happens before bind runs, so the view is already a child of the parent when the
    // lookups take place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the checks in bind apply to every binding the class
    // creates.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below; it does not check that the tree came from
   * activity_filter_flights. It either returns a fully filled binding or throws, so callers never
   * receive a partly filled one.
   */
  @NonNull
  public static ActivityFilterFlightsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each null check jump past the return straight to the error code. id
    // is written before each lookup so that, at a jump, it holds the id that failed, and since
    // every break comes after such a write, Java treats id as definitely assigned after the block.
    missingId: {
      // The root is cast, not searched for; a root of any other type throws ClassCastException
      // here before any lookup runs.
      LinearLayout activityFilterFlights2 = (LinearLayout) rootView;

      // Lookups run in a fixed order, alphabetical by field name after the root; if several views
      // are missing, only the first in this order is reported, and the later ones are not checked.
      id = R.id.appBarFilterFlights;
      // findViewById searches the root and all its descendants, so a view may sit at any depth;
      // when two views share an id, the one the traversal meets first is used.
      AppBarLayout appBarFilterFlights = rootView.findViewById(id);
      if (appBarFilterFlights == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      ImageButton btnResetFilter = rootView.findViewById(id);
      if (btnResetFilter == null) {
        break missingId;
      }

      // A lookup fails at run time, not at compile time, when the R.id constant exists in the
      // app's resources but the tree passed in has no view with that id, for example when bind
      // receives a tree from another layout.
      id = R.id.cardAfternoon;
      CardView cardAfternoon = rootView.findViewById(id);
      if (cardAfternoon == null) {
        break missingId;
      }

      id = R.id.cardAirlines;
      CardView cardAirlines = rootView.findViewById(id);
      if (cardAirlines == null) {
        break missingId;
      }

      id = R.id.cardAvailable;
      CardView cardAvailable = rootView.findViewById(id);
      if (cardAvailable == null) {
        break missingId;
      }

      id = R.id.cardCheapest;
      CardView cardCheapest = rootView.findViewById(id);
      if (cardCheapest == null) {
        break missingId;
      }

      id = R.id.cardDawn;
      CardView cardDawn = rootView.findViewById(id);
      if (cardDawn == null) {
        break missingId;
      }

      id = R.id.cardEvening;
      CardView cardEvening = rootView.findViewById(id);
      if (cardEvening == null) {
        break missingId;
      }

      id = R.id.cardMaxDuration;
      CardView cardMaxDuration = rootView.findViewById(id);
      if (cardMaxDuration == null) {
        break missingId;
      }

      id = R.id.cardMorning;
      CardView cardMorning = rootView.findViewById(id);
      if (cardMorning == null) {
        break missingId;
      }

      id = R.id.cardPriceRange;
      CardView cardPriceRange = rootView.findViewById(id);
      if (cardPriceRange == null) {
        break missingId;
      }

      id = R.id.cardPromo;
      CardView cardPromo = rootView.findViewById(id);
      if (cardPromo == null) {
        break missingId;
      }

      id = R.id.cardSort;
      CardView cardSort = rootView.findViewById(id);
      if (cardSort == null) {
        break missingId;
      }

      id = R.id.cardStopsFilter;
      CardView cardStopsFilter = rootView.findViewById(id);
      if (cardStopsFilter == null) {
        break missingId;
      }

      id = R.id.cardWaiting;
      CardView cardWaiting = rootView.findViewById(id);
      if (cardWaiting == null) {
        break missingId;
      }

      // Assigning the result to a typed local adds a run-time cast, so a view that has this id but
      // a different class throws ClassCastException here instead of reaching the missing-view
      // error below.
      id = R.id.crsMaxDuration;
      CrystalRangeSeekbar crsMaxDuration = rootView.findViewById(id);
      if (crsMaxDuration == null) {
        break missingId;
      }

      id = R.id.crsPriceRange;
      CrystalRangeSeekbar crsPriceRange = rootView.findViewById(id);
      if (crsPriceRange == null) {
        break missingId;
      }

      id = R.id.frmAfternoon;
      FrameLayout frmAfternoon = rootView.findViewById(id);
      if (frmAfternoon == null) {
        break missingId;
      }

      id = R.id.frmAvailable;
      FrameLayout frmAvailable = rootView.findViewById(id);
      if (frmAvailable == null) {
        break missingId;
      }

      id = R.id.frmCheapest;
      FrameLayout frmCheapest = rootView.findViewById(id);
      if (frmCheapest == null) {
        break missingId;
      }

      id = R.id.frmDawn;
      FrameLayout frmDawn = rootView.findViewById(id);
      if (frmDawn == null) {
        break missingId;
      }

      id = R.id.frmEvening;
      FrameLayout frmEvening = rootView.findViewById(id);
      if (frmEvening == null) {
        break missingId;
      }

      id = R.id.frmMorning;
      FrameLayout frmMorning = rootView.findViewById(id);
      if (frmMorning == null) {
        break missingId;
      }

      id = R.id.frmPromo;
      FrameLayout frmPromo = rootView.findViewById(id);
      if (frmPromo == null) {
        break missingId;
      }

      id = R.id.frmWaiting;
      FrameLayout frmWaiting = rootView.findViewById(id);
      if (frmWaiting == null) {
        break missingId;
      }

      // The ImageView lookups follow the same pattern: set id, look up, break on null, so the
      // error message always names the image that failed and not one checked earlier.
      id = R.id.imgAfternoonIcon;
      ImageView imgAfternoonIcon = rootView.findViewById(id);
      if (imgAfternoonIcon == null) {
        break missingId;
      }

      id = R.id.imgAfternoonSelected;
      ImageView imgAfternoonSelected = rootView.findViewById(id);
      if (imgAfternoonSelected == null) {
        break missingId;
      }

      id = R.id.imgAvailableIcon;
      ImageView imgAvailableIcon = rootView.findViewById(id);
      if (imgAvailableIcon == null) {
        break missingId;
      }

      id = R.id.imgAvailableSelected;
      ImageView imgAvailableSelected = rootView.findViewById(id);
      if (imgAvailableSelected == null) {
        break missingId;
      }

      id = R.id.imgCheapestIcon;
      ImageView imgCheapestIcon = rootView.findViewById(id);
      if (imgCheapestIcon == null) {
        break missingId;
      }

      id = R.id.imgCheapestSelected;
      ImageView imgCheapestSelected = rootView.findViewById(id);
      if (imgCheapestSelected == null) {
        break missingId;
      }

      id = R.id.imgCheckNoStops;
      ImageView imgCheckNoStops = rootView.findViewById(id);
      if (imgCheckNoStops == null) {
        break missingId;
      }

      id = R.id.imgCheckOneStop;
      ImageView imgCheckOneStop = rootView.findViewById(id);
      if (imgCheckOneStop == null) {
        break missingId;
      }

      id = R.id.imgCheckTwoMoreStop;
      ImageView imgCheckTwoMoreStop = rootView.findViewById(id);
      if (imgCheckTwoMoreStop == null) {
        break missingId;
      }

      id = R.id.imgDawnIcon;
      ImageView imgDawnIcon = rootView.findViewById(id);
      if (imgDawnIcon == null) {
        break missingId;
      }

      id = R.id.imgDawnSelected;
      ImageView imgDawnSelected = rootView.findViewById(id);
      if (imgDawnSelected == null) {
        break missingId;
      }

      id = R.id.imgEveningIcon;
      ImageView imgEveningIcon = rootView.findViewById(id);
      if (imgEveningIcon == null) {
        break missingId;
      }

      id = R.id.imgEveningSelected;
      ImageView imgEveningSelected = rootView.findViewById(id);
      if (imgEveningSelected == null) {
        break missingId;
      }

      id = R.id.imgMorningIcon;
      ImageView imgMorningIcon = rootView.findViewById(id);
      if (imgMorningIcon == null) {
        break missingId;
      }

      id = R.id.imgMorningSelected;
      ImageView imgMorningSelected = rootView.findViewById(id);
      if (imgMorningSelected == null) {
        break missingId;
      }

      id = R.id.imgPromoIcon;
      ImageView imgPromoIcon = rootView.findViewById(id);
      if (imgPromoIcon == null) {
        break missingId;
      }

      id = R.id.imgPromoSelected;
      ImageView imgPromoSelected = rootView.findViewById(id);
      if (imgPromoSelected == null) {
        break missingId;
      }

      id = R.id.imgWaitingIcon;
      ImageView imgWaitingIcon = rootView.findViewById(id);
      if (imgWaitingIcon == null) {
        break missingId;
      }

      id = R.id.imgWaitingSelected;
      ImageView imgWaitingSelected = rootView.findViewById(id);
      if (imgWaitingSelected == null) {
        break missingId;
      }

      // Because the local is typed as View, this lookup and the next can only fail for a missing
      // id, never for a wrong class.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // Typed as LinearLayout; a view with this id must be a LinearLayout or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.lnrDays;
      LinearLayout lnrDays = rootView.findViewById(id);
      if (lnrDays == null) {
        break missingId;
      }

      id = R.id.lnrFlightTypes;
      LinearLayout lnrFlightTypes = rootView.findViewById(id);
      if (lnrFlightTypes == null) {
        break missingId;
      }

      id = R.id.relAfternoon;
      RelativeLayout relAfternoon = rootView.findViewById(id);
      if (relAfternoon == null) {
        break missingId;
      }

      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = rootView.findViewById(id);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relAvailable;
      RelativeLayout relAvailable = rootView.findViewById(id);
      if (relAvailable == null) {
        break missingId;
      }

      id = R.id.relCheapest;
      RelativeLayout relCheapest = rootView.findViewById(id);
      if (relCheapest == null) {
        break missingId;
      }

      id = R.id.relDawn;
      RelativeLayout relDawn = rootView.findViewById(id);
      if (relDawn == null) {
        break missingId;
      }

      id = R.id.relEvening;
      RelativeLayout relEvening = rootView.findViewById(id);
      if (relEvening == null) {
        break missingId;
      }

      id = R.id.relMorning;
      RelativeLayout relMorning = rootView.findViewById(id);
      if (relMorning == null) {
        break missingId;
      }

      id = R.id.relNoStops;
      RelativeLayout relNoStops = rootView.findViewById(id);
      if (relNoStops == null) {
        break missingId;
      }

      id = R.id.relOneStop;
      RelativeLayout relOneStop = rootView.findViewById(id);
      if (relOneStop == null) {
        break missingId;
      }

      id = R.id.relPromo;
      RelativeLayout relPromo = rootView.findViewById(id);
      if (relPromo == null) {
        break missingId;
      }

      id = R.id.relTwoMoreStops;
      RelativeLayout relTwoMoreStops = rootView.findViewById(id);
      if (relTwoMoreStops == null) {
        break missingId;
      }

      id = R.id.relWaiting;
      RelativeLayout relWaiting = rootView.findViewById(id);
      if (relWaiting == null) {
        break missingId;
      }

      id = R.id.tblAirlineDetails;
      LinearLayout tblAirlineDetails = rootView.findViewById(id);
      if (tblAirlineDetails == null) {
        break missingId;
      }

      // The cast targets androidx.appcompat.widget.Toolbar, so a framework android.widget.Toolbar
      // with this id would fail here.
      id = R.id.toolbarFilterFlights;
      Toolbar toolbarFilterFlights = rootView.findViewById(id);
      if (toolbarFilterFlights == null) {
        break missingId;
      }

      // The TextView lookups take up the rest of the sequence; any view that extends TextView
      // satisfies the assignment.
      id = R.id.tvwAfternoonRange;
      TextView tvwAfternoonRange = rootView.findViewById(id);
      if (tvwAfternoonRange == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesFilter;
      TextView tvwAirlinesFilter = rootView.findViewById(id);
      if (tvwAirlinesFilter == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesToggleSelect;
      TextView tvwAirlinesToggleSelect = rootView.findViewById(id);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      id = R.id.tvwAvailableCount;
      TextView tvwAvailableCount = rootView.findViewById(id);
      if (tvwAvailableCount == null) {
        break missingId;
      }

      id = R.id.tvwAvailableLabel;
      TextView tvwAvailableLabel = rootView.findViewById(id);
      if (tvwAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheapestCount;
      TextView tvwCheapestCount = rootView.findViewById(id);
      if (tvwCheapestCount == null) {
        break missingId;
      }

      id = R.id.tvwCheapestLabel;
      TextView tvwCheapestLabel = rootView.findViewById(id);
      if (tvwCheapestLabel == null) {
        break missingId;
      }

      id = R.id.tvwDawnRange;
      TextView tvwDawnRange = rootView.findViewById(id);
      if (tvwDawnRange == null) {
        break missingId;
      }

      id = R.id.tvwEveningRange;
      TextView tvwEveningRange = rootView.findViewById(id);
      if (tvwEveningRange == null) {
        break missingId;
      }

      id = R.id.tvwFilterFlightsTitle;
      TextView tvwFilterFlightsTitle = rootView.findViewById(id);
      if (tvwFilterFlightsTitle == null) {
        break missingId;
      }

      id = R.id.tvwFilterLabel;
      TextView tvwFilterLabel = rootView.findViewById(id);
      if (tvwFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxDuration;
      TextView tvwMaxDuration = rootView.findViewById(id);
      if (tvwMaxDuration == null) {
        break missingId;
      }

      id = R.id.tvwMaxDurationLabel;
      TextView tvwMaxDurationLabel = rootView.findViewById(id);
      if (tvwMaxDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxPrice;
      TextView tvwMaxPrice = rootView.findViewById(id);
      if (tvwMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvwMaxStopsLabel;
      TextView tvwMaxStopsLabel = rootView.findViewById(id);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMinDuration;
      TextView tvwMinDuration = rootView.findViewById(id);
      if (tvwMinDuration == null) {
        break missingId;
      }

      id = R.id.tvwMinPrice;
      TextView tvwMinPrice = rootView.findViewById(id);
      if (tvwMinPrice == null) {
        break missingId;
      }

      id = R.id.tvwMorningRange;
      TextView tvwMorningRange = rootView.findViewById(id);
      if (tvwMorningRange == null) {
        break missingId;
      }

      id = R.id.tvwNoStops;
      TextView tvwNoStops = rootView.findViewById(id);
      if (tvwNoStops == null) {
        break missingId;
      }

      id = R.id.tvwOneStop;
      TextView tvwOneStop = rootView.findViewById(id);
      if (tvwOneStop == null) {
        break missingId;
      }

      id = R.id.tvwPriceLabel;
      TextView tvwPriceLabel = rootView.findViewById(id);
      if (tvwPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwPromoCount;
      TextView tvwPromoCount = rootView.findViewById(id);
      if (tvwPromoCount == null) {
        break missingId;
      }

      id = R.id.tvwPromoLabel;
      TextView tvwPromoLabel = rootView.findViewById(id);
      if (tvwPromoLabel == null) {
        break missingId;
      }

      id = R.id.tvwSortLabel;
      TextView tvwSortLabel = rootView.findViewById(id);
      if (tvwSortLabel == null) {
        break missingId;
      }

      id = R.id.tvwSortResultLabel;
      TextView tvwSortResultLabel = rootView.findViewById(id);
      if (tvwSortResultLabel == null) {
        break missingId;
      }

      id = R.id.tvwTwoMoreStops;
      TextView tvwTwoMoreStops = rootView.findViewById(id);
      if (tvwTwoMoreStops == null) {
        break missingId;
      }

      id = R.id.tvwWaitingCount;
      TextView tvwWaitingCount = rootView.findViewById(id);
      if (tvwWaitingCount == null) {
        break missingId;
      }

      // Last lookup; once it passes, control falls through to the constructor call and the error
      // code after the block is skipped.
      id = R.id.tvwWaitingLabel;
      TextView tvwWaitingLabel = rootView.findViewById(id);
      if (tvwWaitingLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is passed twice, once as rootView
      // and once as activityFilterFlights2, and the order of the other arguments must match the
      // constructor's parameter list exactly.
      return new ActivityFilterFlightsBinding((LinearLayout) rootView, activityFilterFlights2,
          appBarFilterFlights, btnBack, btnFilter, btnResetFilter, cardAfternoon, cardAirlines,
          cardAvailable, cardCheapest, cardDawn, cardEvening, cardMaxDuration, cardMorning,
          cardPriceRange, cardPromo, cardSort, cardStopsFilter, cardWaiting, crsMaxDuration,
          crsPriceRange, frmAfternoon, frmAvailable, frmCheapest, frmDawn, frmEvening, frmMorning,
          frmPromo, frmWaiting, imgAfternoonIcon, imgAfternoonSelected, imgAvailableIcon,
          imgAvailableSelected, imgCheapestIcon, imgCheapestSelected, imgCheckNoStops,
          imgCheckOneStop, imgCheckTwoMoreStop, imgDawnIcon, imgDawnSelected, imgEveningIcon,
          imgEveningSelected, imgMorningIcon, imgMorningSelected, imgPromoIcon, imgPromoSelected,
          imgWaitingIcon, imgWaitingSelected, line1, line2, lnrDays, lnrFlightTypes, relAfternoon,
          relAirlinesHeader, relAvailable, relCheapest, relDawn, relEvening, relMorning,
          relNoStops, relOneStop, relPromo, relTwoMoreStops, relWaiting, tblAirlineDetails,
          toolbarFilterFlights, tvwAfternoonRange, tvwAirlinesFilter, tvwAirlinesToggleSelect,
          tvwAvailableCount, tvwAvailableLabel, tvwCheapestCount, tvwCheapestLabel, tvwDawnRange,
          tvwEveningRange, tvwFilterFlightsTitle, tvwFilterLabel, tvwMaxDuration,
          tvwMaxDurationLabel, tvwMaxPrice, tvwMaxStopsLabel, tvwMinDuration, tvwMinPrice,
          tvwMorningRange, tvwNoStops, tvwOneStop, tvwPriceLabel, tvwPromoCount, tvwPromoLabel,
          tvwSortLabel, tvwSortResultLabel, tvwTwoMoreStops, tvwWaitingCount, tvwWaitingLabel);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name of
    // package, type and entry. For example, if cardSort is absent, the lookups stop there with id
    // still equal to R.id.cardSort, and the message ends in ":id/cardSort" after the package name.
    // getResourceName itself throws Resources.NotFoundException for an id the resources do not
    // hold.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException rather than returning null keeps the @NonNull contract of bind
    // and both inflate overloads, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
