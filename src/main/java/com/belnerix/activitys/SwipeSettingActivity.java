/*
 * Displays the swipe settings screen and holds a binding to SwipeService for the activity's
 * lifetime: onCreate binds, the connection callback stores the service, onPause resets the
 * service's view color, and onDestroy unbinds. Binding completes asynchronously, so swipeService
 * stays null until onServiceConnected runs, which is why onPause checks it first.
 */
package com.belnerix.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.belnerix.R;
import com.belnerix.service.SwipeService;
import com.ralritor.cleaner.app.manager.tool.CustomApplication;

public class SwipeSettingActivity extends AppCompatActivity {

    public ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            // The cast holds only because SwipeService.onBind returns its in-process
            // LocalBinder.
            swipeService = ((SwipeService.LocalBinder) iBinder)
                    .getService();
        }

        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public SwipeService swipeService;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // settings layout and title
        setContentView(R.layout.activity_swipe_setting);
        setTitle(R.string.swipe_setting_title);
        CustomApplication mCustomApplication = (CustomApplication) getApplication();
        bindSwipeService();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindSwipeService();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeService!=null) {
            swipeService.setViewsColor(0); // reset the edge views' color
        }

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }




    public void bindSwipeService() {
        // BIND_AUTO_CREATE creates SwipeService if it is not already running and keeps it alive
        // while this binding exists.
        bindService(new Intent(this, SwipeService.class),
                serviceConnection, this.BIND_AUTO_CREATE);
    }

    public void unbindSwipeService() {
        try {
            // Exceptions are caught and printed so that unbinding a connection that is not bound,
            // which throws IllegalArgumentException, does not crash onDestroy.
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
