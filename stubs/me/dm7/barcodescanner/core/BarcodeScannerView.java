// Stand-in for barcodescanner's BarcodeScannerView: the camera is a device, so starting it opens none and shows an empty preview.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.widget.FrameLayout;

public class BarcodeScannerView extends FrameLayout {

    public static class CameraWrapper {
        public Camera mCamera;
    }

    /** stays null, no camera is opened */
    public CameraWrapper mCameraWrapper;
    public CameraPreview mPreview;
    /** set while the camera is started */
    public HandlerThread mCameraHandlerThread;
    public boolean mAutofocusState = true;
    private boolean flash;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    public void startCamera() {
        if (mCameraHandlerThread == null) {
            // the thread the camera would be opened on; with no camera it is never run
            mCameraHandlerThread = new HandlerThread("CameraHandlerThread");
        }
        if (mPreview == null) {
            mPreview = new CameraPreview(getContext());
            mPreview.setAutoFocus(mAutofocusState);
            addView(mPreview);
        }
        mPreview.startCameraPreview();
    }

    protected void resumeCameraPreview() {
        if (mPreview != null) {
            mPreview.startCameraPreview();
        }
    }

    /** true while the camera is started and its preview runs */
    protected boolean isScanning() {
        return mCameraHandlerThread != null && mPreview != null && mPreview.isPreviewing();
    }

    public void setFlash(boolean flag) {
        flash = flag;
    }

    public boolean getFlash() {
        return flash;
    }
}
