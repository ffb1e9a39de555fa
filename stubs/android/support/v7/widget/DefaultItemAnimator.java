// Stand-in for the support library class android.support.v7.widget.DefaultItemAnimator (the RecyclerView stand-in shows item changes without animation).
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
