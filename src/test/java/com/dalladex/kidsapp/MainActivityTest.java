/*
 * Robolectric test of the start screen: each category button opens the right screen with its page
 * name and a click sound. The background music starts on resume, stops on pause and starts again
 * on the next resume.
 */
package com.dalladex.kidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreenWithClickWhileMusicLoops() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs onResume, so the music is already playing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MediaPlayer music = playbgm.mMediaPlayer;
        assertTrue(music.isPlaying());
        assertEquals(R.raw.fsbgm, shadowOf(playbgm.mMediaPlayer).getSourceResId());

        List<String> entries = new ArrayList<>();
        // Every touchable view in the content is taken to be a category button, in layout order;
        // any other touchable view would fail the cast.
        for (View view : activity.findViewById(android.R.id.content).getTouchables()) {
            String name = ((Button) view).getText().toString();
            entries.add(name);
            view.performClick();
            // Reading the next started intent removes it, so each click is checked on its own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Same routing as CategoryButtons: the two sound screens by exact label,
            // ContentActivity for the rest.
            String screen = name.equals("Animal Sounds") ? "AnimalSoundActivity"
                    : name.equals("Vehicle Sounds") ? "VehiclesSoundActivity" : "ContentActivity";
            assertEquals(name, "com.dalladex.kidsapp." + screen, started.getComponent().getClassName());
            assertEquals(name, started.getStringExtra("seletecd_page"));
            assertEquals(R.raw.button_click_2, shadowOf(AudioPlay.mediaPlayer2).getSourceResId());
            assertTrue(AudioPlay.mediaPlayer2.isPlaying());
        }
        // Checks both the order and that no button is missing or extra.
        assertEquals(Arrays.asList("Alphabets", "Single Alphabets", "Numbers", "Parts of Body", "Fruits", "Flowers",
                "Vegetables", "Days", "Months", "Colors", "Occupations", "Sports", "Vehicles", "Birds", "Animals",
                "Animal Sounds", "Vehicle Sounds"), entries);

        controller.pause();
        // The player captured before pausing must have stopped; after resume the static player,
        // old or new, must play again.
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(playbgm.mMediaPlayer.isPlaying());
    }
}
