/*
 * Binds a flight result row with thirty-five child references covering images, nested layouts,
 * text views and plain views. Callers use inflate, which inflates the row and delegates to bind,
 * or call bind directly on a root they already hold. bind searches for thirty-four of the children
 * in field order and takes the row layout to be the root itself. It stops at the first child it
 * cannot find and throws an exception that names that child, so every instance it returns has all
 * references set. The references are final, so one instance stays tied to one inflated row.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FlightsLayoutRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFlightItem;

  @NonNull
  public final ImageView imgAddWaiting;

  @NonNull
  public final ImageView imgAirportLogo;

  @NonNull
  public final ImageView imgOutOfPolicy;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgSeat;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relDepartureAndArrival;

  /**
   * The same object as rootView, because bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout relFlight;

  @NonNull
  public final RelativeLayout relFlightItem;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final RelativeLayout relOperatingAirline;

  @NonNull
  public final RelativeLayout relOutOfPolicy;

  @NonNull
  public final RelativeLayout relSeatCount;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwDurations;

  @NonNull
  public final TextView tvwOperatedBy;

  @NonNull
  public final TextView tvwOperatingAirline;

  @NonNull
  public final TextView tvwOutBoundId;

  @NonNull
  public final TextView tvwOutOfPolicyLabel;

  @NonNull
  public final TextView tvwPromoAmount;

  @NonNull
  public final TextView tvwRouteFrom;

  @NonNull
  public final TextView tvwRouteTo;

  @NonNull
  public final TextView tvwSeatCount;

  @NonNull
  public final TextView tvwSelectLabel;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  @NonNull
  public final TextView tvwWaitingLabel;

  /**
   * This and the next three fields are plain Views, so a child of any view type with the matching
   * ID is accepted.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwEnd;

  /**
   * Private, so bind is the only path to an instance and every argument it passes has already been
   * checked for null.
   */
  private FlightsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFlightItem, @NonNull ImageView imgAddWaiting,
      @NonNull ImageView imgAirportLogo, @NonNull ImageView imgOutOfPolicy,
      @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgSeat, @NonNull View line,
      @NonNull RelativeLayout relDepartureAndArrival, @NonNull RelativeLayout relFlight,
      @NonNull RelativeLayout relFlightItem, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relItem, @NonNull RelativeLayout relOperatingAirline,
      @NonNull RelativeLayout relOutOfPolicy, @NonNull RelativeLayout relSeatCount,
      @NonNull RelativeLayout relToTime, @NonNull TextView tvwAmount, @NonNull TextView tvwCurrency,
      @NonNull TextView tvwDurations, @NonNull TextView tvwOperatedBy,
      @NonNull TextView tvwOperatingAirline, @NonNull TextView tvwOutBoundId,
      @NonNull TextView tvwOutOfPolicyLabel, @NonNull TextView tvwPromoAmount,
      @NonNull TextView tvwRouteFrom, @NonNull TextView tvwRouteTo, @NonNull TextView tvwSeatCount,
      @NonNull TextView tvwSelectLabel, @NonNull TextView tvwTimeFrom, @NonNull TextView tvwTimeTo,
      @NonNull TextView tvwWaitingLabel, @NonNull View viewBackgroundColor,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwEnd) {
    this.rootView = rootView;
    this.cardFlightItem = cardFlightItem;
    this.imgAddWaiting = imgAddWaiting;
    this.imgAirportLogo = imgAirportLogo;
    this.imgOutOfPolicy = imgOutOfPolicy;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgSeat = imgSeat;
    this.line = line;
    this.relDepartureAndArrival = relDepartureAndArrival;
    this.relFlight = relFlight;
    this.relFlightItem = relFlightItem;
    this.relFromTime = relFromTime;
    this.relItem = relItem;
    this.relOperatingAirline = relOperatingAirline;
    this.relOutOfPolicy = relOutOfPolicy;
    this.relSeatCount = relSeatCount;
    this.relToTime = relToTime;
    this.tvwAmount = tvwAmount;
    this.tvwCurrency = tvwCurrency;
    this.tvwDurations = tvwDurations;
    this.tvwOperatedBy = tvwOperatedBy;
    this.tvwOperatingAirline = tvwOperatingAirline;
    this.tvwOutBoundId = tvwOutBoundId;
    this.tvwOutOfPolicyLabel = tvwOutOfPolicyLabel;
    this.tvwPromoAmount = tvwPromoAmount;
    this.tvwRouteFrom = tvwRouteFrom;
    this.tvwRouteTo = tvwRouteTo;
    this.tvwSeatCount = tvwSeatCount;
    this.tvwSelectLabel = tvwSelectLabel;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
    this.tvwWaitingLabel = tvwWaitingLabel;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwEnd = vwEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root instead of the parent; the parent is used only
    // for layout parameters until addView below.
    View root = inflater.inflate(R.layout.flights_layout_row, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on a miss, so the code after this block can name
    // exactly the view that was absent.
    missingId: {
      id = R.id.cardFlightItem;
      // findViewById casts to the declared type at this assignment, so a view with this ID but of
      // another type throws ClassCastException, not the missing-view exception.
      CardView cardFlightItem = rootView.findViewById(id);
      if (cardFlightItem == null) {
        break missingId;
      }

      id = R.id.imgAddWaiting;
      ImageView imgAddWaiting = rootView.findViewById(id);
      if (imgAddWaiting == null) {
        break missingId;
      }

      id = R.id.imgAirportLogo;
      ImageView imgAirportLogo = rootView.findViewById(id);
      if (imgAirportLogo == null) {
        break missingId;
      }

      id = R.id.imgOutOfPolicy;
      ImageView imgOutOfPolicy = rootView.findViewById(id);
      if (imgOutOfPolicy == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgSeat;
      ImageView imgSeat = rootView.findViewById(id);
      if (imgSeat == null) {
        break missingId;
      }

      // Because line is a plain View, this lookup can fail only on absence, never on type.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relDepartureAndArrival;
      RelativeLayout relDepartureAndArrival = rootView.findViewById(id);
      if (relDepartureAndArrival == null) {
        break missingId;
      }

      // No lookup runs here, so id keeps R.id.relDepartureAndArrival until the next assignment;
      // this step cannot trigger the missing-view path.
      RelativeLayout relFlight = (RelativeLayout) rootView;

      id = R.id.relFlightItem;
      // findViewById searches the whole subtree of the root, so nested layouts such as this one
      // are found at any depth and the first match wins when IDs repeat.
      RelativeLayout relFlightItem = rootView.findViewById(id);
      if (relFlightItem == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = rootView.findViewById(id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relItem;
      RelativeLayout relItem = rootView.findViewById(id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.relOperatingAirline;
      RelativeLayout relOperatingAirline = rootView.findViewById(id);
      if (relOperatingAirline == null) {
        break missingId;
      }

      id = R.id.relOutOfPolicy;
      RelativeLayout relOutOfPolicy = rootView.findViewById(id);
      if (relOutOfPolicy == null) {
        break missingId;
      }

      id = R.id.relSeatCount;
      RelativeLayout relSeatCount = rootView.findViewById(id);
      if (relSeatCount == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = rootView.findViewById(id);
      if (relToTime == null) {
        break missingId;
      }

      // The text views follow in field order; a layout missing several of them reports only the
      // earliest one in this sequence.
      id = R.id.tvwAmount;
      TextView tvwAmount = rootView.findViewById(id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = rootView.findViewById(id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwDurations;
      TextView tvwDurations = rootView.findViewById(id);
      if (tvwDurations == null) {
        break missingId;
      }

      id = R.id.tvwOperatedBy;
      TextView tvwOperatedBy = rootView.findViewById(id);
      if (tvwOperatedBy == null) {
        break missingId;
      }

      id = R.id.tvwOperatingAirline;
      TextView tvwOperatingAirline = rootView.findViewById(id);
      if (tvwOperatingAirline == null) {
        break missingId;
      }

      id = R.id.tvwOutBoundId;
      TextView tvwOutBoundId = rootView.findViewById(id);
      if (tvwOutBoundId == null) {
        break missingId;
      }

      id = R.id.tvwOutOfPolicyLabel;
      TextView tvwOutOfPolicyLabel = rootView.findViewById(id);
      if (tvwOutOfPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwPromoAmount;
      TextView tvwPromoAmount = rootView.findViewById(id);
      if (tvwPromoAmount == null) {
        break missingId;
      }

      id = R.id.tvwRouteFrom;
      TextView tvwRouteFrom = rootView.findViewById(id);
      if (tvwRouteFrom == null) {
        break missingId;
      }

      id = R.id.tvwRouteTo;
      TextView tvwRouteTo = rootView.findViewById(id);
      if (tvwRouteTo == null) {
        break missingId;
      }

      id = R.id.tvwSeatCount;
      TextView tvwSeatCount = rootView.findViewById(id);
      if (tvwSeatCount == null) {
        break missingId;
      }

      id = R.id.tvwSelectLabel;
      TextView tvwSelectLabel = rootView.findViewById(id);
      if (tvwSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvwTimeFrom;
      TextView tvwTimeFrom = rootView.findViewById(id);
      if (tvwTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvwTimeTo;
      TextView tvwTimeTo = rootView.findViewById(id);
      if (tvwTimeTo == null) {
        break missingId;
      }

      id = R.id.tvwWaitingLabel;
      TextView tvwWaitingLabel = rootView.findViewById(id);
      if (tvwWaitingLabel == null) {
        break missingId;
      }

      // These last four lookups accept any View subtype, so only a missing ID, not a type
      // mismatch, sends control to the error path.
      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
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

      id = R.id.vwEnd;
      View vwEnd = rootView.findViewById(id);
      if (vwEnd == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; many share a type, such as
      // the fifteen TextViews, so a swapped pair would compile yet bind the wrong views.
      return new FlightsLayoutRowBinding((RelativeLayout) rootView, cardFlightItem, imgAddWaiting,
          imgAirportLogo, imgOutOfPolicy, imgPlaneDepart, imgSeat, line, relDepartureAndArrival,
          relFlight, relFlightItem, relFromTime, relItem, relOperatingAirline, relOutOfPolicy,
          relSeatCount, relToTime, tvwAmount, tvwCurrency, tvwDurations, tvwOperatedBy,
          tvwOperatingAirline, tvwOutBoundId, tvwOutOfPolicyLabel, tvwPromoAmount, tvwRouteFrom,
          tvwRouteTo, tvwSeatCount, tvwSelectLabel, tvwTimeFrom, tvwTimeTo, tvwWaitingLabel,
          viewBackgroundColor, viewCircleLeft, viewCircleRight, vwEnd);
    }
    // For example, if tvwPromoAmount is absent, every earlier lookup succeeds, id holds
    // R.id.tvwPromoAmount, the later views are never searched, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
