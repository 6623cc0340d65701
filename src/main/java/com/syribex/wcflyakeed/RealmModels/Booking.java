/*
 * Defines a Realm-stored flight booking whose fields mostly hold raw server values as strings.
 * Helper methods turn those strings into display text, colors, numbers and yes/no flags. The
 * helpers read and write through the realmGet$/realmSet$ accessors at the end of the class, so the
 * same logic runs on an unmanaged instance and on a Realm proxy. Booking status text and color
 * come from lowercase status predicates applied in sequence, where a later match overwrites an
 * earlier one. Payment helpers derive a single gateway name from a comma-separated payment_gateway
 * string. Locale-aware helpers consult FlyAkeedApp for the app language and default currency.
 */
package com.syribex.wcflyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;
import com.syribex.wcflyakeed.utils.SystemLib;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_BookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

/**
 * Realm entity for one booking. Legs, passengers, tickets, preferred airlines and corporate
 * policies hang off it as RealmLists, and the contact details as a single ContactInfo link.
 */
public class Booking extends RealmObject implements com_syribex_wcflyakeed_RealmModels_BookingRealmProxyInterface {

    @Ignore
    public static final String TABLE_BOOKING = "Booking";
    @Ignore
    public static final String BOOKING_ID = "bookingid";
    /**
     * Server values are stored as strings. Flag-like strings such as has_error, is_editable,
     * is_boarding_pass and has_change_request count as true only when exactly "1". Amount strings
     * are parsed with Double.valueOf when a helper needs a number.
     */
    public String bookingid;
    public String from;
    public String to;
    public String logo;
    public String date;
    public String ret_date;
    public boolean isSeats;
    /**
     * Stored flag, separate from the isRoundTrip() method below, which ignores this field and
     * derives its answer from one_or_ret.
     */
    public boolean isRoundTrip;
    public String airline;
    public String one_or_ret;
    public String cabin;
    /**
     * Raw booking status. getStatus() lowercases it, so every status predicate compares in a
     * case-insensitive way.
     */
    public String status;
    public String total;
    public boolean isTicketed;
    public String currency;
    public String company_id;
    public String max_duration;
    public String max_price;
    public String max_stop;
    public String has_credit;
    public String fare_rules;
    public String adult;
    public String infant;
    public String children;
    public String version;
    public String bank_name;
    public String bank_name_ar;
    public String bank_account_number;
    public String bank_holder_name;
    public String bank_iban;
    public String bank_logo;
    public String bank_date_created;
    public String bank_date_updated;
    public String bank_status;
    public String bank_id;
    /**
     * Not consulted by isExpired(), which decides from status and has_error instead.
     */
    public String is_expired;
    public String is_hawk;
    public String edit_payment_method;
    public String ticketing_deadline;
    public String ticketing_deadline_tz;
    public String date_declined;
    public String date_approved;
    public String totalpassengers;
    public String sadad_ref;
    public String sadad_deadline;
    /**
     * May hold one gateway or a comma-separated list. A list with more than one entry makes
     * isSplitPayment() true, and getPaymentGateway() then picks the non-wallet entry.
     */
    public String payment_gateway;
    public String sms_notification;
    public String corp_status;
    /**
     * Parsed directly by getCorpAmount(), with no empty check.
     */
    public String corp_amount;
    public String error_msg;
    public String commercial_name;
    public String is_favorite;
    public String is_time_to_next_day;
    /**
     * Booking references in the form "code:reference|code:reference". The getters below split on
     * "|" and then on ":".
     */
    public String airline_br;
    /**
     * Only the exact value "1" makes hasError() true; null or any other text means no error.
     */
    public String has_error;
    public String is_archive;
    public String comments;
    public String corp_employee_note;
    public String has_change_request;
    public String purpose_of_travel_id;
    public String purpose_of_travel_name;
    public String is_editable;
    public String is_boarding_pass;
    public String boarding_pass_url;
    public String boarding_pass_remaining_in_minutes;
    public String is_booking;
    public String is_purchase;
    public String booking_preferences;
    public String walletsplit_userid;
    public String walletsplit_payment_id;
    public String walletsplit_amount;
    public String walletsplit_promo_discount;
    public String walletsplit_identity;
    public String walletsplit_gateway;
    public String walletsplit_status;
    public String split_userid;
    public String split_payment_id;
    /**
     * Private, unlike the other fields. Read it through getSplitAmount() and write it through
     * setSplit_amount() or realmSet$split_amount.
     */
    private String split_amount;
    public String split_promo_discount;
    public String split_identity;
    public String split_gateway;
    public String split_status;
    public String payment_deduction_details;
    public String is_ticket_buying;
    public String cc_brand;
    /**
     * getCardFourEndingNumber() shows only the last four characters of this value.
     */
    public String cc_number;
    public String cc_expiration;
    public String cc_name;
    public String is_cancel_paid;
    public String rebook_counter;


    /**
     * Set to true by the constructor for every new instance.
     */
    public boolean isAvailable;

    /**
     * Child collections and links, reached through the raw-typed realmGet$/realmSet$ accessors
     * below.
     */
    public RealmList<PreferredAirlines> preferredAirlines;

    public ContactInfo contactInfo;

    public RealmList<InBound> inBounds;

    public RealmList<CorpPolicyOffline> booking_corp_policy;

    public RealmList<TicketDetail> ticketDetails;

    public RealmList<PassengerBooking> passengers;

    public RealmList<OutBound> outBounds;


    public String jsonTicketDetails;
    public String esalPaymentDetails;

    public Booking() {
        // Must run before the realmSet$ calls below. On a proxy instance those calls dispatch to
        // the proxy's overrides, which need the injected object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults for a new booking: available, and not flagged as round trip.
        realmSet$isAvailable(true);
        realmSet$isRoundTrip(false);
    }

    /**
     * True only when has_change_request is exactly "1". A null, empty or other value such as
     * "true" gives false.
     */
    public boolean hasChangeRequestPending() {
        if (!TextUtils.isEmpty(realmGet$has_change_request()))
            return realmGet$has_change_request().equals("1");
        return false;
    }

    public String getPurposeOfTravelName(Context context) {
        // Fallback label used when purpose_of_travel_name is empty or has no ":" separator.
        String purposeOfTravelName = context.getString(R.string.business_trip);
        if (!TextUtils.isEmpty(realmGet$purpose_of_travel_name())) {
            // Takes the text after the first colon. For example "5:Conference" gives "Conference",
            // and "a:b:c" gives "b". "Conference" alone keeps the fallback.
            String[] purposeOfTravelSplit = realmGet$purpose_of_travel_name().split(":");
            if (purposeOfTravelSplit != null && purposeOfTravelSplit.length > 1)
                purposeOfTravelName = purposeOfTravelSplit[1];
        }
        return purposeOfTravelName;
    }

    public boolean isEditable() {
        // TextUtils.equals treats null as unequal to "1", so a missing is_editable means not
        // editable.
        return TextUtils.equals("1", realmGet$is_editable());
    }

    /**
     * Returns the raw reference string, or the sentinel "--" when it is null or empty. Callers
     * below compare against "--" to detect that no reference exists.
     */
    public String getAirlineBR() {
        if (!TextUtils.isEmpty(realmGet$airline_br()))
            return realmGet$airline_br();
        return "--";
    }

    public String getFirstMarketCodeBr() {
        String br = getAirlineBR();
        String marketCodes = "";
        if (!TextUtils.equals(br, "--")) {
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // "|" would match the empty string.
            String[] brSplit = br.split("\\|");
            if (brSplit != null) {
                // Takes the part before the first colon of the first segment. For example
                // "AA:111|BB:222" gives "AA". A segment with no colon is returned whole, and no
                // reference at all gives "".
                String[] marketCode = brSplit[0].split(":");
                marketCodes = marketCode[0];
            }
        }
        return marketCodes;
    }

    public String[] getArrayOfBookingReferences() {
        // An empty array is the result when there is no reference, so callers can iterate without
        // a null check.
        String[] brSplit = new String[]{};

        if (!TextUtils.equals(getAirlineBR(), "--"))
            brSplit = getAirlineBR().split("\\|");
        return brSplit;
    }

    /**
     * Returns the reference part of the first segment. Both branches take segment 0, and the text
     * after its colon if there is one. For example "AA:111|BB:222" gives "111", "AA:111" gives
     * "111", "XYZ" gives "XYZ", and no reference gives "--".
     */
    public String getAirlineBookingReferences() {
        String br = getAirlineBR();
        if (!TextUtils.equals(br, "--")) {
            String[] brSplit = getAirlineBR().split("\\|");
            if (brSplit != null) {
                if (brSplit.length > 1) {
                    br = brSplit[0];
                    String[] splitAgain = br.split(":");
                    if (splitAgain != null && splitAgain.length > 1)
                        br = splitAgain[1];

                } else if (brSplit.length == 1) {
                    br = brSplit[0];
                    String[] splitAgain = br.split(":");
                    if (splitAgain != null && splitAgain.length > 1)
                        br = splitAgain[1];

                }
            }
        }
        return br;
    }

    public boolean hasTwoOrMoreBookingReferences() {
        if (!TextUtils.equals(getAirlineBR(), "--")) {
            // More than one "|"-separated segment means two or more references. For example
            // "AA:111|BB:222" gives true, and "AA:111" gives false.
            String[] brSplit = getAirlineBR().split("\\|");
            if (brSplit != null && brSplit.length > 1)
                return true;
        }

        return false;
    }

    public boolean isBoardingPassAvailable() {
        // True only for the exact value "1". A null or empty is_boarding_pass gives false.
        if (!TextUtils.isEmpty(realmGet$is_boarding_pass()))
            return realmGet$is_boarding_pass().equals("1");
        return false;
    }

    public String getBoardingPassUrl() {
        // Returns "" instead of null, so callers can pass the result on without a null check.
        if (!TextUtils.isEmpty(realmGet$boarding_pass_url()))
            return realmGet$boarding_pass_url();
        return "";
    }

    /**
     * Returns a boxed Double, 0 when max_price is empty. A non-numeric max_price makes
     * Double.valueOf throw NumberFormatException.
     */
    public Double getMaxPriceValue() {
        double max = 0;
        if (!TextUtils.isEmpty(realmGet$max_price()))
            max = Double.valueOf(realmGet$max_price());
        return (max);
    }

    public String getMaxPrice() {
        // Formats the parsed number through toPriceFormat. The literal "0.00" is returned only
        // when max_price is null or empty.
        if (!TextUtils.isEmpty(realmGet$max_price()))
            return ExtensionFunctionsKt.toPriceFormat(Double.valueOf(realmGet$max_price()));
        return "0.00";
    }

    /**
     * Parses split_amount into a double, with 0 for null or empty. Both getSplitPrice() and the
     * raw value go through here.
     */
    public double getSplitAmount() {
        double amount = 0;
        if (!TextUtils.isEmpty(realmGet$split_amount()))
            amount = Double.valueOf(realmGet$split_amount());
        return amount;
    }

    /**
     * A null or empty argument is ignored, so a previously stored split amount is kept rather than
     * cleared.
     */
    public void setSplit_amount(String split_amount) {
        if (!TextUtils.isEmpty(split_amount))
            realmSet$split_amount(split_amount);
    }

    public String getSplitPrice() {
        // Formats the same double that getSplitAmount() returns, so an empty split_amount is
        // formatted as 0.
        double max = getSplitAmount();
        return ExtensionFunctionsKt.toPriceFormat(max);
    }

    /**
     * Same rules as getSplitAmount(), but reads walletsplit_amount.
     */
    public double getWalletSplitAmount() {
        double amount = 0;
        if (!TextUtils.isEmpty(realmGet$walletsplit_amount()))
            amount = Double.valueOf(realmGet$walletsplit_amount());
        return amount;
    }

    public String getWalletSplitPrice() {
        double max = getWalletSplitAmount();
        return ExtensionFunctionsKt.toPriceFormat(max);
    }

    private String getPaymentGateway() {
        // A null or empty payment_gateway becomes "", which matches none of the gateway names
        // checked below.
        String paymentGate = TextUtils.isEmpty(realmGet$payment_gateway()) ? "" : realmGet$payment_gateway().toLowerCase(Locale.ENGLISH);
        if (isSplitPayment()) {
            // Example: "Wallet,CC" is lowercased to "wallet,cc" and splits into two entries. The
            // loop then keeps "cc".
            String[] paymentMethods = paymentGate.split(",");
            if (paymentMethods.length > 1) {
                // the non-wallet part of a split payment is the gateway
                for (String payment : paymentMethods) {
                    // With several non-wallet entries, the last one wins. If every entry is
                    // "wallet", paymentGate keeps the full joined string, so isWallet() and the
                    // other gateway checks are all false.
                    if (!TextUtils.equals(payment.toLowerCase(Locale.ENGLISH), "wallet"))
                        paymentGate = payment;
                }
            }
        }
        return paymentGate;
    }

    /**
     * This and the following gateway predicates compare the derived gateway exactly. For a split
     * "wallet,cc" payment isCardPayment() is true and isWallet() is false.
     */
    public boolean isCardPayment() {
        return getPaymentGateway().equals("cc");
    }

    public boolean isEsal() {
        return getPaymentGateway().equals("esal");
    }

    public boolean isWallet() {
        return getPaymentGateway().equals("wallet");
    }

    public boolean isBankTransfer() {
        return getPaymentGateway().equals("bank");
    }

    public boolean isCorporate() {
        return getPaymentGateway().equals("corporate");
    }

    public boolean isApplePay() {
        return getPaymentGateway().equals("apple");
    }

    public boolean isSplitPayment() {
        String paymentGate = TextUtils.isEmpty(realmGet$payment_gateway()) ? "" : realmGet$payment_gateway().toLowerCase(Locale.ENGLISH);
        // Splitting "" or a single name yields one entry, so only two or more comma-separated
        // entries count as a split payment.
        String[] paymentMethods = paymentGate.split(",");
        return (paymentMethods != null && paymentMethods.length > 1);
    }

    public String getCardFourEndingNumber(Context context) {
        String endingString = context.getString(R.string.ending_in);
        String lastFourDigits = realmGet$cc_number();
        if (!TextUtils.isEmpty(realmGet$cc_number()))
            lastFourDigits = realmGet$cc_number().substring(realmGet$cc_number().length() - 4);
        return endingString + " " + lastFourDigits;
    }

    public String getBankName() {
        String name = realmGet$bank_name();
        // The Arabic bank name is used only when the app language is not English and bank_name_ar
        // is non-empty. Otherwise bank_name is returned, even if it is null.
        if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (!TextUtils.isEmpty(realmGet$bank_name_ar()))
                name = realmGet$bank_name_ar();
        }
        return name;
    }

    public String getWalletTransactionStatus(Context context) {
        String statusType = realmGet$status();

        // Only status "1" is mapped, to the payment-pending label; any other status is returned
        // unchanged. A switch on a null string throws NullPointerException, so status must be set
        // before calling.
        switch (statusType) {
            case "1":
                statusType = context.getString(R.string.payment_pending);
                break;
        }
        return statusType;
    }

    public String getCorpStatus() {
        // Expects corp_status to be non-null, since toLowerCase on null throws. Every isCorp*
        // predicate goes through this lowercase value.
        return realmGet$corp_status().toLowerCase(Locale.ENGLISH);
    }

    public String getCorpLogo() {
        return realmGet$logo();
    }

    public String getCorpFrontendStatus(Context context) {
        String status = getCorpStatus();
        // Each corp status matches at most one predicate, so only one label applies. "waiting"
        // shares the pending label, and an unrecognised status is returned lowercased.
        if (isCorpPending() || isCorpWaiting())
            status = context.getString(R.string.pending);
        if (isCorpProcessing())
            status = context.getString(R.string.processing);
        if (isCorpApproved())
            status = context.getString(R.string.approved);
        if (isCorpDeclined())
            status = context.getString(R.string.declined);
        return status;
    }

    public int getCorpFrontEndTextColorStatus(Context context) {
        int color;

        // An else-if chain, so the first match decides. Pending, waiting and processing share a
        // color, and any other status falls through to gray.
        if (isCorpApproved())
            color = ContextCompat.getColor(context, R.color.colorAccentDark);
        else if (isCorpPending() || isCorpWaiting() || isCorpProcessing())
            color = ContextCompat.getColor(context, R.color.colorTertiaryDark);
        else if (isCorpDeclined())
            color = ContextCompat.getColor(context, R.color.dark_red);
        else
            color = ContextCompat.getColor(context, R.color.flyakeed_gray);
        return color;
    }


    public double getCorpAmount() {
        // Parses corp_amount directly. A null value throws NullPointerException, and non-numeric
        // text throws NumberFormatException.
        return Double.valueOf(realmGet$corp_amount());
    }

    public boolean isCorpApproved() {
        return getCorpStatus().equals("approved");
    }

    public boolean isCorpProcessing() {
        return getCorpStatus().equals("processing");
    }

    public boolean isCorpPending() {
        return getCorpStatus().equals("pending");
    }


    public boolean isCorpDeclined() {
        return getCorpStatus().equals("declined");
    }

    public boolean isCorpWaiting() {
        return getCorpStatus().equals("waiting");
    }

    /**
     * English gives "from - to". Any other language puts the destination first, as "to - from".
     */
    public String getRoute() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return realmGet$from() + " - " + realmGet$to();
        else
            return realmGet$to() + " - " + realmGet$from();
    }

    public String getCurrency(Context context) {
        // When currency is null, the app's default currency code, translated for the context, is
        // used.
        String currency = FlyAkeedApp.Companion.getInstance().getDefaultCurrency().getCodeTranslated(context);
        if (realmGet$currency() != null) {
            currency = realmGet$currency();
            // Any case of "sar" is replaced by the localized string resource. Other codes are
            // returned as stored.
            if (realmGet$currency().toUpperCase(Locale.ENGLISH).equals("SAR"))
                currency = context.getString(R.string.sar);
        }
        return currency;
    }

    /**
     * Reads one_or_ret instead of the stored isRoundTrip flag. "Return" in any case gives true,
     * while a null or other value gives false.
     */
    public boolean isRoundTrip() {
        if (!TextUtils.isEmpty(realmGet$one_or_ret()))
            return realmGet$one_or_ret().toLowerCase(Locale.ENGLISH).equals("return");
        return false;
    }

    public String getDepDate() {
        // The stored date is parsed by SystemLib.dateConverterYearMonthDay, then formatted with
        // the English or the Arabic formatter depending on the app language. An empty date gives
        // "".
        if (!TextUtils.isEmpty(realmGet$date())) {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(realmGet$date()).getTime());
            else
                return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(realmGet$date()).getTime());

        }
        return "";
    }

    /**
     * Unlike getArrDateMonthDayOnly(), there is no empty check here, so date is passed to the
     * parser as is.
     */
    public String getDepDateMonthDayOnly() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(realmGet$date()).getTime());
        else
            return SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(realmGet$date()).getTime());
    }

    public String getArrDate() {
        // Same steps as getDepDate(), applied to ret_date; a one-way booking with no ret_date
        // gives "".
        if (!TextUtils.isEmpty(realmGet$ret_date())) {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(realmGet$ret_date()).getTime());
            else
                return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(realmGet$ret_date()).getTime());
        }

        return "";
    }

    public String getArrDateMonthDayOnly() {
        if (!TextUtils.isEmpty(realmGet$ret_date())) {
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(realmGet$ret_date()).getTime());
            else
                return SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(realmGet$ret_date()).getTime());
        }

        return "";
    }

    /**
     * Formats with SystemLib.apiDateFormatter for requests and, like getDepDateApi(), has no empty
     * check on the stored date.
     */
    public String getArrDateApi() {
        return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(realmGet$ret_date()).getTime());
    }

    public String getDepDateApi() {
        return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(realmGet$date()).getTime());
    }

    public String getStatus() {
        // Lowercases the status, and turns null or empty into "". The predicates below can
        // therefore call equals without a null check.
        if (!TextUtils.isEmpty(realmGet$status()))
            return realmGet$status().toLowerCase(Locale.ENGLISH);
        return "";
    }

    public boolean isPaid() {
        return getStatus().equals("paid");
    }

    public boolean isPending() {
        // A "pending" status with has_error "1" is not pending; isError() claims that case
        // instead.
        return getStatus().equals("pending") && !hasError();
    }

    public boolean isHold() {
        return getStatus().equals("hold");
    }

    public boolean isProcessing() {
        return getStatus().equals("processing");
    }

    public boolean hasError() {
        // Only the exact value "1" counts as an error; a null or any other value gives false.
        if (realmGet$has_error() != null)
            return realmGet$has_error().equals("1");
        return false;
    }

    public boolean isExpired() {
        // Since && binds tighter than ||, this reads as (booked and no error) or expired. So
        // "booked" with has_error "1" is not expired.
        if (getStatus().equals("booked") && !hasError() || getStatus().equals("expired"))
            return true;
        return false;
    }

    /**
     * A null error_msg gives false. The match against "PAY07" ignores case.
     */
    public boolean isPaymentError() {
        return realmGet$error_msg() != null && realmGet$error_msg().toUpperCase(Locale.ENGLISH).equals("PAY07");
    }

    public boolean isRefunded() {
        return getStatus().equals("refunded");
    }

    public boolean isVoided() {
        return getStatus().equals("voided");
    }

    public boolean isError() {
        // True for booked or pending with has_error "1", and for the raw statuses draft, error and
        // for_refund regardless of has_error.
        if (hasError() && getStatus().equals("booked") || (hasError() && getStatus().equals("pending")) || getStatus().equals("draft") || getStatus().equals("error") || getStatus().equals("for_refund"))
            return true;
        return false;
    }

    public boolean isDraft() {
        // Requires all three: status booked, has_error "1" and error_msg "PAY07" in any case. The
        // draft status string alone does not satisfy this.
        if (hasError() && getStatus().equals("booked") && isPaymentError())
            return true;
        return false;
    }

    public boolean isWaiting() {
        // Booked without an error counts as waiting, as do the statuses waiting, hold, processing
        // and ticketed.
        if (getStatus().equals("waiting") || getStatus().equals("hold") || getStatus().equals("processing") || getStatus().equals("ticketed") || (getStatus().equals("booked") && !hasError()))
            return true;
        return false;
    }

    public boolean isCancelled() {
        return getStatus().equals("cancel");
    }

    /**
     * Each check below overwrites the previous one, so the last matching check wins and the order
     * sets precedence. A "processing" status first gets the waiting label from isWaiting and then
     * the processing label. A "pending" status with has_error "1" gets the error label, because
     * isPending is false then. An unknown status is returned lowercased as is.
     */
    public String getFrontEndStatus(Context context) {
        String status = getStatus();
        if (isPaid())
            status = context.getString(R.string.booked);
        if (isWaiting())
            status = context.getString(R.string.waiting);
        if (isDraft())
            status = context.getString(R.string.draft);
        if (isVoided())
            status = context.getString(R.string.voided);
        // A booked booking without an error is both expired and waiting. The !isWaiting() guard
        // leaves it on the waiting label, so only status "expired" gets the expired label.
        if (isExpired() && !isWaiting())
            status = context.getString(R.string.expired);
        if (isRefunded())
            status = context.getString(R.string.refunded);
        if (isCancelled())
            status = context.getString(R.string.cancelled);
        // A booked booking with has_error "1" ends here on the error label, even if an earlier
        // check gave it the draft label.
        if (isError())
            status = context.getString(R.string.error);
        if (isProcessing())
            status = context.getString(R.string.processing);
        // Pending with no error is checked last, so nothing later can replace the payment-pending
        // label.
        if (isPending())
            status = context.getString(R.string.payment_pending);
        return status;
    }

    public int getFrontEndTextColorStatus(Context context) {
        // Stays 0 when no predicate matches, for example for an unknown status such as "voided_x".
        int color = 0;
        if (isPaid())
            color = ContextCompat.getColor(context, R.color.colorAccentDark);
        if (isPending() || isProcessing())
            color = ContextCompat.getColor(context, R.color.colorTertiaryDark);
        // Later ifs overwrite earlier ones. "processing" first gets the tertiary color, then gray,
        // because isWaiting() includes processing. "paid" keeps the accent color, since no later
        // predicate matches it.
        if (isWaiting() || isDraft() || isExpired() || isRefunded())
            color = ContextCompat.getColor(context, R.color.flyakeed_gray);
        // Checked last, so an error, a cancellation or a void always ends in dark red, even when
        // an earlier check matched.
        if (isError() || isCancelled() || isVoided())
            color = ContextCompat.getColor(context, R.color.dark_red);
        return color;
    }

    /**
     * The realmGet$ and realmSet$ accessors implement Realm's proxy interface. On an unmanaged
     * object they read and write the fields directly, while a managed proxy subclass overrides
     * them. The helpers above call these accessors instead of the fields for that reason.
     */
    @Override
    public String realmGet$adult() {
        return adult;
    }

    @Override
    public String realmGet$airline() {
        return airline;
    }

    @Override
    public String realmGet$airline_br() {
        return airline_br;
    }

    @Override
    public String realmGet$bank_account_number() {
        return bank_account_number;
    }

    @Override
    public String realmGet$bank_date_created() {
        return bank_date_created;
    }

    @Override
    public String realmGet$bank_date_updated() {
        return bank_date_updated;
    }

    @Override
    public String realmGet$bank_holder_name() {
        return bank_holder_name;
    }

    @Override
    public String realmGet$bank_iban() {
        return bank_iban;
    }

    @Override
    public String realmGet$bank_id() {
        return bank_id;
    }

    @Override
    public String realmGet$bank_logo() {
        return bank_logo;
    }

    @Override
    public String realmGet$bank_name() {
        return bank_name;
    }

    @Override
    public String realmGet$bank_name_ar() {
        return bank_name_ar;
    }

    @Override
    public String realmGet$bank_status() {
        return bank_status;
    }

    @Override
    public String realmGet$boarding_pass_remaining_in_minutes() {
        return boarding_pass_remaining_in_minutes;
    }

    @Override
    public String realmGet$boarding_pass_url() {
        return boarding_pass_url;
    }

    /**
     * RealmList return types here are raw, and the element type comes from the field declaration.
     * preferredAirlines alone keeps its type parameter.
     */
    @Override
    public RealmList realmGet$booking_corp_policy() {
        return booking_corp_policy;
    }

    @Override
    public String realmGet$booking_preferences() {
        return booking_preferences;
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public String realmGet$cabin() {
        return cabin;
    }

    @Override
    public String realmGet$cc_brand() {
        return cc_brand;
    }

    @Override
    public String realmGet$cc_expiration() {
        return cc_expiration;
    }

    @Override
    public String realmGet$cc_name() {
        return cc_name;
    }

    @Override
    public String realmGet$cc_number() {
        return cc_number;
    }

    @Override
    public String realmGet$children() {
        return children;
    }

    @Override
    public String realmGet$comments() {
        return comments;
    }

    @Override
    public String realmGet$commercial_name() {
        return commercial_name;
    }

    @Override
    public String realmGet$company_id() {
        return company_id;
    }

    @Override
    public ContactInfo realmGet$contactInfo() {
        return contactInfo;
    }

    @Override
    public String realmGet$corp_amount() {
        return corp_amount;
    }

    @Override
    public String realmGet$corp_employee_note() {
        return corp_employee_note;
    }

    /**
     * Read by getCorpStatus(), which lowercases it, so a null value here surfaces as an exception
     * in every isCorp* predicate.
     */
    @Override
    public String realmGet$corp_status() {
        return corp_status;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$date_approved() {
        return date_approved;
    }

    @Override
    public String realmGet$date_declined() {
        return date_declined;
    }

    @Override
    public String realmGet$edit_payment_method() {
        return edit_payment_method;
    }

    @Override
    public String realmGet$error_msg() {
        return error_msg;
    }

    @Override
    public String realmGet$esalPaymentDetails() {
        return esalPaymentDetails;
    }

    @Override
    public String realmGet$fare_rules() {
        return fare_rules;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$has_change_request() {
        return has_change_request;
    }

    @Override
    public String realmGet$has_credit() {
        return has_credit;
    }

    /**
     * Read by hasError(), which feeds isPending(), isExpired(), isError(), isDraft() and
     * isWaiting().
     */
    @Override
    public String realmGet$has_error() {
        return has_error;
    }

    @Override
    public RealmList realmGet$inBounds() {
        return inBounds;
    }

    @Override
    public String realmGet$infant() {
        return infant;
    }

    @Override
    public boolean realmGet$isAvailable() {
        // Returns the field the constructor set to true, unless it was changed later.
        return isAvailable;
    }

    @Override
    public boolean realmGet$isRoundTrip() {
        // Returns the stored flag, which can differ from isRoundTrip(), since that method looks
        // only at one_or_ret.
        return isRoundTrip;
    }

    @Override
    public boolean realmGet$isSeats() {
        return isSeats;
    }

    @Override
    public boolean realmGet$isTicketed() {
        return isTicketed;
    }

    @Override
    public String realmGet$is_archive() {
        return is_archive;
    }

    @Override
    public String realmGet$is_boarding_pass() {
        return is_boarding_pass;
    }

    @Override
    public String realmGet$is_booking() {
        return is_booking;
    }

    @Override
    public String realmGet$is_cancel_paid() {
        return is_cancel_paid;
    }

    @Override
    public String realmGet$is_editable() {
        return is_editable;
    }

    @Override
    public String realmGet$is_expired() {
        return is_expired;
    }

    @Override
    public String realmGet$is_favorite() {
        return is_favorite;
    }

    @Override
    public String realmGet$is_hawk() {
        return is_hawk;
    }

    @Override
    public String realmGet$is_purchase() {
        return is_purchase;
    }

    @Override
    public String realmGet$is_ticket_buying() {
        return is_ticket_buying;
    }

    @Override
    public String realmGet$is_time_to_next_day() {
        return is_time_to_next_day;
    }

    @Override
    public String realmGet$jsonTicketDetails() {
        return jsonTicketDetails;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$max_duration() {
        return max_duration;
    }

    @Override
    public String realmGet$max_price() {
        return max_price;
    }

    @Override
    public String realmGet$max_stop() {
        return max_stop;
    }

    @Override
    public String realmGet$one_or_ret() {
        return one_or_ret;
    }

    @Override
    public RealmList realmGet$outBounds() {
        return outBounds;
    }

    @Override
    public RealmList realmGet$passengers() {
        return passengers;
    }

    @Override
    public String realmGet$payment_deduction_details() {
        return payment_deduction_details;
    }

    @Override
    public String realmGet$payment_gateway() {
        // Raw comma-separated gateway text. Both getPaymentGateway() and isSplitPayment()
        // lowercase it before splitting.
        return payment_gateway;
    }

    @Override
    public RealmList<PreferredAirlines> realmGet$preferredAirlines() {
        return preferredAirlines;
    }

    @Override
    public String realmGet$purpose_of_travel_id() {
        return purpose_of_travel_id;
    }

    @Override
    public String realmGet$purpose_of_travel_name() {
        return purpose_of_travel_name;
    }

    @Override
    public String realmGet$rebook_counter() {
        return rebook_counter;
    }

    @Override
    public String realmGet$ret_date() {
        return ret_date;
    }

    @Override
    public String realmGet$sadad_deadline() {
        return sadad_deadline;
    }

    @Override
    public String realmGet$sadad_ref() {
        return sadad_ref;
    }

    @Override
    public String realmGet$sms_notification() {
        return sms_notification;
    }

    /**
     * Gives the raw string, which may be null or empty. getSplitAmount() turns that into 0.
     */
    @Override
    public String realmGet$split_amount() {
        return split_amount;
    }

    @Override
    public String realmGet$split_gateway() {
        return split_gateway;
    }

    @Override
    public String realmGet$split_identity() {
        return split_identity;
    }

    @Override
    public String realmGet$split_payment_id() {
        return split_payment_id;
    }

    @Override
    public String realmGet$split_promo_discount() {
        return split_promo_discount;
    }

    @Override
    public String realmGet$split_status() {
        return split_status;
    }

    @Override
    public String realmGet$split_userid() {
        return split_userid;
    }

    @Override
    public String realmGet$status() {
        // Raw status as stored. Compare through getStatus() or the predicates to get
        // case-insensitive, null-safe results.
        return status;
    }

    @Override
    public RealmList realmGet$ticketDetails() {
        return ticketDetails;
    }

    @Override
    public String realmGet$ticketing_deadline() {
        return ticketing_deadline;
    }

    @Override
    public String realmGet$ticketing_deadline_tz() {
        return ticketing_deadline_tz;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$totalpassengers() {
        return totalpassengers;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$walletsplit_amount() {
        return walletsplit_amount;
    }

    @Override
    public String realmGet$walletsplit_gateway() {
        return walletsplit_gateway;
    }

    @Override
    public String realmGet$walletsplit_identity() {
        return walletsplit_identity;
    }

    @Override
    public String realmGet$walletsplit_payment_id() {
        return walletsplit_payment_id;
    }

    @Override
    public String realmGet$walletsplit_promo_discount() {
        return walletsplit_promo_discount;
    }

    @Override
    public String realmGet$walletsplit_status() {
        return walletsplit_status;
    }

    @Override
    public String realmGet$walletsplit_userid() {
        return walletsplit_userid;
    }

    /**
     * Setters store the value without checks, so null and empty strings are kept as given. The
     * helper getters above handle those cases.
     */
    @Override
    public void realmSet$adult(String value) {
        adult = value;
    }

    @Override
    public void realmSet$airline(String value) {
        airline = value;
    }

    @Override
    public void realmSet$airline_br(String value) {
        airline_br = value;
    }

    @Override
    public void realmSet$bank_account_number(String value) {
        bank_account_number = value;
    }

    @Override
    public void realmSet$bank_date_created(String value) {
        bank_date_created = value;
    }

    @Override
    public void realmSet$bank_date_updated(String value) {
        bank_date_updated = value;
    }

    @Override
    public void realmSet$bank_holder_name(String value) {
        bank_holder_name = value;
    }

    @Override
    public void realmSet$bank_iban(String value) {
        bank_iban = value;
    }

    @Override
    public void realmSet$bank_id(String value) {
        bank_id = value;
    }

    @Override
    public void realmSet$bank_logo(String value) {
        bank_logo = value;
    }

    @Override
    public void realmSet$bank_name(String value) {
        bank_name = value;
    }

    @Override
    public void realmSet$bank_name_ar(String value) {
        bank_name_ar = value;
    }

    @Override
    public void realmSet$bank_status(String value) {
        bank_status = value;
    }

    @Override
    public void realmSet$boarding_pass_remaining_in_minutes(String value) {
        boarding_pass_remaining_in_minutes = value;
    }

    @Override
    public void realmSet$boarding_pass_url(String value) {
        boarding_pass_url = value;
    }

    @Override
    public void realmSet$booking_corp_policy(RealmList value) {
        booking_corp_policy = value;
    }

    @Override
    public void realmSet$booking_preferences(String value) {
        booking_preferences = value;
    }

    @Override
    public void realmSet$bookingid(String value) {
        bookingid = value;
    }

    @Override
    public void realmSet$cabin(String value) {
        cabin = value;
    }

    @Override
    public void realmSet$cc_brand(String value) {
        cc_brand = value;
    }

    @Override
    public void realmSet$cc_expiration(String value) {
        cc_expiration = value;
    }

    @Override
    public void realmSet$cc_name(String value) {
        cc_name = value;
    }

    @Override
    public void realmSet$cc_number(String value) {
        cc_number = value;
    }

    @Override
    public void realmSet$children(String value) {
        children = value;
    }

    @Override
    public void realmSet$comments(String value) {
        comments = value;
    }

    @Override
    public void realmSet$commercial_name(String value) {
        commercial_name = value;
    }

    @Override
    public void realmSet$company_id(String value) {
        company_id = value;
    }

    @Override
    public void realmSet$contactInfo(ContactInfo value) {
        contactInfo = value;
    }

    @Override
    public void realmSet$corp_amount(String value) {
        corp_amount = value;
    }

    @Override
    public void realmSet$corp_employee_note(String value) {
        corp_employee_note = value;
    }

    @Override
    public void realmSet$corp_status(String value) {
        corp_status = value;
    }

    @Override
    public void realmSet$currency(String value) {
        currency = value;
    }

    @Override
    public void realmSet$date(String value) {
        date = value;
    }

    @Override
    public void realmSet$date_approved(String value) {
        date_approved = value;
    }

    @Override
    public void realmSet$date_declined(String value) {
        date_declined = value;
    }

    @Override
    public void realmSet$edit_payment_method(String value) {
        edit_payment_method = value;
    }

    @Override
    public void realmSet$error_msg(String value) {
        error_msg = value;
    }

    @Override
    public void realmSet$esalPaymentDetails(String value) {
        esalPaymentDetails = value;
    }

    @Override
    public void realmSet$fare_rules(String value) {
        fare_rules = value;
    }

    @Override
    public void realmSet$from(String value) {
        from = value;
    }

    @Override
    public void realmSet$has_change_request(String value) {
        has_change_request = value;
    }

    @Override
    public void realmSet$has_credit(String value) {
        has_credit = value;
    }

    @Override
    public void realmSet$has_error(String value) {
        has_error = value;
    }

    @Override
    public void realmSet$inBounds(RealmList value) {
        inBounds = value;
    }

    @Override
    public void realmSet$infant(String value) {
        infant = value;
    }

    @Override
    public void realmSet$isAvailable(boolean value) {
        isAvailable = value;
    }

    /**
     * Setting this does not change isRoundTrip(), which reads one_or_ret.
     */
    @Override
    public void realmSet$isRoundTrip(boolean value) {
        isRoundTrip = value;
    }

    @Override
    public void realmSet$isSeats(boolean value) {
        isSeats = value;
    }

    @Override
    public void realmSet$isTicketed(boolean value) {
        isTicketed = value;
    }

    @Override
    public void realmSet$is_archive(String value) {
        is_archive = value;
    }

    @Override
    public void realmSet$is_boarding_pass(String value) {
        is_boarding_pass = value;
    }

    @Override
    public void realmSet$is_booking(String value) {
        is_booking = value;
    }

    @Override
    public void realmSet$is_cancel_paid(String value) {
        is_cancel_paid = value;
    }

    @Override
    public void realmSet$is_editable(String value) {
        is_editable = value;
    }

    @Override
    public void realmSet$is_expired(String value) {
        is_expired = value;
    }

    @Override
    public void realmSet$is_favorite(String value) {
        is_favorite = value;
    }

    @Override
    public void realmSet$is_hawk(String value) {
        is_hawk = value;
    }

    @Override
    public void realmSet$is_purchase(String value) {
        is_purchase = value;
    }

    @Override
    public void realmSet$is_ticket_buying(String value) {
        is_ticket_buying = value;
    }

    @Override
    public void realmSet$is_time_to_next_day(String value) {
        is_time_to_next_day = value;
    }

    @Override
    public void realmSet$jsonTicketDetails(String value) {
        jsonTicketDetails = value;
    }

    @Override
    public void realmSet$logo(String value) {
        logo = value;
    }

    @Override
    public void realmSet$max_duration(String value) {
        max_duration = value;
    }

    @Override
    public void realmSet$max_price(String value) {
        max_price = value;
    }

    @Override
    public void realmSet$max_stop(String value) {
        max_stop = value;
    }

    /**
     * The value that isRoundTrip() checks for "return", ignoring case.
     */
    @Override
    public void realmSet$one_or_ret(String value) {
        one_or_ret = value;
    }

    @Override
    public void realmSet$outBounds(RealmList value) {
        outBounds = value;
    }

    @Override
    public void realmSet$passengers(RealmList value) {
        passengers = value;
    }

    @Override
    public void realmSet$payment_deduction_details(String value) {
        payment_deduction_details = value;
    }

    /**
     * After this call, the gateway predicates reflect the new value at once, since none of them
     * caches a result.
     */
    @Override
    public void realmSet$payment_gateway(String value) {
        payment_gateway = value;
    }

    @Override
    public void realmSet$preferredAirlines(RealmList value) {
        preferredAirlines = value;
    }

    @Override
    public void realmSet$purpose_of_travel_id(String value) {
        purpose_of_travel_id = value;
    }

    @Override
    public void realmSet$purpose_of_travel_name(String value) {
        purpose_of_travel_name = value;
    }

    @Override
    public void realmSet$rebook_counter(String value) {
        rebook_counter = value;
    }

    @Override
    public void realmSet$ret_date(String value) {
        ret_date = value;
    }

    @Override
    public void realmSet$sadad_deadline(String value) {
        sadad_deadline = value;
    }

    @Override
    public void realmSet$sadad_ref(String value) {
        sadad_ref = value;
    }

    @Override
    public void realmSet$sms_notification(String value) {
        sms_notification = value;
    }

    /**
     * Stores any value, null and "" included. setSplit_amount() instead skips empty input.
     */
    @Override
    public void realmSet$split_amount(String value) {
        split_amount = value;
    }

    @Override
    public void realmSet$split_gateway(String value) {
        split_gateway = value;
    }

    @Override
    public void realmSet$split_identity(String value) {
        split_identity = value;
    }

    @Override
    public void realmSet$split_payment_id(String value) {
        split_payment_id = value;
    }

    @Override
    public void realmSet$split_promo_discount(String value) {
        split_promo_discount = value;
    }

    @Override
    public void realmSet$split_status(String value) {
        split_status = value;
    }

    @Override
    public void realmSet$split_userid(String value) {
        split_userid = value;
    }

    /**
     * Status predicates and the front-end label and color are recomputed from this value on each
     * call, so a change here shows up immediately.
     */
    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public void realmSet$ticketDetails(RealmList value) {
        ticketDetails = value;
    }

    @Override
    public void realmSet$ticketing_deadline(String value) {
        ticketing_deadline = value;
    }

    @Override
    public void realmSet$ticketing_deadline_tz(String value) {
        ticketing_deadline_tz = value;
    }

    @Override
    public void realmSet$to(String value) {
        to = value;
    }

    @Override
    public void realmSet$total(String value) {
        total = value;
    }

    @Override
    public void realmSet$totalpassengers(String value) {
        totalpassengers = value;
    }

    @Override
    public void realmSet$version(String value) {
        version = value;
    }

    @Override
    public void realmSet$walletsplit_amount(String value) {
        walletsplit_amount = value;
    }

    @Override
    public void realmSet$walletsplit_gateway(String value) {
        walletsplit_gateway = value;
    }

    @Override
    public void realmSet$walletsplit_identity(String value) {
        walletsplit_identity = value;
    }

    @Override
    public void realmSet$walletsplit_payment_id(String value) {
        walletsplit_payment_id = value;
    }

    @Override
    public void realmSet$walletsplit_promo_discount(String value) {
        walletsplit_promo_discount = value;
    }

    @Override
    public void realmSet$walletsplit_status(String value) {
        walletsplit_status = value;
    }

    @Override
    public void realmSet$walletsplit_userid(String value) {
        // Last accessor of the wallet-split group. Like the rest, it assigns the field directly.
        walletsplit_userid = value;
    }
}
