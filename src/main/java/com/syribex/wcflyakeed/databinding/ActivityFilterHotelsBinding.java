/*
 * Gives typed access to the views of the hotel filter screen's layout, so screen code can reach
 * them without looking each one up by id. Either inflate method builds the view tree from
 * R.layout.activity_filter_hotels and passes its root to bind. bind looks up each required child
 * by id and builds the binding only when every lookup finds a view. Otherwise it throws a
 * NullPointerException that names the first missing id. getRoot returns the root LinearLayout,
 * which the caller installs as the screen content or adds to a parent itself. Every field is final
 * and set once in the private constructor, so a binding always refers to the one view tree it was
 * bound to.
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
import android.widget.RatingBar;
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
 * Implements ViewBinding, so callers that only know that interface can still get the root view
 * through getRoot.
 */
public final class ActivityFilterHotelsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a child. bind casts the root itself instead of
   * searching for it, so a change made through either field shows on both.
   */
  @NonNull
  public final LinearLayout activityFilterHotels;

  /**
   * Looked up by R.id.appBarFilterFlights in the hotel layout; the flights wording in this and the
   * toolbar and title ids is used as it stands.
   */
  @NonNull
  public final AppBarLayout appBarFilterFlights;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A plain Button, unlike the six star selectors, which are ImageButtons; btnResetFilterHotel is
   * a plain Button too.
   */
  @NonNull
  public final Button btnFilterHotel;

  /**
   * One of six star ImageButtons (none and one to five). Each star level also has a RatingBar and
   * a RelativeLayout whose field name uses the same suffix.
   */
  @NonNull
  public final ImageButton btnFiveStars;

  @NonNull
  public final ImageButton btnFourStars;

  @NonNull
  public final ImageButton btnNoStars;

  @NonNull
  public final ImageButton btnOneStars;

  @NonNull
  public final Button btnResetFilterHotel;

  @NonNull
  public final ImageButton btnThreeStars;

  @NonNull
  public final ImageButton btnTwoStars;

  @NonNull
  public final CardView cardCurrency;

  @NonNull
  public final CardView cardFilterStars;

  @NonNull
  public final CardView cardHotelNameFilter;

  @NonNull
  public final CardView cardLang;

  @NonNull
  public final CardView cardPriceRange;

  @NonNull
  public final CardView cardSortHotels;

  /**
   * A two-thumb range seek bar from the crystalrangeseekbar library. This class only holds the
   * reference; nothing here links it to tvwMinPrice or tvwMaxPrice.
   */
  @NonNull
  public final CrystalRangeSeekbar crsHotelsPriceRange;

  @NonNull
  public final ImageView imageViewDropDown;

  /**
   * A RatingBar for the five-star row; the no-star row has its own rbarNoStars, so each level can
   * be shown separately.
   */
  @NonNull
  public final RatingBar rbarFiveStars;

  @NonNull
  public final RatingBar rbarFourStars;

  @NonNull
  public final RatingBar rbarNoStars;

  @NonNull
  public final RatingBar rbarOneStars;

  @NonNull
  public final RatingBar rbarThreeStars;

  @NonNull
  public final RatingBar rbarTwoStars;

  /**
   * Layout containers inside the cards. They are exposed so screen code can attach listeners or
   * change visibility on a whole row rather than on its child views.
   */
  @NonNull
  public final RelativeLayout relCardFilterStars;

  @NonNull
  public final RelativeLayout relCardHotelNameFilter;

  @NonNull
  public final RelativeLayout relCardPriceRange;

  @NonNull
  public final RelativeLayout relCardSortHotels;

  @NonNull
  public final RelativeLayout relCurrency;

  @NonNull
  public final RelativeLayout relFiveStars;

  @NonNull
  public final RelativeLayout relFourStars;

  @NonNull
  public final RelativeLayout relInterfaceLang;

  @NonNull
  public final RelativeLayout relNoStars;

  @NonNull
  public final RelativeLayout relOneStars;

  @NonNull
  public final RelativeLayout relThreeStars;

  @NonNull
  public final RelativeLayout relTwoStars;

  @NonNull
  public final Toolbar toolbarFilterFlights;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwCurrencyLabel;

  @NonNull
  public final TextView tvwFilterFlightsTitle;

  @NonNull
  public final TextView tvwFiltersLabel;

  @NonNull
  public final TextView tvwHotelNameLabel;

  @NonNull
  public final TextView tvwInterfaceLabel;

  @NonNull
  public final TextView tvwInterfaceLang;

  @NonNull
  public final TextView tvwMaxPrice;

  @NonNull
  public final TextView tvwMinPrice;

  @NonNull
  public final TextView tvwPriceLabel;

  @NonNull
  public final TextView tvwSettingsLabel;

  @NonNull
  public final TextView tvwSortLabel;

  @NonNull
  public final TextView tvwSortResultLabel;

  @NonNull
  public final TextView tvwStarsLabel;

  /**
   * The only text input in the layout, used for the hotel name search.
   */
  @NonNull
  public final EditText txtHotelNameSearch;

  private ActivityFilterHotelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFilterHotels, @NonNull AppBarLayout appBarFilterFlights,
      @NonNull ImageButton btnBack, @NonNull Button btnFilterHotel,
      @NonNull ImageButton btnFiveStars, @NonNull ImageButton btnFourStars,
      @NonNull ImageButton btnNoStars, @NonNull ImageButton btnOneStars,
      @NonNull Button btnResetFilterHotel, @NonNull ImageButton btnThreeStars,
      @NonNull ImageButton btnTwoStars, @NonNull CardView cardCurrency,
      @NonNull CardView cardFilterStars, @NonNull CardView cardHotelNameFilter,
      @NonNull CardView cardLang, @NonNull CardView cardPriceRange,
      @NonNull CardView cardSortHotels, @NonNull CrystalRangeSeekbar crsHotelsPriceRange,
      @NonNull ImageView imageViewDropDown, @NonNull RatingBar rbarFiveStars,
      @NonNull RatingBar rbarFourStars, @NonNull RatingBar rbarNoStars,
      @NonNull RatingBar rbarOneStars, @NonNull RatingBar rbarThreeStars,
      @NonNull RatingBar rbarTwoStars, @NonNull RelativeLayout relCardFilterStars,
      @NonNull RelativeLayout relCardHotelNameFilter, @NonNull RelativeLayout relCardPriceRange,
      @NonNull RelativeLayout relCardSortHotels, @NonNull RelativeLayout relCurrency,
      @NonNull RelativeLayout relFiveStars, @NonNull RelativeLayout relFourStars,
      @NonNull RelativeLayout relInterfaceLang, @NonNull RelativeLayout relNoStars,
      @NonNull RelativeLayout relOneStars, @NonNull RelativeLayout relThreeStars,
      @NonNull RelativeLayout relTwoStars, @NonNull Toolbar toolbarFilterFlights,
      @NonNull TextView tvwCurrency, @NonNull TextView tvwCurrencyLabel,
      @NonNull TextView tvwFilterFlightsTitle, @NonNull TextView tvwFiltersLabel,
      @NonNull TextView tvwHotelNameLabel, @NonNull TextView tvwInterfaceLabel,
      @NonNull TextView tvwInterfaceLang, @NonNull TextView tvwMaxPrice,
      @NonNull TextView tvwMinPrice, @NonNull TextView tvwPriceLabel,
      @NonNull TextView tvwSettingsLabel, @NonNull TextView tvwSortLabel,
      @NonNull TextView tvwSortResultLabel, @NonNull TextView tvwStarsLabel,
      @NonNull EditText txtHotelNameSearch) {
    // Plain field assignments with no copying or checks. The views stay owned by the view tree,
    // and the binding only holds references to them.
    this.rootView = rootView;
    this.activityFilterHotels = activityFilterHotels;
    this.appBarFilterFlights = appBarFilterFlights;
    this.btnBack = btnBack;
    this.btnFilterHotel = btnFilterHotel;
    this.btnFiveStars = btnFiveStars;
    this.btnFourStars = btnFourStars;
    this.btnNoStars = btnNoStars;
    this.btnOneStars = btnOneStars;
    this.btnResetFilterHotel = btnResetFilterHotel;
    this.btnThreeStars = btnThreeStars;
    this.btnTwoStars = btnTwoStars;
    this.cardCurrency = cardCurrency;
    this.cardFilterStars = cardFilterStars;
    this.cardHotelNameFilter = cardHotelNameFilter;
    this.cardLang = cardLang;
    this.cardPriceRange = cardPriceRange;
    this.cardSortHotels = cardSortHotels;
    this.crsHotelsPriceRange = crsHotelsPriceRange;
    this.imageViewDropDown = imageViewDropDown;
    this.rbarFiveStars = rbarFiveStars;
    this.rbarFourStars = rbarFourStars;
    this.rbarNoStars = rbarNoStars;
    this.rbarOneStars = rbarOneStars;
    this.rbarThreeStars = rbarThreeStars;
    this.rbarTwoStars = rbarTwoStars;
    this.relCardFilterStars = relCardFilterStars;
    this.relCardHotelNameFilter = relCardHotelNameFilter;
    this.relCardPriceRange = relCardPriceRange;
    this.relCardSortHotels = relCardSortHotels;
    this.relCurrency = relCurrency;
    this.relFiveStars = relFiveStars;
    this.relFourStars = relFourStars;
    this.relInterfaceLang = relInterfaceLang;
    this.relNoStars = relNoStars;
    this.relOneStars = relOneStars;
    this.relThreeStars = relThreeStars;
    this.relTwoStars = relTwoStars;
    this.toolbarFilterFlights = toolbarFilterFlights;
    this.tvwCurrency = tvwCurrency;
    this.tvwCurrencyLabel = tvwCurrencyLabel;
    this.tvwFilterFlightsTitle = tvwFilterFlightsTitle;
    this.tvwFiltersLabel = tvwFiltersLabel;
    this.tvwHotelNameLabel = tvwHotelNameLabel;
    this.tvwInterfaceLabel = tvwInterfaceLabel;
    this.tvwInterfaceLang = tvwInterfaceLang;
    this.tvwMaxPrice = tvwMaxPrice;
    this.tvwMinPrice = tvwMinPrice;
    this.tvwPriceLabel = tvwPriceLabel;
    this.tvwSettingsLabel = tvwSettingsLabel;
    this.tvwSortLabel = tvwSortLabel;
    this.tvwSortResultLabel = tvwSortResultLabel;
    this.tvwStarsLabel = tvwStarsLabel;
    this.txtHotelNameSearch = txtHotelNameSearch;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the root as its content itself. With a null parent,
   * the layout's root layout_* attributes have no parent to resolve against, so the container that
   * later receives the view supplies the layout params.
   */
  @NonNull
  public static ActivityFilterHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because the null check is
   * not made here and addView would throw a NullPointerException. Passing a parent with false
   * still lets the root's layout params be resolved against that parent without attaching it.
   */
  @NonNull
  public static ActivityFilterHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater returns the parent instead of the layout's root, and bind would then cast and
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_filter_hotels, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so root still refers to the layout's own top view
      // when it is passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout inflated from this layout. Any other view type
   * fails with a ClassCastException at the first cast, before any lookup runs. Lookups run in a
   * fixed order, and the first id that resolves to null stops the method; later ids are not
   * checked.
   */
  @NonNull
  public static ActivityFilterHotelsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the error path turns into a name.
    int id;
    // A labeled block serves as a single exit for every failed lookup. Any break jumps past the
    // return at the end of the block straight to the exception code below it.
    missingId: {
      // A cast rather than a findViewById call, because this field is the root itself.
      LinearLayout activityFilterHotels = (LinearLayout) rootView;

      id = R.id.appBarFilterFlights;
      // findViewById searches rootView and all its descendants. Its generic return type means a
      // view of the wrong class under this id fails with a ClassCastException here, not through
      // the null check.
      AppBarLayout appBarFilterFlights = rootView.findViewById(id);
      if (appBarFilterFlights == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Worked case: if the layout has no btnBack, this returns null and id holds R.id.btnBack.
      // The break then skips every later lookup, and the exception message ends with the name that
      // getResourceName gives for that id.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilterHotel;
      Button btnFilterHotel = rootView.findViewById(id);
      if (btnFilterHotel == null) {
        break missingId;
      }

      id = R.id.btnFiveStars;
      ImageButton btnFiveStars = rootView.findViewById(id);
      if (btnFiveStars == null) {
        break missingId;
      }

      id = R.id.btnFourStars;
      ImageButton btnFourStars = rootView.findViewById(id);
      if (btnFourStars == null) {
        break missingId;
      }

      id = R.id.btnNoStars;
      ImageButton btnNoStars = rootView.findViewById(id);
      if (btnNoStars == null) {
        break missingId;
      }

      id = R.id.btnOneStars;
      ImageButton btnOneStars = rootView.findViewById(id);
      if (btnOneStars == null) {
        break missingId;
      }

      id = R.id.btnResetFilterHotel;
      Button btnResetFilterHotel = rootView.findViewById(id);
      if (btnResetFilterHotel == null) {
        break missingId;
      }

      id = R.id.btnThreeStars;
      ImageButton btnThreeStars = rootView.findViewById(id);
      if (btnThreeStars == null) {
        break missingId;
      }

      id = R.id.btnTwoStars;
      ImageButton btnTwoStars = rootView.findViewById(id);
      if (btnTwoStars == null) {
        break missingId;
      }

      id = R.id.cardCurrency;
      // The four CardViews are looked up one after another in name order, as all fields are.
      // Reordering these blocks only changes which missing id gets reported when more than one is
      // absent.
      CardView cardCurrency = rootView.findViewById(id);
      if (cardCurrency == null) {
        break missingId;
      }

      id = R.id.cardFilterStars;
      CardView cardFilterStars = rootView.findViewById(id);
      if (cardFilterStars == null) {
        break missingId;
      }

      id = R.id.cardHotelNameFilter;
      CardView cardHotelNameFilter = rootView.findViewById(id);
      if (cardHotelNameFilter == null) {
        break missingId;
      }

      id = R.id.cardLang;
      CardView cardLang = rootView.findViewById(id);
      if (cardLang == null) {
        break missingId;
      }

      id = R.id.cardPriceRange;
      CardView cardPriceRange = rootView.findViewById(id);
      if (cardPriceRange == null) {
        break missingId;
      }

      id = R.id.cardSortHotels;
      CardView cardSortHotels = rootView.findViewById(id);
      if (cardSortHotels == null) {
        break missingId;
      }

      id = R.id.crsHotelsPriceRange;
      // The declared type is the library seek bar class, so the layout must use that exact widget,
      // or a subclass of it, for this id.
      CrystalRangeSeekbar crsHotelsPriceRange = rootView.findViewById(id);
      if (crsHotelsPriceRange == null) {
        break missingId;
      }

      id = R.id.imageViewDropDown;
      ImageView imageViewDropDown = rootView.findViewById(id);
      if (imageViewDropDown == null) {
        break missingId;
      }

      id = R.id.rbarFiveStars;
      // The RatingBar lookups follow the star-button order; each star level needs its button,
      // rating bar and row container, or bind fails.
      RatingBar rbarFiveStars = rootView.findViewById(id);
      if (rbarFiveStars == null) {
        break missingId;
      }

      id = R.id.rbarFourStars;
      RatingBar rbarFourStars = rootView.findViewById(id);
      if (rbarFourStars == null) {
        break missingId;
      }

      id = R.id.rbarNoStars;
      RatingBar rbarNoStars = rootView.findViewById(id);
      if (rbarNoStars == null) {
        break missingId;
      }

      id = R.id.rbarOneStars;
      RatingBar rbarOneStars = rootView.findViewById(id);
      if (rbarOneStars == null) {
        break missingId;
      }

      id = R.id.rbarThreeStars;
      RatingBar rbarThreeStars = rootView.findViewById(id);
      if (rbarThreeStars == null) {
        break missingId;
      }

      id = R.id.rbarTwoStars;
      RatingBar rbarTwoStars = rootView.findViewById(id);
      if (rbarTwoStars == null) {
        break missingId;
      }

      id = R.id.relCardFilterStars;
      RelativeLayout relCardFilterStars = rootView.findViewById(id);
      if (relCardFilterStars == null) {
        break missingId;
      }

      id = R.id.relCardHotelNameFilter;
      RelativeLayout relCardHotelNameFilter = rootView.findViewById(id);
      if (relCardHotelNameFilter == null) {
        break missingId;
      }

      id = R.id.relCardPriceRange;
      RelativeLayout relCardPriceRange = rootView.findViewById(id);
      if (relCardPriceRange == null) {
        break missingId;
      }

      id = R.id.relCardSortHotels;
      RelativeLayout relCardSortHotels = rootView.findViewById(id);
      if (relCardSortHotels == null) {
        break missingId;
      }

      id = R.id.relCurrency;
      RelativeLayout relCurrency = rootView.findViewById(id);
      if (relCurrency == null) {
        break missingId;
      }

      id = R.id.relFiveStars;
      RelativeLayout relFiveStars = rootView.findViewById(id);
      if (relFiveStars == null) {
        break missingId;
      }

      id = R.id.relFourStars;
      RelativeLayout relFourStars = rootView.findViewById(id);
      if (relFourStars == null) {
        break missingId;
      }

      id = R.id.relInterfaceLang;
      RelativeLayout relInterfaceLang = rootView.findViewById(id);
      if (relInterfaceLang == null) {
        break missingId;
      }

      id = R.id.relNoStars;
      RelativeLayout relNoStars = rootView.findViewById(id);
      if (relNoStars == null) {
        break missingId;
      }

      id = R.id.relOneStars;
      RelativeLayout relOneStars = rootView.findViewById(id);
      if (relOneStars == null) {
        break missingId;
      }

      id = R.id.relThreeStars;
      RelativeLayout relThreeStars = rootView.findViewById(id);
      if (relThreeStars == null) {
        break missingId;
      }

      id = R.id.relTwoStars;
      RelativeLayout relTwoStars = rootView.findViewById(id);
      if (relTwoStars == null) {
        break missingId;
      }

      id = R.id.toolbarFilterFlights;
      // Toolbar here is the androidx.appcompat class, not the framework Toolbar. A framework
      // Toolbar in the layout would fail the cast on this line.
      Toolbar toolbarFilterFlights = rootView.findViewById(id);
      if (toolbarFilterFlights == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = rootView.findViewById(id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyLabel;
      TextView tvwCurrencyLabel = rootView.findViewById(id);
      if (tvwCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tvwFilterFlightsTitle;
      TextView tvwFilterFlightsTitle = rootView.findViewById(id);
      if (tvwFilterFlightsTitle == null) {
        break missingId;
      }

      id = R.id.tvwFiltersLabel;
      TextView tvwFiltersLabel = rootView.findViewById(id);
      if (tvwFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameLabel;
      TextView tvwHotelNameLabel = rootView.findViewById(id);
      if (tvwHotelNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwInterfaceLabel;
      TextView tvwInterfaceLabel = rootView.findViewById(id);
      if (tvwInterfaceLabel == null) {
        break missingId;
      }

      id = R.id.tvwInterfaceLang;
      TextView tvwInterfaceLang = rootView.findViewById(id);
      if (tvwInterfaceLang == null) {
        break missingId;
      }

      id = R.id.tvwMaxPrice;
      TextView tvwMaxPrice = rootView.findViewById(id);
      if (tvwMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvwMinPrice;
      TextView tvwMinPrice = rootView.findViewById(id);
      if (tvwMinPrice == null) {
        break missingId;
      }

      id = R.id.tvwPriceLabel;
      TextView tvwPriceLabel = rootView.findViewById(id);
      if (tvwPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwSettingsLabel;
      TextView tvwSettingsLabel = rootView.findViewById(id);
      if (tvwSettingsLabel == null) {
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

      id = R.id.tvwStarsLabel;
      TextView tvwStarsLabel = rootView.findViewById(id);
      if (tvwStarsLabel == null) {
        break missingId;
      }

      id = R.id.txtHotelNameSearch;
      // Last required lookup. Reaching the return below means all required views were found, so
      // none of the constructor's @NonNull arguments is null.
      EditText txtHotelNameSearch = rootView.findViewById(id);
      if (txtHotelNameSearch == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, while activityFilterHotels carries the same
      // object from the earlier cast.
      return new ActivityFilterHotelsBinding((LinearLayout) rootView, activityFilterHotels,
          appBarFilterFlights, btnBack, btnFilterHotel, btnFiveStars, btnFourStars, btnNoStars,
          btnOneStars, btnResetFilterHotel, btnThreeStars, btnTwoStars, cardCurrency,
          cardFilterStars, cardHotelNameFilter, cardLang, cardPriceRange, cardSortHotels,
          crsHotelsPriceRange, imageViewDropDown, rbarFiveStars, rbarFourStars, rbarNoStars,
          rbarOneStars, rbarThreeStars, rbarTwoStars, relCardFilterStars,
          relCardHotelNameFilter, relCardPriceRange, relCardSortHotels, relCurrency, relFiveStars,
          relFourStars, relInterfaceLang, relNoStars, relOneStars, relThreeStars, relTwoStars,
          toolbarFilterFlights, tvwCurrency, tvwCurrencyLabel, tvwFilterFlightsTitle,
          tvwFiltersLabel, tvwHotelNameLabel, tvwInterfaceLabel, tvwInterfaceLang, tvwMaxPrice,
          tvwMinPrice, tvwPriceLabel, tvwSettingsLabel, tvwSortLabel, tvwSortResultLabel,
          tvwStarsLabel, txtHotelNameSearch);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName gives the
    // full name in package:type/entry form. It throws Resources.NotFoundException instead if id is
    // not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the problem as a NullPointerException naming the missing view, so a mismatch between
    // the layout and this class shows up when the screen is bound, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
