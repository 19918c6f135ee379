/*
 * Activity that finishes in its first onCreate, so it never shows a screen of its own.
 */
package e.a;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened (new task) just before a full-screen ad shows, so the ad has an activity of the app in
 * front; it has no content of its own and closes at once.
 */
public class AdForegroundActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
