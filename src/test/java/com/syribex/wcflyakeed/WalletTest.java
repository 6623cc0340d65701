/*
 * Runs the app under Robolectric through wallet top-ups. Each test signs in a new phone number
 * against the local Backend, opens the profile through a dynamic link on a new Dashboard, then
 * walks from the wallet card to the chosen payment's details screen. open and next move from
 * screen to screen and keep the latest intent in last. call and account read the same user's
 * account from the backend, so a test can check what the screens show against the wallet credit.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.robolectric.shadows.ShadowDialog;
import com.syribex.wcflyakeed.Activities.*;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The signed-in user's wallet, reached from the profile. */
@RunWith(AppRunner.class)
public class WalletTest {
    /** The intent of the last screen followed. */
    static Intent last;

    /**
     * Follows the screen that from started, using SignInTest.next. Every helper here that moves to
     * a new screen goes through this method, so last holds the most recent intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        T a = SignInTest.next(from, cls);
        last = a.getIntent();
        return a;
    }

    /** Clicks the view and follows the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    /** Each test signs in a new user, so the backend's ledgers start empty. */
    static String phone;

    /**
     * Set by signIn. openProfile copies this screen's intent, so signIn has to run before
     * openProfile.
     */
    private static Activity launched;

    /** Signs in a new user from the Dashboard's profile tab (as SignInTest does), then a link to the profile opens it. */
    static UserProfileActivity profile() throws Exception {
        signIn();
        return openProfile();
    }

    static void signIn() throws Exception {
        // The number is "5" plus the clock's microseconds modulo 100000000, padded to eight
        // digits. For example, a nanoTime of 1234567890123456 gives 1234567890123, then 67890123,
        // so the phone is "567890123".
        phone = String.format("5%08d", System.nanoTime() / 1000 % 100000000);
        launched = AppHost.launch();
        VerificationCodeActivity verify = SignInTest.toCodeScreen(launched, phone);
        SignInTest.enter(verify, Backend.get().codeFor("+966", phone));
        // Sign-in is done only when the app reports a signed-in user and the code screen is
        // finishing.
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged() && verify.isFinishing());
        // Drops the screens the login screen started during sign-in from Robolectric's record, so
        // later peeks at that record skip them.
        shadowOf(SignInTest.login).clearNextStartedActivities();
    }

    static UserProfileActivity openProfile() {
        Intent link = new Intent(launched.getIntent());
        // The link data is serialized into the extra key the Dynamic Links library reads. setup
        // then takes the new Dashboard through create, start and resume.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://flyakeed.page.link/?code=2", 0, 0L, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return next(Robolectric.buildActivity(DashboardActivity.class, link).setup().get(), UserProfileActivity.class);
    }

    /** Calls the backend as the signed-in user, as a form. */
    static JsonObject call(String method, String path, String... kv) throws Exception {
        // Uses the token the backend issued for "+966" and this phone, the same pair signIn used.
        return SignInTest.call(method, path, Backend.get().tokenOf("+966", phone), kv);
    }

    /** The signed-in user's profile as the backend answers it. */
    static JsonObject account() throws Exception { return call("GET", "v1/user_information").getAsJsonObject("data"); }

    /**
     * Collects text from a depth-first walk, with each parent before its children. A view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** Waits for a shown dialog holding this text and returns its view. */
    static View dialog(String text) {
        View[] found = new View[1];
        // The one-slot array lets the lambda record each decor view it checks. anyMatch stops at
        // the first showing dialog that holds the text, so the slot ends on that dialog's view.
        AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(found[0] = d.getWindow().getDecorView()).contains(text)));
        return found[0];
    }

    /** Takes a photo of a receipt for the screen's "upload receipt": the camera writes a picture to the file it is given. */
    static void photoReceipt(Activity a, int uploadButton) throws Exception {
        a.findViewById(uploadButton).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // Item 0 of the chooser must start ACTION_IMAGE_CAPTURE, or the test fails.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera: it creates the file named by the output Uri's last segment in the
        // app's image folder, before the result comes back.
        try (OutputStream o = new FileOutputStream(new File(FlyAkeedApp.getInstance().imageFolder(), photo.getLastPathSegment()))) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        // The result carries no data intent, so the picture exists only in the file just written.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** From a new user's profile to the wallet's top-up, this payment picked and proceeded with. */
    static TransferToWalletActivity topUp(int payment) throws Exception {
        AkeedWalletActivity wallet = open(profile(), R.id.cardAkeedWallet, AkeedWalletActivity.class);
        TransferToWalletActivity transfer = open(wallet, R.id.btnTransferToWallet, TransferToWalletActivity.class);
        transfer.findViewById(payment).performClick();
        transfer.findViewById(R.id.btnWalletTransferProceed).performClick();
        return transfer;
    }

    @Test
    public void aBankTopUpStaysPendingUntilItsReceiptIsUploaded() throws Exception {
        BankDetailsWalletActivity bank = next(topUp(R.id.relBankTransferPayment), BankDetailsWalletActivity.class);
        // While the transfer is pending, the credit stays 0.00. In Api.pay the bank case only
        // marks the payment pending; the wallet grows in settle.
        assertTrue(AppHost.texts(bank).containsAll(List.of("QA58QNBA000000000013123456001", "100.00 SAR", "Pending")));
        assertEquals("0.00", account().get("account_credit").getAsString());

        photoReceipt(bank, R.id.btnUploadReceipt);
        // Waiting for the dialog lets the upload finish before the account is read. The backend's
        // receipt handler settles a pending payment, which adds the 100.00.
        dialog(bank.getString(R.string.payment_pending));
        assertEquals("100.00", account().get("account_credit").getAsString());
    }

    @Test
    public void aSadadTopUpStaysAPendingBillWhileBillingIsUnpaid() throws Exception {
        EsalPaymentDetailsActivity esal = next(topUp(R.id.relSadadPayment), EsalPaymentDetailsActivity.class);
        assertTrue(AppHost.texts(esal).containsAll(List.of("100.00 SAR", "Pending")));
        assertEquals("0.00", account().get("account_credit").getAsString());
        // Matches Api.pay's log format "payment <id> <gateway> <amount> for <purpose> ->
        // <status>".
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.matches("payment \\d+ esal 100.00 for wallet -> pending")));
    }

    @Test
    public void aCancelledBankTopUpLeavesTheWalletAsItWas() throws Exception {
        BankDetailsWalletActivity bank = next(topUp(R.id.relBankTransferPayment), BankDetailsWalletActivity.class);
        bank.findViewById(R.id.btnCancelWalletTransaction).performClick();
        // The yes button is found by its text inside the confirmation dialog's view.
        SignInTest.button(dialog(bank.getString(R.string.are_you_sure_cancel_payment)), bank.getString(R.string.yes)).performClick();
        AppHost.waitFor(bank::isFinishing);
        // Row 0 is the newest, because walletRow inserts at the head. mark has no mapping for
        // "cancelled", so the row's wallet_status is that word itself.
        JsonObject row = call("GET", "v1/wallet/transactions").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("cancelled", row.get("wallet_status").getAsString());
        assertEquals("0.00", account().get("account_credit").getAsString());
    }
}
