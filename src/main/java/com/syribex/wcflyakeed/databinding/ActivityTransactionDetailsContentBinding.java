/*
 * Builds a typed holder for the R.layout.activity_transaction_details_content tree, whose root
 * must be a RelativeLayout. inflate creates the tree and always ends in bind. bind checks the
 * required children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every lookup succeeds, the private constructor stores
 * the root and each found view in final fields. The root is exposed both through getRoot and
 * through the relTransDetails field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Both inflate overloads delegate to bind, so every instance passes the same checks before it
 * exists.
 */
public final class ActivityTransactionDetailsContentBinding implements ViewBinding {
    /**
     * The same object as relTransDetails.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardMainDetails;

    /**
     * The ImageView fields also accept subclasses of ImageView, because the cast at assignment
     * requires only that type.
     */
    @NonNull
    public final ImageView imgBankDetailsIcon;

    @NonNull
    public final ImageView imgBankDetailsLogo;

    @NonNull
    public final ImageView imgCard;

    /**
     * These three are declared as plain View, so any view class at their ids is accepted and no
     * narrower cast can fail.
     */
    @NonNull
    public final View lineAccountName;

    @NonNull
    public final View lineAccountNo;

    @NonNull
    public final View lineIban;

    /**
     * Each RelativeLayout field is filled by a lookup whose assignment casts to RelativeLayout. If
     * the layout uses another container class at one of these ids, bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout relAccountNameView;

    @NonNull
    public final RelativeLayout relAccountNumberView;

    @NonNull
    public final RelativeLayout relAmount;

    @NonNull
    public final RelativeLayout relBankDetailsHeader;

    @NonNull
    public final RelativeLayout relCardPayment;

    @NonNull
    public final RelativeLayout relDiscounts;

    @NonNull
    public final RelativeLayout relEmptyDetails;

    @NonNull
    public final RelativeLayout relIbanView;

    @NonNull
    public final RelativeLayout relPaymentDetails;

    @NonNull
    public final RelativeLayout relRoutes;

    /**
     * Not looked up by id: bind assigns the root itself here.
     */
    @NonNull
    public final RelativeLayout relTransDetails;

    @NonNull
    public final RelativeLayout relTransactionDetails;

    @NonNull
    public final RelativeLayout relWalletPayment;

    /**
     * Only the table itself is held. Any rows it contains get no fields of their own and are
     * reached through tblFees.
     */
    @NonNull
    public final TableLayout tblFees;

    /**
     * The TextView fields accept any TextView subclass found at their ids, because the cast
     * requires only that type.
     */
    @NonNull
    public final TextView tvwAccountName;

    @NonNull
    public final TextView tvwAccountNameLabel;

    @NonNull
    public final TextView tvwAccountNumber;

    @NonNull
    public final TextView tvwAccountNumberLabel;

    @NonNull
    public final TextView tvwAmountLabel;

    @NonNull
    public final TextView tvwBankDetailsLabel;

    @NonNull
    public final TextView tvwCardNumber;

    @NonNull
    public final TextView tvwDescLabel;

    @NonNull
    public final TextView tvwIban;

    @NonNull
    public final TextView tvwIbanLabel;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwName;

    @NonNull
    public final TextView tvwRoute;

    @NonNull
    public final TextView tvwRouteType;

    @NonNull
    public final TextView tvwSubMessage;

    @NonNull
    public final TextView tvwTicketDate;

    @NonNull
    public final TextView tvwTotalAmount;

    @NonNull
    public final TextView tvwTotalDiscountAmount;

    @NonNull
    public final TextView tvwTotalDiscountLabel;

    @NonNull
    public final TextView tvwTotalPrice;

    @NonNull
    public final TextView tvwTotalPriceLabel;

    /**
     * Stores each argument unchanged. Many parameters share a type, such as the run of TextView
     * parameters, so the compiler cannot catch two swapped arguments. bind must therefore pass its
     * locals in exactly this parameter order.
     */
    private ActivityTransactionDetailsContentBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardMainDetails, @NonNull ImageView imgBankDetailsIcon,
            @NonNull ImageView imgBankDetailsLogo, @NonNull ImageView imgCard,
            @NonNull View lineAccountName, @NonNull View lineAccountNo, @NonNull View lineIban,
            @NonNull RelativeLayout relAccountNameView,
            @NonNull RelativeLayout relAccountNumberView, @NonNull RelativeLayout relAmount,
            @NonNull RelativeLayout relBankDetailsHeader, @NonNull RelativeLayout relCardPayment,
            @NonNull RelativeLayout relDiscounts, @NonNull RelativeLayout relEmptyDetails,
            @NonNull RelativeLayout relIbanView, @NonNull RelativeLayout relPaymentDetails,
            @NonNull RelativeLayout relRoutes, @NonNull RelativeLayout relTransDetails,
            @NonNull RelativeLayout relTransactionDetails,
            @NonNull RelativeLayout relWalletPayment, @NonNull TableLayout tblFees,
            @NonNull TextView tvwAccountName, @NonNull TextView tvwAccountNameLabel,
            @NonNull TextView tvwAccountNumber, @NonNull TextView tvwAccountNumberLabel,
            @NonNull TextView tvwAmountLabel, @NonNull TextView tvwBankDetailsLabel,
            @NonNull TextView tvwCardNumber, @NonNull TextView tvwDescLabel,
            @NonNull TextView tvwIban, @NonNull TextView tvwIbanLabel,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwName, @NonNull TextView tvwRoute,
            @NonNull TextView tvwRouteType, @NonNull TextView tvwSubMessage,
            @NonNull TextView tvwTicketDate, @NonNull TextView tvwTotalAmount,
            @NonNull TextView tvwTotalDiscountAmount, @NonNull TextView tvwTotalDiscountLabel,
            @NonNull TextView tvwTotalPrice, @NonNull TextView tvwTotalPriceLabel) {
        this.rootView = rootView;
        this.cardMainDetails = cardMainDetails;
        this.imgBankDetailsIcon = imgBankDetailsIcon;
        this.imgBankDetailsLogo = imgBankDetailsLogo;
        this.imgCard = imgCard;
        this.lineAccountName = lineAccountName;
        this.lineAccountNo = lineAccountNo;
        this.lineIban = lineIban;
        this.relAccountNameView = relAccountNameView;
        this.relAccountNumberView = relAccountNumberView;
        this.relAmount = relAmount;
        this.relBankDetailsHeader = relBankDetailsHeader;
        this.relCardPayment = relCardPayment;
        this.relDiscounts = relDiscounts;
        this.relEmptyDetails = relEmptyDetails;
        this.relIbanView = relIbanView;
        this.relPaymentDetails = relPaymentDetails;
        this.relRoutes = relRoutes;
        this.relTransDetails = relTransDetails;
        this.relTransactionDetails = relTransactionDetails;
        this.relWalletPayment = relWalletPayment;
        this.tblFees = tblFees;
        this.tvwAccountName = tvwAccountName;
        this.tvwAccountNameLabel = tvwAccountNameLabel;
        this.tvwAccountNumber = tvwAccountNumber;
        this.tvwAccountNumberLabel = tvwAccountNumberLabel;
        this.tvwAmountLabel = tvwAmountLabel;
        this.tvwBankDetailsLabel = tvwBankDetailsLabel;
        this.tvwCardNumber = tvwCardNumber;
        this.tvwDescLabel = tvwDescLabel;
        this.tvwIban = tvwIban;
        this.tvwIbanLabel = tvwIbanLabel;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwName = tvwName;
        this.tvwRoute = tvwRoute;
        this.tvwRouteType = tvwRouteType;
        this.tvwSubMessage = tvwSubMessage;
        this.tvwTicketDate = tvwTicketDate;
        this.tvwTotalAmount = tvwTotalAmount;
        this.tvwTotalDiscountAmount = tvwTotalDiscountAmount;
        this.tvwTotalDiscountLabel = tvwTotalDiscountLabel;
        this.tvwTotalPrice = tvwTotalPrice;
        this.tvwTotalPriceLabel = tvwTotalPriceLabel;
    }

    /**
     * Returns the RelativeLayout that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. The caller must add
     * getRoot() to a hierarchy.
     */
    @NonNull
    public static ActivityTransactionDetailsContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root, which bind casts to
        // RelativeLayout. With attachToParent true, the root is added afterward by hand, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_transaction_details_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use rootView.findViewById, which searches only the root and its descendants. Views
     * with these ids elsewhere in a window are therefore never picked up.
     */
    @NonNull
    public static ActivityTransactionDetailsContentBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id set, for the error below.
        int id;
        missingId: {
            // findViewById is generic and its result is cast when assigned. A view with the right
            // id but the wrong class throws ClassCastException here instead of being reported as
            // missing.
            id = R.id.cardMainDetails;
            CardView cardMainDetails = rootView.findViewById(id);
            if (cardMainDetails == null) {
                break missingId;
            }

            id = R.id.imgBankDetailsIcon;
            ImageView imgBankDetailsIcon = rootView.findViewById(id);
            if (imgBankDetailsIcon == null) {
                break missingId;
            }

            id = R.id.imgBankDetailsLogo;
            ImageView imgBankDetailsLogo = rootView.findViewById(id);
            if (imgBankDetailsLogo == null) {
                break missingId;
            }

            id = R.id.imgCard;
            ImageView imgCard = rootView.findViewById(id);
            if (imgCard == null) {
                break missingId;
            }

            // If an id occurs more than once under the root, findViewById returns the first match
            // its search reaches, and the rest are ignored.
            id = R.id.lineAccountName;
            View lineAccountName = rootView.findViewById(id);
            if (lineAccountName == null) {
                break missingId;
            }

            id = R.id.lineAccountNo;
            View lineAccountNo = rootView.findViewById(id);
            if (lineAccountNo == null) {
                break missingId;
            }

            id = R.id.lineIban;
            View lineIban = rootView.findViewById(id);
            if (lineIban == null) {
                break missingId;
            }

            id = R.id.relAccountNameView;
            RelativeLayout relAccountNameView = rootView.findViewById(id);
            if (relAccountNameView == null) {
                break missingId;
            }

            id = R.id.relAccountNumberView;
            RelativeLayout relAccountNumberView = rootView.findViewById(id);
            if (relAccountNumberView == null) {
                break missingId;
            }

            id = R.id.relAmount;
            RelativeLayout relAmount = rootView.findViewById(id);
            if (relAmount == null) {
                break missingId;
            }

            id = R.id.relBankDetailsHeader;
            RelativeLayout relBankDetailsHeader = rootView.findViewById(id);
            if (relBankDetailsHeader == null) {
                break missingId;
            }

            id = R.id.relCardPayment;
            RelativeLayout relCardPayment = rootView.findViewById(id);
            if (relCardPayment == null) {
                break missingId;
            }

            id = R.id.relDiscounts;
            RelativeLayout relDiscounts = rootView.findViewById(id);
            if (relDiscounts == null) {
                break missingId;
            }

            // Checks run in field order, so only the earliest missing view is reported. Example:
            // if relEmptyDetails and tvwName are both absent, the message names relEmptyDetails,
            // and tvwName is never looked up.
            id = R.id.relEmptyDetails;
            RelativeLayout relEmptyDetails = rootView.findViewById(id);
            if (relEmptyDetails == null) {
                break missingId;
            }

            id = R.id.relIbanView;
            RelativeLayout relIbanView = rootView.findViewById(id);
            if (relIbanView == null) {
                break missingId;
            }

            id = R.id.relPaymentDetails;
            RelativeLayout relPaymentDetails = rootView.findViewById(id);
            if (relPaymentDetails == null) {
                break missingId;
            }

            id = R.id.relRoutes;
            RelativeLayout relRoutes = rootView.findViewById(id);
            if (relRoutes == null) {
                break missingId;
            }

            // No lookup or null check here, because the root is the view bind received. Its cast
            // runs only after every earlier lookup succeeded. A tree that both lacks
            // cardMainDetails and has a wrong root type therefore reports the missing view, not
            // ClassCastException.
            RelativeLayout relTransDetails = (RelativeLayout) rootView;

            id = R.id.relTransactionDetails;
            RelativeLayout relTransactionDetails = rootView.findViewById(id);
            if (relTransactionDetails == null) {
                break missingId;
            }

            id = R.id.relWalletPayment;
            RelativeLayout relWalletPayment = rootView.findViewById(id);
            if (relWalletPayment == null) {
                break missingId;
            }

            // The same cast rule applies: a view of another class at tblFees throws
            // ClassCastException rather than the missing-view error.
            id = R.id.tblFees;
            TableLayout tblFees = rootView.findViewById(id);
            if (tblFees == null) {
                break missingId;
            }

            id = R.id.tvwAccountName;
            TextView tvwAccountName = rootView.findViewById(id);
            if (tvwAccountName == null) {
                break missingId;
            }

            id = R.id.tvwAccountNameLabel;
            TextView tvwAccountNameLabel = rootView.findViewById(id);
            if (tvwAccountNameLabel == null) {
                break missingId;
            }

            id = R.id.tvwAccountNumber;
            TextView tvwAccountNumber = rootView.findViewById(id);
            if (tvwAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvwAccountNumberLabel;
            TextView tvwAccountNumberLabel = rootView.findViewById(id);
            if (tvwAccountNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvwAmountLabel;
            TextView tvwAmountLabel = rootView.findViewById(id);
            if (tvwAmountLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankDetailsLabel;
            TextView tvwBankDetailsLabel = rootView.findViewById(id);
            if (tvwBankDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tvwCardNumber;
            TextView tvwCardNumber = rootView.findViewById(id);
            if (tvwCardNumber == null) {
                break missingId;
            }

            id = R.id.tvwDescLabel;
            TextView tvwDescLabel = rootView.findViewById(id);
            if (tvwDescLabel == null) {
                break missingId;
            }

            id = R.id.tvwIban;
            TextView tvwIban = rootView.findViewById(id);
            if (tvwIban == null) {
                break missingId;
            }

            id = R.id.tvwIbanLabel;
            TextView tvwIbanLabel = rootView.findViewById(id);
            if (tvwIbanLabel == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwName;
            TextView tvwName = rootView.findViewById(id);
            if (tvwName == null) {
                break missingId;
            }

            id = R.id.tvwRoute;
            TextView tvwRoute = rootView.findViewById(id);
            if (tvwRoute == null) {
                break missingId;
            }

            id = R.id.tvwRouteType;
            TextView tvwRouteType = rootView.findViewById(id);
            if (tvwRouteType == null) {
                break missingId;
            }

            id = R.id.tvwSubMessage;
            TextView tvwSubMessage = rootView.findViewById(id);
            if (tvwSubMessage == null) {
                break missingId;
            }

            id = R.id.tvwTicketDate;
            TextView tvwTicketDate = rootView.findViewById(id);
            if (tvwTicketDate == null) {
                break missingId;
            }

            id = R.id.tvwTotalAmount;
            TextView tvwTotalAmount = rootView.findViewById(id);
            if (tvwTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvwTotalDiscountAmount;
            TextView tvwTotalDiscountAmount = rootView.findViewById(id);
            if (tvwTotalDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tvwTotalDiscountLabel;
            TextView tvwTotalDiscountLabel = rootView.findViewById(id);
            if (tvwTotalDiscountLabel == null) {
                break missingId;
            }

            id = R.id.tvwTotalPrice;
            TextView tvwTotalPrice = rootView.findViewById(id);
            if (tvwTotalPrice == null) {
                break missingId;
            }

            // The last check. Getting past it means every lookup above succeeded, and only then is
            // the constructor reached.
            id = R.id.tvwTotalPriceLabel;
            TextView tvwTotalPriceLabel = rootView.findViewById(id);
            if (tvwTotalPriceLabel == null) {
                break missingId;
            }

            // Casts the root again for the private rootView, so the constructor receives this same
            // object twice, once here and once as relTransDetails.
            return new ActivityTransactionDetailsContentBinding((RelativeLayout) rootView,
                    cardMainDetails, imgBankDetailsIcon, imgBankDetailsLogo, imgCard, lineAccountName,
                    lineAccountNo, lineIban, relAccountNameView, relAccountNumberView, relAmount,
                    relBankDetailsHeader, relCardPayment, relDiscounts, relEmptyDetails, relIbanView,
                    relPaymentDetails, relRoutes, relTransDetails, relTransactionDetails,
                    relWalletPayment, tblFees, tvwAccountName, tvwAccountNameLabel, tvwAccountNumber,
                    tvwAccountNumberLabel, tvwAmountLabel, tvwBankDetailsLabel, tvwCardNumber,
                    tvwDescLabel, tvwIban, tvwIbanLabel, tvwLargeMessage, tvwName, tvwRoute,
                    tvwRouteType, tvwSubMessage, tvwTicketDate, tvwTotalAmount,
                    tvwTotalDiscountAmount, tvwTotalDiscountLabel, tvwTotalPrice, tvwTotalPriceLabel);
        }
        // getResourceName returns the full name of the id that stopped the block. Example: a
        // missing tvwIban gives a message ending in package:id/tvwIban.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
