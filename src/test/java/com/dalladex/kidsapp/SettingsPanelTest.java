/*
 * Robolectric tests of the settings panel shared by the learning screen and the two sound screens.
 * The panel opens over the main layout and closes on back or on any option. Each option starts its
 * page, a share or mail chooser, or a volume dialog. SCREENS lists, for each screen, the settings
 * button, main layout, panel and six options, so one loop covers all three screens.
 */
package com.dalladex.kidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {

    /** Each screen's settings button, main layout, panel and option images in panel order. */
    static final int[][] SCREENS = {
            {R.id.setting2btn, R.id.content_main_layout_1, R.id.content_setting_layout_2, R.id.rateusbtn,
                    R.id.volume_btn, R.id.voicebtn, R.id.privacybtn, R.id.contactusbtn, R.id.moreappsbtn},
            {R.id.setting3btn, R.id.animal_main_layout_1, R.id.content_setting_layout_2_2, R.id.rateusbtn_2,
                    R.id.volume_btn_2, R.id.voicebtn_2, R.id.privacybtn_2, R.id.contactusbtn_2, R.id.moreappsbtn_2},
            {R.id.setting5btn, R.id.vechials_main_layout_1, R.id.content_setting_layout_2_4, R.id.rateusbtn_4,
                    R.id.volume_btn_4, R.id.voicebtn_4, R.id.privacybtn_4, R.id.contactusbtn_4, R.id.moreappsbtn_4}};

    /**
     * Same order as the rows of SCREENS.
     */
    static Activity[] screens() {
        return new Activity[] {ContentActivityTest.open("Fruits"),
                SoundScreensTest.open(AnimalSoundActivity.class, "Animal Sounds").get(),
                SoundScreensTest.open(VehiclesSoundActivity.class, "Vehicle Sounds").get()};
    }

    /** Taps an option of the open panel; returns the intent it started, the panel closed again. */
    static Intent option(Activity activity, int[] ids, int option) {
        // Opening the panel hides the main layout; tapping an option shows it again and hides the
        // panel.
        activity.findViewById(ids[0]).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(ids[2]).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(ids[1]).getVisibility());
        activity.findViewById(ids[option]).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(ids[2]).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ids[1]).getVisibility());
        // Null when the option started nothing, as with the volume option, which opens a dialog
        // instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void panelOpensClosesAndEachOptionLaunchesItsPage() {
        // No store app here: only web pages have a handler, so the store links fall back to them.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A made-up browser activity with a VIEW filter for http and https, so that only web links
        // resolve.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        Activity[] screens = screens();
        for (int s = 0; s < screens.length; s++) {
            Activity activity = screens[s];
            int[] ids = SCREENS[s];
            activity.findViewById(ids[0]).performClick();
            // Back closes the open panel and leaves the screen running.
            activity.onBackPressed();
            assertEquals(View.INVISIBLE, activity.findViewById(ids[2]).getVisibility());
            assertFalse(activity.isFinishing());

            // With activity checks on, starting an intent that nothing resolves throws, so the
            // store links must fall back to their web pages; the checks go off again for the
            // remaining options.
            app.checkActivities(true);
            assertEquals("https://play.google.com/store/apps/details?id=com.dalladex.kidsapp",
                    option(activity, ids, 3).getDataString());
            // More apps opens a publisher search on the store's web site.
            assertTrue(option(activity, ids, 8).getDataString().startsWith("http://play.google.com/store/search?q=pub:"));
            app.checkActivities(false);

            // Option 5 wraps a plain-text share of the store link in a chooser.
            Intent share = option(activity, ids, 5);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shared.getType());
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.dalladex.kidsapp"));
            assertTrue(option(activity, ids, 6).getDataString().endsWith("/abc-learning/"));
            // Contact wraps a SEND intent addressed to a feedback mailbox in a chooser.
            Intent mail = option(activity, ids, 7).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].startsWith("feedback@"));
        }
    }

    @Test
    public void volumeDialogDrivesTheMusicStream() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        Activity[] screens = screens();
        for (int s = 0; s < screens.length; s++) {
            Activity activity = screens[s];
            // The screens route the hardware volume keys to the music stream.
            assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
            // A known starting volume lets the test check that the seek bar opens at it and spans
            // the stream's full range.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            option(activity, SCREENS[s], 4);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            SeekBar volume = dialog.findViewById(R.id.seek_volume);
            assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
            assertEquals(5, volume.getProgress());
            // setProgress reports a change that did not come from the user, so the dialog must set
            // the stream volume whatever the fromUser flag says.
            volume.setProgress(9);
            assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            // Cancel closes the dialog.
            dialog.findViewById(R.id.cancel_settingbtn).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
