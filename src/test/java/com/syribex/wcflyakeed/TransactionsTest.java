/*
 * Tops up the wallet at the backend with billing set to paid, then follows the profile to the
 * transactions list, one transaction's details and its invoice download, checking that each shows
 * the same invoice and amount. It uses WalletTest's signIn, call, openProfile and next helpers.
 * The invoice number is read from the backend's credit transactions, so the screens are compared
 * with that value rather than a fixed one.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.WalletTest.next;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.TransactionsActivity;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsRevampedActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDownloadManager;

/** The signed-in user's transactions and their invoices, from the profile. */
@RunWith(AppRunner.class)
public class TransactionsTest {
    @Test
    public void aPaidTopUpIsListedWithItsInvoice() throws Exception {
        // Signs in through WalletTest.signIn; this test builds on it.
        WalletTest.signIn();
        // A Sadad top-up: with billing set paid, the bill is paid at once.
        Backend.get().setBillingPaid(true);
        // The flag is turned off in finally even when the purchase call throws, so it is not left
        // on.
        try {
            WalletTest.call("POST", "v1/wallet/purchase", "amount", "250", "payment_gateway", "esal");
        } finally {
            Backend.get().setBillingPaid(false);
        }
        // The profile is opened only after the top-up, so the list it leads to loads a
        // transaction.
        UserProfileActivity profile = WalletTest.openProfile();
        profile.findViewById(R.id.cardTransactions).performClick();
        TransactionsActivity list = next(profile, TransactionsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvwTransactions);
        // Exactly one row is expected: the single top-up.
        AppHost.waitFor(() -> rows.getChildCount() == 1);
        // The invoice number of the first credit transaction, used as the expected value on every
        // screen below.
        String invoice = WalletTest.call("GET", "v1/transaction/credit").getAsJsonArray("data").get(0).getAsJsonObject().get("invoice_no").getAsString();
        assertTrue(AppHost.texts(list).containsAll(List.of("Add wallet credits", invoice, "250.00 SAR")));
        rows.getChildAt(0).findViewById(R.id.relTransaction).performClick();
        TransactionDetailsRevampedActivity details = next(list, TransactionDetailsRevampedActivity.class);
        // The details screen shows the amount in parentheses, as (250.00).
        AppHost.waitFor(() -> AppHost.texts(details).containsAll(List.of(invoice, "Payment for wallet top up", "(250.00)")));
        // the invoice downloaded: the download manager fetches the URL it was given, with its headers
        details.findViewById(R.id.btnDownloadInvoice).performClick();
        // The request just enqueued is the last one, at index count minus one.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest download = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        HttpURLConnection c = (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
        // Each stored header pair, first as name and second as value, is copied, so the fetch goes
        // out as the download manager's would.
        download.getRequestHeaders().forEach(h -> c.setRequestProperty(h.first, h.second));
        // ISO-8859-1 maps each byte to one character, so the binary PDF reads without loss and
        // plain string checks work.
        String pdf = new String(c.getInputStream().readAllBytes(), "ISO-8859-1");
        // The PDF must start with its header and carry the invoice number and amount as literal
        // text.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("(FlyAkeed invoice " + invoice + ")") && pdf.contains("(Amount: 250.00 SAR)"));
    }
}
