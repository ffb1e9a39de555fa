// Stand-in for barcodescanner's ZXingScannerView under its ProGuard name f.a.a.b.b_2: decode(text) is what the camera would see; it goes to the result handler once, until the preview is resumed.
package f.a.a.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.c.c.m;

public class b_2 extends f.a.a.a.a_2 {

    public interface ResultHandler {
        /** handleResult */
        void a(m rawResult);
    }

    /** mFormats */
    public List<d.c.c.a_2> k;
    /** mResultHandler */
    public ResultHandler l;
    private List<d.c.c.a_2> readerFormats;

    public b_2(Context context) {
        super(context);
        b();
    }

    /** initMultiFormatReader: the reader decodes the formats in k (all when k is null) */
    public void b() {
        readerFormats = k == null ? Arrays.asList(d.c.c.a_2.values()) : new ArrayList<>(k);
    }

    /** resumeCameraPreview */
    public void a(ResultHandler resultHandler) {
        l = resultHandler;
        resumeCameraPreview();
    }

    /** The camera saw a QR code holding text: hands it to the result handler, if scanning. */
    public boolean decode(String text) {
        if (!isScanning() || l == null || !readerFormats.contains(d.c.c.a_2.QR_CODE)) {
            return false;
        }
        ResultHandler handler = l;
        l = null;
        b.c();
        handler.a(new m(text, d.c.c.a_2.QR_CODE));
        return true;
    }
}
