package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class TramiteFieldFocusListener implements View.OnFocusChangeListener {

    public final BusquedaFragment fragment;

    public TramiteFieldFocusListener(BusquedaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (hasFocus) {
            inputMethodManager.showSoftInput(this.fragment.tramiteText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.fragment.tramiteText.getWindowToken(), 0);
        }
    }

}
