// Stand-in for the support library class android.support.v4.app.FragmentActivity (ProGuard name a.b.f.a.n), on android.app.Activity.
package a.b.f.a;

public class n extends android.app.Activity {
    private r fragments;

    public r getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new r(getFragmentManager(), this);
        }
        return fragments;
    }

    public r j() {
        return getSupportFragmentManager();
    }
}
