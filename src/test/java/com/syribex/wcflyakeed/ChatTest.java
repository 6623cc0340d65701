/*
 * Robolectric tests of the support chat opened from the Dashboard's chat tab, driven against the
 * test backend. Backend.get() plays the agent, replying or closing by the user's token, and keeps
 * a log the tests search for socket and HTTP traffic. openChat builds the started chat screen,
 * send waits until the message shows as sent, and guestChat chains a launch, a guest token and one
 * message. The notification tests stop the chat before the agent answers and then find the posted
 * MessagingStyle conversation by one of its lines. The voice note test checks that a new note's
 * row carries no length left over from an earlier note.
 */
package com.syribex.wcflyakeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.syribex.wcflyakeed.Activities.AkeedCareActivity;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.backend.Backend;
import com.syribex.wcflyakeed.host.AppHost;
import com.syribex.wcflyakeed.host.AppRunner;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** AkeedCare from the Dashboard: a guest or a signed-in user chats with an agent over the socket, replies from the notification and rates the agent. */
@RunWith(AppRunner.class)
public class ChatTest {
    /** Opens the chat from the Dashboard's chat tab. */
    private static ActivityController<AkeedCareActivity> openChat(Activity dashboard) {
        // Robolectric only records the Intent that the tab starts, so the next line takes it from
        // the Dashboard's shadow and builds the screen by hand.
        dashboard.findViewById(R.id.menu_akeedcare).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // The test fails here, before any building, if the tab opened some other screen.
        assertTrue(next.getComponent().getClassName().endsWith("AkeedCareActivity"));
        // setup() takes the screen through create, start and resume. The controller is returned
        // rather than the Activity, so notifiedWhileAway can later pause and stop it.
        ActivityController<AkeedCareActivity> chat = Robolectric.buildActivity(AkeedCareActivity.class, next).setup();
        AppHost.settle(1000);
        return chat;
    }

    /**
     * Both texts must appear before this returns: the typed line and the sent status. A caller
     * that makes the agent reply next then knows the message reached the backend first.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.txtMessage)).setText(text);
        chat.findViewById(R.id.btnSendMessage).performClick();
        String sent = chat.getString(R.string.chat_status_sent);
        AppHost.waitFor(() -> AppHost.texts(chat).contains(text) && AppHost.texts(chat).contains(sent));
    }

    private static Activity guestChat() throws Exception {
        Activity dashboard = AppHost.launch();
        // The agent replies by this token, so the chat is opened only once the app holds a
        // non-empty guest token.
        AppHost.waitFor(() -> !FlyAkeedApp.getInstance().getGuestToken().isEmpty());
        Activity chat = openChat(dashboard).get();
        send(chat, "Where is my ticket?");
        return chat;
    }

    @Test
    public void guestChatsWithSupport() throws Exception {
        Activity chat = guestChat();
        // The agent answers the guest through the same token the app received.
        Backend.get().csrReply(FlyAkeedApp.getInstance().getGuestToken(), "It is on its way.");
        AppHost.waitFor(() -> AppHost.texts(chat).contains("It is on its way."));
        // After the reply arrives, the user's own message must still appear exactly once, not a
        // second time.
        assertEquals(1, Collections.frequency(AppHost.texts(chat), "Where is my ticket?"));
    }

    @Test
    public void signedInUserChatsWithSupport() throws Exception {
        Activity home = SignInTest.signedIn();
        Activity chat = openChat(home).get();
        send(chat, "Can I change my seat?");
        String token = FlyAkeedApp.getInstance().getLoggedUser().getToken();
        Backend.get().csrReply(token, "Yes, from your booking.");
        AppHost.waitFor(() -> AppHost.texts(chat).contains("Yes, from your booking."));
        // Shows that a signed-in user's message travelled over the socket: some log line starts
        // with "socket <- message_support" and holds the typed text.
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.startsWith("socket <- message_support") && l.contains("Can I change my seat?")));
    }

    /** The posted chat notification whose conversation holds this line, or null. */
    private static Notification notified(NotificationManager nm, String line) {
        // This searches every notification posted through the manager. Those without a
        // MessagingStyle give null and are skipped, and contentEquals compares the message's
        // CharSequence with the line.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n);
            if (style != null && style.getMessages().stream().anyMatch(m -> line.contentEquals(m.getText()))) return n;
        }
        return null;
    }

    /** A guest writes to support and leaves the chat; the agent's answer is notified. */
    private static NotificationManager notifiedWhileAway(String answer) throws Exception {
        Activity dashboard = AppHost.launch();
        AppHost.waitFor(() -> !FlyAkeedApp.getInstance().getGuestToken().isEmpty());
        ActivityController<AkeedCareActivity> chat = openChat(dashboard);
        send(chat.get(), "Where is my ticket?");
        // The chat is paused and stopped before the agent answers, so it is no longer in front
        // when the reply arrives.
        chat.pause().stop();
        Backend.get().csrReply(FlyAkeedApp.getInstance().getGuestToken(), answer);
        NotificationManager nm = dashboard.getSystemService(NotificationManager.class);
        // The test waits until a posted conversation holds the answer. The manager is returned so
        // callers can look for later lines.
        AppHost.waitFor(() -> notified(nm, answer) != null);
        return nm;
    }

    @Test
    public void anAgentMessageWhileTheChatIsClosedIsNotifiedAndAnsweredFromTheNotification() throws Exception {
        NotificationManager nm = notifiedWhileAway("Please check your email.");
        // The first action is taken as the reply action, and the next lines fill in its
        // RemoteInput.
        Notification.Action reply = notified(nm, "Please check your email.").actions[0];
        Intent typed = new Intent();
        Bundle text = new Bundle();
        // The typed words are placed under the remote input's result key, then added to the Intent
        // the way the system does when a user types into the notification.
        text.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Got it, thanks!");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, text);
        // Firing the action's PendingIntent with the filled Intent stands in for the user pressing
        // send in the notification.
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, typed);
        AppHost.waitFor(() -> notified(nm, "Got it, thanks!") != null);
        // The answer reaches the backend by an HTTP POST to /api/message/csr that is answered 200,
        // not over the socket.
        assertTrue(Backend.get().log().stream().anyMatch(l -> l.startsWith("POST /api/message/csr -> 200")));
    }

    @Test
    public void aDismissedNotificationStartsAfreshWithTheNextMessage() throws Exception {
        NotificationManager nm = notifiedWhileAway("Please check your email.");
        // Sending the deleteIntent acts as if the user swiped the notification away.
        notified(nm, "Please check your email.").deleteIntent.send();
        AppHost.settle(300);
        Backend.get().csrReply(FlyAkeedApp.getInstance().getGuestToken(), "Anything else?");
        AppHost.waitFor(() -> notified(nm, "Anything else?") != null);
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notified(nm, "Anything else?"));
        // The new notification's conversation holds just "Anything else?". The dismissed "Please
        // check your email." is not carried over.
        assertEquals(1, style.getMessages().size());
    }

    @Test
    public void theUserRatesTheAgentWhenTheAgentClosesTheChat() throws Exception {
        Activity chat = guestChat();
        Backend.get().csrClose(FlyAkeedApp.getInstance().getGuestToken());
        // When the agent closes the chat, the app shows a rating dialog, and the test waits for
        // it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The rate button stays disabled until a rating is chosen.
        assertFalse(dialog.findViewById(R.id.btnRateAkeedCare).isEnabled());
        dialog.findViewById(R.id.relGreat).performClick();
        dialog.findViewById(R.id.btnRateAkeedCare).performClick();
        AppHost.waitFor(() -> AppHost.texts(chat).contains(chat.getString(R.string.chat_rating_thanks)));
        // Choosing relGreat is recorded by the backend as rating 3 for the agent csr1.
        assertTrue(Backend.get().log().contains("care rating 3 for csr1"));
    }

    /** Records a voice note and sends it; the host's recorder writes no sound, so the test puts it in the recording's file. */
    private static void sendVoiceNote(Activity chat) throws Exception {
        // Pressing the voice note button starts a recording whose file the chat keeps in its field
        // fileVoiceNote.
        chat.findViewById(R.id.btnSendVoiceNotes).performClick();
        File recording = ReflectionHelpers.getField(chat, "fileVoiceNote");
        // Four bytes are enough to make the note's file non-empty before btnSendMessage sends it.
        Files.write(recording.toPath(), new byte[]{1, 2, 3, 4});
        chat.findViewById(R.id.btnSendMessage).performClick();
    }

    /** The rows of the chat that show a voice note. */
    private static List<View> voiceNotes(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rvwChats);
        List<View> rows = new ArrayList<>();
        // Only rows the RecyclerView currently has as children are checked, so notes scrolled out
        // of the list are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View sound = list.getChildAt(i).findViewById(R.id.relSound);
            // isShown requires relSound and all of its parents to be visible.
            if (sound != null && sound.isShown()) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String length(View voiceNote) {
        return ((TextView) voiceNote.findViewById(R.id.tvwSoundTotalDuration)).getText().toString();
    }

    @Test
    public void aVoiceNoteShowsNoLengthOfAnotherNote() throws Exception {
        // The permission is granted up front, so recording starts without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports 61000 ms, which the row shows as "1:01" (61 s is 1 min 1 s)
        // once played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(61000, 0));
        Activity dashboard = AppHost.launch();
        AppHost.waitFor(() -> !FlyAkeedApp.getInstance().getGuestToken().isEmpty());
        Activity chat = openChat(dashboard).get();
        sendVoiceNote(chat);
        AppHost.waitFor(() -> voiceNotes(chat).size() == 1);
        voiceNotes(chat).get(0).findViewById(R.id.btnPlay).performClick();
        AppHost.waitFor(() -> length(voiceNotes(chat).get(0)).equals("1:01"));
        // Ten agent answers push the first note's row out of the laid-out children, which the next
        // wait checks.
        for (int i = 1; i <= 10; i++) Backend.get().csrReply(FlyAkeedApp.getInstance().getGuestToken(), "Answer " + i);
        AppHost.waitFor(() -> voiceNotes(chat).isEmpty());
        AppHost.settle(1000);
        sendVoiceNote(chat);
        AppHost.waitFor(() -> voiceNotes(chat).size() == 1);
        // The second note has not been played, so its length must be empty. It must not show the
        // 1:01 of the first note, even if the RecyclerView gives it that note's row.
        assertEquals("", length(voiceNotes(chat).get(0)));
    }
}
