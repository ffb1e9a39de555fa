package app.search;

import android.view.View;

public class CancelFilterClickListener implements View.OnClickListener {
    public final ResolucionFilterFragment fragment;

    public CancelFilterClickListener(ResolucionFilterFragment resolucionFilterFragment) {
        this.fragment = resolucionFilterFragment;
    }

    public void onClick(View v) {
        this.fragment.cancel();
    }
}
