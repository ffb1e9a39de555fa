/*
 * Click listener whose onClick takes no action on any tap.
 */
package app.search;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CatalogosFragment fragment) {
    }

    @Override
    public void onClick(View v) {}
}
