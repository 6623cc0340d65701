package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.syribex.wcflyakeed.Activities.AkeedCareActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A guest opens AkeedCare from the Dashboard, sends a message over the socket and gets the agent's reply. */
@RunWith(AppRunner.class)
public class ChatTest {
    @Test
    public void guestChatsWithSupport() throws Exception {
        Activity dashboard = AppHost.launch();
        FlyAkeedApp app = FlyAkeedApp.getInstance();
        AppHost.waitFor(() -> !app.getGuestToken().isEmpty());

        dashboard.findViewById(R.id.menu_akeedcare).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("AkeedCareActivity"));
        Activity chat = Robolectric.buildActivity(AkeedCareActivity.class, next).setup().get();
        AppHost.settle(1000);

        ((EditText) chat.findViewById(R.id.txtMessage)).setText("Where is my ticket?");
        chat.findViewById(R.id.btnSendMessage).performClick();
        String sent = chat.getString(R.string.chat_status_sent);
        AppHost.waitFor(() -> AppHost.texts(chat).contains("Where is my ticket?") && AppHost.texts(chat).contains(sent));

        Backend.get().csrReply(app.getGuestToken(), "It is on its way.");
        AppHost.waitFor(() -> AppHost.texts(chat).contains("It is on its way."));
        assertEquals(1, Collections.frequency(AppHost.texts(chat), "Where is my ticket?"));
    }
}
