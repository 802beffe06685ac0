// Stand-in for play-services-vision's CameraSource (com.google.android.gms.vision.CameraSource), under the renamed
// field names the QR screen's surface callback (app.ui2.CameraSurfaceCallback) reads. The vision library is not on
// the class path; the obfuscated T0.d_2 that ActivityQrCodeCamera creates is meant to extend this class.
package camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

/** Camera preview feeding frames to a detector. */
public class CameraSource {

    /** Processes the preview frames on {@link #processingThread}. */
    public interface FrameProcessor {

        /** Starts or stops the processing loop. */
        void setRunning(boolean running);
    }

    /** Lock guarding the camera and the processing thread. */
    public final Object lock = new Object();

    /** The open camera, or null when stopped. */
    public Camera camera;

    /** The frame processor. */
    public FrameProcessor frameProcessor;

    /** The thread running {@link #frameProcessor}, or null when stopped. */
    public Thread processingThread;

    /** Preview buffers handed to the camera, by their byte array. */
    public final Map<byte[], Object> pendingFrames = new IdentityHashMap<>();

    public CameraSource() {
    }

    /** Opens the camera and starts the preview on {@code holder}; the vision library would do this here. */
    public void start(SurfaceHolder holder) throws IOException {
    }
}
