/*
 * Robolectric tests of the animal and vehicle sound screens. Stepping wraps at both ends, the clip
 * played follows the picture and the music button replays it. Leaving the screen releases the
 * clips, and coming back reloads them at the same item. SoundManager ignores requests before load
 * and after destroy. Because clips load on a background thread, clipsLoaded polls until the last
 * sample id is set.
 */
package com.dalladex.kidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundScreensTest {

    static <T extends Activity> ActivityController<T> open(Class<T> screen, String page) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("seletecd_page", page)).setup();
    }

    /** Waits for the screen's background thread to load every clip. */
    static ShadowSoundPool clipsLoaded(Activity activity) throws InterruptedException {
        // soundManager is private to the screen, so it is read by reflection.
        SoundManager manager = ReflectionHelpers.getField(activity, "soundManager");
        // Ids fill in array order, so a nonzero last id means every clip is loaded; the loop waits
        // at most 500 × 10 ms = 5 s and returns the pool's shadow even if loading has not
        // finished.
        for (int i = 0; i < 500 && (manager.soundIds.length == 0 || manager.soundIds[manager.soundIds.length - 1] == 0); i++) {
            Thread.sleep(10);
        }
        return shadowOf(manager.soundPool);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void animalsStepWithWraparoundAndTheClipFollowsThePicture() throws Exception {
        ActivityController<AnimalSoundActivity> controller = open(AnimalSoundActivity.class, "Animal Sounds");
        AnimalSoundActivity activity = controller.get();
        // Opening the screen, which starts its loader thread, must leave the test thread at the
        // default priority.
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
        assertEquals("Animal Sounds", text(activity, R.id.headding_text1));
        assertEquals("Dog", text(activity, R.id.main_text1));
        assertEquals(R.drawable.a_sound_1, ContentActivityTest.picture(activity.findViewById(R.id.mainImage1)));
        ShadowSoundPool pool = clipsLoaded(activity);

        // Back from Dog wraps to the last animal, Zebra, and plays its clip.
        activity.findViewById(R.id.animalback_btn).performClick();
        assertEquals("Zebra", text(activity, R.id.main_text1));
        assertEquals(R.drawable.a_sound_32, ContentActivityTest.picture(activity.findViewById(R.id.mainImage1)));
        assertTrue(pool.wasResourcePlayed(R.raw.sound_animal_zebra));
        activity.findViewById(R.id.animalnext_btn).performClick();
        assertEquals("Dog", text(activity, R.id.main_text1));
        assertTrue(pool.wasResourcePlayed(R.raw.sound_animal_dog));
        activity.findViewById(R.id.animalnext_btn).performClick();
        // Two steps from Zebra reach Cat, whose clip plays on the step and again on the music
        // button.
        activity.findViewById(R.id.animalmusic_btn).performClick();
        assertEquals("Cat", text(activity, R.id.main_text1));
        assertEquals(2, pool.getResourcePlaybacks(R.raw.sound_animal_cat).size());

        // Leaving the screen releases the clips, also before a loader that has yet to run; coming
        // back loads them anew at the same animal.
        SoundManager old = ReflectionHelpers.getField(activity, "soundManager");
        // The loader is made before stopping and run on this thread afterwards, so it reaches load
        // only after destroy and must leave no pool behind.
        AnimalSoundActivity.MyThread loader = activity.new MyThread();
        controller.pause().stop();
        loader.run();
        assertNull(old.soundPool);
        // After coming back the screen loads its clips again, and the music button still plays
        // Cat.
        controller.restart().start().resume();
        pool = clipsLoaded(activity);
        activity.findViewById(R.id.animalmusic_btn).performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.sound_animal_cat));

        activity.findViewById(R.id.animalhome_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vehiclesStepWithWraparoundAndTheClipFollowsThePicture() throws Exception {
        ActivityController<VehiclesSoundActivity> controller = open(VehiclesSoundActivity.class, "Vehicle Sounds");
        VehiclesSoundActivity activity = controller.get();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
        assertEquals("Vehicle Sounds", text(activity, R.id.headding_text4));
        assertEquals("Ambulance", text(activity, R.id.main_text4));
        ShadowSoundPool pool = clipsLoaded(activity);

        // Back from Ambulance wraps to Van, the last vehicle, with its picture and clip.
        activity.findViewById(R.id.vechicalback_btn).performClick();
        assertEquals("Van", text(activity, R.id.main_text4));
        assertEquals(R.drawable.v_sounds_18, ContentActivityTest.picture(activity.findViewById(R.id.mainImage4)));
        assertTrue(pool.wasResourcePlayed(R.raw.sound_vechicals_van));
        activity.findViewById(R.id.vechicalnext_btn).performClick();
        activity.findViewById(R.id.vechicalnext_btn).performClick();
        // Two steps from Van reach Auto, which plays once on the step and again on the music
        // button.
        activity.findViewById(R.id.vechicalmusic_btn).performClick();
        assertEquals("Auto", text(activity, R.id.main_text4));
        assertEquals(2, pool.getResourcePlaybacks(R.raw.sound_vechicals_auto).size());

        VehiclesSoundActivity.MyThread loader = activity.new MyThread();
        controller.pause().stop();
        // The late loader must not throw after the screen has stopped.
        loader.run();
        activity.findViewById(R.id.vechicalhome_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundManagerIgnoresRequestsBeforeLoadAndAfterDestroy() {
        SoundManager manager = new SoundManager();
        // Before load, replay has no pool and plays nothing, and nextClip moves the index
        // unwrapped from 2 to 3.
        manager.initialiseIndex(2);
        manager.replayClip();
        manager.nextClip();
        // Loading three clips wraps 3 to 0, so replay plays the first clip.
        manager.load(RuntimeEnvironment.getApplication(), new int[] {R.raw.check, R.raw.wrong_ans, R.raw.correct_ans});
        manager.replayClip();
        assertTrue(shadowOf(manager.soundPool).wasResourcePlayed(R.raw.check));

        manager.destroy();
        // After destroy, stepping plays nothing and a new load makes no pool.
        manager.nextClip();
        manager.load(RuntimeEnvironment.getApplication(), new int[] {R.raw.check});
        assertNull(manager.soundPool);
    }
}
