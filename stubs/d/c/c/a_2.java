// Stand-in for ZXing's BarcodeFormat under its ProGuard name d.c.c.a_2 (only the format the app scans).
package d.c.c;

public enum a_2 {
    QR_CODE
}
