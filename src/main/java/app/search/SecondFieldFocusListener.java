package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SecondFieldFocusListener implements View.OnFocusChangeListener {

    public final FilterDialogFragment fragment;

    public SecondFieldFocusListener(FilterDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (hasFocus) {
            inputMethodManager.showSoftInput(this.fragment.macroText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.fragment.macroText.getWindowToken(), 0);
        }
    }

}
