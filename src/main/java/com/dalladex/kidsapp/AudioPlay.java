/*
 * Plays short interface sound effects through one shared static MediaPlayer slot, mediaPlayer2.
 * While the global flag isplayingsound is on, each effect method releases the player held in the
 * slot, then creates and starts a new one for its raw resource, so a new effect cuts off the
 * previous one. stopplaying stops and forgets the current effect only while it is still sounding.
 */
package com.dalladex.kidsapp;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlay {
    /**
     * Global switch checked by every play method and by stopplaying. When it is false, nothing is
     * played and nothing is stopped.
     */
    public static boolean isplayingsound = true;

	public static MediaPlayer mediaPlayer1;
	public static MediaPlayer mediaPlayer2;

	/**
	 * Each play method releases mediaPlayer2 and replaces it with a freshly created player. A new
	 * player is not yet playing, so it starts right away.
	 */
	public static void playButtonwring(Context context)
	{
        if (isplayingsound)
        {
            // The previous effect is released first so it stops and frees its player before the
            // slot is overwritten.
            releaseLast();
            mediaPlayer2 = MediaPlayer.create(context, R.raw.check);
            if (!mediaPlayer2.isPlaying()) {
                mediaPlayer2.start();
            } else {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = MediaPlayer.create(context, R.raw.check);
            }
        }
	}

	public static void playButtonnew(Context context)
	{
        if (isplayingsound)
        {
            releaseLast();
            mediaPlayer2 = MediaPlayer.create(context, R.raw.button_click_2);
            if (!mediaPlayer2.isPlaying()) {
                mediaPlayer2.start();
            } else {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = MediaPlayer.create(context, R.raw.check);
            }
        }
	}

	public static void wrongans(Context context)
	{
        if (isplayingsound)
        {
            releaseLast();
            mediaPlayer2 = MediaPlayer.create(context, R.raw.wrong_ans);
            if (!mediaPlayer2.isPlaying()) {
                mediaPlayer2.start();
            } else {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = MediaPlayer.create(context, R.raw.check);
            }
        }
	}

	public static void correctans(Context context)
	{
        if (isplayingsound)
        {
            releaseLast();
            mediaPlayer2 = MediaPlayer.create(context, R.raw.correct_ans);
            if (!mediaPlayer2.isPlaying()) {
                mediaPlayer2.start();
            } else {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = MediaPlayer.create(context, R.raw.check);
            }
        }
	}

	public static void Winner(Context context)
	{
	    if(isplayingsound)
	    {
            releaseLast();
            mediaPlayer2 = MediaPlayer.create(context,R.raw.congratulations);
            if(!mediaPlayer2.isPlaying())
            {
                mediaPlayer2.start();
            }
            else
            {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = MediaPlayer.create(context,R.raw.check);
            }
        }
	}

	/**
	 * Every caller assigns a new player to mediaPlayer2 right after this, so the field is not
	 * reset here.
	 */
	private static void releaseLast()
	{
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
	}

	/**
	 * Stops and releases only while the last player is still playing; it then forgets it.
	 */
	public static void stopplaying()
	{
        if(isplayingsound)
        {
            // A player that has already finished is left in the slot; the next play method
            // releases it.
            if(mediaPlayer2 != null && mediaPlayer2.isPlaying())
            {
                mediaPlayer2.stop();
                mediaPlayer2.release();
                mediaPlayer2 = null;
            }
        }
	}
}
