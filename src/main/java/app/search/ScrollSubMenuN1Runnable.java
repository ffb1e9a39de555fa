package app.search;

public class ScrollSubMenuN1Runnable implements Runnable {
    public final CatalogosFragment fragment;

    public ScrollSubMenuN1Runnable(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.subMenuN1.fullScroll(66);
    }
}
