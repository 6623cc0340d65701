/*
 * Drives the referral and coupon screens reached from the signed-in profile. One test starts at
 * the loyalty screen, checks and copies the referral link, has a friend join through that link at
 * the backend, and expects the invite to show as pending. The other opens coupons while the user
 * holds none. Screens are reached through WalletTest's open and next helpers. The expected link is
 * built from the backend's base URL and the userid of WalletTest.account, so it follows whichever
 * account that returns.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.WalletTest.account;
import static com.syribex.wcflyakeed.WalletTest.next;
import static com.syribex.wcflyakeed.WalletTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.TextView;
import com.syribex.wcflyakeed.Activities.AkeedMilesActivity;
import com.syribex.wcflyakeed.Activities.CouponsActivity;
import com.syribex.wcflyakeed.Activities.InvitesListActivity;
import com.syribex.wcflyakeed.Activities.ReferAFriendActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Referring friends and the coupons, from the signed-in user's profile. */
@RunWith(AppRunner.class)
public class ReferralTest {
    @Test
    public void theReferralLinkIsCopiedAndAFriendWhoJoinsThroughItIsAPendingInvite() throws Exception {
        AkeedMilesActivity miles = open(WalletTest.profile(), R.id.cardLoyaltyPoints, AkeedMilesActivity.class);
        ReferAFriendActivity refer = open(miles, R.id.cardReferAFriend, ReferAFriendActivity.class);
        // The link is the backend base URL, then "r/", then the user id; with userid 42 it is base
        // + "r/42". The same string, cut back to a relative path, is later posted as the friend's
        // sign-up.
        String link = Backend.get().url() + "r/" + account().get("userid").getAsString();
        assertTrue(AppHost.texts(refer).contains(link));
        refer.findViewById(R.id.btnCopy).performClick();
        // Copying must put exactly this link on the system clipboard, as the text of the first
        // clip item.
        assertEquals(link, refer.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        refer.findViewById(R.id.relPendingInvites).performClick();
        // Before anyone joins, the click only shows the no-pending text on the refer screen
        // itself, and no invites screen is followed.
        AppHost.waitFor(() -> AppHost.texts(refer).contains(refer.getString(R.string.no_pending_invites)));
        // a friend opens the link and joins with a phone number
        SignInTest.call("POST", link.substring(Backend.get().url().length()), null, "phone_country", "+966", "phone_no", "598765432", "first_name", "omar", "last_name", "saleh");
        // After the join the same click starts the invites list, which next takes as the following
        // started screen.
        refer.findViewById(R.id.relPendingInvites).performClick();
        InvitesListActivity invites = next(refer, InvitesListActivity.class);
        // The pending counter on the refer screen now reads 1, for the single friend who joined.
        assertEquals("1", ((TextView) refer.findViewById(R.id.tvwPendingInvites)).getText().toString());
        // The names were posted in lower case; the list is expected to capitalise them and to show
        // the phone as country code, a space, then the number.
        AppHost.waitFor(() -> AppHost.texts(invites).containsAll(List.of("Pending invites", "Omar Saleh", "+966 598765432")));
    }

    @Test
    public void withoutCouponsTheScreenSaysWhereToRedeemThem() throws Exception {
        CouponsActivity coupons = open(WalletTest.profile(), R.id.cardCoupons, CouponsActivity.class);
        // With no coupons held, the screen shows both the empty text and the hint pointing to
        // AkeedMiles.
        AppHost.waitFor(() -> AppHost.texts(coupons).containsAll(List.of("No coupons found", "You can redeem coupons in AkeedMiles")));
    }
}
