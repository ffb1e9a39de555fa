package app.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class TagSearchCancelClickListener implements View.OnClickListener {

    public final TagSearchFragment fragment;
    public final InputMethodManager inputMethodManager;

    public TagSearchCancelClickListener(
        TagSearchFragment fragment,
        InputMethodManager inputMethodManager) {
        this.fragment = fragment;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(fragment.tagInput.getWindowToken(), 0);
        fragment.cancel();
    }
}
