// Stand-in for play-services-vision's CameraSource (renamed camera.CameraSource; its obfuscated name T0.d_2 is an
// alias subclass): opens the device camera on the preview surface and hands the preview frames to the
// frame-processing runnable (T0.a_2), which runs the detector on them in its own thread.
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import T0.a_2;

/** Camera preview source whose frames go, one at a time, to the frame processor. */
public class CameraSource {
    /** Guards starting and releasing the camera. */
    public final Object lock = new Object();
    /** The context the source was built for. */
    public Context a;
    /** Requested preview width and height in pixels; the frames handed on have this size. */
    public int f = 1024, g = 768;
    /** Runs the detector on the frames, in processingThread. */
    public a_2 frameProcessor;
    public Thread processingThread;
    /** The open camera; null while stopped. */
    public Camera camera;
    /** The preview frame (NV21) waiting for the frame processor; frames that come while one waits are dropped. */
    public final BlockingQueue<byte[]> pendingFrames = new LinkedBlockingQueue<>(1);

    /** {@link #start(SurfaceHolder)} under its obfuscated name. */
    public void a(SurfaceHolder holder) throws IOException {
        start(holder);
    }

    /** Opens the back camera, shows its preview on holder and starts processing its frames; no-op when started. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            if (camera != null) {
                return this;
            }
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back-facing camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(f, g);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, c) -> pendingFrames.offer(data));
            camera.startPreview();
            frameProcessor.setRunning(true);
            processingThread = new Thread(frameProcessor);
            processingThread.start();
            return this;
        }
    }
}
