/*
 * Shows a carousel of 32 animals, each made of a picture, a name and a sound clip held in three
 * parallel arrays that share the index current_value. The next and back buttons wrap that index
 * around, swap the picture and name, keep ImageHandler's index in step, and step the SoundManager
 * to the matching clip. A settings panel overlays the animal layout by flipping the two layouts'
 * visibility, and its buttons open store, share, privacy, mail or volume screens. The SoundManager
 * is created in onStart, loaded on a background thread, resynced to the shown picture in onResume
 * and destroyed in onStop.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

public class AnimalSoundActivity extends AppCompatActivity {

    ImageButton setting3btn;
    LinearLayout  animal_main_layout_1;
    RelativeLayout content_setting_layout_2_2;

    AdView mAdView;
    TextView headding_text,main_text1;
    /**
     * Page title taken from the "seletecd_page" extra and shown as the heading.
     */
    String selected_value = null;
    RelativeLayout main_layout;
    ImageSwitcher mainImage;
    Animation myAnim,anijumbtn;
    /**
     * Shared index into soundimagearray, music_id and animal_name, kept within 0..31 by the wrap
     * logic in AnimalsButtons.
     */
    int current_value = 0;

    /**
     * Pictures in the same order as music_id and animal_name. Adding an animal means extending all
     * three arrays and changing the bound 31 used in AnimalsButtons.
     */
    int[] soundimagearray = { R.drawable.a_sound_1, R.drawable.a_sound_2, R.drawable.a_sound_3,
                              R.drawable.a_sound_4, R.drawable.a_sound_5, R.drawable.a_sound_6,
                              R.drawable.a_sound_7, R.drawable.a_sound_8, R.drawable.a_sound_9,
                              R.drawable.a_sound_10, R.drawable.a_sound_11, R.drawable.a_sound_12,
                              R.drawable.a_sound_13, R.drawable.a_sound_14, R.drawable.a_sound_15,
                              R.drawable.a_sound_16, R.drawable.a_sound_17, R.drawable.a_sound_18,
                              R.drawable.a_sound_19, R.drawable.a_sound_20, R.drawable.a_sound_21,
                              R.drawable.a_sound_22, R.drawable.a_sound_23,	R.drawable.a_sound_24,
                              R.drawable.a_sound_25, R.drawable.a_sound_26, R.drawable.a_sound_27,
                              R.drawable.a_sound_28, R.drawable.a_sound_29, R.drawable.a_sound_30,
                              R.drawable.a_sound_31, R.drawable.a_sound_32       };

    /**
     * Clip list handed to SoundManager.load. AnimalsButtons calls nextClip and prevClip in step
     * with current_value, so this order has to match the pictures and names at the same positions.
     */
    int[] music_id = {  R.raw.sound_animal_dog,
                        R.raw.sound_animal_cat,
                        R.raw.sound_animal_rat,
                        R.raw.sound_animal_cow,
                        R.raw.sound_animal_bufflow,
                        R.raw.sound_animal_goat,
                        R.raw.sound_animal_donkey,
                        R.raw.sound_animal_pig ,
                        R.raw.sound_animal_monkey,
                        R.raw.sound_animal_squirrel ,
                        R.raw.sound_animal_lizard ,
                        R.raw.sound_animal_frog ,
                        R.raw.sound_animal_elephant ,
                        R.raw.sound_animal_sheep,
                        R.raw.sound_animal_horses ,
                        R.raw.sound_animal_lion ,
                        R.raw.sound_animal_tiger ,
                        R.raw.sound_animal_bear ,
                        R.raw.sound_animal_camel ,
                        R.raw.sound_animal_chimpanzee ,
                        R.raw.sound_animal_crocodile ,
                        R.raw.sound_animal_deer ,
                        R.raw.sound_animal_dolphin ,
                        R.raw.sound_animal_fox,
                        R.raw.sound_animal_gorilla ,
                        R.raw.sound_animal_hippo ,
                        R.raw.sound_animal_panda,
                        R.raw.sound_animal_rabbit,
                        R.raw.sound_animal_rhinoceros,
                        R.raw.sound_animal_seal ,
                        R.raw.sound_animal_snake ,
                        R.raw.sound_animal_zebra
                      };

    String[] animal_name = {"Dog","Cat","Rat","Cow","Buffalo","Goat","Donkey",
                             "Pig","Monkey","Squirrel","Lizard","Frog","Elephant","Sheep","Horse",
                             "Lion","Tiger","Bear","Camel","Chimpanzee","Crocodile","Deer",
                             "Dolphin","Fox","Gorilla","Hippopotamus","Panda","Rabbit",
                             "Rhinoceros","Seal","Snake","Zebra" };


    /**
     * Owner context for the settings Dialog built in DialogBox_Setting.
     */
    final Context context = this;

    /**
     * Replaced on every onStart and set to null in onStop, so it is only usable between those two
     * calls.
     */
    private SoundManager soundManager;
    /**
     * Looked up in onCreate; the volume dialog reads the music stream's range and level through it
     * and writes new levels through it.
     */
    private AudioManager audioManager = null;
    private ImageHandler imageBundle;
    CheckInternet checkInternet = new CheckInternet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys then move the music stream while this screen is in front, the same
        // stream the volume dialog controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_animal_sound);

        // Bounce animation replayed on the animal name each time soundsselection changes it.
        myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_button);
        MyBounceInterpolator i = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(i);

        anijumbtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_button);

        // The SDK is initialised before the banner's first ad request. The listener's callbacks
        // are all empty, so ad events change nothing on screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView_anim);
        AdRequest adRequest = new AdRequest.Builder().build();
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

        Bundle extras = getIntent().getExtras();
        selected_value = extras.getString("seletecd_page");

        main_layout = findViewById(R.id.main_layout1);
        headding_text = findViewById(R.id.headding_text1);
        main_text1 =  findViewById(R.id.main_text1);

        animal_main_layout_1 = findViewById(R.id.animal_main_layout_1);
        content_setting_layout_2_2 = findViewById(R.id.content_setting_layout_2_2);
        // Starts with the animal view shown and the settings panel hidden. onBackPressed and every
        // settings button depend on exactly one of these two being visible.
        animal_main_layout_1.setVisibility(View.VISIBLE);
        content_setting_layout_2_2.setVisibility(View.INVISIBLE);


        // Creates imageBundle, which soundsselection, AnimalsButtons and onResume all use.
        initialise();

        headding_text.setText(selected_value);
        // The name for the starting index 0 is shown to go with the first picture.
        main_text1.setText(animal_name[current_value]);

        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setting3btn = findViewById(R.id.setting3btn);
        Setting_Box();
        changefontTypeface();
    }

    public void changefontTypeface()
    {
        // getRootView climbs from the content frame to the window's root view, so the container
        // handed to setAppFont covers the whole window, including the settings panel.
        final ViewGroup mContainer = (ViewGroup) findViewById(android.R.id.content).getRootView();
        Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/myfont.TTF");
        Parameters.setAppFont(mContainer, mFont);
    }

    /**
     * Wires the settings panel. Each button starts an outside screen or the volume dialog, and
     * each one except share also puts the animal layout back in front.
     */
    public void Setting_Box()
    {
        TextView maintext_2 = findViewById(R.id.head_2);
        TextView txtrateus = findViewById(R.id.rateustext_2);
        TextView txtvolume = findViewById(R.id.volumetext_2);
        TextView txtvoice = findViewById(R.id.voicetext_2);
        TextView txtprivacy = findViewById(R.id.privacytext_2);
        TextView txtcontactus = findViewById(R.id.contactustext_2);
        TextView txtmoreapps = findViewById(R.id.moreappstext_2);

        ImageView imgviewrateus = findViewById(R.id.rateusbtn_2);
        ImageView imgviewvolume = findViewById(R.id.volume_btn_2);
        ImageView imgviewvoice = findViewById(R.id.voicebtn_2);
        ImageView imgviewprivacy = findViewById(R.id.privacybtn_2);
        ImageView imgviewcontactus = findViewById(R.id.contactusbtn_2);
        ImageView imgviewmoreapps = findViewById(R.id.moreappsbtn_2);

        imgviewrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens the store app. If no app handles it, the resulting
                // ActivityNotFoundException falls back to the web page for the same listing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.dalladex.kidsapp")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dalladex.kidsapp")));
                }
                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);
            }
        });

        imgviewvolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the dialog opens, so cancelling the dialog returns
                // straight to the animals.
                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);
                DialogBox_Setting();
            }
        });

        imgviewvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);

                // Any failure while starting the share chooser is swallowed, so the tap then does
                // nothing.
                try{
                    Intent sendIntent=new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ABC Kids - Learning with Pictures and Sounds");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n"+"Help your children grow their knowledge"+"\n\n"+"https://play.google.com/store/apps/details?id=com.dalladex.kidsapp"+" \n\n");
                    startActivity(Intent.createChooser(sendIntent,"choose one"));
                }
                catch (Exception e)
                {

                }
            }
        });

        imgviewprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);
                // Opened in whichever app handles viewing a web URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.kids-learning.example/abc-learning/"));
                startActivity(intent);
            }
        });

        imgviewcontactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@contact.example" });
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for ABC Kids - Learning with Pictures and Sounds");
                i.putExtra(Intent.EXTRA_TEXT, " Your suggestion here....");
                i.putExtra(Intent.EXTRA_CC, new String[] { "cc@contact.example" });
                i.setType("text/html");
                // Restricts the send intent to that one mail app package before it is wrapped in a
                // chooser.
                i.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(i, "Send mail"));

                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);
            }
        });

        imgviewmoreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Here any exception, not only ActivityNotFoundException, switches to the web
                    // search URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
                }

                animal_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2_2.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds a new dialog on each call, with a seek bar bound to the music stream's volume and a
     * cancel button. It reads audioManager, which onCreate sets up.
     */
    public void DialogBox_Setting() {
        final Dialog dialog = new Dialog(context, R.style.Theme_DialogCustom);
        dialog.setContentView(R.layout.dialogbox_setting);

        SeekBar volume = dialog.findViewById(R.id.seek_volume);
        TextView headtext = dialog.findViewById(R.id.dialog_head);
        Button dialogButton = dialog.findViewById(R.id.cancel_settingbtn);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/myfont.TTF");

        headtext.setTypeface(typeface);
        dialogButton.setTypeface(typeface);

        // The bar's range equals the stream's number of volume steps, so progress maps one to one
        // onto the volume index. For example, with a maximum of 15, dragging to 7 sets index 7.
        volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached after setProgress, so filling in the current level does not
        // write it back to the stream.
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 change the level without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * An ImageSwitcher flips between exactly two child views, so two ImageViews are added before
     * ImageHandler takes the switcher and the picture list.
     */
    private void initialise() {
        mainImage = findViewById(R.id.mainImage1);
        mainImage.addView(new ImageView(this), new ImageSwitcher.LayoutParams(
                ImageSwitcher.LayoutParams.FILL_PARENT,
                ImageSwitcher.LayoutParams.FILL_PARENT));
        mainImage.addView(new ImageView(this), new ImageSwitcher.LayoutParams(
                ImageSwitcher.LayoutParams.FILL_PARENT,
                ImageSwitcher.LayoutParams.FILL_PARENT));

        imageBundle = new ImageHandler(this, mainImage);
        imageBundle.setImageLibrary(soundimagearray);
        imageBundle.loadFirst();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onStart, so soundManager exists here. Its clip index is set to the
        // picture ImageHandler reports as current, so sound and image agree when the screen comes
        // back into view.
        if (imageBundle != null)
            soundManager.initialiseIndex(imageBundle.getCurrentIndex());

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The manager is torn down and dropped. The next onStart builds a fresh one and loads the
        // clips again.
        soundManager.destroy();
        soundManager = null;
    }

    @Override
    protected void onStart() {
        // Created before loading starts, because MyThread takes this field when it is made.
        soundManager = new SoundManager();
        loadAudio();
        super.onStart();
    }

    private void loadAudio() {
        // Loading the clips runs off the main thread so the screen can draw while they are read.
        Thread thread = new Thread(new MyThread());
        thread.start();
    }

    class MyThread implements Runnable {
        private final SoundManager manager = soundManager;

        @Override
        public void run() {
            // Background priority lets the UI thread win the CPU while clips load.
            android.os.Process
                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Uses the manager of the onStart that made it; once onStop destroys that one, load
            // does nothing.
            manager.load(AnimalSoundActivity.this, music_id);
        }

    }

    /**
     * Click handler that dispatches on the view's id. It plays a fresh bounce animation on the
     * tapped button before acting.
     */
    public void AnimalsButtons(View v)
    {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_button);
        MyBounceInterpolator i = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(i);

        switch (v.getId())
        {
            case R.id.animalhome_btn:
                findViewById(R.id.animalhome_btn).startAnimation(myAnim);
                finish();
                break;

            case R.id.animalmusic_btn:
                findViewById(R.id.animalmusic_btn).startAnimation(myAnim);
                soundManager.replayClip();
                break;

            case R.id.animalback_btn:
                findViewById(R.id.animalback_btn).startAnimation(myAnim);
                // Slide animations are set before the picture changes so the switch uses them.
                // Back slides in from the right, and next slides in from the left.
                mainImage.setInAnimation(AnimalSoundActivity.this, R.anim.slide_in_right);
                mainImage.setOutAnimation(AnimalSoundActivity.this, R.anim.slide_out_right);
                // Wraps backward: 0 goes to 31, the last index of the 32-entry arrays, while 5
                // goes to 4.
                if (current_value == 0){
                    current_value = 31;
                }
                else{
                    current_value--;
                }
                // The picture and name change first. ImageHandler's index is then updated so
                // onResume later reports this animal, and finally the sound steps back one clip to
                // match.
                soundsselection();
                imageBundle.setCurrentImageIndex(current_value);
                soundManager.prevClip();
                break;

            case R.id.animalnext_btn:
                findViewById(R.id.animalnext_btn).startAnimation(myAnim);
                mainImage.setInAnimation(AnimalSoundActivity.this, R.anim.slide_in_left);
                mainImage.setOutAnimation(AnimalSoundActivity.this, R.anim.slide_out_left);
                // Wraps forward: 31 goes back to 0, while 30 goes to 31.
                if(current_value == 31){
                    current_value = 0;
                }
                else {
                    current_value++;
                }
                soundsselection();
                imageBundle.setCurrentImageIndex(current_value);
                soundManager.nextClip();
                break;

            case R.id.setting3btn:
                findViewById(R.id.setting3btn).startAnimation(myAnim);
                // Brings the settings panel to the front over the animal layout.
                animal_main_layout_1.setVisibility(View.INVISIBLE);
                content_setting_layout_2_2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the picture and name at current_value through the switcher's current animations, then
     * bounces the name.
     */
    public void soundsselection()
    {
        mainImage.setImageResource(soundimagearray[current_value]);
        main_text1.setText(animal_name[current_value]);
        main_text1.startAnimation(myAnim);
    }

    @Override
    public void onBackPressed() {
        // Back closes the settings panel first. The activity's default back handling runs only
        // when the panel is already hidden.
        if (content_setting_layout_2_2.getVisibility() == View.VISIBLE) {
            animal_main_layout_1.setVisibility(View.VISIBLE);
            content_setting_layout_2_2.setVisibility(View.INVISIBLE);
        }
        else{
            super.onBackPressed();
        }
    }
}
