/*
 * Reads an int type extra and acts on it. The toggle path takes the enabled flag from
 * CustomApplication, writes its inverse to ShortcutSettings and back to CustomApplication, then
 * redraws the shortcut notifier. The close path hands the decision to CloseShortcutActivity.
 */
package com.ralritor.cleaner.app.manager.tool.notifications.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.memory.MemoryUtils;
import com.ralritor.shortcut.ShortcutNotifier;
import com.ralritor.shortcut.ShortcutSettings;

/**
 * Handles shortcut broadcasts. Type 0 flips the enabled state and redraws the shortcut, and type 1
 * opens the turn-off confirmation.
 */
public class ShortcutReceiver extends BroadcastReceiver {
    /**
     * Action string for the broadcasts meant for this receiver; onReceive itself never checks the
     * intent's action.
     */
    public static final String ACTION_SHORTCUT_RECEIVER = "co.zen.SHORTCUT_RECEIVER";
    public static final String EXTRA_SHORTCUT_TYPE = "SHORTCUT_TYPE";
    public static final int SHORTCUT_TYPE_TOGGLE = 0;
    public static final int SHORTCUT_TYPE_CLOSE = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0 and acts as a toggle. Any other unknown type is ignored.
        int type = intent.getIntExtra(EXTRA_SHORTCUT_TYPE, 0);

        switch (type) {
            case SHORTCUT_TYPE_TOGGLE:
                // Worked case: if enabled is true, ShortcutSettings and CustomApplication both
                // receive false.
                boolean enabled = CustomApplication.isEnabled();
                // Settings and the application flag both get the flipped value so they stay in
                // step.
                ShortcutSettings.setEnabled(!enabled);

                CustomApplication.setEnabled(!enabled);

                // Redraws using the current memory usage.
                ShortcutNotifier.getInstance().refresh(CustomApplication.getAppContext(), MemoryUtils.getMemoryInfo
                        (CustomApplication.getAppContext()));
                break;
            case SHORTCUT_TYPE_CLOSE:

                Toast.makeText(context, "close", Toast.LENGTH_SHORT).show();

                // Storing the off state and notifying GuardService happen in that screen, and only
                // if the user confirms there.
                Intent mIntent = new Intent(context, CloseShortcutActivity.class);
                // Required because a receiver's context is not an activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(mIntent);

                break;
        }
    }
}
