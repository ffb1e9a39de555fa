package app.ui;

import android.content.Context;

import f.a.a.b.b_2;
import mx.gob.SyroDor.Activity.QRActivity;

public class QRScannerView extends b_2 {
    public QRScannerView(QRActivity qrActivity, Context context) {
        super(context);
    }
}
