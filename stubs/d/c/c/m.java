// Stand-in for ZXing's Result under its ProGuard name d.c.c.m: the decoded text (field a) and its format.
package d.c.c;

public class m {
    /** text */
    public final String a;
    public final a_2 format;

    public m(String text, a_2 format) {
        this.a = text;
        this.format = format;
    }
}
