// Stand-in for barcodescanner's CameraPreview under its ProGuard name f.a.a.a.g_2: the preview surface; no camera here, so it only tracks whether it previews.
package f.a.a.a;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

public class g_2 extends SurfaceView {
    private a_2.CameraWrapper cameraWrapper;
    private Camera.PreviewCallback previewCallback;
    private boolean autoFocus;
    private boolean previewing;

    public g_2(Context context) {
        super(context);
    }

    /** setCamera */
    public void a(a_2.CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
    }

    public void startCameraPreview() {
        previewing = true;
    }

    /** stopCameraPreview */
    public void c() {
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }
}
