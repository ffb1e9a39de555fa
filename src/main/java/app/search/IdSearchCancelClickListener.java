package app.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IdSearchCancelClickListener implements View.OnClickListener {

    public final IdSearchFragment fragment;
    public final InputMethodManager inputMethodManager;

    public IdSearchCancelClickListener(IdSearchFragment idSearchFragment, InputMethodManager inputMethodManager) {
        fragment = idSearchFragment;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(fragment.idAutoComplete.getWindowToken(), 0);
        fragment.closeSearch();
    }
}
