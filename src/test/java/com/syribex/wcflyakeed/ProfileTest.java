/*
 * Drives the signed-in user's profile and account screens: the profile picture from the camera and
 * crop screen, name, phone and email changes confirmed with codes read from the backend, the
 * profile's links, and linking a second email. profile() opens the profile by handing the
 * Dashboard a dynamic-link intent; account() goes through the More tab. For screens started for a
 * result, returnResult delivers the innermost result first and then the outer ones. Native
 * graphics and a fixed phone screen size make view positions real, so the pencil check measures
 * actual layout.
 */
package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.SignInTest.next;
import static com.syribex.wcflyakeed.SignInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.syribex.wcflyakeed.Activities.ChangeEmailActivity;
import com.syribex.wcflyakeed.Activities.ChangeUserContactActivity;
import com.syribex.wcflyakeed.Activities.ChangeUserNameActivity;
import com.syribex.wcflyakeed.Activities.LinkAccountActivity;
import com.syribex.wcflyakeed.Activities.UserAccountActivity;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
import com.syribex.wcflyakeed.Activities.VerificationCodeActivity;
import com.syribex.wcflyakeed.Activities.VerifyChangeEmailActivity;
import com.syribex.wcflyakeed.Activities.VerifyEmailActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's profile from the Dashboard's More tab: picture, account, name, phone, email, linked accounts. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the account's edit buttons are tapped where they lie on it
public class ProfileTest {
    /** A profile link opened on the signed-in app: the Dashboard opens the profile. */
    private static UserProfileActivity profile() throws Exception {
        SignInTest.signedIn();
        Intent link = new Intent(Intent.ACTION_VIEW);
        // Serialises the link data into the extra key that Firebase Dynamic Links reads, so the
        // Dashboard sees an incoming link.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://flyakeed.page.link/app?code=2", 0, 0, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Activity home = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
        // The Dashboard is expected to start the profile screen in response to that link.
        return next(home, UserProfileActivity.class);
    }

    @Test
    public void uploadsAPhotoTakenWithTheCameraAsTheProfilePicture() throws Exception {
        UserProfileActivity profile = profile();
        profile.findViewById(R.id.fabUpdateUserImage).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The chooser's second item is the camera.
        choices.performItemClick(null, 1, 1);

        // The camera intent is read with getNextStartedActivity, not the for-a-result variant.
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is placed in the app's image folder under the URI's last path segment, which is
        // the file the app expects the camera to fill.
        try (OutputStream o = new FileOutputStream(new File(FlyAkeedApp.getInstance().imageFolder(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        // After the photo returns, the app starts the crop screen, which is built from that
        // intent.
        Intent cropIntent = shadowOf(profile).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop screen's confirm button is found by the platform's OK label.
        SignInTest.button(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)).performClick();
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        AppHost.waitFor(() -> AppHost.texts(profile).contains(profile.getString(R.string.photo_uploaded)));
        // The upload must appear in the backend log with a 200 status.
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.startsWith("POST /v1/user/profile_picture -> 200")));
    }
    private static UserAccountActivity account() throws Exception {
        return SignInTest.more(SignInTest.signedIn(), R.id.cardAccount, UserAccountActivity.class);
    }

    private static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    /** Types the text into the field and clicks the button. */
    private static void send(Activity a, int field, String text, int button) {
        type(a, field, text);
        a.findViewById(button).performClick();
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The code last mailed to this address, read from the backend's log. */
    private static String mailedCode(String email) {
        String code = null;
        // Scans the whole log and keeps the last match, so a code mailed again replaces an earlier
        // one. It takes the line's last four characters as the code and returns null if nothing
        // was mailed to that address.
        for (String l : Backend.get().log()) if (l.startsWith("mail to " + email + ":")) code = l.substring(l.length() - 4);
        return code;
    }

    /** Hands an activity's result back to the one that started it for a result. */
    private static void returnResult(Activity from, Activity child) {
        AppHost.waitFor(child::isFinishing);
        // The child's own intent stands in for the request, unlike PassengersTest.back, which
        // takes the starter's next started intent.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.settle(300);
    }

    @Test
    public void changesTheNameInTheAccount() throws Exception {
        UserAccountActivity account = account();
        Rect pencil = StartTest.onScreen(account.findViewById(R.id.btnEditFullName));
        View fullName = account.findViewById(R.id.tvwFullName);
        int[] at = new int[2];
        fullName.getLocationInWindow(at);
        // The pencil's vertical span must overlap the full name's span. For example, a pencil at
        // 200–248 and a name at 210 with height 30 give 200 < 240 and 210 < 248, so the check
        // passes.
        assertTrue(pencil.top < at[1] + fullName.getHeight() && at[1] < pencil.bottom); // the pencil stands on the full name's row
        ChangeUserNameActivity name = open(account, R.id.btnEditFullName, ChangeUserNameActivity.class);
        type(name, R.id.txtFirstName, "Salem");
        type(name, R.id.txtLastName, "Haddad");
        name.findViewById(R.id.btnUpdateName).performClick();
        returnResult(account, name);
        assertEquals("Salem Haddad", text(account, R.id.tvwFullName));
        // SignInTest.profile returns the backend's profile as JSON text.
        assertTrue(SignInTest.profile().contains("\"last_name\":\"Haddad\""));
    }

    @Test
    public void changesThePhoneNumberWithTheCodeSentToTheNewOne() throws Exception {
        UserAccountActivity account = account();
        ChangeUserContactActivity contact = open(account, R.id.btnEditContactNo, ChangeUserContactActivity.class);
        send(contact, R.id.txtNewContactNo, "598765432", R.id.btnSendCode);
        VerificationCodeActivity verify = next(contact, VerificationCodeActivity.class);
        // No button is pressed: typing the code is expected to trigger verification by itself.
        type(verify, R.id.txtOtpCode, Backend.get().codeFor("+966", "598765432"));
        // The contact screen closes and the account shows the new number without returnResult
        // being called.
        AppHost.waitFor(() -> contact.isFinishing() && "598765432".equals(text(account, R.id.tvwMobileNumber)));
        // The app's cached user must also carry the new number.
        assertEquals("598765432", FlyAkeedApp.getInstance().getLoggedUser().userProfile.data.phone_number);
    }

    @Test
    public void theSameNumberIsRefused() throws Exception {
        ChangeUserContactActivity contact = open(account(), R.id.btnEditContactNo, ChangeUserContactActivity.class);
        // The test expects this number to already be on the account, so the app refuses it.
        send(contact, R.id.txtNewContactNo, "512345678", R.id.btnSendCode);
        AppHost.waitFor(() -> AppHost.texts(contact).contains(contact.getString(R.string.phone_no_already_updated_same_no)));
        // A refused number opens no verification screen.
        assertEquals(null, shadowOf(contact).peekNextStartedActivity());
    }

    @Test
    public void changesThePrimaryEmailWithTheMailedCode() throws Exception {
        UserAccountActivity account = account();
        ChangeEmailActivity change = open(account, R.id.btnChangePrimaryEmail, ChangeEmailActivity.class);
        send(change, R.id.txtEmailToChange, "salem@example.com", R.id.btnUpdateEmail);
        VerifyChangeEmailActivity verify = next(change, VerifyChangeEmailActivity.class);
        send(verify, R.id.txtEmailVerificationCode, mailedCode("salem@example.com"), R.id.btnVerify);
        // The verify screen's result goes to the change screen first, then the change screen's
        // result goes to the account.
        returnResult(change, verify);
        returnResult(account, change);
        assertEquals("salem@example.com", text(account, R.id.tvwEmailAccount));
    }
    @Test
    public void theProfileLinksToTheUsersScreens() throws Exception {
        UserProfileActivity profile = profile();
        // The two arrays are matched by index: card i must open screen i, so both must keep the
        // same length and order.
        int[] cards = {R.id.cardAkeedWallet, R.id.cardLoyaltyPoints, R.id.cardCoupons, R.id.cardCreditCards, R.id.cardTransactions, R.id.cardHistory, R.id.cardAccount, R.id.cardSyncAccounts};
        String[] screens = {"AkeedWalletActivity", "AkeedMilesActivity", "CouponsActivity", "CreditCardActivity", "TransactionsActivity", "HistoryBookingsActivityRevamped", "UserAccountActivity", "LinkAccountActivity"};
        for (int i = 0; i < cards.length; i++) {
            profile.findViewById(cards[i]).performClick();
            // Each click consumes one started intent; only the class name's ending is compared.
            assertTrue(screens[i], shadowOf(profile).getNextStartedActivity().getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void aWrongEmailCodeKeepsTheOldEmail() throws Exception {
        ChangeEmailActivity change = open(account(), R.id.btnChangePrimaryEmail, ChangeEmailActivity.class);
        send(change, R.id.txtEmailToChange, "typo@example.com", R.id.btnUpdateEmail);
        VerifyChangeEmailActivity verify = next(change, VerifyChangeEmailActivity.class);
        // Picks a code that differs from the mailed one: "2222" when "1111" was mailed, otherwise
        // "1111".
        send(verify, R.id.txtEmailVerificationCode, mailedCode("typo@example.com").equals("1111") ? "2222" : "1111", R.id.btnVerify);
        AppHost.waitFor(() -> AppHost.texts(verify).contains(verify.getString(R.string.cant_verify_email_try_again)));
        // A wrong code keeps the verify screen open, and the profile keeps the old email.
        assertFalse(verify.isFinishing());
        assertFalse(SignInTest.profile().contains("typo@example.com"));
    }
    @Test
    public void linksAnotherEmailAccountFromTheProfile() throws Exception {
        LinkAccountActivity link = open(profile(), R.id.cardSyncAccounts, LinkAccountActivity.class);
        send(link, R.id.txtLinkNewEmail, "old@example.com", R.id.btnSync);
        VerifyEmailActivity verify = next(link, VerifyEmailActivity.class);
        assertTrue(AppHost.texts(verify).contains("old@example.com"));
        send(verify, R.id.txtEmailVerificationCode, mailedCode("old@example.com"), R.id.btnVerify);
        // A correct code is expected to close both the verify screen and the link screen.
        AppHost.waitFor(() -> verify.isFinishing() && link.isFinishing());
        assertTrue(SignInTest.profile().contains("\"email\":\"old@example.com\""));
        assertTrue(SignInTest.profile().contains("\"status\":\"verified\""));
    }
}
