/*
 * Shows the category buttons and gives every view in the window the asset font. It keeps the
 * looping music running from onResume to onPause. A button click plays the click effect and opens
 * the matching screen, passing the button's text as its page name.
 */
package com.dalladex.kidsapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: one button per category, each labelled with the name that the opened screen
 * receives as "seletecd_page". The background music loops while this screen is in front.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/myfont.TTF");
        // Starts from the content view's root, so the font reaches every TextView in the window.
        Parameters.setAppFont((ViewGroup) findViewById(android.R.id.content).getRootView(), mFont);
    }

    @Override
    protected void onResume() {
        super.onResume();
        playbgm.play(this);
    }

    @Override
    protected void onPause() {
        new playbgm().stop();
        super.onPause();
    }

    /**
     * Click handler wired from the layout's buttons.
     */
    public void CategoryButtons(View v) {
        AudioPlay.playButtonnew(this);
        String page = ((Button) v).getText().toString();
        // Any text other than the two sound-screen labels opens ContentActivity, e.g. "Fruits"
        // opens it with seletecd_page "Fruits"; matching is exact and case-sensitive.
        Class<?> screen = ContentActivity.class;
        if (page.equals("Animal Sounds")) {
            screen = AnimalSoundActivity.class;
        } else if (page.equals("Vehicle Sounds")) {
            screen = VehiclesSoundActivity.class;
        }
        startActivity(new Intent(this, screen).putExtra("seletecd_page", page));
    }
}
