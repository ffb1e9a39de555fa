// Stand-in for the support library class android.support.design.widget.NavigationView: its header (app:headerLayout) above one row per item of its menu (app:menu); a tapped row goes to the listener.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private static final class Row {
        final MenuItem item;
        final MenuItem parent;
        final TextView view;

        Row(MenuItem item, MenuItem parent, TextView view) {
            this.item = item;
            this.parent = parent;
            this.view = view;
        }
    }

    private final LinearLayout content;
    private final Menu menu;
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<Row> rows = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        ScrollView scroll = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new PopupMenu(context, this).getMenu();
        int headerLayout = resourceAttribute(attrs, "headerLayout");
        if (headerLayout != 0) {
            View header = LayoutInflater.from(context).inflate(headerLayout, content, false);
            headers.add(header);
            content.addView(header);
        }
        int menuRes = resourceAttribute(attrs, "menu");
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                addRow(item, null, item.hasSubMenu() ? null : item);
                if (item.hasSubMenu()) {
                    for (int j = 0; j < item.getSubMenu().size(); j++) {
                        MenuItem sub = item.getSubMenu().getItem(j);
                        addRow(sub, item, sub);
                    }
                }
            }
        }
        syncRows();
    }

    /** Reads an app-namespace resource attribute (app:menu, app:headerLayout) by its name. */
    private static int resourceAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    private void addRow(MenuItem item, MenuItem parent, MenuItem clickable) {
        TextView row = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        row.setMinHeight((int) (48 * density));
        row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding((int) (32 * density));
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        if (clickable != null) {
            row.setOnClickListener(v -> select(clickable));
        }
        rows.add(new Row(item, parent, row));
        content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the menu as it is now: titles, visibility, checked item. */
    private void syncRows() {
        for (Row row : rows) {
            row.view.setText(row.item.getTitle());
            row.view.setActivated(row.item.isChecked());
            int visibility = row.item.isVisible() && (row.parent == null || row.parent.isVisible()) ? VISIBLE : GONE;
            if (row.view.getVisibility() != visibility) {
                row.view.setVisibility(visibility);
            }
        }
    }

    private void select(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
            item.setChecked(true);
        }
        syncRows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncRows();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public Menu getMenu() {
        return menu;
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }
}
