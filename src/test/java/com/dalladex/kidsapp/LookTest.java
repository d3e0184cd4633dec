/*
 * Robolectric tests of the app's look: every screen sets the asset font on all its text views,
 * next buttons bounce when clicked, and the bounce curve has the expected shape.
 */
package com.dalladex.kidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LookTest {

    /**
     * Asserts that every TextView under view uses the font loaded from the asset path and returns
     * how many it found, so a matching count proves none was skipped or added.
     */
    static int countFontedTextViews(View view) {
        if (view instanceof TextView) {
            assertEquals(view.toString(), "fonts/myfont.TTF",
                    shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName());
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countFontedTextViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void everyScreenSetsTheAppFontOnItsWholeTreeAndButtonsBounce() {
        // Screens play sounds as they open, so every media source is given a length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity[] screens = SettingsPanelTest.screens();
        // Headings, captions, the two letter views, three buttons, the panel's heading and six labels.
        assertEquals(15, countFontedTextViews(screens[0].getWindow().getDecorView()));
        assertEquals(12, countFontedTextViews(screens[1].getWindow().getDecorView()));
        assertEquals(12, countFontedTextViews(screens[2].getWindow().getDecorView()));
        // The main screen is counted on its own because it has no next button.
        assertEquals(18, countFontedTextViews(Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView()));

        int[] nextButtons = {R.id.next_btn, R.id.animalnext_btn, R.id.vechicalnext_btn};
        for (int s = 0; s < screens.length; s++) {
            View next = screens[s].findViewById(nextButtons[s]);
            next.performClick();
            // The click starts an animation whose interpolator is the bounce.
            assertTrue(next.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        }
    }

    @Test
    public void bounceStartsAtRestOvershootsAndSettlesAtOne() {
        // With amplitude 0.2 and frequency 20 the curve starts at 0 and swings above 1.2 within
        // the first second; at time 1 the decay factor e^-5 ≈ 0.0067 leaves it within 0.01 of 1.
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        float highest = 0;
        for (float t = 0; t <= 1; t += 0.01f) {
            highest = Math.max(highest, bounce.getInterpolation(t));
        }
        assertTrue(highest > 1.2f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
    }
}
