/*
 * Robolectric tests of the app's shared audio helpers: the one-shot sound effects in AudioPlay,
 * the single VoiceGenerator speech engine and the playbgm music loop. Each test drives the static
 * or shared players directly and reads their state through Robolectric shadows, where END marks a
 * released MediaPlayer.
 */
package com.dalladex.kidsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    Context context;

    @Before
    public void media() {
        // Every source reports a 1000 ms length and no preparation delay, so shadow players can
        // prepare and play any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void soundEffectsPlayTheirClipsOnlyWhileSoundIsOn() {
        Object[][] effects = {
                {(Consumer<Context>) AudioPlay::playButtonnew, R.raw.button_click_2},
                {(Consumer<Context>) AudioPlay::playButtonwring, R.raw.check},
                {(Consumer<Context>) AudioPlay::wrongans, R.raw.wrong_ans},
                {(Consumer<Context>) AudioPlay::correctans, R.raw.correct_ans},
                {(Consumer<Context>) AudioPlay::Winner, R.raw.congratulations}};
        // Clears the shared player so the first effect has no predecessor; stopplaying is then
        // called with no player and must not throw.
        AudioPlay.mediaPlayer2 = null;
        AudioPlay.stopplaying();
        for (Object[] effect : effects) {
            MediaPlayer previous = AudioPlay.mediaPlayer2;
            ((Consumer<Context>) effect[0]).accept(context);
            assertEquals(effect[1], shadowOf(AudioPlay.mediaPlayer2).getSourceResId());
            assertTrue(AudioPlay.mediaPlayer2.isPlaying());
            // Each new effect must release the player of the one before it.
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
        }
        MediaPlayer playing = AudioPlay.mediaPlayer2;
        AudioPlay.stopplaying();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        // A second stop right after the first must not throw.
        AudioPlay.stopplaying();

        MediaPlayer last = AudioPlay.mediaPlayer2;
        // With sound off, Winner and the stop after it must leave the shared player untouched; the
        // finally restores the static flag so later tests hear sound.
        AudioPlay.isplayingsound = false;
        try {
            AudioPlay.Winner(context);
            AudioPlay.stopplaying();
            assertSame(last, AudioPlay.mediaPlayer2);
        } finally {
            AudioPlay.isplayingsound = true;
        }
    }

    @Test
    public void sharedSpeechSpeaksUkEnglishAndStartsAgainAfterShutdown() {
        VoiceGenerator voice = VoiceGenerator.getInstance(context);
        assertSame(voice, VoiceGenerator.getInstance(context));
        voice.initializeTTS();
        TextToSpeech first = voice.tts;
        // Robolectric never calls onInit itself, so the test reports a ready engine by hand before
        // speaking.
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        voice.speak("Apple");
        ShadowTextToSpeech speech = shadowOf(first);
        assertEquals(Locale.UK, speech.getCurrentLanguage());
        assertEquals("Apple", speech.getLastSpokenText());
        // Flush mode drops queued speech, so the newest word is heard at once.
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());

        voice.shutdown();
        assertTrue(speech.isShutdown());
        assertNull(voice.tts);
        // After shutdown, initializeTTS must build a fresh engine rather than reuse the released
        // one.
        voice.initializeTTS();
        assertNotSame(first, voice.tts);
    }

    @Test
    public void backgroundMusicLoopsOnTheMusicStreamUntilStopped() {
        playbgm.play(context);
        MediaPlayer music = playbgm.mMediaPlayer;
        assertEquals(R.raw.fsbgm, shadowOf(music).getSourceResId());
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(music).getTheAudioStreamType());
        // Playing again while music runs releases the old player and starts a new one; stop, even
        // through a new playbgm instance, releases the static player.
        playbgm.play(context);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        music = playbgm.mMediaPlayer;
        new playbgm().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }
}
