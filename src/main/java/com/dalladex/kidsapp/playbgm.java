package com.dalladex.kidsapp;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class playbgm {

	public static MediaPlayer mMediaPlayer;

	/**
	 * Loops R.raw.fsbgm on the music stream; each call releases and replaces the shared static
	 * player.
	 */
	public static void play(Context context)
	{
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer = MediaPlayer.create(context, R.raw.fsbgm);
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setLooping(true);
		mMediaPlayer.start();
	}

	/**
	 * Stops and releases whichever player the last play call stored.
	 */
	public void stop()
	{
		mMediaPlayer.stop();
		mMediaPlayer.release();
		mMediaPlayer = null;
	}
    
}
