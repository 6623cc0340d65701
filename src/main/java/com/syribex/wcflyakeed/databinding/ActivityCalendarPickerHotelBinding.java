/*
 * Wraps the activity_calendar_picker_hotel layout so callers get typed references to its check-in
 * and check-out panels, calendar picker, toolbar and buttons instead of calling findViewById
 * themselves. Callers either inflate a new hierarchy through one of the inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which looks up every required child and only
 * then calls the private constructor. A binding holds nothing but these final view references, all
 * from one hierarchy, and a missing child stops construction with a NullPointerException naming
 * the missing ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

/**
 * Every field is final and set once by the constructor, with no setters, so re-inflating the
 * layout needs a new binding. The references always point into the hierarchy that bind was given.
 */
public final class ActivityCalendarPickerHotelBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object as activityCalendarPickerHotel, because
     * bind passes the cast root for both arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityCalendarPickerHotel;

    @NonNull
    public final AppBarLayout appBarCalendarPickerHotel;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnSetDates;

    /**
     * Filled from R.id.calendar_view, the one field here whose layout ID is spelled differently
     * from the field name.
     */
    @NonNull
    public final CalendarPickerView calendarView;

    @NonNull
    public final CardView cardDates;

    @NonNull
    public final LinearLayout lnrDates;

    @NonNull
    public final RelativeLayout relCheckIn;

    @NonNull
    public final RelativeLayout relCheckOut;

    @NonNull
    public final Toolbar toolbarCalendarPickerHotel;

    @NonNull
    public final TextView tvwCalendarPickerHotelTitle;

    @NonNull
    public final TextView tvwCheckInLabel;

    @NonNull
    public final TextView tvwCheckOutLabel;

    @NonNull
    public final TextView tvwDayCheckIn;

    @NonNull
    public final TextView tvwDayCheckOut;

    @NonNull
    public final TextView tvwDayOfWeekCheckIn;

    @NonNull
    public final TextView tvwDayOfWeekCheckOut;

    @NonNull
    public final TextView tvwMonthYearCheckIn;

    @NonNull
    public final TextView tvwMonthYearCheckOut;

    /**
     * vline2 and vwBackground are typed as plain View, so bind accepts a view of any class under
     * those IDs without a cast.
     */
    @NonNull
    public final View vline2;

    @NonNull
    public final View vwBackground;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument; the constructor only stores them.
     */
    private ActivityCalendarPickerHotelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityCalendarPickerHotel,
            @NonNull AppBarLayout appBarCalendarPickerHotel, @NonNull ImageButton btnBack,
            @NonNull Button btnSetDates, @NonNull CalendarPickerView calendarView,
            @NonNull CardView cardDates, @NonNull LinearLayout lnrDates,
            @NonNull RelativeLayout relCheckIn, @NonNull RelativeLayout relCheckOut,
            @NonNull Toolbar toolbarCalendarPickerHotel,
            @NonNull TextView tvwCalendarPickerHotelTitle, @NonNull TextView tvwCheckInLabel,
            @NonNull TextView tvwCheckOutLabel, @NonNull TextView tvwDayCheckIn,
            @NonNull TextView tvwDayCheckOut, @NonNull TextView tvwDayOfWeekCheckIn,
            @NonNull TextView tvwDayOfWeekCheckOut, @NonNull TextView tvwMonthYearCheckIn,
            @NonNull TextView tvwMonthYearCheckOut, @NonNull View vline2,
            @NonNull View vwBackground) {
        this.rootView = rootView;
        this.activityCalendarPickerHotel = activityCalendarPickerHotel;
        this.appBarCalendarPickerHotel = appBarCalendarPickerHotel;
        this.btnBack = btnBack;
        this.btnSetDates = btnSetDates;
        this.calendarView = calendarView;
        this.cardDates = cardDates;
        this.lnrDates = lnrDates;
        this.relCheckIn = relCheckIn;
        this.relCheckOut = relCheckOut;
        this.toolbarCalendarPickerHotel = toolbarCalendarPickerHotel;
        this.tvwCalendarPickerHotelTitle = tvwCalendarPickerHotelTitle;
        this.tvwCheckInLabel = tvwCheckInLabel;
        this.tvwCheckOutLabel = tvwCheckOutLabel;
        this.tvwDayCheckIn = tvwDayCheckIn;
        this.tvwDayCheckOut = tvwDayCheckOut;
        this.tvwDayOfWeekCheckIn = tvwDayOfWeekCheckIn;
        this.tvwDayOfWeekCheckOut = tvwDayOfWeekCheckOut;
        this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
        this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
        this.vline2 = vline2;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, which is the view a caller hands to
        // setContentView or adds to a container.
        return rootView;
    }

    @NonNull
    public static ActivityCalendarPickerHotelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params are not resolved against any container
        // and nothing is attached. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarPickerHotelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params. The inflated root is returned rather than the parent, which lets bind run on the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_calendar_picker_hotel, parent, false);
        if (attachToParent) {
            // Despite @Nullable, parent must be non-null when attachToParent is true; a null
            // parent throws NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarPickerHotelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the ID of the
        // failed lookup. For example, if btnSetDates is absent, id equals R.id.btnSetDates when
        // the exception is built.
        int id;
        missingId: {
            // The root itself fills the outer LinearLayout field, so a root of any other class
            // fails this cast with ClassCastException before any lookup runs.
            LinearLayout activityCalendarPickerHotel = (LinearLayout) rootView;

            id = R.id.appBarCalendarPickerHotel;
            // findViewById searches the root and all its descendants, so a child may sit at any
            // depth. A view found under the right ID but of another class fails the cast with
            // ClassCastException instead of taking the missing-ID path.
            AppBarLayout appBarCalendarPickerHotel = (AppBarLayout) rootView.findViewById(id);
            if (appBarCalendarPickerHotel == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSetDates;
            Button btnSetDates = (Button) rootView.findViewById(id);
            if (btnSetDates == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            CalendarPickerView calendarView = (CalendarPickerView) rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.cardDates;
            CardView cardDates = (CardView) rootView.findViewById(id);
            if (cardDates == null) {
                break missingId;
            }

            id = R.id.lnrDates;
            LinearLayout lnrDates = (LinearLayout) rootView.findViewById(id);
            if (lnrDates == null) {
                break missingId;
            }

            id = R.id.relCheckIn;
            RelativeLayout relCheckIn = (RelativeLayout) rootView.findViewById(id);
            if (relCheckIn == null) {
                break missingId;
            }

            id = R.id.relCheckOut;
            RelativeLayout relCheckOut = (RelativeLayout) rootView.findViewById(id);
            if (relCheckOut == null) {
                break missingId;
            }

            id = R.id.toolbarCalendarPickerHotel;
            Toolbar toolbarCalendarPickerHotel = (Toolbar) rootView.findViewById(id);
            if (toolbarCalendarPickerHotel == null) {
                break missingId;
            }

            id = R.id.tvwCalendarPickerHotelTitle;
            TextView tvwCalendarPickerHotelTitle = (TextView) rootView.findViewById(id);
            if (tvwCalendarPickerHotelTitle == null) {
                break missingId;
            }

            id = R.id.tvwCheckInLabel;
            TextView tvwCheckInLabel = (TextView) rootView.findViewById(id);
            if (tvwCheckInLabel == null) {
                break missingId;
            }

            id = R.id.tvwCheckOutLabel;
            TextView tvwCheckOutLabel = (TextView) rootView.findViewById(id);
            if (tvwCheckOutLabel == null) {
                break missingId;
            }

            id = R.id.tvwDayCheckIn;
            TextView tvwDayCheckIn = (TextView) rootView.findViewById(id);
            if (tvwDayCheckIn == null) {
                break missingId;
            }

            id = R.id.tvwDayCheckOut;
            TextView tvwDayCheckOut = (TextView) rootView.findViewById(id);
            if (tvwDayCheckOut == null) {
                break missingId;
            }

            id = R.id.tvwDayOfWeekCheckIn;
            TextView tvwDayOfWeekCheckIn = (TextView) rootView.findViewById(id);
            if (tvwDayOfWeekCheckIn == null) {
                break missingId;
            }

            id = R.id.tvwDayOfWeekCheckOut;
            TextView tvwDayOfWeekCheckOut = (TextView) rootView.findViewById(id);
            if (tvwDayOfWeekCheckOut == null) {
                break missingId;
            }

            id = R.id.tvwMonthYearCheckIn;
            TextView tvwMonthYearCheckIn = (TextView) rootView.findViewById(id);
            if (tvwMonthYearCheckIn == null) {
                break missingId;
            }

            id = R.id.tvwMonthYearCheckOut;
            TextView tvwMonthYearCheckOut = (TextView) rootView.findViewById(id);
            if (tvwMonthYearCheckOut == null) {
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

            // Reached only when all twenty lookups returned non-null. The root goes in twice: once
            // as the private rootView and once as activityCalendarPickerHotel.
            return new ActivityCalendarPickerHotelBinding((LinearLayout) rootView,
                    activityCalendarPickerHotel, appBarCalendarPickerHotel, btnBack, btnSetDates,
                    calendarView, cardDates, lnrDates, relCheckIn, relCheckOut,
                    toolbarCalendarPickerHotel, tvwCalendarPickerHotelTitle, tvwCheckInLabel,
                    tvwCheckOutLabel, tvwDayCheckIn, tvwDayCheckOut, tvwDayOfWeekCheckIn,
                    tvwDayOfWeekCheckOut, tvwMonthYearCheckIn, tvwMonthYearCheckOut, vline2,
                    vwBackground);
        }
        // Lookups run in fixed order and stop at the first null, so only the first missing ID is
        // reported even when several are absent. getResourceName turns the integer into the
        // package:id/entry form, for example ending in id/tvwDayCheckOut.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
