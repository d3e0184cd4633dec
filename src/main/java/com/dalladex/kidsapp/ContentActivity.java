/*
 * Shows one picture-and-word learning topic at a time and speaks each item aloud with the platform
 * text-to-speech engine. The topic comes from the "seletecd_page" string that the launching Intent
 * carries. onCreate wires the views, the ad banner and the engine, and the engine's init callback
 * calls firstcall; firstcall sets which views are visible for the topic, shows item 0 and
 * schedules the loading overlay to hide. After that, MainButtons moves the shared index
 * current_value backward or forward with wrap-around and calls the topic's selection method, which
 * reads a pair of parallel image and name arrays at that index. A settings panel, toggled against
 * the main panel, offers store, share, privacy, contact and volume actions.
 */
package com.dalladex.kidsapp;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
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
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * All state is kept in fields. selected_value picks the topic once in onCreate, and current_value
 * is the one index that every topic's arrays are read with, so it must stay within the bounds of
 * whichever arrays selected_value selects.
 */
public class ContentActivity extends AppCompatActivity {
    RelativeLayout main_layout;
    /**
     * The main panel and the settings panel are kept opposite: whenever one is made VISIBLE the
     * other is made INVISIBLE. onBackPressed reads the settings panel's visibility to decide
     * whether Back closes the panel or leaves the activity.
     */
    LinearLayout content_main_layout_1;
    RelativeLayout content_setting_layout_2;

    /**
     * myAnim is the bounce animation that the selection methods play on the text views. anijumbtn
     * is loaded from the same resource but gets no interpolator.
     */
    Animation myAnim, anijumbtn;
    ImageSwitcher mainImage;
    ImageButton music_btn, setting2btn;
    TextSwitcher singletext;
    TextView main_text, alpha_text, headding_text;
    /**
     * Topic key read from the Intent extra. It is compared with exact, case-sensitive strings in
     * firstcall and MainButtons, so a key that matches none of them leaves the main panel empty
     * and the arrows inert.
     */
    String selected_value = null;
    /**
     * Index into the active topic's arrays. It starts at 0, so the first entry of each list is
     * shown first, and only MainButtons changes it.
     */
    int current_value = 0;
    /**
     * Assigned in onCreate, then read inside the engine's init callback and by every speak call;
     * the init callback reads the field, not a local.
     */
    private volatile TextToSpeech textToSpeech;

    /**
     * The four alphabet arrays (image, spoken phrase, shown word and letter pair) each hold 26
     * entries matched by index; for example, index 2 gives c_cat, "C for Cat", "Cat" and "C c".
     * The R entry uses animal_14, the drawable that the animals list pairs with Rabbit.
     */
    int[] alphabetsimagearray = {R.drawable.a_apple, R.drawable.b_ball, R.drawable.c_cat, R.drawable.d_dog, R.drawable.e_elephant, R.drawable.f_fish, R.drawable.g_guitar, R.drawable.h_hen
            , R.drawable.i_icecream, R.drawable.j_juice, R.drawable.k_kite, R.drawable.l_lion, R.drawable.m_monkey, R.drawable.n_nest, R.drawable.o_ostrich, R.drawable.p_peacock,
            R.drawable.q_queen, R.drawable.animal_14, R.drawable.s_sun, R.drawable.t_tiger, R.drawable.u_umberalla, R.drawable.v_violin, R.drawable.w_wattermellon, R.drawable.x_xmastree,
            R.drawable.y_yatch, R.drawable.z_zebra};
    /**
     * Spoken text for the Alphabets topic: a full phrase rather than the bare word shown on
     * screen.
     */
    String[] alphabetsfornamearray = {"A for Apple", "B for Ball", "C for Cat", "D for Dog", "E for Elephant", "F for Fish", "G for Guitar", "H for Hen", "I for Ice Cream", "J for Juice",
            "K for Kite", "L for Lion", "M for Monkey", "N for Nest", "O for Ostrich", "P for Peacock", "Q for Queen", "R for Rabbit", "S for Sun", "T for Tiger",
            "U for Umbrella", "V for Violin", "W for Watermelon", "X for Xmas Tree", "Y for Yatch", "Z for Zebra",};
    /**
     * Word shown in main_text under the picture for the Alphabets topic.
     */
    String[] alphabetsnamearray = {"Apple", "Ball", "Cat", "Dog", "Elephant", "Fish", "Guitar", "Hen", "Ice Cream", "Juice",
            "Kite", "Lion", "Monkey", "Nest", "Ostrich", "Peacock", "Queen", "Rabbit", "Sun", "Tiger",
            "Umbrella", "Violin", "Watermelon", "Xmas Tree", "Yatch", "Zebra"};
    /**
     * Shown in alpha_text for Alphabets and in the large switcher text for Single Alphabets.
     */
    String[] alphatextarray = {"A a", "B b", "C c", "D d", "E e", "F f", "G g", "H h", "I i", "J j",
            "K k", "L l", "M m", "N n", "O o", "P p", "Q q", "R r", "S s", "T t",
            "U u", "V v", "W w", "X x", "Y y", "Z z"};
    /**
     * Twenty number images paired by index with the names below. The Numbers topic hides
     * main_text, so these names are only heard.
     */
    int[] numbersimagearray = {R.drawable.nub_1, R.drawable.nub_2, R.drawable.nub_3, R.drawable.nub_4, R.drawable.nub_5, R.drawable.nub_6, R.drawable.nub_7, R.drawable.nub_8,
            R.drawable.nub_9, R.drawable.nub_10, R.drawable.nub_11, R.drawable.nub_12, R.drawable.nub_13, R.drawable.nub_14, R.drawable.nub_15, R.drawable.nub_16, R.drawable.nub_17,
            R.drawable.nub_18, R.drawable.nub_19, R.drawable.nub_20};
    String[] numbersnamearray = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eightteen", "Nineteen", "Twenty"};
    /**
     * Drawables are listed out of numeric order so that each lines up with pobnamearray at the
     * same index: part_19 with Head at 0, part_1 with Hair at 1. Both arrays hold 22 entries.
     */
    int[] pobimagearray = {R.drawable.part_19, R.drawable.part_1, R.drawable.part_22, R.drawable.part_2, R.drawable.part_3, R.drawable.part_4, R.drawable.part_5, R.drawable.part_6,
            R.drawable.part_7, R.drawable.part_8, R.drawable.part_9, R.drawable.part_10, R.drawable.part_11, R.drawable.part_20, R.drawable.part_12, R.drawable.part_21, R.drawable.part_13,
            R.drawable.part_14, R.drawable.part_15, R.drawable.part_16, R.drawable.part_17, R.drawable.part_18};
    String[] pobnamearray = {"Head", "Hair", "Forehead", "Eyes", "Ear", "Nose", "Mouth", "Tongue", "Teeth", "Neck", "Shoulder", "Chest", "Stomach", "Waist", "Hand", "Wrist", "Elbow", "Finger", "Leg", "Knee", "Feet", "Ankle",};
    /**
     * Only spoken, for Single Alphabets: the bare capital letter, while alphatextarray supplies
     * the visible "A a" form.
     */
    String[] singletextarray = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Twenty-two fruit images; the last two come from the veg_ series and pair by index with Lemon
     * and Tomato.
     */
    int[] fruitimagearray = {R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3, R.drawable.fruit_4, R.drawable.fruit_5, R.drawable.fruit_6, R.drawable.fruit_7, R.drawable.fruit_8, R.drawable.fruit_9, R.drawable.fruit_10,
            R.drawable.fruit_11, R.drawable.fruit_12, R.drawable.fruit_13, R.drawable.fruit_14, R.drawable.fruit_15, R.drawable.fruit_16, R.drawable.fruit_17, R.drawable.fruit_18, R.drawable.fruit_19, R.drawable.fruit_20,
            R.drawable.veg_1, R.drawable.veg_20};
    String[] fruitnamearray = {"Pomegranate", "Apple", "Guava", "Avocado", "Black Grapes", "Pear", "Chikoo", "BlackBerry", "RaspBerry", "Papaya", "Watermelon",
            "Orange", "Kiwi", "Grapes", "Peach", "Pineapple", "Cherry", "Mango", "Strawberry", "Banana", "Lemon", "Tomato"};
    /**
     * Fifteen flower images, reordered so each one matches flowernamearray at the same index.
     */
    int[] flowerimagearray = {R.drawable.flower_15, R.drawable.flower_14, R.drawable.flower_4, R.drawable.flower_5, R.drawable.flower_6, R.drawable.flower_11, R.drawable.flower_8, R.drawable.flower_9,
            R.drawable.flower_10, R.drawable.flower_7, R.drawable.flower_12, R.drawable.flower_13, R.drawable.flower_2, R.drawable.flower_3, R.drawable.flower_1};
    String[] flowernamearray = {"Rose", "Lily", "Lavender", "Hibiscus", "Daffodil", "Lotus", "MariGold", "Daisy", "Sunflower", "Plumeria", "Jasmine", "Tulip", "Morning Glory", "Arum Lily", "Orchids"};
    /**
     * Seventeen vegetable images; veg_1 and veg_20 sit in the fruit list instead.
     */
    int[] vegeimagearray = {R.drawable.veg_2, R.drawable.veg_4, R.drawable.veg_5, R.drawable.veg_6, R.drawable.veg_7, R.drawable.veg_8, R.drawable.veg_9, R.drawable.veg_10,
            R.drawable.veg_11, R.drawable.veg_12, R.drawable.veg_13, R.drawable.veg_14, R.drawable.veg_15, R.drawable.veg_16, R.drawable.veg_17, R.drawable.veg_18, R.drawable.veg_19};
    String[] vegenamearray = {"Turnip", "Potato", "Cucumber", "Cabbage", "Corn", "Carrot", "Garlic", "Onion", "Radish", "Broccoli"
            , "Capsicum", "Cauliflower", "Pea", "Brinjal", "Lady Finger", "Beetroot", "Pumpkin"};

    /**
     * Seven days here and twelve months below. These topics hide main_text, so the names are only
     * spoken.
     */
    int[] daysimagearray = {R.drawable.sunday, R.drawable.monday, R.drawable.tuesday, R.drawable.wednesday, R.drawable.thursday, R.drawable.friday, R.drawable.saturday,};
    String[] daysnamearray = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",};
    int[] monthsimagearray = {R.drawable.january, R.drawable.february, R.drawable.march, R.drawable.april, R.drawable.may, R.drawable.june, R.drawable.july, R.drawable.august, R.drawable.september,
            R.drawable.october, R.drawable.november, R.drawable.december};
    String[] monthssnamearray = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Fifteen colors, then thirteen occupations, nine sports and fifteen vehicles follow, each
     * image array matched by index to the name array after it.
     */
    int[] colorsimagearray = {R.drawable.col_1, R.drawable.col_2, R.drawable.col_3, R.drawable.col_4, R.drawable.col_5, R.drawable.col_6, R.drawable.col_7, R.drawable.col_8, R.drawable.col_9, R.drawable.col_10,
            R.drawable.col_11, R.drawable.col_12, R.drawable.col_13, R.drawable.col_14, R.drawable.col_15};
    String[] colorssnamearray = {"White", "Yellow", "Blue", "Brown", "Green", "Black", "Lime", "Orange", "Pink", "Purple", "Red", "Silver", "Cyan", "Indigo", "Deep Purple"};

    int[] occupatiosimagearray = {R.drawable.occ_1, R.drawable.occ_2, R.drawable.occ_3, R.drawable.occ_4, R.drawable.occ_5, R.drawable.occ_6, R.drawable.occ_7, R.drawable.occ_8, R.drawable.occ_9, R.drawable.occ_10,
            R.drawable.occ_11, R.drawable.occ_12, R.drawable.occ_13};
    String[] occupatiosnamearray = {"Engineer", "Doctor", "Barber", "Businessman", "Farmer", "Mechanic", "Airline Pilot", "Police Officer", "Scientist", "Soldier", "Sports", "Teacher", "House Maker"};
    int[] sportsimagearray = {R.drawable.spo_1, R.drawable.spo_2, R.drawable.spo_3, R.drawable.spo_4, R.drawable.spo_5, R.drawable.spo_6, R.drawable.spo_7, R.drawable.spo_8, R.drawable.spo_9};
    String[] sportsnamearray = {"Archery", "Basket Ball", "Chess", "Football", "Golf", "Tennis", "Hockey", "Volleyball", "Cricket"};
    int[] vechicalsimagearray = {R.drawable.vic_1, R.drawable.vic_2, R.drawable.vic_3, R.drawable.vic_4, R.drawable.vic_5, R.drawable.vic_6, R.drawable.vic_7, R.drawable.vic_8, R.drawable.vic_9, R.drawable.vic_10,
            R.drawable.vic_11, R.drawable.vic_12, R.drawable.vic_13, R.drawable.vic_14, R.drawable.vic_15};
    String[] vechicalsnamearray = {"Unicycle", "Bicycle", "Motorcycle", "Scooter", "Jeep", "Car", "Bus", "Tractor", "Truck", "Ambulance", "Train", "Ship", "Helicopter", "Aeroplane", "Rocket"};
    /**
     * Nineteen birds, with drawables reordered to line up with birdsnamearray.
     */
    int[] birdsimagearray = {R.drawable.bird_19, R.drawable.bird_2, R.drawable.bird_3, R.drawable.bird_4, R.drawable.bird_17, R.drawable.bird_16, R.drawable.bird_7, R.drawable.bird_8, R.drawable.bird_9, R.drawable.bird_10,
            R.drawable.bird_11, R.drawable.bird_12, R.drawable.bird_13, R.drawable.bird_14, R.drawable.bird_15, R.drawable.bird_6, R.drawable.bird_5, R.drawable.bird_18, R.drawable.bird_1,};
    String[] birdsnamearray = {"Pigeon", "Hen", "Owl", "Crow", "Penguin", "Parrot", "Blue Bird", "Sparrow", "Cardinal", "Kingfisher", "Hoopoe", "Peacock", "Swan", "Flamingo", "Macaw", "Red bellied pitta", "Goldfinch", "Robin", "Toucan",};
    /**
     * Twenty-one animals, in numeric drawable order matched to the names below.
     */
    int[] animalsimagearray = {R.drawable.animal_1, R.drawable.animal_2, R.drawable.animal_3, R.drawable.animal_4, R.drawable.animal_5, R.drawable.animal_6, R.drawable.animal_7, R.drawable.animal_8, R.drawable.animal_9,
            R.drawable.animal_10, R.drawable.animal_11, R.drawable.animal_12, R.drawable.animal_13, R.drawable.animal_14, R.drawable.animal_15, R.drawable.animal_16, R.drawable.animal_17, R.drawable.animal_18, R.drawable.animal_19, R.drawable.animal_20, R.drawable.animal_21};
    String[] animalsnamearray = {"Dog", "Cat", "Fox", "Goat", "Zebra", "Sheep", "Bull", "Pig", "Cheetah", "Deer", "Giraffe", "Crocodile", "Elephant", "Rabbit", "Horse", "Donkey", "Cow", "Monkey", "Bear", "Tiger", "Lion",};

    /**
     * Music-stream controller for the volume dialog; it stays null if fetching the service throws.
     */
    private AudioManager audioManager = null;
    GifImageView loadGif;
    /**
     * Full-screen overlay holding the GIF. It is shown from onCreate until the delayed task that
     * speaknow posts has run.
     */
    RelativeLayout loading_layout;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the hardware volume keys to the music stream while this activity is in front.
        // This is the same stream the settings dialog's seek bar reads and sets.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_content);
        //button animation
        anijumbtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_button);

        // Initializes the ads SDK with the app id before the banner sends its first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView_con);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every callback is empty, so ad loading, failures and clicks change nothing on screen.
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
        loading_layout = findViewById(R.id.loading_layout);
        // The overlay covers the content from the start. Nothing in onCreate hides it; only the
        // delayed task posted by speaknow does.
        loading_layout.setVisibility(View.VISIBLE);
        loadGif = findViewById(R.id.loadGif);
        loadGif.setImageResource(R.drawable.loadgif);

        // Precondition: the launching Intent must carry extras with a non-null "seletecd_page"
        // string. getExtras() and the later equals and switch calls on selected_value are
        // dereferenced without a check.
        selected_value = getIntent().getExtras().getString("seletecd_page");
        main_layout = findViewById(R.id.main_layout);
        content_main_layout_1 = findViewById(R.id.content_main_layout_1);
        content_setting_layout_2 = findViewById(R.id.content_setting_layout_2);
        // Start on the main panel with the settings panel hidden.
        content_main_layout_1.setVisibility(View.VISIBLE);
        content_setting_layout_2.setVisibility(View.INVISIBLE);
        mainImage = findViewById(R.id.mainImage);
        main_text = findViewById(R.id.main_text);
        alpha_text = findViewById(R.id.alpha_text);
        singletext = findViewById(R.id.singletext);
        headding_text = findViewById(R.id.headding_text);

        music_btn = findViewById(R.id.music_btn);
        setting2btn = findViewById(R.id.setting2btn);

        //animation interpolation
        myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_button);
        // The MyBounceInterpolator built with 0.2 and 20 replaces the animation's default
        // interpolator; MainButtons builds an identical one for its own copy of the animation.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        // Heading text. Alphabets shows the fixed text "A for Apple", Single Alphabets shows
        // "Alphabet", and any other key is shown as it is, for example "Birds".
        if (selected_value.equals("Alphabets")) {
            headding_text.setText("A for Apple");
        } else if (selected_value.equals("Single Alphabets")) {
            headding_text.setText("Alphabet");
        } else {
            headding_text.setText(selected_value);
        }
        //view factories for the text and image switchers
        singletext.setFactory(new ViewSwitcher.ViewFactory() {
            // Each TextSwitcher child is a black TextView of size 100 that fills the switcher.
            // ViewSwitcher asks the factory for both children as soon as setFactory is called, so
            // this must run before any setText on singletext.
            public View makeView() {
                TextView myText = new TextView(getApplicationContext());
                myText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                myText.setGravity(4);
                myText.setTextSize(100);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });
        // ImageSwitcher children centre their image and only scale it down to fit.
        // setImageResource on the switcher swaps between these two views, playing the in and out
        // animations that MainButtons set.
        mainImage.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getApplicationContext());
                myView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                myView.setLayoutParams(new ImageSwitcher.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return myView;
            }
        });

        try {
            // Fetched once here and reused each time the volume dialog is built.
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Speak the text
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // firstcall shows the first item and starts the overlay timer whatever the engine
                // reports; on ERROR the words are only not heard.
                if (status != TextToSpeech.ERROR) {
                    // UK English is applied only when init did not report ERROR. The result of
                    // setLanguage is not checked, so an unsupported locale still continues to
                    // firstcall.
                    textToSpeech.setLanguage(Locale.UK);
                }
                // This is the only caller of firstcall, so the main panel stays unfilled and the
                // overlay stays up until the engine reports back.
                firstcall();
            }
        });
        // Logs the manufacturer to standard output; speaknow reads it again to choose the overlay
        // delay.
        String manufacturer = android.os.Build.MANUFACTURER;
        System.out.println("Device name is " + manufacturer);
        // Attaches the settings panel listeners; changefontTypeface then applies the asset font
        // across the window's view tree.
        Setting_Box();
        changefontTypeface();
    }//onCreate

    /**
     * Sets up the first screen for the topic at current_value, which is 0 when onInit calls it. It
     * picks which of mainImage, main_text, alpha_text and singletext are visible, fills them, and
     * calls speaknow so the overlay timer starts. Visibility is set only here; the selection
     * methods change only contents, so a topic keeps the layout chosen here. A key that matches no
     * case hits default, so nothing is shown or spoken and the overlay stays up.
     */
    public void firstcall() {
        switch (selected_value) {
            // Alphabets leaves mainImage and main_text at their layout visibility and shows
            // alpha_text with the letter pair.
            case "Alphabets":
                mainImage.setImageResource(alphabetsimagearray[current_value]);
                main_text.setText(alphabetsnamearray[current_value]);
                alpha_text.setText(alphatextarray[current_value]);
                singletext.setVisibility(View.INVISIBLE);
                alpha_text.setVisibility(View.VISIBLE);
                speaknow(alphabetsfornamearray[current_value]);
                break;
            // Numbers shows only the picture; main_text is hidden, so the name is heard, not read.
            case "Numbers":
                mainImage.setImageResource(numbersimagearray[current_value]);
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.INVISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);

                speaknow(numbersnamearray[current_value]);
                break;
            case "Parts of Body":
                mainImage.setImageResource(pobimagearray[current_value]);
                main_text.setText(pobnamearray[current_value]);
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                speaknow(pobnamearray[current_value]);
                break;
            // Single Alphabets hides the picture and shows the letter pair large in singletext,
            // while speaking only the capital.
            case "Single Alphabets":
                mainImage.setVisibility(View.INVISIBLE);
                main_text.setVisibility(View.INVISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.VISIBLE);
                singletext.setText(alphatextarray[current_value]);
                speaknow(singletextarray[current_value]);
                break;
            case "Fruits":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(fruitimagearray[current_value]);
                main_text.setText(fruitnamearray[current_value]);
                speaknow(fruitnamearray[current_value]);

                break;
            case "Flowers":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(flowerimagearray[current_value]);
                main_text.setText(flowernamearray[current_value]);
                speaknow(flowernamearray[current_value]);
                break;
            case "Vegetables":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(vegeimagearray[current_value]);
                main_text.setText(vegenamearray[current_value]);
                speaknow(vegenamearray[current_value]);
                break;
            // Days and Months, like Numbers, hide main_text and rely on the picture and the
            // speech.
            case "Days":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.INVISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(daysimagearray[current_value]);
                speaknow(daysnamearray[current_value]);
                break;
            case "Months":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.INVISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(monthsimagearray[current_value]);
                speaknow(monthssnamearray[current_value]);
                break;
            case "Colors":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(colorsimagearray[current_value]);
                main_text.setText(colorssnamearray[current_value]);
                speaknow(colorssnamearray[current_value]);
                break;
            case "Occupations":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(occupatiosimagearray[current_value]);
                main_text.setText(occupatiosnamearray[current_value]);
                speaknow(occupatiosnamearray[current_value]);
                break;
            case "Sports":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(sportsimagearray[current_value]);
                main_text.setText(sportsnamearray[current_value]);
                speaknow(sportsnamearray[current_value]);
                break;
            case "Vehicles":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(vechicalsimagearray[current_value]);
                main_text.setText(vechicalsnamearray[current_value]);
                speaknow(vechicalsnamearray[current_value]);
                break;
            case "Birds":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(birdsimagearray[current_value]);
                main_text.setText(birdsnamearray[current_value]);
                speaknow(birdsnamearray[current_value]);
                break;
            case "Animals":
                mainImage.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.VISIBLE);
                alpha_text.setVisibility(View.GONE);
                singletext.setVisibility(View.INVISIBLE);
                mainImage.setImageResource(animalsimagearray[current_value]);
                main_text.setText(animalsnamearray[current_value]);
                speaknow(animalsnamearray[current_value]);
                break;

            default:
                break;
        }
    }

    /**
     * Loads the typeface from the assets file fonts/myfont.TTF and passes it, with the window's
     * root view group, to Parameters.setAppFont. getRootView on the content view climbs to the top
     * of the window hierarchy, so the whole tree is passed, not just this layout. The dialog from
     * DialogBox_Setting is a separate window, which is why it sets the same font on its own views.
     */
    public void changefontTypeface() {
        final ViewGroup contentView = findViewById(android.R.id.content);
        final ViewGroup viewGroup = (ViewGroup) contentView.getRootView();
        String fontPath = "fonts/myfont.TTF";
        Typeface tf = Typeface.createFromAsset(this.getAssets(), fontPath);
        Parameters.setAppFont(viewGroup, tf);
    }

    /**
     * Base delay in milliseconds. speaknow adds 100, so the overlay hides 1100 ms after the first
     * item unless the manufacturer check chooses 5000 ms.
     */
    private int SHORT_DURATION = 1000;

    /**
     * Returns true when a running service's class name equals com.dalladex.kidsapp.SpeakService,
     * logging each class name while searching. Integer.MAX_VALUE requests the whole list without a
     * cap.
     */
    private boolean isMyServiceRunning() {
        // Linear scan: the first matching entry returns true at once, and an empty list or no
        // match gives false.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            Log.v("debug", service.service.getClassName());
            if ("com.dalladex.kidsapp.SpeakService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Cuts off speech in progress when the activity leaves the foreground. The engine stays
        // initialized and is released only in onDestroy.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // stop ends the current utterance, then shutdown releases the engine. After this, no speak
        // call may use it.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Click handler that dispatches on the clicked view's id. Back and Next set the slide
     * direction on both switchers before the index changes, because a switcher plays whatever in
     * and out animations are set when its content is replaced. Each topic branch then wraps
     * current_value at its array length minus one and calls that topic's selection method. These
     * written-out bounds have to match the array sizes whenever entries are added or removed.
     */
    public void MainButtons(View view) {
        // Fresh local copy used for button feedback. It shadows the myAnim field, which the
        // selection methods keep using.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_button);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        switch (view.getId()) {
            case R.id.back_btn:
                findViewById(R.id.back_btn).startAnimation(myAnim);
                mainImage.setInAnimation(this, R.anim.slide_in_right);
                mainImage.setOutAnimation(this, R.anim.slide_out_right);
                singletext.setInAnimation(this, R.anim.slide_in_right);
                singletext.setOutAnimation(this, R.anim.slide_out_right);
                // Back wraps from the first item to the last. Alphabets at 0 goes to 25 (Z);
                // otherwise the index steps down by one, for example from 3 (D) to 2 (C).
                if (selected_value.equals("Alphabets")) {
                    if (current_value == 0) {
                        current_value = 25;
                    } else {
                        current_value--;
                    }
                    alphabetsselection();
                } else if (selected_value.equals("Numbers")) {
                    if (current_value == 0) {
                        current_value = 19;
                    } else {
                        current_value--;
                    }
                    numberselection();
                } else if (selected_value.equals("Parts of Body")) {
                    if (current_value == 0) {
                        current_value = 21;
                    } else {
                        current_value--;
                    }
                    pobselection();
                } else if (selected_value.equals("Single Alphabets")) {
                    if (current_value == 0) {
                        current_value = 25;
                    } else {
                        current_value--;
                    }
                    singlealphaselection();
                } else if (selected_value.equals("Fruits")) {
                    if (current_value == 0) {
                        current_value = 21;
                    } else {
                        current_value--;
                    }
                    fruitselection();
                } else if (selected_value.equals("Flowers")) {
                    if (current_value == 0) {
                        current_value = 14;
                    } else {
                        current_value--;
                    }
                    flowersselection();
                } else if (selected_value.equals("Vegetables")) {
                    if (current_value == 0) {
                        current_value = 16;
                    } else {
                        current_value--;
                    }
                    vegetablesselection();
                } else if (selected_value.equals("Days")) {
                    // Days: Back from 0 (Sunday) lands on 6 (Saturday).
                    if (current_value == 0) {
                        current_value = 6;
                    } else {
                        current_value--;
                    }
                    daysselection();
                } else if (selected_value.equals("Months")) {
                    if (current_value == 0) {
                        current_value = 11;
                    } else {
                        current_value--;
                    }
                    monthsselection();
                } else if (selected_value.equals("Colors")) {
                    if (current_value == 0) {
                        current_value = 14;
                    } else {
                        current_value--;
                    }
                    colorsselection();
                } else if (selected_value.equals("Occupations")) {
                    if (current_value == 0) {
                        current_value = 12;
                    } else {
                        current_value--;
                    }
                    occupatiosselection();
                } else if (selected_value.equals("Sports")) {
                    if (current_value == 0) {
                        current_value = 8;
                    } else {
                        current_value--;
                    }
                    sportsselection();
                } else if (selected_value.equals("Vehicles")) {
                    if (current_value == 0) {
                        current_value = 14;
                    } else {
                        current_value--;
                    }
                    vechicalsselection();
                } else if (selected_value.equals("Birds")) {
                    if (current_value == 0) {
                        current_value = 18;
                    } else {
                        current_value--;
                    }
                    birdsselection();
                } else if (selected_value.equals("Animals")) {
                    if (current_value == 0) {
                        current_value = 20;
                    } else {
                        current_value--;
                    }
                    animalsselection();
                }

                break;
            case R.id.home_btn:
                findViewById(R.id.home_btn).startAnimation(myAnim);
                // Home finishes the activity; onPause and onDestroy then stop and release the
                // speech engine.
                finish();
                break;
            case R.id.music_btn:
                // Repeat button: replays the current item's spoken text without changing the index
                // or the picture. It reads the same array that firstcall spoke from, for example
                // "A for Apple" for Alphabets at 0.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_button);
                MyBounceInterpolator interpolator1 = new MyBounceInterpolator(0.2, 20);
                animation.setInterpolator(interpolator1);
                findViewById(R.id.music_btn).startAnimation(animation);

                if (selected_value.equals("Alphabets")) {
                    speak(alphabetsfornamearray[current_value]);
                    // Only the Alphabets branch also bounces a text view, using the handler's
                    // local animation.
                    alpha_text.startAnimation(myAnim);
                } else if (selected_value.equals("Numbers")) {
                    speak(numbersnamearray[current_value]);
                } else if (selected_value.equals("Parts of Body")) {
                    speak(pobnamearray[current_value]);
                } else if (selected_value.equals("Single Alphabets")) {
                    speak(singletextarray[current_value]);
                } else if (selected_value.equals("Fruits")) {
                    speak(fruitnamearray[current_value]);
                } else if (selected_value.equals("Flowers")) {
                    speak(flowernamearray[current_value]);
                } else if (selected_value.equals("Vegetables")) {
                    speak(vegenamearray[current_value]);
                } else if (selected_value.equals("Days")) {
                    speak(daysnamearray[current_value]);
                } else if (selected_value.equals("Months")) {
                    speak(monthssnamearray[current_value]);
                } else if (selected_value.equals("Colors")) {
                    speak(colorssnamearray[current_value]);
                } else if (selected_value.equals("Occupations")) {
                    speak(occupatiosnamearray[current_value]);
                } else if (selected_value.equals("Sports")) {
                    speak(sportsnamearray[current_value]);
                } else if (selected_value.equals("Vehicles")) {
                    speak(vechicalsnamearray[current_value]);
                } else if (selected_value.equals("Birds")) {
                    speak(birdsnamearray[current_value]);
                } else if (selected_value.equals("Animals")) {
                    speak(animalsnamearray[current_value]);
                }

                break;

            //slider button
            case R.id.next_btn:
                // Next mirrors Back with left-side slides and wraps from the last index to 0. For
                // example, Months at 11 (December) goes to 0 (January).
                findViewById(R.id.next_btn).startAnimation(myAnim);
                mainImage.setInAnimation(this, R.anim.slide_in_left);
                mainImage.setOutAnimation(this, R.anim.slide_out_left);
                singletext.setInAnimation(this, R.anim.slide_in_left);
                singletext.setOutAnimation(this, R.anim.slide_out_left);
                if (selected_value.equals("Alphabets")) {
                    if (current_value == 25) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    alphabetsselection();
                } else if (selected_value.equals("Numbers")) {
                    if (current_value == 19) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    numberselection();
                } else if (selected_value.equals("Parts of Body")) {
                    if (current_value == 21) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    pobselection();
                } else if (selected_value.equals("Single Alphabets")) {
                    if (current_value == 25) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    singlealphaselection();
                } else if (selected_value.equals("Fruits")) {
                    if (current_value == 21) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    fruitselection();
                } else if (selected_value.equals("Flowers")) {
                    if (current_value == 14) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    flowersselection();
                } else if (selected_value.equals("Vegetables")) {
                    if (current_value == 16) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    vegetablesselection();
                } else if (selected_value.equals("Days")) {
                    if (current_value == 6) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    daysselection();
                } else if (selected_value.equals("Months")) {
                    if (current_value == 11) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    monthsselection();
                } else if (selected_value.equals("Colors")) {

                    if (current_value == 14) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    colorsselection();
                } else if (selected_value.equals("Occupations")) {
                    if (current_value == 12) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    occupatiosselection();
                } else if (selected_value.equals("Sports")) {
                    if (current_value == 8) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    sportsselection();
                } else if (selected_value.equals("Vehicles")) {
                    if (current_value == 14) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    vechicalsselection();
                } else if (selected_value.equals("Birds")) {
                    if (current_value == 18) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    birdsselection();
                } else if (selected_value.equals("Animals")) {
                    if (current_value == 20) {
                        current_value = 0;
                    } else {
                        current_value++;
                    }
                    animalsselection();
                }
                break;
            // Opens the settings panel by swapping panel visibility; the panel's own buttons and
            // Back swap it back.
            case R.id.setting2btn:
                findViewById(R.id.setting2btn).startAnimation(myAnim);
                content_main_layout_1.setVisibility(View.INVISIBLE);
                content_setting_layout_2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //alphabet selecte
    public void alphabetsselection() {
        // Each selection method reads current_value, already wrapped by MainButtons, and replaces
        // the switcher's image or text so the chosen slide plays. It then bounces the visible text
        // and talks through speak, which leaves the overlay alone. This one updates three views
        // and says the full phrase: index 25 gives z_zebra, "Zebra", "Z z" and "Z for Zebra".
        mainImage.setImageResource(alphabetsimagearray[current_value]);
        main_text.setText(alphabetsnamearray[current_value]);
        alpha_text.setText(alphatextarray[current_value]);
        // alpha_text and main_text are started with the one shared myAnim instance in turn.
        alpha_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(alphabetsfornamearray[current_value]);
    }

    //number select
    public void numberselection() {
        // Numbers change only the picture and the speech, matching firstcall, which hid main_text
        // for this topic.
        mainImage.setImageResource(numbersimagearray[current_value]);
        speak(numbersnamearray[current_value]);
    }

    // parts of body selection
    public void pobselection() {
        // Picture and label share the index; for example, 0 gives part_19 and "Head", and 21 gives
        // part_18 and "Ankle".
        mainImage.setImageResource(pobimagearray[current_value]);
        main_text.setText(pobnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(pobnamearray[current_value]);
    }

    //single alphabets selection
    public void singlealphaselection() {
        // Sets the new text through the switcher so the slide animation plays, and speaks only the
        // capital letter, for example "B" for "B b" at index 1.
        singletext.setText(alphatextarray[current_value]);
        speak(singletextarray[current_value]);
    }

    //fruit selection
    public void fruitselection() {
        // Image and name share the index; for example, 20 gives veg_1 with "Lemon", and 21 gives
        // veg_20 with "Tomato".
        mainImage.setImageResource(fruitimagearray[current_value]);
        main_text.setText(fruitnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(fruitnamearray[current_value]);
    }

    //flower selection
    public void flowersselection() {
        // For example, 0 gives flower_15 with "Rose", and 14 gives flower_1 with "Orchids".
        mainImage.setImageResource(flowerimagearray[current_value]);
        main_text.setText(flowernamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(flowernamearray[current_value]);
    }

    // vegetables selection
    public void vegetablesselection() {
        // For example, index 0 gives veg_2 and "Turnip", and 16 gives veg_19 and "Pumpkin".
        mainImage.setImageResource(vegeimagearray[current_value]);
        main_text.setText(vegenamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(vegenamearray[current_value]);
    }

    //days selection
    public void daysselection() {
        // Picture and speech only; for example, 0 gives the sunday drawable and "Sunday".
        mainImage.setImageResource(daysimagearray[current_value]);
        speak(daysnamearray[current_value]);
    }

    //months selection
    public void monthsselection() {
        // Picture and speech only; for example, 11 gives the december drawable and "December".
        mainImage.setImageResource(monthsimagearray[current_value]);
        speak(monthssnamearray[current_value]);
    }

    // colors selection
    public void colorsselection() {
        // For example, 14 gives col_15 and "Deep Purple".
        mainImage.setImageResource(colorsimagearray[current_value]);
        main_text.setText(colorssnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(colorssnamearray[current_value]);
    }

    //occupatios
    public void occupatiosselection() {
        // For example, 12 gives occ_13 and "House Maker".
        mainImage.setImageResource(occupatiosimagearray[current_value]);
        main_text.setText(occupatiosnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(occupatiosnamearray[current_value]);
    }

    //sports
    public void sportsselection() {
        // For example, 8 gives spo_9 and "Cricket".
        mainImage.setImageResource(sportsimagearray[current_value]);
        main_text.setText(sportsnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(sportsnamearray[current_value]);
    }

    //vechicels
    public void vechicalsselection() {
        // For example, 14 gives vic_15 and "Rocket".
        mainImage.setImageResource(vechicalsimagearray[current_value]);
        main_text.setText(vechicalsnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(vechicalsnamearray[current_value]);
    }

    //birds
    public void birdsselection() {
        // For example, 0 gives bird_19 and "Pigeon", and 18 gives bird_1 and "Toucan".
        mainImage.setImageResource(birdsimagearray[current_value]);
        main_text.setText(birdsnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(birdsnamearray[current_value]);
    }

    //animals
    public void animalsselection() {
        // For example, 13 gives animal_14 and "Rabbit", the same drawable the alphabet list uses
        // for R.
        mainImage.setImageResource(animalsimagearray[current_value]);
        main_text.setText(animalsnamearray[current_value]);
        main_text.startAnimation(myAnim);
        main_text.startAnimation(myAnim);
        speak(animalsnamearray[current_value]);
    }

    // Detail setting box
    public void Setting_Box() {
        // Attaches a listener to each of the six image buttons of the settings panel. Each
        // listener either sends the user out through an Intent or opens the volume dialog. Each
        // one also swaps the panels back, so the main panel is showing on return.
        TextView dialog_head = findViewById(R.id.dialog_head);
        TextView rateustext = findViewById(R.id.rateustext);
        TextView volumetext = findViewById(R.id.volumetext);
        TextView voicetext = findViewById(R.id.voicetext);
        TextView privacytext = findViewById(R.id.privacytext);
        TextView contactustext = findViewById(R.id.contactustext);
        TextView moreappstext = findViewById(R.id.moreappstext);

        ImageView rateusbtn = findViewById(R.id.rateusbtn);
        ImageView volume_btn = findViewById(R.id.volume_btn);
        ImageView voicebtn = findViewById(R.id.voicebtn);
        ImageView privacybtn = findViewById(R.id.privacybtn);
        ImageView contactusbtn = findViewById(R.id.contactusbtn);
        ImageView moreappsbtn = findViewById(R.id.moreappsbtn);

        // rate us
        rateusbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's details page first. If no activity handles that
                    // scheme, the ActivityNotFoundException sends the same details page to the web
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.dalladex.kidsapp")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dalladex.kidsapp")));
                }
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
            }
        });

        //volume change
        volume_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the main panel before showing the volume dialog over it.
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
                DialogBox_Setting();
            }
        });

        //Share Us
        voicebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
                // Builds a plain-text share with a subject and the store link and lets the user
                // pick the target app. Any exception is swallowed, so a failure leaves the user on
                // the main panel with no message.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ABC Kids - Learning with Pictures and Sounds");
                    String shareMessage = "\nHelp your chlidren grow their knowledge\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.dalladex.kidsapp \n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        // Privacy Policy
        privacybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
                String url = "http://www.publisher.example/abc-learning/";
                // Opens the privacy page with whatever handles ACTION_VIEW for that URL.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        // Contact Us
        contactusbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email intent with recipient, CC, subject and a starter body. setPackage limits
                // resolution to the one named package, and the chooser wraps that target.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@publisher.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for ABC Kids - Learning with Pictures and Sounds");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, " Your suggestion here....");
                emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"mailcc@mail.example"});
                emailIntent.setType("text/html");
                emailIntent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(emailIntent, "Send mail"));
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
            }
        });
        // More App Us
        moreappsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Catches any Exception, not only ActivityNotFoundException, then retries the same
                // publisher search as a web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+"Sample Studio")));
                } catch (Exception anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+"Sample Studio")));
                }
                content_main_layout_1.setVisibility(View.VISIBLE);
                content_setting_layout_2.setVisibility(View.INVISIBLE);
            }
        });
    }

    //Setting pop
    final Context context = this;
    CheckInternet checkInternet = new CheckInternet();

    /**
     * Builds a new volume dialog on each call: a SeekBar bound directly to the music stream, plus
     * a cancel button. The bar's range is the stream's own maximum, so progress values are volume
     * steps. For example, with a maximum of 15 and a current volume of 7, the thumb starts at 7 of
     * 15, and dragging it to 10 sets the stream to 10.
     */
    public void DialogBox_Setting() {
        // Uses the context field captured at construction, which is this activity; a Dialog needs
        // an activity context to get a window.
        final Dialog dialog = new Dialog(context, R.style.Theme_DialogCustom);
        dialog.setContentView(R.layout.dialogbox_setting);
        final SeekBar seekBar = dialog.findViewById(R.id.seek_volume);

        TextView dialog_head = dialog.findViewById(R.id.dialog_head);
        Button cancel_settingbtn = dialog.findViewById(R.id.cancel_settingbtn);
        // The dialog is a separate window outside the tree that changefontTypeface walked, so its
        // heading and button get the font here.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/myfont.TTF");
        dialog_head.setTypeface(tf);
        cancel_settingbtn.setTypeface(tf);

        // The maximum is set before the progress, so the current volume is placed within the
        // stream's range rather than the bar's default one.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));//audio manager
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));


        // The listener is attached after the initial setProgress, so opening the dialog does not
        // write the volume back.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Applies every change, whether from the user or from code, since the fromUser
                // flag is ignored. Flags 0 means no system volume panel is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancel_settingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog; volume changes already applied stay in effect.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    //onBackPress
    @Override
    public void onBackPressed() {
        // Back first closes the settings panel if it is open. Only from the main panel does it
        // stop speech and let the default handling finish the activity.
        if (content_setting_layout_2.getVisibility() == View.VISIBLE) {
            content_main_layout_1.setVisibility(View.VISIBLE);
            content_setting_layout_2.setVisibility(View.INVISIBLE);
        } else {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            super.onBackPressed();
        }
    }

    /**
     * Used only by firstcall. Besides speaking, it posts a task that hides the loading overlay
     * after a delay chosen by the manufacturer string: 5000 ms when it equals the one checked,
     * otherwise SHORT_DURATION + 100 = 1100 ms. The no-argument Handler binds to the calling
     * thread's looper, so the task runs on that thread. speak, used for every later item, skips
     * the overlay work.
     */
    public void speaknow(String text) {

        String manufacturer = android.os.Build.MANUFACTURER;
        System.out.println("Device name is " + manufacturer);

        // The literal comes first, so a null MANUFACTURER gives false instead of throwing.
        if ("samsung".equals(manufacturer)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading_layout.setVisibility(View.INVISIBLE);
                }
            }, 5000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading_layout.setVisibility(View.INVISIBLE);
                }
            }, SHORT_DURATION + 100);
        }
        // QUEUE_FLUSH drops anything still queued or playing, so each new item cuts off the
        // previous word instead of waiting behind it.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Same flush behaviour as speaknow but without the overlay timer. MainButtons and every
     * selection method call this one.
     */
    public void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}
