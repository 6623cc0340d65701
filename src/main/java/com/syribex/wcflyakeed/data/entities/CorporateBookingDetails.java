/*
 * Keeps a booking's corporate approval record in public fields and turns its free-text status into
 * yes-or-no checks, a localized label and a resolved text color. Every status check goes through
 * corpStatus, which lowercases with an English locale and maps null to empty, so a null or
 * unrecognised status matches none of them. getFrontendStatus and getFrontEndTextColorStatus both
 * rest on those checks and need a Context for resources. The amount string is parsed to a number
 * only when getTotalAmount is called.
 */
package com.syribex.wcflyakeed.data.entities;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.syribex.wcflyakeed.R;

import java.util.Locale;

/**
 * A booking's corporate approval: the company, the amount it pays and its decision.
 */
public class CorporateBookingDetails {
    public long _id;
    public String bookingId;
    public String status;
    public String amount;
    public String date_approved;
    public String date_declined;
    public String comments;
    public String commercial_name;
    public String logo;
    public String company_id;
    public String purpose_of_travel_id;
    public String purpose_of_travel_name;
    public String corp_employee_note;

    /**
     * Copies each argument into its field without checks, so status and amount may be null or in
     * any form here.
     */
    public CorporateBookingDetails(long _id, String bookingId, String status, String amount, String date_approved,
                                   String date_declined, String comments, String commercial_name, String logo,
                                   String company_id, String purpose_of_travel_id, String purpose_of_travel_name,
                                   String corp_employee_note) {
        this._id = _id;
        this.bookingId = bookingId;
        this.status = status;
        this.amount = amount;
        this.date_approved = date_approved;
        this.date_declined = date_declined;
        this.comments = comments;
        this.commercial_name = commercial_name;
        this.logo = logo;
        this.company_id = company_id;
        this.purpose_of_travel_id = purpose_of_travel_id;
        this.purpose_of_travel_name = purpose_of_travel_name;
        this.corp_employee_note = corp_employee_note;
    }

    public String getAmount() {
        return amount;
    }

    public String getComments() {
        return comments;
    }

    public String getCommercial_name() {
        return commercial_name;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale, so "APPROVED" maps to
     * "approved" even where the default locale has other casing rules for i.
     */
    private String corpStatus() {
        return status == null ? "" : status.toLowerCase(Locale.ENGLISH);
    }

    public boolean isApproved() {
        return corpStatus().equals("approved");
    }

    public boolean isProcessing() {
        return corpStatus().equals("processing");
    }

    public boolean isPending() {
        return corpStatus().equals("pending");
    }

    public boolean isDeclined() {
        return corpStatus().equals("declined");
    }

    public boolean isWaiting() {
        return corpStatus().equals("waiting");
    }

    /**
     * A null amount, or one that fails to parse such as "12,5", gives 0.0, so a missing amount and
     * a real zero look the same; "150.75" gives 150.75.
     */
    public double getTotalAmount() {
        try {
            return amount == null ? 0.0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Pending and waiting share one label; any other non-null status is shown as stored, so
     * "Refunded" stays "Refunded", and null gives an empty string.
     */
    public String getFrontendStatus(Context context) {
        if (isPending() || isWaiting()) return context.getString(R.string.pending);
        if (isProcessing()) return context.getString(R.string.processing);
        if (isApproved()) return context.getString(R.string.approved);
        if (isDeclined()) return context.getString(R.string.declined);
        return status == null ? "" : status;
    }

    /**
     * Returns a resolved color value, not a resource ID; null or unknown statuses keep the gray
     * default, and processing uses the same color as pending.
     */
    public int getFrontEndTextColorStatus(Context context) {
        int color = R.color.flyakeed_gray;
        if (isApproved()) color = R.color.colorAccentDark;
        else if (isPending() || isWaiting() || isProcessing()) color = R.color.colorTertiaryDark;
        else if (isDeclined()) color = R.color.dark_red;
        return ContextCompat.getColor(context, color);
    }

    /**
     * Expects "id:name", so "3:Conference" gives "Conference"; otherwise the business-trip text.
     */
    public String getPurposeOfTravelName(Context context) {
        // split drops trailing empty parts, so "3:" gives one part and falls back, and only the
        // second part is kept, so "3:A:B" gives "A".
        String[] arrName = purpose_of_travel_name == null ? new String[0] : purpose_of_travel_name.split(":");
        return arrName.length > 1 ? arrName[1] : context.getString(R.string.business_trip);
    }
}
