// Stand-in for the support library class android.support.v4.app.Fragment (real name; the ProGuard name a.b.f.a.k_2 carries the work).
package android.support.v4.app;

public class Fragment extends a.b.f.a.k_2 {
}
