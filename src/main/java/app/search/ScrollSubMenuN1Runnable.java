package app.search;

import android.view.View;

public class ScrollSubMenuN1Runnable implements Runnable {
    public final CatalogosFragment fragment;

    public ScrollSubMenuN1Runnable(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.subMenuN1.fullScroll(View.FOCUS_RIGHT);
    }
}
