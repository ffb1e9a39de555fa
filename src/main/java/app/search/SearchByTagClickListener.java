/*
 * Runs the tag search: it logs a select_content event on the fragment's shared bundle, whose
 * item_name sendResultAndFinish overwrites right after. It then returns only the typed tag, with
 * empty ids and dates and zero filter ids.
 */
package app.search;

import android.view.View;

public class SearchByTagClickListener implements View.OnClickListener {

    public final TagSearchFragment fragment;

    public SearchByTagClickListener(TagSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.eventParams.putString("item_id", "Busqueda");
        fragment.eventParams.putString("item_name", "Busqueda por resolucion");
        fragment.analytics.logEvent("select_content", fragment.eventParams);

        fragment.sendResultAndFinish(
                "",
                fragment.tagInput.getText().toString(),
                0,
                0,
                "",
                ""
        );
    }
}
