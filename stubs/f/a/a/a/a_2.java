// Stand-in for barcodescanner's BarcodeScannerView under its ProGuard name f.a.a.a.a_2: the camera is a device, so starting it opens none and shows an empty preview.
package f.a.a.a;

import android.content.Context;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {

    public static class CameraWrapper {
        /** mCamera */
        public Camera a;
    }

    /** mCameraWrapper: stays null, no camera is opened */
    public CameraWrapper a;
    /** mPreview */
    public g_2 b;
    /** mCameraHandlerThread: set while the camera is started */
    public HandlerThread e;
    /** mAutofocusState */
    public boolean g = true;
    private boolean flash;

    public a_2(Context context) {
        super(context);
    }

    /** startCamera */
    public void a() {
        if (e == null) {
            // the thread the camera would be opened on; with no camera it is never run
            e = new HandlerThread("CameraHandlerThread");
        }
        if (b == null) {
            b = new g_2(getContext());
            b.setAutoFocus(g);
            addView(b);
        }
        b.startCameraPreview();
    }

    /** resumeCameraPreview */
    protected void resumeCameraPreview() {
        if (b != null) {
            b.startCameraPreview();
        }
    }

    /** true while the camera is started and its preview runs */
    protected boolean isScanning() {
        return e != null && b != null && b.isPreviewing();
    }

    public void setFlash(boolean flag) {
        flash = flag;
    }

    public boolean getFlash() {
        return flash;
    }
}
