/*
 * Holds one shared TextToSpeech engine for the process: getInstance keeps the first Context it
 * receives, initializeTTS creates the engine once, speak replaces any queued speech, and shutdown
 * releases the engine so a later initializeTTS builds a new one.
 */
package com.dalladex.kidsapp;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class VoiceGenerator {
	private String TAG= "Voice Generator";
	private Context context = null;
	private static VoiceGenerator instance = null;

	private VoiceGenerator(Context context){
		this.context = context;
	}

	/**
	 * Later calls ignore their context argument.
	 */
	public static VoiceGenerator getInstance(Context context){
		if(instance == null){
			instance = new VoiceGenerator(context);
		}
		return instance;
	}
	

	
	public TextToSpeech tts;
	
	public void  initializeTTS(){
		if(tts==null) {
			Log.d(TAG, "initialize tts");
			tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						Log.d(TAG, "initialize tts success");
						tts.setLanguage(Locale.UK);
					}
				}
			});
		}
	}
	
	
	/**
	 * initializeTTS must have been called first, because tts is null before then.
	 */
	public void speak(String text){
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	public void shutdown(){
		if(tts!=null){
			tts.stop();
			tts.shutdown();
			tts = null;
			Log.d(TAG, "TTS Destroyed");
		}
	}
}
