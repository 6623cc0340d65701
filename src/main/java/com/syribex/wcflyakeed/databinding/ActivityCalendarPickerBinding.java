/*
 * Holds typed references to the views of the activity_calendar_picker layout, including the app's
 * CalendarPickerView and the departure and return blocks. Callers get an instance through inflate
 * or bind. bind looks up twenty-four required views by id, one after another, and throws with the
 * resource name of the first one missing. The root LinearLayout is stored twice, as the private
 * rootView and as the public activityCalendarPicker field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.CalendarPickerView.CalendarPickerView;
import com.syribex.wcflyakeed.R;

public final class ActivityCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root without a lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final LinearLayout activityCalendarPicker;

  @NonNull
  public final AppBarLayout appBarCalendarPicker;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSetDates;

  /**
   * This is the app's own CalendarPickerView; its layout id is calendar_view, and the field uses
   * the camel-case form of that name.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final CardView cardDates;

  @NonNull
  public final ImageView imgAddReturn;

  @NonNull
  public final LinearLayout lnrDepartureReturn;

  /**
   * The three RelativeLayout fields come from ids written with underscores (rel_add_return,
   * rel_depart, rel_return), so search the layout for those spellings.
   */
  @NonNull
  public final RelativeLayout relAddReturn;

  @NonNull
  public final RelativeLayout relDepart;

  @NonNull
  public final RelativeLayout relReturn;

  @NonNull
  public final Toolbar toolbarCalendarPicker;

  @NonNull
  public final TextView tvwAddReturnLabel;

  @NonNull
  public final TextView tvwCalendarPickerTitle;

  @NonNull
  public final TextView tvwCheapestLabel;

  /**
   * Departure and return each have three separate text views (day, day of week, month and year)
   * that are found independently, and losing any one of the six makes bind throw.
   */
  @NonNull
  public final TextView tvwDayDeparture;

  @NonNull
  public final TextView tvwDayOfWeekDeparture;

  @NonNull
  public final TextView tvwDayOfWeekReturn;

  @NonNull
  public final TextView tvwDayReturn;

  @NonNull
  public final TextView tvwDepartureLabel;

  @NonNull
  public final TextView tvwMonthYearDeparture;

  @NonNull
  public final TextView tvwMonthYearReturn;

  @NonNull
  public final TextView tvwReturnLabel;

  @NonNull
  public final View vline2;

  @NonNull
  public final View vwBackground;

  /**
   * bind passes the root twice, once as rootView and once as activityCalendarPicker, so both
   * fields always hold the same LinearLayout.
   */
  private ActivityCalendarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCalendarPicker, @NonNull AppBarLayout appBarCalendarPicker,
      @NonNull ImageButton btnBack, @NonNull Button btnSetDates,
      @NonNull CalendarPickerView calendarView, @NonNull CardView cardDates,
      @NonNull ImageView imgAddReturn, @NonNull LinearLayout lnrDepartureReturn,
      @NonNull RelativeLayout relAddReturn, @NonNull RelativeLayout relDepart,
      @NonNull RelativeLayout relReturn, @NonNull Toolbar toolbarCalendarPicker,
      @NonNull TextView tvwAddReturnLabel, @NonNull TextView tvwCalendarPickerTitle,
      @NonNull TextView tvwCheapestLabel, @NonNull TextView tvwDayDeparture,
      @NonNull TextView tvwDayOfWeekDeparture, @NonNull TextView tvwDayOfWeekReturn,
      @NonNull TextView tvwDayReturn, @NonNull TextView tvwDepartureLabel,
      @NonNull TextView tvwMonthYearDeparture, @NonNull TextView tvwMonthYearReturn,
      @NonNull TextView tvwReturnLabel, @NonNull View vline2, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityCalendarPicker = activityCalendarPicker;
    this.appBarCalendarPicker = appBarCalendarPicker;
    this.btnBack = btnBack;
    this.btnSetDates = btnSetDates;
    this.calendarView = calendarView;
    this.cardDates = cardDates;
    this.imgAddReturn = imgAddReturn;
    this.lnrDepartureReturn = lnrDepartureReturn;
    this.relAddReturn = relAddReturn;
    this.relDepart = relDepart;
    this.relReturn = relReturn;
    this.toolbarCalendarPicker = toolbarCalendarPicker;
    this.tvwAddReturnLabel = tvwAddReturnLabel;
    this.tvwCalendarPickerTitle = tvwCalendarPickerTitle;
    this.tvwCheapestLabel = tvwCheapestLabel;
    this.tvwDayDeparture = tvwDayDeparture;
    this.tvwDayOfWeekDeparture = tvwDayOfWeekDeparture;
    this.tvwDayOfWeekReturn = tvwDayOfWeekReturn;
    this.tvwDayReturn = tvwDayReturn;
    this.tvwDepartureLabel = tvwDepartureLabel;
    this.tvwMonthYearDeparture = tvwMonthYearDeparture;
    this.tvwMonthYearReturn = tvwMonthYearReturn;
    this.tvwReturnLabel = tvwReturnLabel;
    this.vline2 = vline2;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that the public activityCalendarPicker field holds.
    return rootView;
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null or the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error; no id is set for it because it
      // needs no search.
      LinearLayout activityCalendarPicker = (LinearLayout) rootView;

      id = R.id.appBarCalendarPicker;
      AppBarLayout appBarCalendarPicker = rootView.findViewById(id);
      if (appBarCalendarPicker == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetDates;
      Button btnSetDates = rootView.findViewById(id);
      if (btnSetDates == null) {
        break missingId;
      }

      // The id name differs from the field name, so a missing calendar makes the error message
      // show calendar_view.
      id = R.id.calendar_view;
      CalendarPickerView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardDates;
      CardView cardDates = rootView.findViewById(id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.imgAddReturn;
      ImageView imgAddReturn = rootView.findViewById(id);
      if (imgAddReturn == null) {
        break missingId;
      }

      id = R.id.lnrDepartureReturn;
      LinearLayout lnrDepartureReturn = rootView.findViewById(id);
      if (lnrDepartureReturn == null) {
        break missingId;
      }

      id = R.id.rel_add_return;
      RelativeLayout relAddReturn = rootView.findViewById(id);
      if (relAddReturn == null) {
        break missingId;
      }

      id = R.id.rel_depart;
      RelativeLayout relDepart = rootView.findViewById(id);
      if (relDepart == null) {
        break missingId;
      }

      id = R.id.rel_return;
      RelativeLayout relReturn = rootView.findViewById(id);
      if (relReturn == null) {
        break missingId;
      }

      id = R.id.toolbarCalendarPicker;
      Toolbar toolbarCalendarPicker = rootView.findViewById(id);
      if (toolbarCalendarPicker == null) {
        break missingId;
      }

      id = R.id.tvwAddReturnLabel;
      TextView tvwAddReturnLabel = rootView.findViewById(id);
      if (tvwAddReturnLabel == null) {
        break missingId;
      }

      id = R.id.tvwCalendarPickerTitle;
      TextView tvwCalendarPickerTitle = rootView.findViewById(id);
      if (tvwCalendarPickerTitle == null) {
        break missingId;
      }

      id = R.id.tvwCheapestLabel;
      TextView tvwCheapestLabel = rootView.findViewById(id);
      if (tvwCheapestLabel == null) {
        break missingId;
      }

      id = R.id.tvwDayDeparture;
      TextView tvwDayDeparture = rootView.findViewById(id);
      if (tvwDayDeparture == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekDeparture;
      TextView tvwDayOfWeekDeparture = rootView.findViewById(id);
      if (tvwDayOfWeekDeparture == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekReturn;
      TextView tvwDayOfWeekReturn = rootView.findViewById(id);
      if (tvwDayOfWeekReturn == null) {
        break missingId;
      }

      id = R.id.tvwDayReturn;
      TextView tvwDayReturn = rootView.findViewById(id);
      if (tvwDayReturn == null) {
        break missingId;
      }

      id = R.id.tvwDepartureLabel;
      TextView tvwDepartureLabel = rootView.findViewById(id);
      if (tvwDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearDeparture;
      TextView tvwMonthYearDeparture = rootView.findViewById(id);
      if (tvwMonthYearDeparture == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearReturn;
      TextView tvwMonthYearReturn = rootView.findViewById(id);
      if (tvwMonthYearReturn == null) {
        break missingId;
      }

      id = R.id.tvwReturnLabel;
      TextView tvwReturnLabel = rootView.findViewById(id);
      if (tvwReturnLabel == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = rootView.findViewById(id);
      if (vline2 == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups found a view; the root cast repeated here
      // cannot fail because the same cast already succeeded at the top of the block.
      return new ActivityCalendarPickerBinding((LinearLayout) rootView, activityCalendarPicker,
          appBarCalendarPicker, btnBack, btnSetDates, calendarView, cardDates, imgAddReturn,
          lnrDepartureReturn, relAddReturn, relDepart, relReturn, toolbarCalendarPicker,
          tvwAddReturnLabel, tvwCalendarPickerTitle, tvwCheapestLabel, tvwDayDeparture,
          tvwDayOfWeekDeparture, tvwDayOfWeekReturn, tvwDayReturn, tvwDepartureLabel,
          tvwMonthYearDeparture, tvwMonthYearReturn, tvwReturnLabel, vline2, vwBackground);
    }
    // id holds the last value written before the break; for example, if btnSetDates is missing,
    // the message names btnSetDates even though calendar_view was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the views this class expects, instead of returning an
    // object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
