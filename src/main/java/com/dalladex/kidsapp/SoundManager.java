/*
 * Wraps one SoundPool that lives from load to destroy; every member shares the pool, the id array,
 * the index and the destroyed flag under the instance lock.
 */
package com.dalladex.kidsapp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the sound screens' clips. It keeps its own index into the clip array given to load and
 * moves it one step per nextClip/prevClip call, wrapping at both ends, so that the clip heard
 * follows the picture on screen. load runs on a background thread, so a request may come before
 * its clip is loaded: it then plays nothing.
 */
public class SoundManager {
    SoundPool soundPool;
    /**
     * Sample ids of the loaded clips, by position in the array given to load; 0 until loaded.
     */
    int[] soundIds = new int[0];
    private int index = 0;
    /**
     * Never cleared, so once destroy runs, a later load returns before making a pool.
     */
    private boolean destroyed = false;

    public void load(Context context, int[] clipIds) {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            // One stream only: a new play takes over the stream of a clip still sounding.
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
            soundIds = new int[clipIds.length];
            // Brings an index set or stepped before loading into range: 5 with 3 clips becomes 2,
            // and -1 becomes 2. An empty clipIds makes floorMod throw ArithmeticException.
            index = Math.floorMod(index, clipIds.length);
        }
        for (int i = 0; i < clipIds.length; i++) {
            // The lock is taken per clip, not for the whole loop, so steps, replays and destroy
            // from the UI thread can run between loads.
            synchronized (this) {
                // destroy may have released the pool while the clips were loading.
                if (destroyed) {
                    return;
                }
                soundIds[i] = soundPool.load(context, clipIds[i], 1);
            }
        }
    }

    /**
     * Sets the index without playing.
     */
    public synchronized void initialiseIndex(int index) {
        this.index = index;
    }

    public synchronized void nextClip() {
        step(1);
    }

    public synchronized void prevClip() {
        step(-1);
    }

    private void step(int by) {
        index += by;
        // Before load the array is empty, so the index moves unwrapped: initialiseIndex(2) then
        // nextClip leaves 3, which a load of three clips turns into 0.
        if (soundIds.length > 0) {
            index = Math.floorMod(index, soundIds.length);
        }
        replayClip();
    }

    public synchronized void replayClip() {
        // Plays nothing when no pool exists, the index is past the array or the clip is not yet
        // loaded; the arguments play the clip once at full volume and normal rate.
        if (soundPool != null && index < soundIds.length && soundIds[index] != 0) {
            soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
        }
    }

    public synchronized void destroy() {
        destroyed = true;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
