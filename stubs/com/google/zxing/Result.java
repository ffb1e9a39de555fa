// Stand-in for ZXing's Result: the decoded text and its format.
package com.google.zxing;

public class Result {
    public final String text;
    public final BarcodeFormat format;

    public Result(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }
}
