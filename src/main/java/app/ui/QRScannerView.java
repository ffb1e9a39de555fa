/*
 * Extends the ZXing scanner view, passing only the given context to the library constructor.
 */
package app.ui;

import android.content.Context;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import mx.gob.SyroDor.Activity.QRActivity;

public class QRScannerView extends ZXingScannerView {
    public QRScannerView(QRActivity qrActivity, Context context) {
        super(context);
    }
}
