// Stand-in for the support library class android.support.v7.app.AppCompatActivity: action bar (the window's, or the Toolbar given to it) and the up button, on android.app.Activity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null || actionBar.bar != bar) {
            actionBar = new ActionBar(bar);
        }
        return actionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** by default goes to the parent activity, if the manifest names one */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    /** The up button of the action bar lands here. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
