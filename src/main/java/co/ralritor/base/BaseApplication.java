/*
 * Stores the running Application in a static field during onCreate; getInstance returns null if it
 * is called before that.
 */
package co.ralritor.base;

import android.app.Application;

/**
 * The application object, reachable from code that has no context of its own.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
