/*
 * Shows one vehicle at a time as a picture, a name and a sound, and lets the child step forward or
 * back through 19 entries with wraparound. current_value is used to read the picture and the name,
 * while SoundManager keeps its own clip position, which onResume seeds from ImageHandler and which
 * next and back then step. onStart creates a SoundManager and loads the clips on a background
 * thread, and onStop destroys it again. A settings panel replaces the main layout by swapping the
 * visibility of the two, and the first back press closes that panel before it leaves the screen.
 */
package com.dalladex.kidsapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class VehiclesSoundActivity extends AppCompatActivity {
	/**
	 * Main content, shown whenever the settings panel is hidden; every handler sets the two
	 * visibilities together so that only one is visible.
	 */
	LinearLayout vechials_main_layout_1;
	RelativeLayout content_setting_layout_2_4;
	/**
	 * Heading text, read from the launching intent's "seletecd_page" extra.
	 */
	String selected_value = null;
	RelativeLayout main_layout;
	ImageButton setting5btn;
	ImageSwitcher mainImage;
	TextView headding_text,main_text4;
    AdView mAdView;
	/**
	 * Position in soundimagearray and vechial_name, kept in 0..18 by the wraparound in
	 * VechicalButtons.
	 */
	int current_value=0;
	Animation myAnim;
    /**
     * 19 pictures; the order here decides which picture appears at each position.
     */
    int []soundimagearray={
            R.drawable.v_sounds_1,
            R.drawable.v_sounds_14,
            R.drawable.v_sounds_2,
            R.drawable.v_sounds_3,
            R.drawable.v_sounds_4,
            R.drawable.v_sounds_15,
            R.drawable.v_sounds_5,
            R.drawable.v_sounds_6,
            R.drawable.v_sounds_19,
            R.drawable.v_sounds_7,
            R.drawable.v_sounds_8,
            R.drawable.v_sounds_9,
            R.drawable.v_sounds_16,
            R.drawable.v_sounds_10,
            R.drawable.v_sounds_11,
            R.drawable.v_sounds_17,
            R.drawable.v_sounds_12,
            R.drawable.v_sounds_13,
            R.drawable.v_sounds_18,
    };
    /**
     * 19 clips handed to SoundManager.load; SoundManager steps through them with nextClip and
     * prevClip rather than reading current_value.
     */
    int[] music_id = new int[]{
            R.raw.sound_vechicals_ambulance,
            R.raw.sound_vechicals_auto,
            R.raw.sound_vechicals_bicycle,
            R.raw.sound_vechicals_bus,
            R.raw.sound_vechicals_car,
            R.raw.sound_vechicals_firetruck,
            R.raw.sound_vechicals_helicopter,
            R.raw.sound_vechicals_motorcycle,
            R.raw.sound_vechicals_police,
            R.raw.sound_vechicals_rocket,
            R.raw.sound_vechicals_scooter,
            R.raw.sound_vechicals_ship,
            R.raw.sound_vechicals_submarine,
            R.raw.sound_vechicals_tractor,
            R.raw.sound_vechicals_train,
            R.raw.sound_vechicals_tram,
            R.raw.sound_vechicals_truck,
            R.raw.sound_vechicals_unicycle,
            R.raw.sound_vechicals_van,
    };
    /**
     * Created in each onStart and set to null in onStop, so the click and resume code that calls
     * it relies on the activity being started.
     */
    private SoundManager soundManager;
    private ImageHandler imageBundle;

    /**
     * 19 names shown under the picture at the same position as soundimagearray.
     */
    String vechial_name[] = {
			"Ambulance",
			"Auto",
			"Bicycle",
			"Bus",
			"Car",
			"Fire truck",
			"Helicopter",
			"Motorcycle",
			"Police car",
			"Rocket",
			"Scooter",
			"Ship",
			"Submarine",
			"Tractor",
			"Train",
			"Tram",
			"Truck",
			"Unicycle",
			"Van",
	};

	private AudioManager audioManager = null;
	/**
	 * Used by DialogBox_Setting to build the dialog and load its font.
	 */
	Context context=this;
	CheckInternet checkInternet=new CheckInternet();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes the hardware volume keys act on the music stream, the same stream the settings
		// dialog's seek bar changes.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.activity_vehicles_sound);
		// Shared bounce animation that soundsselection plays on the name text.
		myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_button);
		MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
		myAnim.setInterpolator(interpolator);
        // The ad listener's callbacks are all empty, so loading or failing to load an ad changes
        // nothing on this screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView_vech);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
		mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        selected_value = getIntent().getExtras().getString("seletecd_page");


		main_layout = findViewById(R.id.main_layout4);
		content_setting_layout_2_4 = findViewById(R.id.content_setting_layout_2_4);
		vechials_main_layout_1 = findViewById(R.id.vechials_main_layout_1);
		// Start with the main content showing and the settings panel hidden.
		vechials_main_layout_1.setVisibility(View.VISIBLE);
		content_setting_layout_2_4.setVisibility(View.INVISIBLE);
		headding_text = findViewById(R.id.headding_text4);
		main_text4 = findViewById(R.id.main_text4);
		setting5btn = findViewById(R.id.setting5btn);
        // Sets up the image switcher and shows the first picture before the heading and name are
        // filled in.
        initialise();

		headding_text.setText(selected_value);
		// current_value is still 0 here, so the first name is shown.
		main_text4.setText(vechial_name[current_value]);
		try {
            // audioManager is only read by DialogBox_Setting, for the volume range and to change
            // the volume.
            audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}

					// Listeners are wired first; the font is applied afterwards, from the root
					// view down.
					Setting_Box();
					changefontTypeface();

	}
	/**
	 * Loads the bundled font from assets and passes the whole view tree to Parameters.setAppFont.
	 */
	public void changefontTypeface()
	{
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/myfont.TTF");
		ViewGroup root = (ViewGroup) findViewById(android.R.id.content).getRootView();
		Parameters.setAppFont(root,face);


	}
	/**
	 * Wires the settings panel's six buttons; each handler hides the panel again and shows the
	 * main content, some before and some after starting another app.
	 */
	public void Setting_Box()
	{
		TextView propertytext_4 = findViewById(R.id.head_4);
		TextView rateustext_4 = findViewById(R.id.rateustext_4);
		TextView volumetext_4 = findViewById(R.id.volumetext_4);
		TextView voicetext_4 = findViewById(R.id.voicetext_4);
		TextView privacytext_4 = findViewById(R.id.privacytext_4);
		TextView contactustext_4 = findViewById(R.id.contactustext_4);
		TextView moreappstext_4 = findViewById(R.id.moreappstext_4);

		
		ImageView  rateusbtn_4= findViewById(R.id.rateusbtn_4);
		ImageView  volume_btn_4= findViewById(R.id.volume_btn_4);
		ImageView  voicebtn_4= findViewById(R.id.voicebtn_4);
		ImageView  privacybtn_4= findViewById(R.id.privacybtn_4);
		ImageView  contactusbtn_4= findViewById(R.id.contactusbtn_4);
		ImageView  moreappsbtn_4= findViewById(R.id.moreappsbtn_4);

		// Tries the store app's URI first and opens the web page only when no activity can handle
		// it.
		rateusbtn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://details?id=" + "com.dalladex.kidsapp")));
					} 
				catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=" + "com.dalladex.kidsapp")));
				}
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
				
			}
		});
		
		// Closes the panel and opens the volume dialog.
		volume_btn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
				DialogBox_Setting();				
			}
		});
		
		// Shares a text message through a chooser; any exception is swallowed, so a failed share
		// leaves the user on this screen.
		voicebtn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
			
				
				try
				{
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, "ABC Kids - Learning with Pictures and Sounds");
					String sAux = "\nHelp your children grow their knowledge\n\n";
					sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.dalladex.kidsapp" + " \n\n";
					i.putExtra(Intent.EXTRA_TEXT, sAux);
					startActivity(Intent.createChooser(i, "choose one"));
				}
				catch(Exception e)
				{
				}
			}
		});
		privacybtn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/abc-learning/"));
				startActivity(browserIntent);
			}
		});
		// setPackage limits the send intent to one mail app before the chooser opens.
		contactusbtn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
				i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for ABC Kids - Learning with Pictures and Sounds");
				i.putExtra(Intent.EXTRA_TEXT, " Your suggestion here....");
				i.putExtra(Intent.EXTRA_CC, new String[]{"cc@developer.example"});
				i.setType("text/html");
				i.setPackage("com.google.android.gm");
				startActivity(Intent.createChooser(i, "Send mail"));
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
			}
		});
		// Any exception from the store search falls back to the web search page.
		moreappsbtn_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example Developer")));
				}
				catch (Exception e)
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/search?q=pub:Example Developer")));
				}
				vechials_main_layout_1.setVisibility(View.VISIBLE);
				content_setting_layout_2_4.setVisibility(View.INVISIBLE);
				
			}
		});
	
	}
	
	/**
	 * Builds a new volume dialog on each call. The seek bar runs from 0 to the music stream's
	 * maximum and starts at the current volume. Each move sets that volume directly with no flags,
	 * so no system volume panel appears; for example, with a maximum of 15, dragging to 7 sets the
	 * volume to 7.
	 */
	public void DialogBox_Setting()
	{
		final Dialog dialog = new Dialog(context, R.style.Theme_DialogCustom);
		dialog.setContentView(R.layout.dialogbox_setting);


	final SeekBar seekbar1 = dialog.findViewById(R.id.seek_volume);
	TextView dialog_head = dialog.findViewById(R.id.dialog_head);		
	final Button cancel_settingbtn = dialog.findViewById(R.id.cancel_settingbtn);
	
	Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/myfont.TTF");
	dialog_head.setTypeface(face);
	cancel_settingbtn.setTypeface(face);	
		seekbar1.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		seekbar1.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {}
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {}
			@Override
			public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);
			}
		});
				
	
		//cancel setting box
		cancel_settingbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					dialog.cancel();		
			}
		});

		dialog.show();	
	}

    /**
     * An ImageSwitcher switches between two child views, so two full-size ImageViews are added
     * before ImageHandler gets the switcher and the picture list and shows the first one.
     */
    private void initialise()
    {
        mainImage = findViewById(R.id.mainImage4);
        mainImage.addView(new ImageView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mainImage.addView(new ImageView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));       
        imageBundle = new ImageHandler(this, mainImage);
        imageBundle.setImageLibrary(soundimagearray);
        imageBundle.loadFirst();
    }
    /**
     * onStart runs before onResume, so soundManager is set here and gets its position from
     * ImageHandler.
     */
    @Override
    protected void onResume()
    {
        //Init the index
        super.onResume();
        if(imageBundle!=null)
        {
            soundManager.initialiseIndex(imageBundle.getCurrentIndex());
        }
    }
    /**
     * Releases the sounds when the screen is no longer visible; the next onStart builds a fresh
     * manager.
     */
    @Override
    protected void onStop()
    {


        super.onStop();
        soundManager.destroy();
        soundManager=null;
    }

    @Override
    protected void onStart()
    {
    // soundManager must exist before loadAudio makes the thread, because MyThread takes the field
    // when it is made.
    soundManager = new SoundManager();
        loadAudio();
        super.onStart();
    }

    /**
     * Loading runs off the main thread, so onStart does not wait for the clips.
     */
    private void loadAudio()
    {
        Thread thread = new Thread(new MyThread());
        thread.start();
    }
	
	/**
	 * Handles the five buttons by view id; each plays a bounce animation built fresh for that
	 * click.
	 */
	public void VechicalButtons(View v) {
            final Animation myAnim = AnimationUtils.loadAnimation(VehiclesSoundActivity.this, R.anim.animation_button);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            switch (v.getId()) {
                // Home closes this screen.
                case R.id.vechicalhome_btn:
                    findViewById(R.id.vechicalhome_btn).startAnimation(myAnim);
                    VehiclesSoundActivity.this.finish();
                    break;
					
                case R.id.vechicalback_btn:
                	findViewById(R.id.vechicalback_btn).startAnimation(myAnim);
                	// Slide animations must be set before the image changes so the picture slides
                	// to the right.
                	mainImage.setInAnimation(VehiclesSoundActivity.this, R.anim.slide_in_right);
    				mainImage.setOutAnimation(VehiclesSoundActivity.this, R.anim.slide_out_right);
                	current_value--;
    				// Wraps from the first to the last entry: 0 - 1 = -1 becomes 18.
    				if(current_value<0)
    				{
    					current_value=18;
    				}
    				soundsselection();
    				imageBundle.setCurrentImageIndex(current_value);
                    // Steps SoundManager's own clip position back one place, in step with the
                    // picture.
                    soundManager.prevClip();
                    break;
					
					
                case R.id.vechicalnext_btn:
                	findViewById(R.id.vechicalnext_btn).startAnimation(myAnim);
                	// Slide-left animations for moving forward.
                	mainImage.setInAnimation(VehiclesSoundActivity.this, R.anim.slide_in_left);
    				mainImage.setOutAnimation(VehiclesSoundActivity.this, R.anim.slide_out_left);
                	current_value++;
    				// Wraps from the last to the first entry: 18 + 1 = 19 becomes 0.
    				if(current_value>18)
    				{
    					current_value=0;
    				}
    				
    				soundsselection();
    				imageBundle.setCurrentImageIndex(current_value);
                    soundManager.nextClip();
                    break;
					
                case R.id.vechicalmusic_btn:
                    findViewById(R.id.vechicalmusic_btn).startAnimation(myAnim);
                    // Plays the current clip again without changing the picture.
                    soundManager.replayClip();
                    break;

                case R.id.setting5btn:
                    findViewById(R.id.setting5btn).startAnimation(myAnim);
                    // Hides the main content and shows the settings panel that Setting_Box wired.
                    vechials_main_layout_1.setVisibility(View.INVISIBLE);
                    content_setting_layout_2_4.setVisibility(View.VISIBLE);
                    break;
            }
      
	}
	/**
	 * Shows the picture and the name at current_value and bounces the name with the shared
	 * animation.
	 */
	public void soundsselection()
	{
		mainImage.setImageResource(soundimagearray[current_value]);
		main_text4.setText(vechial_name[current_value]);
		main_text4.startAnimation(myAnim);
		
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes the settings panel; with the panel hidden, back leaves
		// the screen.
		if(content_setting_layout_2_4.getVisibility()==View.VISIBLE){
			vechials_main_layout_1.setVisibility(View.VISIBLE);
			content_setting_layout_2_4.setVisibility(View.INVISIBLE);
		}else {
			super.onBackPressed();
		}
	}
    /**
     * Captures soundManager when it is constructed, so it loads into the manager that onStart has
     * just created even if the field is later set to null.
     */
    class MyThread implements Runnable
    {
        private final SoundManager manager = soundManager;

        @Override
        public void run() {
            // Background priority keeps the clip decoding from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            manager.load(VehiclesSoundActivity.this, music_id);
        }
    }
	
}
