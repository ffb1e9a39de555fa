// Stand-in for the support library class android.support.v7.widget.RecyclerView: a vertically scrolling ViewGroup holding one bound view holder per adapter item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    /** Tells the RecyclerViews showing an adapter that its data changed. */
    public static class AdapterDataObservable {
        private final ArrayList<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bind(0, Integer.MAX_VALUE);
            }
        }

        void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bind(positionStart, positionStart + itemCount);
            }
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    public static abstract class LayoutManager {
    }

    public static abstract class ItemAnimator {
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private boolean binding;
    private int contentHeight;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        removeAllViews();
        holders.clear();
        scrollTo(0, 0);
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
            bind(0, Integer.MAX_VALUE);
        }
    }

    /** Makes one holder per item, binds new ones and those in [from, to), drops the surplus. */
    @SuppressWarnings("unchecked")
    void bind(int from, int to) {
        if (binding) {
            throw new IllegalStateException("Cannot call this method while RecyclerView is computing a layout or scrolling");
        }
        binding = true;
        try {
            int count = adapter.getItemCount();
            while (holders.size() > count) {
                ViewHolder gone = holders.remove(holders.size() - 1);
                gone.position = -1;
                removeView(gone.itemView);
            }
            for (int i = 0; i < count; i++) {
                boolean fresh = i >= holders.size();
                if (fresh) {
                    ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                    holders.add(holder);
                    addView(holder.itemView);
                }
                if (fresh || (i >= from && i < to)) {
                    ViewHolder holder = holders.get(i);
                    holder.position = i;
                    adapter.onBindViewHolder(holder, i);
                }
            }
        } finally {
            binding = false;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        contentHeight = height;
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll() > 0
                && Math.abs(ev.getY() - lastY) > touchSlop) {
            dragging = true;
            lastY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, Math.max(0, Math.min(getScrollY() + (int) (lastY - ev.getY()), maxScroll())));
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
