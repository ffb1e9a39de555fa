/*
 * Click handler that ignores its fragment argument and does nothing when clicked.
 */
package app.search;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(CatalogosFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
