package app.search;

import android.view.View;

public class ScrollSubMenuN2Runnable implements Runnable {
    public final CatalogosFragment fragment;

    public ScrollSubMenuN2Runnable(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.subMenuN2.fullScroll(View.FOCUS_RIGHT);
    }
}
