package util;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHelper {

    public static void applyTextColorWithTheme(Context context, int color, Resources.Theme theme, TextView view) {
        view.setTextColor(ResourcesCompat.getColor(context.getResources(), color, theme));
    }

    public static void applyTextColor(Context context, int color, TextView view) {
        view.setTextColor(context.getResources().getColor(color));
    }

    public static void setIcon(Context context, Resources resources, int drawable, ImageView view) {
        view.setImageDrawable(resources.getDrawable(drawable, context.getTheme()));
    }

    public static void setIconLegacy(Context context, int drawable, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
