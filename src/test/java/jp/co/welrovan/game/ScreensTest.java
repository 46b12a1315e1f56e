/*
 * Launches MainActivity before each test, then calls its static methods for local web views, the
 * recommendation page, dialogs and the opening movie. Other tests cover mail, links, saving a
 * picture and local notifications. Native callbacks are checked through ShadowMainActivity.calls,
 * a shared list of entries shaped name[args]. launch() clears that list after setup, so each test
 * sees only its own calls. Started activities come from the activity's shadow, one intent for each
 * nextStarted() call.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jp.co.welrovan.otome.games.tgirlforeign.R;

/** Screens and services through MainActivity's static methods on the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Same list object as the shadow's, so clearing it here clears the shadow's record.
     */
    private final List<String> calls = ShadowMainActivity.calls;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        calls.clear();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Takes the next started intent, which must be a VIEW of exactly this URL.
     */
    private void assertOpens(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp-mdpi")
    public void localWebViewsArePlacedAndOpenLinksInTheBrowser() throws Exception {
        LinearLayout root = (LinearLayout) LaunchTest.field(MainActivity.class, null, "mWebViewRoot");
        int height = (Integer) LaunchTest.field(MainActivity.class, null, "windowHeight");
        // The last argument is the id that ServiceExist and ServiceRemove use; each call adds its
        // WebView to mWebViewRoot in call order.
        MainActivity.ServiceRequestLocalLeft("news", 10, 20, 100, 50, 31);
        MainActivity.ServiceRequestLocalCenter("notice", 5, 30, 150, 60, 32);
        WebView left = (WebView) root.getChildAt(0);
        WebView center = (WebView) root.getChildAt(1);
        assertEquals("file:///android_asset/news.html", shadowOf(left).getLastLoadedUrl());
        assertEquals("file:///android_asset/notice.html", shadowOf(center).getLastLoadedUrl());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) left.getLayoutParams();
        assertArrayEquals(new int[] {200, 100, 20, 20}, new int[] {lp.width, lp.height, lp.leftMargin, lp.topMargin});
        lp = (LinearLayout.LayoutParams) center.getLayoutParams();
        // The centered view's top margin starts from half of windowHeight, read from the same
        // static field the layout used.
        assertArrayEquals(new int[] {300, 120, 30, height / 2 + 60},
                new int[] {lp.width, lp.height, lp.leftMargin, lp.topMargin});

        assertTrue(shadowOf(left).getWebViewClient().shouldOverrideUrlLoading(left, "native://example.com/a"));
        assertOpens("http://example.com/a");
        assertTrue(shadowOf(left).getWebViewClient().shouldOverrideUrlLoading(left, "natives://example.com/b"));
        assertOpens("https://example.com/b");
        // A plain https link stays in the left WebView (false), while the center view sends the
        // same kind of link out to the browser.
        assertFalse(shadowOf(left).getWebViewClient().shouldOverrideUrlLoading(left, "https://example.com/c"));
        assertNull(nextStarted());
        assertTrue(shadowOf(center).getWebViewClient().shouldOverrideUrlLoading(center, "https://example.com/d"));
        assertOpens("https://example.com/d");

        assertEquals(1, MainActivity.ServiceExist(31));
        // Removing one id drops only its view from the root.
        MainActivity.ServiceRemove(31);
        assertEquals(0, MainActivity.ServiceExist(31));
        assertEquals(1, MainActivity.ServiceExist(32));
        assertEquals(1, root.getChildCount());
        MainActivity.ServiceRemove(32);
    }

    @Test
    public void backKeyGoesBackInTheRecommendationPageThenClosesIt() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        MainActivity.showRecmWebView("https://example.com/recm");
        WebView page = (WebView) LaunchTest.field(RecmWebView.class, null, "webView");
        assertEquals("https://example.com/recm", shadowOf(page).getLastLoadedUrl());
        assertTrue(RecmWebView.is_show && page.isAttachedToWindow());
        // Two history entries let the first back press go back once.
        shadowOf(page).pushEntryToHistory("https://example.com/recm");
        shadowOf(page).pushEntryToHistory("https://example.com/recm/more");

        // The first back key goes back in the page's history and is consumed; the second finds no
        // history left and closes the page.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertTrue(RecmWebView.is_show);
        assertTrue(activity.dispatchKeyEvent(back));
        assertFalse(RecmWebView.is_show || page.isAttachedToWindow());

        // With the page closed, a down-and-up pair of back key events reaches the activity and
        // finishes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogEndsTheGameOnYesOnly() {
        MainActivity.showAidExit();
        // Negative button: nothing reaches the native side. Idling the looper lets any posted
        // callback run first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        MainActivity.showAidExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cocosEnd[]"), calls);
    }

    @Test
    public void languageListReportsTheChosenLanguage() {
        String[] titles = {"Select a language", "Choisissez une langue", "Sprache auswählen"};
        // Expected codes passed to onSelectedLanguage for list positions 0, 1 and 2. The title
        // follows the argument, while the three items are the same in each case here.
        int[] languages = {0, 3, 4};
        for (int i = 0; i < 3; i++) {
            MainActivity.showSelectLangListView(i);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            assertArrayEquals(new CharSequence[] {"English", "Français", "Deutsch"}, shadowOf(dialog).getItems());
            // Each pass adds one entry to calls, so calls.get(i) is this pass's report.
            shadowOf(dialog).clickOnItem(i);
            assertEquals("onSelectedLanguage[" + languages[i] + "]", calls.get(i));
        }
    }

    @Test
    public void openingMoviePlaysForTheLanguageAndEnds() throws Exception {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume is 10 before playing; with the 0.5 factor it drops to 5 during the movie and
        // returns to 10 when it ends.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        ViewGroup root = (ViewGroup) LaunchTest.field(MainActivity.class, null, "mVideoViewRoot");
        String prefix = "android.resource://" + activity.getPackageName() + "/";

        // The third argument picks the movie: 4 German, 2 French and 0 English. A first argument
        // of 0 leaves taps on the frame unhandled, while 1 lets a tap end the movie.
        MainActivity.playOpeningMovie(0, 0.5f, 4);
        VideoView video = root.findViewById(R.id.movie_videoView);
        assertEquals(prefix + R.raw.opening_movie_de, shadowOf(video).getVideoPath());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // performClick returns false because the frame has no click listener, and nothing is
        // reported.
        assertFalse(root.findViewById(R.id.movie_frame).performClick());
        assertTrue(calls.isEmpty());
        // Position 700 is saved on pause and restored on resume, even though it was moved to 0 in
        // between.
        video.seekTo(700);
        controller.pause();
        video.seekTo(0);
        controller.resume();
        assertEquals(700, video.getCurrentPosition());
        calls.clear();
        // Completion reports openingMovieEnd once, restores the volume and empties the video root.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(List.of("openingMovieEnd[]"), calls);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, root.getChildCount());

        MainActivity.playOpeningMovie(1, 1f, 2);
        assertEquals(prefix + R.raw.opening_movie_fr,
                shadowOf((VideoView) root.findViewById(R.id.movie_videoView)).getVideoPath());
        // With a first argument of 1, a tap on the frame ends the movie and clears the root, the
        // same as completion.
        assertTrue(root.findViewById(R.id.movie_frame).performClick());
        assertEquals(List.of("openingMovieEnd[]", "openingMovieEnd[]"), calls);
        assertEquals(0, root.getChildCount());

        MainActivity.playOpeningMovie(1, 1f, 0);
        assertEquals(prefix + R.raw.opening_movie_en,
                shadowOf((VideoView) root.findViewById(R.id.movie_videoView)).getVideoPath());
        // Only that stopOpeningMovie can be called on a movie still playing is checked here.
        MainActivity.stopOpeningMovie();
    }

    @Test
    public void mailOpensTheMailerAndReviewMailReportsSent() {
        MainActivity.sendMail("support@example.com", "Hello", "Body text");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body text", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The review mail is started for a result. onSendMailResult[true] is reported only once a
        // result comes back, here a RESULT_CANCELED one.
        MainActivity.sendMailForReview("review@example.com", "Review", "Stars");
        ShadowActivity.IntentForResult review = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("mailto:review@example.com", review.intent.getDataString());
        assertTrue(calls.isEmpty());
        shadowOf(activity).receiveResult(review.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("onSendMailResult[true]"), calls);
    }

    @Test
    public void linksOpenInTheBrowser() {
        MainActivity.goURL("https://example.com/section", 3);
        assertOpens("https://example.com/section");
        MainActivity.launchUrl("https://example.com/launch");
        assertOpens("https://example.com/launch");
    }

    @Test
    public void savesAPictureAndLogsAPathThatCannotBeWritten() throws Exception {
        File file = new File(folder.getRoot(), "still.png");
        MainActivity.saveStill(new byte[] {1, 2, 3}, file.getPath());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));

        // The parent directory does not exist, so the write fails; the failure is logged once
        // under the Debug tag rather than thrown.
        MainActivity.saveStill(new byte[] {4}, new File(folder.getRoot(), "missing/still.png").getPath());
        assertEquals(1, ShadowLog.getLogsForTag("Debug").size());
    }

    @Test
    public void localNotificationsAreScheduledByKeyAndShowTheirText() throws Exception {
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Taken before scheduling; trigger times are checked against now plus seconds × 1000,
        // within 2000 ms.
        long now = System.currentTimeMillis();
        MainActivity.RequestLocalPush(60, "First reminder", "key-a");
        MainActivity.RequestLocalPush(120, "Second reminder", "key-b");
        // Requesting key-b again replaces its alarm, so two alarms remain, with key-b now at 90 s.
        MainActivity.RequestLocalPush(90, "Second reminder, moved", "key-b");
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        assertEquals(now + 60000, scheduled.get(0).getTriggerAtMs(), 2000);
        assertEquals(now + 90000, scheduled.get(1).getTriggerAtMs(), 2000);

        MainActivity.CancelLocalPush("key-a");
        scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // Fires the remaining alarm's PendingIntent by hand; idling the main looper lets
        // LocalPushReceiver post its notification.
        scheduled.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The text is the latest one set for key-b.
        assertEquals("Second reminder, moved", shadowOf(shown.get(0)).getContentText().toString());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(MainActivity.onLaunchFromMessage, false));
    }
}
