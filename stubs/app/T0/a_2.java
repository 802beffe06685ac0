// Stand-in for play-services-vision's CameraSource frame-processing runnable (R8 name T0.a_2): takes the camera's
// frames from the source and hands each to the detector (C.o_2).
package T0;

import C.o_2;

import camera.CameraSource;

import java.util.concurrent.TimeUnit;

/** Frame loop run in the source's processing thread while running. */
public final class a_2 implements Runnable {
    private final CameraSource source;
    private final o_2 detector;
    private volatile boolean running;

    public a_2(CameraSource source, o_2 detector) {
        this.source = source;
        this.detector = detector;
    }

    /** Starts or stops the loop; once stopped, run() returns within 0.1 s. */
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            try {
                byte[] frame = source.pendingFrames.poll(100, TimeUnit.MILLISECONDS);
                if (frame != null) {
                    detector.receiveFrame(frame, source.f, source.g);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
