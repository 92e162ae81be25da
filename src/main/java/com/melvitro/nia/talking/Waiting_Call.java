package com.melvitro.nia.talking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// The hero waits to answer a voice call started from Chat_Room's CallHero.
public class Waiting_Call extends AppCompatActivity {

    // hero calling, put by CallHero under "calling_hero"
    int Calling_hero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);

        // A missing extra gives 0, so a launch without one treats hero 0 as the caller.
        Calling_hero = getIntent().getIntExtra("calling_hero", 0);
    }
}
