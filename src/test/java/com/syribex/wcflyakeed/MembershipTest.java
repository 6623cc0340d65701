/*
 * Tests the membership screen reached from the profile, checking what the screens show and the
 * account state read through account(). The bank-transfer test covers the terms gate, the transfer
 * details and the receipt upload that turns membership on. The card test pays through the secure
 * page with billing marked paid, then reopens the screen to find the saved card preselected.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.WalletTest.account;
import static com.syribex.wcflyakeed.WalletTest.next;
import static com.syribex.wcflyakeed.WalletTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;
import com.syribex.wcflyakeed.Activities.AkeedHawksActivity;
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Hawks VIP membership from the signed-in user's profile. */
@RunWith(AppRunner.class)
public class MembershipTest {
    @Test
    public void joiningByBankTransferNeedsTheTermsAndStartsWhenTheReceiptIsUploaded() throws Exception {
        // open() clicks the given view on the profile and returns the activity that click started.
        AkeedHawksActivity hawks = open(WalletTest.profile(), R.id.cardHawksVip, AkeedHawksActivity.class);
        hawks.findViewById(R.id.relBankTransferPayment).performClick();
        // Until the terms are accepted, the join button's text is the prompt to read them.
        Button join = hawks.findViewById(R.id.btnJoinMembership);
        assertEquals(hawks.getString(R.string.please_read_tc), join.getText().toString());
        // Counts the membership POSTs in the backend log, under any version segment in the path,
        // so the count after the click can be compared with it.
        long asked = Backend.get().log().stream().filter(l -> l.matches("POST /\\w+/membership -> .*")).count();
        join.performClick();
        AppHost.settle(500);
        // The count is unchanged after a short settle, so clicking without the terms sent no
        // membership request.
        assertEquals(asked, Backend.get().log().stream().filter(l -> l.matches("POST /\\w+/membership -> .*")).count());

        hawks.findViewById(R.id.btnTermsAndCondition).performClick();
        join.performClick();
        BankTransferDetailsActivity bank = next(hawks, BankTransferDetailsActivity.class);
        assertTrue(AppHost.texts(bank).containsAll(List.of("1,500.00 SAR", "QA58QNBA000000000013123456001", "Pending")));
        List<String> shown = AppHost.texts(bank); // the user reads each value under its label to pay
        // The IBAN value must come directly after its label in the screen's text order.
        assertEquals(shown.indexOf(bank.getString(R.string.lbl_iban)) + 1, shown.indexOf("QA58QNBA000000000013123456001"));
        // Until a receipt arrives, the account is not a member and its membership is waiting.
        assertEquals(0, account().get("is_membership").getAsInt());
        assertEquals("waiting", account().getAsJsonObject("membership").get("status").getAsString());

        WalletTest.photoReceipt(bank, R.id.btnUploadReceipt);
        // Uploading the receipt closes the transfer screen, and only after that does the account
        // become a member.
        AppHost.waitFor(bank::isFinishing);
        assertEquals(1, account().get("is_membership").getAsInt());
    }

    @Test
    public void theJoinScreenListsTheMembershipsBenefits() throws Exception {
        AkeedHawksActivity hawks = open(WalletTest.profile(), R.id.cardHawksVip, AkeedHawksActivity.class);
        // The entry with a newline matches a single text view that holds two lines.
        assertTrue(AppHost.texts(hawks).containsAll(List.of("Priority AkeedCare", "Airport lounges", "No booking fees",
                "Lounge access before your flights\nOne guest with you on each visit")));
    }

    @Test
    public void aMemberWhoJoinedByCardSeesTheCardOnReopening() throws Exception {
        WalletTest.signIn();
        CardsTest.saveCard("4111111111111111");
        UserProfileActivity profile = WalletTest.openProfile();
        // This first opening only gives the profile time to load.
        open(profile, R.id.cardHawksVip, AkeedHawksActivity.class);
        AppHost.settle(500); // the profile it loads brings the saved card, preselected when Hawks opens again
        AkeedHawksActivity hawks = open(profile, R.id.cardHawksVip, AkeedHawksActivity.class);
        hawks.findViewById(R.id.btnTermsAndCondition).performClick();
        ((TextView) hawks.findViewById(R.id.txtCvc)).setText("123");
        CreditCardSecureOrSadadPaymentActivity page = open(hawks, R.id.btnJoinMembership, CreditCardSecureOrSadadPaymentActivity.class);
        // Billing is marked paid only while the secure page is answered, so the card payment
        // succeeds.
        Backend.get().setBillingPaid(true);
        BookingTest.browse(page);
        Backend.get().setBillingPaid(false);
        assertEquals(1, account().get("is_membership").getAsInt());
        AkeedHawksActivity member = open(WalletTest.openProfile(), R.id.cardHawksVip, AkeedHawksActivity.class);
        // The card shows again by the last four digits of the saved number, after the ending_in
        // label.
        AppHost.waitFor(() -> AppHost.texts(member).contains(member.getString(R.string.ending_in) + " 1111"));
    }
}
