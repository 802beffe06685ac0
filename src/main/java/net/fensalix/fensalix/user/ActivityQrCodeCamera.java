/*
 * Sets up a camera preview whose frames go to a barcode detector. onCreate builds the detector and
 * wraps it in a processor factory. It then builds a 640x480 camera source whose frame processor is
 * tied to that factory. onCreate does not start the source itself. It registers a
 * CameraSurfaceCallback on the preview surface, and onRequestPermissionsResult starts the source
 * on that surface once request 1001 is granted.
 */
package net.fensalix.fensalix.user;

import androidx.core.content.ContextCompat;
import common.CommitRequest;

import C.o_2;

import app.ui2.CameraSurfaceCallback;

import T0.a_2;
import T0.d_2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.android.gms.internal.vision.U0_2;
import com.google.android.gms.internal.vision.y0_2;

import app.host.ActivityHost;

import java.io.IOException;

import net.fensalix.fensalix.R;

public class ActivityQrCodeCamera extends ActivityHost {
    public SurfaceView cameraView;
    /**
     * Created once in onCreate and started later, on the preview surface holder, from
     * onRequestPermissionsResult.
     */
    public d_2 cameraSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493126);
        cameraView = (SurfaceView) findViewById(R.id.camera_view);
        U0_2 detector;
        y0_2 options = new y0_2();
        options.a = 272;

        detector = new U0_2();
        detector.d = new Object();
        detector.a = false;
        detector.b = false;
        detector.c = this;
        // The concatenation gives the module name ending in barcode, while f holds the short name
        // alone; i() is called only after every field is assigned.
        detector.e = "com.google.android.gms.vision.dynamite.".concat("barcode");
        detector.f = "barcode";
        detector.h = options;
        detector.i();

        o_2 multiProcessorFactory = new o_2();
        multiProcessorFactory.a = new Object();
        multiProcessorFactory.c = detector;

        d_2 source = new d_2();
        source.a = this;
        source.f = 640;
        source.g = 480;
        // a_2 gets both the source and the factory, linking the camera source to the detector
        // stored in the factory's c field.
        source.frameProcessor = new a_2(source, multiProcessorFactory);
        cameraSource = source;

        cameraView.getHolder().addCallback(new CameraSurfaceCallback(this));
        // The processor is built last, after the surface callback is registered, and is stored in
        // field b under a lock on the factory's a object, the Object created a few lines above.
        CommitRequest processor = new CommitRequest(10, this);
        // the processor is attached under the detector's lock
        synchronized (multiProcessorFactory.a) {
            multiProcessorFactory.b = processor;
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1001:
            {
                // Both the grant result and a fresh checkSelfPermission must pass. With an empty
                // result array, as for a cancelled request, or with a denial, the source is not
                // started.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // A failure to open the camera on the surface is only logged, and the
                            // activity stays open.
                            cameraSource.a(cameraView.getHolder());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }
}
