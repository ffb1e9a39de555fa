// Stand-in for the support library class android.support.v7.widget.DefaultItemAnimator (ProGuard name a.b.g.g.ca).
package a.b.g.g;

public class ca extends android.support.v7.widget.DefaultItemAnimator {
}
