/*
 * Drives the chat activity through Robolectric and checks what it shows and starts: the status
 * line, the message rows, the timed replies, the call screens, and the ad and about dialogs. Each
 * test builds a new activity with launch or chatWith and acts through helpers that fill the
 * message box or click views. It then advances the paused main looper with idle so that posted
 * replies run at the moments under test. Results are read back from the activity's views, from the
 * intents it started, and from Robolectric's latest dialog and toast.
 */
package com.melvitro.nia.talking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Expected toast text when no installed activity resolves an about link; it is compared word
     * for word with the latest toast.
     */
    private static final String NO_APP = "There is no app available for this task";

    private Chat_Room chat;

    // Starts Chat_Room the way Android does: the launcher intent of the app's package.
    private void launch() {
        // The launcher intent sets no chat_hero extra, and the tests that start this way expect
        // hero 0 behaviour.
        chat = Robolectric.buildActivity(Chat_Room.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.melvitro.nia.talking")).setup().get();
    }

    private void chatWith(int hero) {
        // Replaces chat with a new activity, so later helpers such as nextStarted read only the
        // new activity's views and started intents.
        chat = Robolectric.buildActivity(Chat_Room.class, new Intent().putExtra("chat_hero", hero)).setup().get();
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.MessageBox)).setText(text);
        // Setting the text alone sends nothing; the click is what adds a row, and an empty box
        // adds none.
        chat.findViewById(R.id.sendMessage).performClick();
    }

    private void click(int id) {
        chat.findViewById(id).performClick();
    }

    private static void idle(long ms) {
        // Runs every task due within the next ms, and delays add up across calls: idle(1999) then
        // idle(1) reaches exactly 2000 ms.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String status() {
        return ((TextView) chat.findViewById(R.id.onlineText)).getText().toString();
    }

    private LinearLayout messages() {
        return (LinearLayout) chat.findViewById(R.id.msgContainer);
    }

    private String cell(int row, int column) {
        // Rows count sent and received messages in order; column 0 holds the text and column 1 the
        // time, so row 1 is the first reply after one sent message.
        return ((TextView) ((TableRow) messages().getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private Intent nextStarted() {
        // Returns the oldest started intent not yet read, or null when none is left.
        return shadowOf(chat).getNextStartedActivity();
    }

    private void addHandler(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "org.example.handler";
        handler.activityInfo.name = "Handler";
        // Registers a made-up activity for the intent so the about links find an app; without it
        // they toast NO_APP instead.
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void launcherStartsChatRoomOnline() {
        launch();
        assertEquals("online", status());
        assertTrue(((LinearLayout) chat.findViewById(R.id.adViewcontainer)).getChildAt(0) instanceof AdView);
        assertEquals(0, messages().getChildCount());
    }

    @Test
    public void sendAddsRowClearsBoxAndScrollsDown() {
        launch();
        send("");
        // After 3000 ms there is still no row and the status is online, so an empty send schedules
        // no reply.
        idle(3000);
        assertEquals(0, messages().getChildCount());
        assertEquals("online", status());
        for (int i = 0; i < 12; i++) {
            send("hello");
        }
        // 100 ms is short of the 2000 ms reply delay, so rows 0 to 11 are all sent messages.
        idle(100);
        assertEquals("hello", cell(11, 0));
        assertTrue(cell(11, 1).matches(".*\\d+:\\d\\d.*"));
        assertEquals("", ((EditText) chat.findViewById(R.id.MessageBox)).getText().toString());
        ScrollView scroll = (ScrollView) chat.findViewById(R.id.scrollV);
        // The bottom position is content height minus viewport height; for example, 1200 of
        // content in a 500 view scrolls to 700.
        assertEquals(messages().getHeight() - scroll.getHeight(), scroll.getScrollY());
        assertTrue(scroll.getScrollY() > 0);
    }

    @Test
    public void heroAnswersTheTopicAfterTwoSeconds() {
        launch();
        send("hello");
        assertEquals("typing…", status());
        // At 1999 ms only the sent row exists, and one more millisecond brings the reply.
        idle(1999);
        assertEquals(1, messages().getChildCount());
        idle(1);
        assertEquals(chat.getString(R.string.recive_msg1_text), cell(1, 0));
        assertTrue(cell(1, 1).length() > 0);
        assertEquals("online", status());
    }

    @Test
    public void nearMissSuggestsItsOwnTopic() {
        launch();
        send("what");
        idle(2000);
        // The literal must match exactly, including its trailing space.
        assertEquals("what ? plz correct your word ! Like : what your name ", cell(1, 0));
    }

    @Test
    public void anythingElseGetsTheHelpTextAfterTwoAndAHalfSeconds() {
        launch();
        // Upper case does not match the topic hello, so this falls to the help text, which arrives
        // 500 ms after a topic answer would.
        send("HELLO");
        idle(2000);
        assertEquals(1, messages().getChildCount());
        idle(500);
        assertTrue(cell(1, 0).startsWith(" if you want to ask me some question like :"));
        assertEquals("online", status());
    }

    @Test
    public void nameIsAnsweredForHeroesZeroToFiveOnly() {
        chatWith(5);
        send("your name");
        idle(2000);
        assertEquals(chat.getString(R.string.recive_msg3_text_hero1), cell(1, 0));

        // For hero 6 the status stays online and no row appears even after 3000 ms, so no reply is
        // pending.
        chatWith(6);
        send("your name");
        assertEquals("online", status());
        idle(3000);
        assertEquals(1, messages().getChildCount());
    }

    @Test
    public void callMeMakesTheHeroCall() {
        launch();
        send("call me");
        idle(2000);
        assertEquals(chat.getString(R.string.recive_msg13_text) + " plz wait 2s..", cell(1, 0));
        // The call has not started when the reply shows at 2000 ms, but it has by 6000 ms in
        // total.
        assertNull(nextStarted());
        idle(4000);
        Intent call = nextStarted();
        assertEquals(Waiting_Call.class.getName(), call.getComponent().getClassName());
        assertEquals(0, call.getIntExtra("calling_hero", -1));
        // Building Waiting_Call from the same intent checks that the extra reaches its
        // Calling_hero field.
        Waiting_Call waiting = Robolectric.buildActivity(Waiting_Call.class, call).setup().get();
        assertEquals(0, waiting.Calling_hero);
    }

    @Test
    public void phoneButtonCallsHeroZeroAndShowsTheInterstitial() {
        launch();
        click(R.id.phoneImg);
        Intent call = nextStarted();
        assertEquals(Waiting_Call.class.getName(), call.getComponent().getClassName());
        assertEquals(0, call.getIntExtra("calling_hero", -1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        chatWith(1);
        click(R.id.phoneImg);
        assertNull(nextStarted());
    }

    @Test
    public void videoButtonOpensWaitingVideoForHeroZeroOnly() {
        launch();
        click(R.id.cameraImg);
        assertEquals(Waiting_video.class.getName(), nextStarted().getComponent().getClassName());

        chatWith(1);
        click(R.id.cameraImg);
        assertNull(nextStarted());
    }

    @Test
    public void interstitialShowsEverySixthSendAndReloadsAfterClosing() {
        launch();
        // AdsCounter is static and outlives each activity and test, so it is set before counting
        // sends.
        Chat_Room.AdsCounter = 0;
        for (int i = 0; i < 5; i++) {
            send("hello");
        }
        assertNull(ShadowDialog.getLatestDialog());
        send("hello");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(0, Chat_Room.AdsCounter);

        ad.dismiss();
        // Runs the work due now, so the dismiss listener and its onAdClosed finish before the next
        // click.
        idle(0);
        // With the counter at 2, a single camera click shows a new dialog, which proves the ad was
        // loaded again after closing.
        Chat_Room.AdsCounter = 2;
        click(R.id.cameraImg);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutLinksOpenPrivacyPolicyAndMailWhenAnAppCanHandleThem() {
        launch();
        Uri policy = Uri.parse(chat.getString(R.string.privacy_policy));
        addHandler(new Intent(Intent.ACTION_VIEW, policy));
        // The mail intent must carry the plain/text type for this registered handler to match it.
        addHandler(new Intent(Intent.ACTION_SEND).setType("plain/text"));
        click(R.id.infoImg);
        Dialog about = ShadowDialog.getLatestDialog();

        about.findViewById(R.id.about_privacy_poilicy).performClick();
        assertEquals(policy, nextStarted().getData());

        about.findViewById(R.id.feedback_email).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser, so its recipients are read from the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{chat.getString(R.string.Email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aboutLinksToastWhenNoAppCanHandleThem() {
        launch();
        click(R.id.infoImg);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());

        about.findViewById(R.id.about_privacy_poilicy).performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        // This clears the privacy link's toast, so the next assertion reads only the toast from
        // the mail link.
        ShadowToast.reset();
        about.findViewById(R.id.feedback_email).performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
