package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class TagFieldFocusListener implements View.OnFocusChangeListener {

    public final BusquedaFragment fragment;

    public TagFieldFocusListener(BusquedaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (hasFocus) {
            inputMethodManager.showSoftInput(this.fragment.tagText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.fragment.tagText.getWindowToken(), 0);
        }
    }

}
