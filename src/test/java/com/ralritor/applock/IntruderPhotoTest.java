/*
 * Checks the intruder-photo path: a failed unlock with the feature on and camera permission
 * granted opens a front camera and stores a static FailedAttemptHandler.capture, and feeding JPEG
 * bytes to it writes one file into the app's "intruder" external folder and clears capture again.
 * With the feature off or the permission missing, capture stays null. The preview view is also
 * checked: it scales its height to a 3:4 ratio and refuses a negative ratio.
 */
package com.ralritor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import com.ralritor.applock.camera2.AutoFitTextureView;

import com.ralritor.prefs.IntruderSettings;
import com.ralritor.util.FailedAttemptHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // capture is a static field, so it is cleared after every test; otherwise a handler left
        // by one test would still be there for the next test's null checks.
        FailedAttemptHandler.capture = null;
    }

    /**
     * Registers camera id "1" with a front-facing lens in the shadow CameraManager, so the handler
     * has a front camera to pick.
     */
    private void addFrontCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    @Test
    public void frontCameraPhotoIsSavedInIntruderFolder() {
        addFrontCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IntruderSettings.setEnabled(true);

        FailedAttemptHandler.handleFailedAttempts(app, "x.y");
        // The camera open and the capture request are posted to the main looper, so capture is
        // only set after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The camera opened and the capture was asked for; the host's camera delivers no image,
        // so the JPEG is handed over as the image reader would.
        FailedAttemptHandler capture = FailedAttemptHandler.capture;
        assertNotNull(capture);
        capture.onPictureTaken(new byte[]{1, 2, 3});

        File[] files = app.getExternalFilesDir("intruder").listFiles();
        assertEquals(1, files.length);
        // The name has three parts joined by "_-_-_": the package twice, then a run of digits and
        // ".jpg"; the message argument prints the actual name if the match fails.
        assertTrue(files[0].getName(), files[0].getName().matches("x\\.y_-_-_x\\.y_-_-_\\d+\\.jpg"));
        // Saving the picture also clears the static handler, so one failed attempt never takes two
        // photos.
        assertNull(FailedAttemptHandler.capture);
    }

    @Test
    public void previewKeepsItsAspectRatio() {
        AutoFitTextureView view = new AutoFitTextureView(app);
        view.setAspectRatio(3, 4);
        // With width fixed at 1080 and a 3:4 ratio, the height becomes 1080 * 4 / 3 = 1440, not
        // the 1920 offered.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(1440, view.getMeasuredHeight());
        try {
            view.setAspectRatio(-1, 4);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void noPhotoWhenOffOrWithoutCameraPermission() {
        addFrontCamera();
        // Feature not enabled yet: no capture is started even though a front camera exists.
        FailedAttemptHandler.handleFailedAttempts(app, "x.y");
        assertNull(FailedAttemptHandler.capture);

        IntruderSettings.setEnabled(true);
        // Enabled now, but CAMERA was never granted in this test, so there is still no capture.
        FailedAttemptHandler.handleFailedAttempts(app, "x.y");
        assertNull(FailedAttemptHandler.capture);
    }
}
