package com.melvitro.nia.talking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// The hero waits to answer a video call started from Chat_Room's CheckVideoCalling.
public class Waiting_video extends AppCompatActivity {

    /**
     * Reads no extras, so it never learns which hero started the video call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_video);
    }
}
