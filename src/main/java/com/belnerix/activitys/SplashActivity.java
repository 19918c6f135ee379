/*
 * Shows the splash layout when the activity is created; onResume only calls through to the base
 * class, so this class itself starts no navigation or timer.
 */
package com.belnerix.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.belnerix.R;
import com.ralritor.popup.GuidePopup;

public class SplashActivity extends Activity{

    public GuidePopup helper;

    public final int initialState =1;


    public SplashActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // splash screen layout
        setContentView(R.layout.activity_swipe_splash);

    }

    @Override
    public void onResume() {

        super.onResume();

    }


}
