package com.syribex.wcflyakeed;

import static com.syribex.wcflyakeed.SignInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.syribex.wcflyakeed.Activities.UserProfileActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's profile from the Dashboard's More tab: picture, account, name, phone, email, linked accounts. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /** A profile link opened on the signed-in app: the Dashboard opens the profile. */
    private static UserProfileActivity profile() throws Exception {
        // as Android's host does at start: create the manifest's content providers (Picasso's)
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.syribex.wcflyakeed.com.squareup.picasso").close();
        SignInTest.signedIn();
        Intent link = new Intent(Intent.ACTION_VIEW);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://flyakeed.page.link/app?code=2", 0, 0, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Activity home = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
        return next(home, UserProfileActivity.class);
    }

    @Test
    public void uploadsAPhotoTakenWithTheCameraAsTheProfilePicture() throws Exception {
        UserProfileActivity profile = profile();
        profile.findViewById(R.id.fabUpdateUserImage).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);

        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(new File(FlyAkeedApp.getInstance().imageFolder(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        Intent cropIntent = shadowOf(profile).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        SignInTest.button(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)).performClick();
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        AppHost.waitFor(() -> AppHost.texts(profile).contains(profile.getString(R.string.photo_uploaded)));
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.startsWith("POST /v1/user/profile_picture -> 200")));
    }
}
