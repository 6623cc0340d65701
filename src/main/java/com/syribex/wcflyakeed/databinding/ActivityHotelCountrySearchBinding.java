/*
 * Gives typed, final access to the views of the activity_hotel_country_search layout: a search
 * field inside a card, a city list, and a loading overlay built around a LottieAnimationView. The
 * inflate overloads read the layout and pass its root to bind. bind resolves thirteen child ids in
 * order and throws a NullPointerException naming the first absent one. Only when every view is
 * found does the private constructor run.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityHotelCountrySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast by bind, not found through a lookup; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout activityHotelCountrySearch;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardSearchCity;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A LottieAnimationView, so callers drive it through that library's animation methods, not
   * ProgressBar's.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relCardSearchCity;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final RecyclerView rvwCities;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvwLoading;

  @NonNull
  public final TextView tvwSearchTitle;

  @NonNull
  public final EditText txtSearchCity;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so callers can only get an instance through bind or inflate, after every view has
   * been checked for null.
   */
  private ActivityHotelCountrySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotelCountrySearch, @NonNull AppBarLayout appBarSearch,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearchCity, @NonNull ImageView imgSearch,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relCardSearchCity,
      @NonNull RelativeLayout relLoading, @NonNull RecyclerView rvwCities,
      @NonNull Toolbar toolbarSearch, @NonNull TextView tvwLoading,
      @NonNull TextView tvwSearchTitle, @NonNull EditText txtSearchCity, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityHotelCountrySearch = activityHotelCountrySearch;
    this.appBarSearch = appBarSearch;
    this.btnBack = btnBack;
    this.cardSearchCity = cardSearchCity;
    this.imgSearch = imgSearch;
    this.pbLoading = pbLoading;
    this.relCardSearchCity = relCardSearchCity;
    this.relLoading = relLoading;
    this.rvwCities = rvwCities;
    this.toolbarSearch = toolbarSearch;
    this.tvwLoading = tvwLoading;
    this.tvwSearchTitle = tvwSearchTitle;
    this.txtSearchCity = txtSearchCity;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps only the sizes declared in its own layout, with no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params here; attaching happens in the next step
    // when asked for.
    View root = inflater.inflate(R.layout.activity_hotel_country_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in declaration order. For example, with imgSearch absent the
   * lookups for appBarSearch, btnBack and cardSearchCity run, then the exception names imgSearch
   * and the rest are never tried.
   */
  @NonNull
  public static ActivityHotelCountrySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block is the one exit for every failed lookup; falling out of it always means a
    // view was missing.
    missingId: {
      RelativeLayout activityHotelCountrySearch = (RelativeLayout) rootView;

      id = R.id.appBarSearch;
      AppBarLayout appBarSearch = rootView.findViewById(id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardSearchCity;
      CardView cardSearchCity = rootView.findViewById(id);
      if (cardSearchCity == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // findViewById is generic, so the cast to LottieAnimationView happens in this assignment,
      // and a view of a different class with this id throws ClassCastException here rather than
      // returning null.
      LottieAnimationView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relCardSearchCity;
      RelativeLayout relCardSearchCity = rootView.findViewById(id);
      if (relCardSearchCity == null) {
        break missingId;
      }

      id = R.id.relLoading;
      RelativeLayout relLoading = rootView.findViewById(id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.rvwCities;
      RecyclerView rvwCities = rootView.findViewById(id);
      if (rvwCities == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvwLoading;
      TextView tvwLoading = rootView.findViewById(id);
      if (tvwLoading == null) {
        break missingId;
      }

      id = R.id.tvwSearchTitle;
      TextView tvwSearchTitle = rootView.findViewById(id);
      if (tvwSearchTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchCity;
      EditText txtSearchCity = rootView.findViewById(id);
      if (txtSearchCity == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only after all thirteen checks; the cast root goes in both as rootView and as
      // activityHotelCountrySearch.
      return new ActivityHotelCountrySearchBinding((RelativeLayout) rootView,
          activityHotelCountrySearch, appBarSearch, btnBack, cardSearchCity, imgSearch, pbLoading,
          relCardSearchCity, relLoading, rvwCities, toolbarSearch, tvwLoading, tvwSearchTitle,
          txtSearchCity, vwBackground);
    }
    // Turns the failed id into its full resource name; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
