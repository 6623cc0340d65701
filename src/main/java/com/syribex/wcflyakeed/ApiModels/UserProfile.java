/*
 * Models a user profile reply: an error flag, code and message wrap a Data object whose fields and
 * nested inner types hold everything from contact details to wallets, corporate accounts and
 * membership payments. Most nested types add small accessors. They turn string flags such as "1"
 * into booleans, parse numeric strings into doubles or ints with zero for empty input, and pick
 * English or Arabic text by asking FlyAkeedApp whether the app runs in English. Formatting goes
 * through SystemLib and ExtensionFunctionsKt, and labels built from resources take a Context from
 * the caller.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.CreditCards;
import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction;
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver;
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserProfile {

    /**
     * Holds the profile itself; the getters below derive display values from the raw fields, and
     * several of them expect their field to be set.
     */
    public class Data {
        public boolean noPassword;

        public List<Email> email = new ArrayList<>();

        public String gender;
        public String language;

        public String first_name = "";
        public String last_name = "";

        public String date_created;

        public String preferred_lang;

        public List<CreditCards> cc_list = new ArrayList<>();

        public int booking_charge;

        /**
         * Private, so callers read it through getWallets, which never hands out null.
         */
        private Wallets wallets;
        /**
         * Read only through isDeductPointFirst, where the string "1" means true.
         */
        private String deduct_point;

        public List<MembershipBenefit> membership_benefits = new ArrayList<>();
        public List<SyncAccount> sync_accounts = new ArrayList<>();

        public ArrayList<CorpAccount> corp_accounts = new ArrayList<>();
        public List<AkeedMilesPromo> akeed_miles_promo = new ArrayList<>();

        public String userid;
        public String username;
        public String image_url;
        public String phone_country;
        public String phone_number;
        public String phone_type;

        public String status;
        public boolean is_subscribe;
        public String FA_CALL_CENTER_NUMBER;
        public CreditCards defaultCreditCard;
        public String currency_rate;
        public String purchase;
        public String free_credit;
        public String account_credit;
        public String usertype;
        public String persona;
        public Membership membership;
        public String sms_notification;
        public String is_cvc;
        public String country;
        public String activebooking;
        public boolean is_general_fans;
        public boolean is_cc;
        public boolean is_cc_available;
        public boolean is_bt_available;
        public Subscription subscription;
        public int is_membership;
        public HawkMembership hawkMembership;
        public String currency;
        public int is_match_booking_available;
        public boolean new_user;
        public int is_hotel_booking_available;
        public int is_flights_booking_available;
        public boolean is_payg;
        public String city;
        public boolean isAkeedRatingPopup;
        public String postal_code;
        public boolean is_share;
        public String default_cc;
        public String is_sync;
        public String is_in_app;
        public String is_sadad;
        public boolean is_currency;
        public String state;
        public String billing_address;
        public String birthday;
        public RelationshipManager relationship_manager_details;
        public CarDriver car_driver_details;

        public String participant_type;

        public String primary_email;

        public String primary_email_status;
        public List<BusInstruction> instructions;

        public String change_email;



        /**
         * Membership is flagged by the integer 1; 0 or any other value reads as not a member.
         */
        public boolean isAkeedHawksMember() {
            return is_membership == 1;
        }

        public Membership getMembership() {
            // Round-trips membership through Gson JSON so the caller gets a separate copy, and
            // edits to it leave this profile's field untouched. A null membership serializes to
            // "null" and comes back as null.
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(this.membership), Membership.class);
        }

        public boolean isDeductPointFirst() {
            // Requires deduct_point to be non-null; only the exact string "1" counts as true.
            return this.deduct_point.equals("1");
        }

        public Wallets getWallets() {
            // A missing wallets object yields a fresh Wallets whose numbers are 0 and whose
            // strings are null. It is not stored back, so each such call creates a new one.
            return this.wallets == null ? new Wallets() : this.wallets;
        }

        /**
         * @return the upper-case currency code, or the Arabic riyal symbol for SAR when the app is not in English
         */
        public String getCurrency() {
            // Upper-casing with Locale.ENGLISH keeps the comparison stable under any device
            // locale; currency must not be null. Example: "sar" in Arabic mode returns the symbol,
            // while "usd" returns "USD".
            String currency = this.currency.toUpperCase(Locale.ENGLISH);

            if (currency.equals("SAR")) {
                // The three negations act as one, so the symbol is used only when isEnglish() is
                // false.
                if (!!!FlyAkeedApp.Companion.getInstance().isEnglish())
                    return "ر.س";
            }

            return currency;
        }

        public String getFullName() {
            // Null names become empty strings, but the single space is always inserted, so a
            // missing first name leaves a leading space.
            String firstName = this.first_name == null ? "" : this.first_name;
            String lastName = this.last_name == null ? "" : this.last_name;
            return SystemLib.toTitleCase(firstName) + " " + SystemLib.toTitleCase(lastName);
        }

        public String getContact() {
            // Joins country code and number with one space; neither part is checked for null.
            return phone_country + " " + phone_number;
        }


    }

    /**
     * Point balances: all, international and local arrive as numbers, while total arrives as a
     * string and is parsed on each read.
     */
    public class Wallets {

        private double all;
        public String currency;
        public String paid;
        private double international;
        public String free;
        private double local;
        public String total;

        public double getInternationalPoints() {
            return international;
        }

        public double getAnyFlightPoints() {
            return all;
        }

        public double getDomesticPoints() {
            return local;
        }

        public double getWalletPoints() {
            // An empty total, or any value containing a minus sign, gives 0, so negative balances
            // show as zero. Example: "120.5" gives 120.5 and "-30" gives 0; a non-numeric total
            // throws NumberFormatException.
            return !TextUtils.isEmpty(total) && !!!total.contains("-") ? Double.valueOf(total) : 0D;
        }

        public String getWalletTotal() {
            // This and the next two totals share SystemLib.priceFormatWithDecimals;
            // getAnyFlightTotal uses ExtensionFunctionsKt.toPriceFormat instead, so its output
            // format can differ.
            return SystemLib.priceFormatWithDecimals.format(getWalletPoints());
        }

        public String getInternationalWalletTotal() {
            return SystemLib.priceFormatWithDecimals.format(getInternationalPoints());
        }

        public String getDomesticWalletTotal() {
            return SystemLib.priceFormatWithDecimals.format(getDomesticPoints());
        }

        public String getAnyFlightTotal() {
            return ExtensionFunctionsKt.toPriceFormat(getAnyFlightPoints());
        }
    }

    public class CorpAccount {
        public String emp_status;
        public String employee_number;
        public String passenger_employee_id;
        public String passenger_id;
        public String corp_employee_id;
        public String employee_id;
        private String status;
        private String selected;
        private String has_companion;
        public String commercial_name;
        public String corp_company_id;
        public String corp_id;
        private String has_dependent;
        public String logo;
        public String merchant_name;
        public ArrayList<PurposeType> business_purpose_type = new ArrayList<>();
        public String isConfirmed;
        public int corp_sequence_index;
        public CorpLimits corp_limits;

        public boolean hasDependentAllowed() {
            // Only "1" counts as true; null, empty or any other value reads as false.
            return !TextUtils.isEmpty(has_dependent) ? TextUtils.equals(has_dependent, "1") : false;
        }

        public boolean isCurrentlySelected() {
            // Same rule as hasDependentAllowed: only "1" marks the account as selected.
            return !TextUtils.isEmpty(selected) ? TextUtils.equals(selected, "1") : false;
        }
    }

    public class PurposeType {
        public String _id;
        public String purposeType;
        public String name;
        public String name_ar;
        public boolean isSelected;
        public PurposeTypeAssignedTo assignedTo;
        public String headerSectionName;

        public String getName() {
            // In Arabic mode name_ar is preferred, falling back to the English name when empty; in
            // English mode name is returned even if it is null.
            String nameResult = this.name;
            if (FlyAkeedApp.Companion.getInstance().isEnglish())
                return this.name;

            return !TextUtils.isEmpty(this.name_ar) ? this.name_ar : nameResult;
        }

        public String getHeaderName(Context context) {
            // Starts from the generic string resource and replaces it only when the server sent a
            // non-empty section name.
            String headerName = context.getString(R.string.all_purpose_of_travel);

            if (!TextUtils.isEmpty(this.headerSectionName))
                headerName = this.headerSectionName;

            return headerName;
        }
    }

    public class PurposeTypeAssignedTo {
        public String category;
    }

    public class Email {
        public String type;
        public String date_created;
        public String status;
        public String email;
    }

    public class MembershipBenefit {
        public String title;
        public String status;
        public String subtitle;
        public String date_created;
        public String title_ar;
        public String subtitle_ar;
        public String mb_id;
    }

    public class Membership {
        public String date_start;
        public String date_end;
        public String user_membership_id;
        public String membership_name;
        public String membership_id;
        public String is_active;
        public String payment_id;
        public String renew_card;
        public String purchase_card;
        public String total;
        public String is_auto_renew;
        public String status;
        public String is_split;
        public Object next_membership;

        public String getStatus() {
            // Lower-cases with Locale.ENGLISH so the checks below match whatever the case; status
            // must not be null.
            return status.toLowerCase(Locale.ENGLISH);
        }

        public boolean isPending() {
            return getStatus().equals("waiting");
        }

        public boolean isProcessing() {
            return getStatus().equals("processing");
        }

        public String getFrontEndStatus(Context context) {
            // Waiting and processing map to localized labels. Any other status is shown as its
            // lower-cased raw value, e.g. "ACTIVE" becomes "active".
            String frontEndStatus = getStatus();

            if (isPending())
                frontEndStatus = context.getString(R.string.pending);

            if (isProcessing())
                frontEndStatus = context.getString(R.string.processing);

            return frontEndStatus;
        }

        public boolean isAutoRenew() {
            // Null-safe: a missing flag means no auto-renew.
            return is_auto_renew != null && is_auto_renew.equals("1");
        }

        public boolean isSplitPayment() {
            return !TextUtils.isEmpty(is_split) ? is_split.equals("1") : false;
        }

        public ArrayList<PaymentInfo> payment_info = new ArrayList<>();

        public double getTotalAmount() {
            // An empty total gives 0; otherwise it is parsed as a double, which throws
            // NumberFormatException on non-numeric text.
            return !TextUtils.isEmpty(total) ? Double.valueOf(total) : 0D;
        }

    }

    public class PaymentInfo {
        public String payment_id;
        public String amount;
        public String status;
        public CcInfo cc_info;
        public BankTransferDetails bank_info;
        public String token;
        public String date_created;

        private String gateway;

        private String getStatus() {
            // Private lower-cased view of status used by isPaid and getFrontEndStatus; status must
            // not be null.
            return status.toLowerCase(Locale.ENGLISH);
        }

        public boolean isPaid() {
            return getStatus().equals("success");
        }

        public int getFrontEndTextColorStatus(Context context) {
            int textColor = ContextCompat.getColor(context, R.color.colorAccentDark);

            if (isPaid())
                textColor = ContextCompat.getColor(context, R.color.colorAccentDark);

            return textColor;
        }

        public String getFrontEndStatus(Context context) {
            // Only "success" is replaced by the localized paid label; other statuses show raw and
            // lower-cased.
            String frontEndStatus = getStatus();

            if (isPaid())
                frontEndStatus = context.getString(R.string.paid);

            return frontEndStatus;
        }

        private String getPaymentGateway() {
            // A null or empty gateway becomes "", so the gateway checks below return false rather
            // than throwing.
            return !TextUtils.isEmpty(gateway) ? gateway.toLowerCase(Locale.ENGLISH) : "";
        }

        public boolean isCardPayment() {
            String paymentGateway = getPaymentGateway();
            // Both "cc" and "fort" count as card payments, matched without regard to case.
            return paymentGateway.equals("cc")
                    || paymentGateway.equals("fort");

        }
        public boolean isSadad() {
            return getPaymentGateway().equals("sadad");
        }

        public boolean isWallet() {
            return getPaymentGateway().equals("wallet");
        }

        public boolean isBankTransfer() {
            return getPaymentGateway().equals("bank");
        }

        public String getAmountInPriceFormat(Context context) {
            // Defaults to the SAR label plus " 0" when amount is empty. Otherwise the amount is
            // parsed and formatted, e.g. "1500" gives the label, a space and
            // toPriceFormat(1500.0).
            String amountFormat = context.getString(R.string.sar) + " 0";

            if (!TextUtils.isEmpty(amount))
                amountFormat = context.getString(R.string.sar) + " " + ExtensionFunctionsKt.toPriceFormat(Double.valueOf(this.amount));

            return amountFormat;
        }

        public double getTotalAmount() {
            return !TextUtils.isEmpty(amount) ? Double.valueOf(amount) : 0D;
        }



    }

    public class CcInfo {
        public String cc_brand;
        public String cc_name;
        public String cc_expiration;
        public String cc_cvc;
        public String cc_number;
        public String is_primary;
        public String credit_cardid;
        public String token_gateway;
        public String verified;

        public String getCardFourEndingNumber(Context context) {
            String ending4DigitCard = context.getString(R.string.ending_in);

            String cardNumber = cc_number;
            // Keeps the last four characters, e.g. "4111111111111111" becomes "1111"; a non-empty
            // number shorter than four characters throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(cardNumber))
                cardNumber = cardNumber.substring(cardNumber.length() - 4);

            return ending4DigitCard + " " + cardNumber;
        }
    }

    public class Subscription {

        public String wallet_point;
        public String paid;
        public String free;
        public String total;

    }


    public class NextMembership {

        public String membership_name;
        public String membership_id;

    }


    public class AkeedMilesPromo {
        public String desc;
        public String subtitle;
        public String title;
        public String title_ar;
        public String subtitle_ar;
        public String akeedmiles_promo_id;
        String miles_count;
        String miles_count_ar;
        public String desc_ar;
        public String status;


        public int getMilesCount() {
            // An empty count gives 0; otherwise it is parsed with Integer.valueOf, so a decimal or
            // non-numeric value throws NumberFormatException.
            return !TextUtils.isEmpty(miles_count) ? Integer.valueOf(miles_count) : 0;
        }
    }


    /**
     * Envelope: data holds the profile, while error, error_message and code report a failed
     * request.
     */
    public Data data;
    public boolean error;
    public String error_message;
    public String code;


}
