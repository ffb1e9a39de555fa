// Stand-in for barcodescanner's ZXingScannerView: decode(text) is what the camera would see; it goes to the result handler once, until the preview is resumed.
package me.dm7.barcodescanner.zxing;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView extends BarcodeScannerView {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public List<BarcodeFormat> mFormats;
    public ResultHandler mResultHandler;
    private List<BarcodeFormat> readerFormats;

    public ZXingScannerView(Context context) {
        super(context);
        initMultiFormatReader();
    }

    /** the reader decodes the formats in mFormats (all when it is null) */
    public void initMultiFormatReader() {
        readerFormats = mFormats == null ? Arrays.asList(BarcodeFormat.values()) : new ArrayList<>(mFormats);
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
        resumeCameraPreview();
    }

    /** The camera saw a QR code holding text: hands it to the result handler, if scanning. */
    public boolean decode(String text) {
        if (!isScanning() || mResultHandler == null || !readerFormats.contains(BarcodeFormat.QR_CODE)) {
            return false;
        }
        ResultHandler handler = mResultHandler;
        mResultHandler = null;
        mPreview.stopCameraPreview();
        handler.handleResult(new Result(text, BarcodeFormat.QR_CODE));
        return true;
    }
}
