/*
 * Covers saving, rejecting, listing and deleting cards from the signed-in user's profile, against
 * the in-process Backend. `cards` verifies a primary email first by reading the code out of the
 * backend's mail log, then opens the cards list. `saveCard` puts a card in directly through the
 * tokenization service page, with billing marked paid only for that post. The screen tests fill
 * the add-card form, watch what the hidden web view posts, and count tokenization requests in the
 * backend log to tell whether the app contacted billing at all.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.WalletTest.call;
import static com.syribex.wcflyakeed.WalletTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.syribex.wcflyakeed.Activities.NewCreditCardActivity;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.host.PostingWebView;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** Saved cards from the signed-in user's profile (adding one needs a verified email). */
@RunWith(AppRunner.class)
@Config(shadows = PostingWebView.class)
public class CardsTest {
    static CreditCardActivity cards() throws Exception {
        WalletTest.signIn();
        String email = "salem" + WalletTest.phone + "@example.com";
        call("PUT", "v1/email/primary", "email", email);
        // The latest mail sent to this address; `get` throws if no such mail was logged.
        String mail = Backend.get().log().stream().filter(l -> l.startsWith("mail to " + email)).reduce((a, b) -> b).get();
        // The verification code is taken as the last four characters of that mail's log line.
        call("POST", "v1/email/primary/verify", "email", email, "code", mail.substring(mail.length() - 4));
        return cardsScreen();
    }

    static CreditCardActivity cardsScreen() throws Exception {
        UserProfileActivity profile = WalletTest.openProfile();
        profile.findViewById(R.id.cardCreditCards).performClick();
        return next(profile, CreditCardActivity.class);
    }

    /** Saves a card for WalletTest's signed-in user: the card page of billing (paid here) takes it, as the app's hidden web form posts it. */
    static void saveCard(String number) throws Exception { saveCard(Backend.get().tokenOf("+966", WalletTest.phone), number); }

    /**
     * Tokenization returns the service URL and the merchant data that the form post to billing
     * must echo back.
     */
    static void saveCard(String token, String number) throws Exception {
        JsonObject t = SignInTest.call("GET", "v1/creditcard/tokenization", token).getAsJsonObject("data");
        Backend.get().setBillingPaid(true);
        try {
            // Posted with no token, as the app's hidden web form would post it; the expiry "2812"
            // later shows as "Expires: 12/28".
            SignInTest.call("POST", t.get("service_url").getAsString(), null, "merchant_extra", t.get("merchant_extra").getAsString(), "card_number", number,
                    "expiry_date", "2812", "card_holder_name", "Salem Ali");
        } finally {
            // Reset in `finally`, so billing goes back to unpaid even when the post throws.
            Backend.get().setBillingPaid(false);
        }
        // The saved card is listed masked, keeping only its first six digits, for example
        // "411111******".
        assertTrue(SignInTest.call("GET", "v1/creditcard", token).toString().contains(number.substring(0, 6) + "******"));
    }

    /**
     * Counts the logged tokenization GETs under any one-word prefix, so a test can compare the
     * count before and after an action.
     */
    static long tokenizations() { return Backend.get().log().stream().filter(l -> l.matches("GET /\\w+/creditcard/tokenization -> .*")).count(); }

    /** The add-card form from the cards list, filled with this number, the holder's name and the expiry the date picker offers. */
    static NewCreditCardActivity form(CreditCardActivity cards, String number) {
        cards.findViewById(R.id.btnAddNewCard).performClick();
        NewCreditCardActivity add = next(cards, NewCreditCardActivity.class);
        ((TextView) add.findViewById(R.id.txtCardHolderName)).setText("Salem Ali");
        add.findViewById(R.id.txtExpiryDate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        ((TextView) add.findViewById(R.id.txtCardNumber)).setText(number);
        return add;
    }

    @Test
    public void aCardIsSavedOnlyWhenTheBillingPageTakesIt() throws Exception {
        CreditCardActivity cards = cards();
        NewCreditCardActivity add = form(cards, "4111111111111111");
        add.findViewById(R.id.btnSaveCreditCard).performClick();
        // With billing unpaid, the first attempt shows the failure text on the form.
        AppHost.waitFor(() -> AppHost.texts(add).contains(add.getString(R.string.failed_to_add_cc_try_again)));
        WebView web = add.findViewById(R.id.webPayFortHidden);
        // The hidden web view still posted the card number to the `v1/pay/tokenize` page of the
        // backend.
        assertTrue(((PostingWebView) Shadow.extract(web)).getLastPosted().matches(Backend.get().url() + "v1/pay/tokenize .*card_number=4111111111111111.*"));
        assertEquals(0, call("GET", "v1/creditcard").getAsJsonArray("data").size());

        Backend.get().setBillingPaid(true);
        add.findViewById(R.id.btnSaveCreditCard).performClick();
        AppHost.waitFor(add::isFinishing);
        // The add screen's result is handed to the list along with `WalletTest.last`, as if the
        // add screen had returned.
        shadowOf(cards).receiveResult(WalletTest.last, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = cards.findViewById(R.id.rvwCreditCards);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertTrue(AppHost.texts(cards).containsAll(List.of("411111******1111", "Default")));
    }

    @Test
    public void aCardNumberTooShortIsRejectedBeforeTheBillingPage() throws Exception {
        CreditCardActivity cards = cards();
        assertTrue(AppHost.texts(cards).contains("No credit card"));
        // A 14-digit number is rejected before anything is sent to billing.
        NewCreditCardActivity add = form(cards, "41111111111111");
        long asked = tokenizations();
        add.findViewById(R.id.btnSaveCreditCard).performClick();
        AppHost.settle(500);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvwErrorCardNumber).getVisibility());
        assertEquals(add.getString(R.string.invalid_card_no), ((TextView) add.findViewById(R.id.tvwErrorCardNumber)).getText().toString());
        // An unchanged tokenization count shows the app never asked billing for a token.
        assertEquals(asked, tokenizations());
    }

    @Test
    public void aSavedCardIsListedAndDeleted() throws Exception {
        WalletTest.signIn();
        saveCard("4111111111111111");
        CreditCardActivity cards = cardsScreen();
        RecyclerView list = cards.findViewById(R.id.rvwCreditCards);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertTrue(AppHost.texts(cards).containsAll(List.of("411111******1111", "Default", "Expires: 12/28")));
        assertTrue("the title stands above the list", PassengersTest.above(cards.findViewById(R.id.tvwCardsTitle), list));
        list.getChildAt(0).findViewById(R.id.imgCardDelete).performClick();
        // Confirms the delete in the dialog titled with the delete-card text.
        SignInTest.button(WalletTest.dialog(cards.getString(R.string.delete_card)), cards.getString(R.string.delete)).performClick();
        AppHost.waitFor(() -> AppHost.texts(cards).contains(cards.getString(R.string.card_deleted)));
        assertEquals(0, call("GET", "v1/creditcard").getAsJsonArray("data").size());
    }
}
