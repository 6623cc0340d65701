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
import android.widget.Button;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.RuntimeEnvironment;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.settle(300);
        return a;
    }

    /** Each test signs in a new user, so the backend's ledgers start empty. */
    static String phone;

    /** Signs in from the Dashboard's profile tab (as SignInTest does), then a link to the profile opens it. */
    static UserProfileActivity profile() throws Exception {
        phone = String.format("5%08d", System.nanoTime() / 1000 % 100000000);
        // Android creates the manifest's content providers (Picasso's among them) as the app starts; Robolectric only on first use.
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers)
            ShadowContentResolver.getProvider(Uri.parse("content://" + p.authority));
        Activity launched = AppHost.launch();
        launched.findViewById(R.id.menu_more).performClick();
        AppHost.settle(500);
        launched.findViewById(R.id.btnLogin).performClick();
        LoginOtpActivity login = next(launched, LoginOtpActivity.class);
        ((TextView) login.findViewById(R.id.txtPhoneNumber)).setText(phone);
        login.findViewById(R.id.btnNext).performClick();
        VerificationCodeActivity verify = next(login, VerificationCodeActivity.class);
        ((TextView) verify.findViewById(R.id.txtOtpCode)).setText(Backend.get().codeFor("+966", phone));
        AppHost.waitFor(() -> FlyAkeedApp.getInstance().isUserLogged() && verify.isFinishing());
        shadowOf(login).clearNextStartedActivities();
        Intent link = new Intent(launched.getIntent());
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://flyakeed.page.link/?code=2", 0, 0L, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return next(Robolectric.buildActivity(DashboardActivity.class, link).setup().get(), UserProfileActivity.class);
    }

    /** The signed-in user's profile as the backend answers it. */
    static JsonObject account() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().url() + "v1/user_information").openConnection();
        c.setRequestProperty("Authorize", Backend.get().tokenOf("+966", phone));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    static View button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = button(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Takes a photo of a receipt for the screen's "upload receipt": the camera writes a picture to the file it is given. */
    static void photoReceipt(Activity a, int uploadButton) throws Exception {
        a.findViewById(uploadButton).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(new File(FlyAkeedApp.getInstance().imageFolder(), photo.getLastPathSegment()))) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void aBankTopUpStaysPendingUntilItsReceiptIsUploaded() throws Exception {
        UserProfileActivity profile = profile();
        profile.findViewById(R.id.cardAkeedWallet).performClick();
        AkeedWalletActivity wallet = next(profile, AkeedWalletActivity.class);
        wallet.findViewById(R.id.btnTransferToWallet).performClick();
        TransferToWalletActivity transfer = next(wallet, TransferToWalletActivity.class);
        transfer.findViewById(R.id.relBankTransferPayment).performClick();
        transfer.findViewById(R.id.btnWalletTransferProceed).performClick();
        BankDetailsWalletActivity bank = next(transfer, BankDetailsWalletActivity.class);
        assertTrue(AppHost.texts(bank).containsAll(java.util.List.of("QA58QNBA000000000013123456001", "100.00 SAR", "Pending")));
        assertEquals("0.00", account().get("account_credit").getAsString());

        photoReceipt(bank, R.id.btnUploadReceipt);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bank.getString(R.string.done)) != null);
        assertEquals("100.00", account().get("account_credit").getAsString());
    }
}
