package app.search;

public class ScrollSecondaryRunnable implements Runnable {
    public final CatalogosFragment fragment;

    public ScrollSecondaryRunnable(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.subMenuN2.fullScroll(66);
    }
}
