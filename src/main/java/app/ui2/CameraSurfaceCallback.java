/*
 * Ties the camera of the QR scanning screen to the life of its preview surface. When the surface
 * is created, it checks the camera permission, requesting it with code 1001 if missing, and
 * otherwise starts the screen's camera source on the preview view's holder. When the surface is
 * destroyed, it stops frame processing, joins the processing thread and releases the camera, all
 * under the source's lock. Size changes are ignored.
 */
package app.ui2;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import compat.PermissionCompat;
import camera.CameraSource;
import app.text2.CameraHelper;
import net.fensalix.fensalix.user.ActivityQrCodeCamera;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final ActivityQrCodeCamera activity;

    public CameraSurfaceCallback(ActivityQrCodeCamera activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        ActivityQrCodeCamera activityQrCodeCamera2;
        ActivityQrCodeCamera activityQrCodeCamera = activity;
        // Any result other than 0 (granted) leaves the camera unstarted for now; 1001 is the
        // request code that comes back with the permission result.
        if (PermissionCompat.checkSelfPermission(activityQrCodeCamera.getApplicationContext(), "android.permission.CAMERA") != 0) {
            PermissionCompat.requestPermissions(activityQrCodeCamera, new String[]{"android.permission.CAMERA"}, 1001);
            return;
        }
        try {
            activityQrCodeCamera2 = activityQrCodeCamera;
            activityQrCodeCamera2.cameraSource.start(activityQrCodeCamera2.cameraView.getHolder());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // Stops frame processing and releases the camera
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        CameraSource source = activity.cameraSource;
        Object lock = source.lock;
        synchronized (lock) {
            // Processing is told to stop before join, which then waits for the thread to end.
            source.frameProcessor.setRunning(false);
            Thread thread = source.processingThread;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                    Log.d("CameraSource", "Frame processing thread interrupted on release.");
                }
                source.processingThread = null;
            }
            Camera camera = source.camera;
            if (camera != null) {
                camera.stopPreview();
                source.camera.setPreviewCallbackWithBuffer(null);
                // A failure to detach the preview targets is logged, and the camera is still
                // released afterwards.
                try {
                    source.camera.setPreviewTexture(null);
                    source.camera.setPreviewDisplay(null);
                } catch (Exception e) {
                    String error = String.valueOf(e);
                    StringBuilder message = new StringBuilder(error.length() + 32);
                    message.append("Failed to clear camera preview: ").append(error);
                    Log.e("CameraSource", message.toString());
                }
                camera = source.camera;
                CameraHelper.closeCamera(camera);
                camera.release();
                // Clearing the field makes a repeated teardown skip this block; queued frames are
                // cleared either way.
                source.camera = null;
            }
            source.pendingFrames.clear();
        }
    }
}
