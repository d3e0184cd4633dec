/*
 * Robolectric tests of the learning screen: what the first item shows and speaks, when the loading
 * overlay hides, how back, next and replay wrap and speak in each category, and that home closes
 * the screen. Screens open through open with a page name, speechReady starts the speech, and
 * picture reads the shown image.
 */
package com.dalladex.kidsapp;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * setup drives the new screen through create, start and resume; the extra key keeps the
     * spelling the screens read.
     */
    static ContentActivity open(String page) {
        return Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("seletecd_page", page)).setup().get();
    }

    /** The speech engine reports that it is ready, as the device does. */
    static ShadowTextToSpeech speechReady() {
        // The last TextToSpeech created is the one made by the screen just opened.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /**
     * Robolectric's ViewAnimator shadow keeps a displayed index of its own, so a switcher always
     * puts new content into getNextView().
     */
    static int picture(ImageSwitcher switcher) {
        // Returns the drawable resource id that the switcher's image was created from.
        return shadowOf(((ImageView) switcher.getNextView()).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstItemIsShownAndSpokenThenTheOverlayHides() {
        ContentActivity activity = open("Fruits");
        View overlay = activity.findViewById(R.id.loading_layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // The first item is spoken only once the engine reports success.
        ShadowTextToSpeech tts = speechReady();
        assertEquals("Pomegranate", tts.getLastSpokenText());
        assertEquals(Locale.UK, tts.getCurrentLanguage());
        assertEquals("Fruits", ((TextView) activity.findViewById(R.id.headding_text)).getText().toString());
        assertEquals("Pomegranate", ((TextView) activity.findViewById(R.id.main_text)).getText().toString());
        assertEquals(R.drawable.fruit_1, picture(activity.findViewById(R.id.mainImage)));

        // The overlay hides exactly 1100 ms after opening: it is still visible at 1099 ms and
        // hidden one millisecond later.
        ShadowLooper.idleMainLooper(1099, MILLISECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void withoutASpeechEngineTheFirstItemStillShowsAndTheOverlayHides() {
        ContentActivity activity = open("Colors");
        // An engine that fails to start must not hold back the first item or the overlay.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("White", ((TextView) activity.findViewById(R.id.main_text)).getText().toString());
        ShadowLooper.idleMainLooper(1100, MILLISECONDS);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void onSamsungTheOverlayWaitsFiveSeconds() {
        // Robolectric resets Build values between tests, so only this test sees the manufacturer
        // set here, whose overlay delay is 5000 ms.
        ShadowBuild.setManufacturer("samsung");
        ContentActivity activity = open("Days");
        speechReady();
        ShadowLooper.idleMainLooper(4999, MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void backNextAndMusicWrapAndSpeakInEveryCategory() {
        // Insertion order keeps the categories in the same order on every run; each value is the
        // spoken text of the category's last item, which back from the first item must reach.
        Map<String, String> lastItem = new LinkedHashMap<>();
        lastItem.put("Alphabets", "Z for Zebra");
        lastItem.put("Single Alphabets", "Z");
        lastItem.put("Numbers", "Twenty");
        lastItem.put("Parts of Body", "Ankle");
        lastItem.put("Fruits", "Tomato");
        lastItem.put("Flowers", "Orchids");
        lastItem.put("Vegetables", "Pumpkin");
        lastItem.put("Days", "Saturday");
        lastItem.put("Months", "December");
        lastItem.put("Colors", "Deep Purple");
        lastItem.put("Occupations", "House Maker");
        lastItem.put("Sports", "Cricket");
        lastItem.put("Vehicles", "Rocket");
        lastItem.put("Birds", "Toucan");
        lastItem.put("Animals", "Lion");
        for (Map.Entry<String, String> category : lastItem.entrySet()) {
            ContentActivity activity = open(category.getKey());
            ShadowTextToSpeech tts = speechReady();
            String first = tts.getLastSpokenText();

            activity.findViewById(R.id.back_btn).performClick();
            assertEquals(category.getKey(), category.getValue(), tts.getLastSpokenText());
            // Next from the last item wraps round to the first.
            activity.findViewById(R.id.next_btn).performClick();
            assertEquals(category.getKey(), first, tts.getLastSpokenText());
            activity.findViewById(R.id.next_btn).performClick();
            String second = tts.getLastSpokenText();
            int spoken = tts.getSpokenTextList().size();
            // The music button speaks the current item once more: one new entry with the same
            // text, flushing the queue.
            activity.findViewById(R.id.music_btn).performClick();
            assertEquals(spoken + 1, tts.getSpokenTextList().size());
            assertEquals(second, tts.getLastSpokenText());
            assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        }
    }

    @Test
    public void stepsChangeThePictureAndCaptionAndHomeCloses() {
        ContentActivity activity = open("Fruits");
        speechReady();
        activity.findViewById(R.id.back_btn).performClick();
        // Back from the first fruit wraps to the last, whose picture is veg_20.
        assertEquals("Tomato", ((TextView) activity.findViewById(R.id.main_text)).getText().toString());
        assertEquals(R.drawable.veg_20, picture(activity.findViewById(R.id.mainImage)));

        ContentActivity letters = open("Single Alphabets");
        speechReady();
        letters.findViewById(R.id.next_btn).performClick();
        // The letter lands in the switcher's next view, as pictures do, and this category hides
        // the picture.
        TextView letter = (TextView) ((android.widget.TextSwitcher) letters.findViewById(R.id.singletext)).getNextView();
        assertEquals("B b", letter.getText().toString());
        assertEquals(View.INVISIBLE, letters.findViewById(R.id.mainImage).getVisibility());

        // Home finishes the first screen even though a second one was opened after it.
        activity.findViewById(R.id.home_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
