// Stand-in for barcodescanner's CameraPreview: the preview surface; no camera here, so it only tracks whether it previews.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    private BarcodeScannerView.CameraWrapper cameraWrapper;
    private Camera.PreviewCallback previewCallback;
    private boolean autoFocus;
    private boolean previewing;

    public CameraPreview(Context context) {
        super(context);
    }

    public void setCamera(BarcodeScannerView.CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
    }

    public void startCameraPreview() {
        previewing = true;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }
}
