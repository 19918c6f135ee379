/*
 * Drives the two intruder screens end to end. The list screen reads photo files from the
 * "intruder" folder, shows each one with its app's label, icon and time under a header row, and a
 * confirmed delete removes every file and hides the delete action. The settings screen turns the
 * feature on through its switch and stores the number of allowed chances picked in a radio dialog,
 * then shows that number in its text.
 */
package com.ralritor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.applock.advanced.SelfieActivity;
import com.ralritor.applock.advanced.SelfieSettingsActivity;
import com.ralritor.core.R;
import com.ralritor.prefs.IntruderSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class IntruderScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs everything queued on the main looper, where the screens post their loading and dialog
     * work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photosAreListedAndDeleted() throws Exception {
        // Installs a package labelled "Notes", so the photo row has an app label and icon to show
        // for "x.y".
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "x.y";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = "x.y";
        pkg.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(pkg);
        File folder = app.getExternalFilesDir("intruder");
        // The file name follows the capture format, label, package and digits joined by "_-_-_";
        // one byte of content is enough, because only the listing is checked.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Notes_-_-_x.y_-_-_1600000000000.jpg"))) {
            out.write(new byte[]{1});
        }

        SelfieActivity activity = Robolectric.buildActivity(SelfieActivity.class).setup().get();
        // Files are loaded after setup, so the list is only filled once the looper has run.
        idle();
        assertEquals(1, activity.files.size());
        RecyclerView list = activity.recyclerView;
        // The headers' row, then the photo row.
        assertEquals(2, list.getAdapter().getItemCount());
        // The delete action is shown only while there is at least one photo.
        assertTrue(activity.toolbar.getMenu().findItem(R.id.action_selfie_delete).isVisible());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(row);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.text_app_name)).getText().toString());
        // The time text is only checked for being non-empty, since its wording depends on the
        // host's locale and time zone.
        assertFalse(((TextView) row.findViewById(R.id.text_time)).getText().toString().isEmpty());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.image_app)).getDrawable());

        shadowOf(activity).clickMenuItem(R.id.action_selfie_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, folder.listFiles().length);
        // Only the header row is left, and the delete action is hidden again once the list is
        // empty.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(activity.toolbar.getMenu().findItem(R.id.action_selfie_delete).isVisible());
    }

    @Test
    public void settingsSwitchAndChances() {
        // Butter Knife's click debouncer is static; a click in an earlier test may have left it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SelfieSettingsActivity activity = Robolectric.buildActivity(SelfieSettingsActivity.class).setup().get();
        // The feature starts off, so the switch click below is what turns it on.
        assertFalse(IntruderSettings.isEnabled());
        activity.switchIntruder.performClick();
        assertTrue(IntruderSettings.isEnabled());
        idle();

        // Tapping the chances row opens a dialog holding a radio group and an OK text.
        activity.findViewById(R.id.layout_chances_allowed).performClick();
        View content = ShadowDialog.getLatestDialog().findViewById(R.id.radio);
        ((android.widget.RadioGroup) content).check(R.id.radio_5);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_chance_ok).performClick();
        idle();
        assertEquals(5, IntruderSettings.getChanceCount());
        // The on-screen text is the formatted string for 5, so the label and the stored count
        // agree.
        assertEquals(activity.getString(R.string.selfie_settings_chances_s, 5), activity.textViewChances.getText().toString());
    }
}
