/*
 * Prints the app's screens under Robolectric, with no assertions: the launcher first, then, when a
 * tap name is given, the activity that the clicked button's intent starts, after its speech engine
 * is initialised and the main looper advanced.
 */
package com.dalladex.kidsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts the app in its host, Robolectric (see README): opens the launcher activity and prints
 * what the screen shows. With -Dtap=NAME it then taps that entry and prints the screen it opens.
 * The host's part: the media framework is told about the clips, and the speech engine reports
 * that it is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every data source gets a 1000 ms clip with no preparation delay, so media players
        // created by the screens can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity screen = Robolectric.setupActivity(MainActivity.class);
        print(screen);
        String tap = System.getProperty("tap");
        if (tap == null || tap.isEmpty()) {
            return;
        }
        // Every button whose text equals the name exactly is clicked, so two matching buttons both
        // fire.
        for (View button : screen.findViewById(android.R.id.content).getTouchables()) {
            if (button instanceof Button && ((Button) button).getText().toString().equals(tap)) {
                button.performClick();
            }
        }
        // If no click started an activity, next is null and the following line throws.
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null) {
            // The shadow engine never calls its init listener by itself, so SUCCESS is reported
            // here by hand.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // Advances main-looper time by six seconds so delayed posts run before the spoken text
            // is read.
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("spoken: " + shadowOf(tts).getLastSpokenText());
        }
        print(opened);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons print in brackets, and views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
