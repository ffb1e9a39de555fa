// Stand-in for the support library class android.support.v4.app.FragmentActivity, on android.app.Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(getFragmentManager(), this);
        }
        return fragments;
    }
}
