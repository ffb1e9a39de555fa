// Stand-in for ZXing's BarcodeFormat (only the format the app scans).
package com.google.zxing;

public enum BarcodeFormat {
    QR_CODE
}
