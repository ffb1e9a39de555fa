package app.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardClickListener2 implements View.OnClickListener {

    public final IdSearchFragment fragment;
    public final InputMethodManager inputMethodManager;

    public HideKeyboardClickListener2(IdSearchFragment idSearchFragment, InputMethodManager inputMethodManager) {
        fragment = idSearchFragment;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(fragment.idAutoComplete.getWindowToken(), 0);
        fragment.closeSearch();
    }
}
