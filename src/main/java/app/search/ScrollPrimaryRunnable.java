package app.search;

public class ScrollPrimaryRunnable implements Runnable {
    public final CatalogosFragment fragment;

    public ScrollPrimaryRunnable(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.subMenuN1.fullScroll(66);
    }
}
