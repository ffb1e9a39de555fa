// Stand-in for the support library class android.support.v4.view.ViewPager: a ViewGroup laying its adapter's pages side by side, showing one at a time.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;


public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private Object[] items = new Object[0];
    private int current;
    private int offscreenLimit = 1;
    private OnPageChangeListener listener;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    adapter.destroyItem(this, i, items[i]);
                }
            }
            adapter.finishUpdate(this);
        }
        adapter = newAdapter;
        items = new Object[newAdapter == null ? 0 : newAdapter.getCount()];
        current = 0;
        scrollTo(0, 0);
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void setCurrentItem(int item) {
        if (items.length == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, items.length - 1));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            if (listener != null) {
                listener.onPageSelected(item);
            }
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    /** Creates the pages within the offscreen limit of the current one and destroys the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        boolean changed = false;
        for (int i = 0; i < items.length; i++) {
            boolean keep = Math.abs(i - current) <= offscreenLimit;
            if (keep && items[i] == null) {
                items[i] = adapter.instantiateItem(this, i);
                changed = true;
            } else if (!keep && items[i] != null) {
                adapter.destroyItem(this, i, items[i]);
                items[i] = null;
                changed = true;
            }
        }
        if (changed) {
            adapter.finishUpdate(this);
        }
        requestLayout();
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && adapter.isViewFromObject(child, items[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = Math.max(0, positionOf(child)) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (items.length == 0) {
            return false;
        }
        int width = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int x = current * width - (int) (ev.getX() - downX);
                scrollTo(Math.max(0, Math.min(x, (items.length - 1) * width)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                dragging = false;
                setCurrentItem(dx < -width / 3f ? current + 1 : dx > width / 3f ? current - 1 : current);
                break;
        }
        return true;
    }
}
