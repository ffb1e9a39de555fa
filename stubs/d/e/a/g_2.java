// Stand-in for KProgressHUD under its ProGuard name d.e.a.g_2: a dialog with a progress spinner, its label and details label.
package d.e.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class g_2 {

    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    /** mProgressDialog */
    public final ProgressDialog a;
    /** mAnimateSpeed */
    public int f = 1;
    private Style style = Style.SPIN_INDETERMINATE;
    private float dimAmount = 0f;
    private String label;

    public g_2(Context context) {
        a = new ProgressDialog(context);
    }

    /** setStyle */
    public g_2 a(Style style) {
        this.style = style;
        return this;
    }

    /** setLabel */
    public g_2 a(String label) {
        this.label = label;
        if (a.labelText != null) {
            a.showText(a.labelText, label);
        }
        return this;
    }

    /** setCancellable */
    public g_2 a(boolean cancellable) {
        a.setCancelable(cancellable);
        return this;
    }

    /** setDimAmount */
    public g_2 a(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** show */
    public g_2 a() {
        if (!isShowing()) {
            a.show();
        }
        return this;
    }

    public boolean isShowing() {
        return a.isShowing();
    }

    /** dismiss */
    public void b() {
        if (isShowing()) {
            a.dismiss();
        }
    }

    public void dismiss() {
        b();
    }

    public void dismissLoading() {
        b();
    }

    public void hide() {
        b();
    }

    public class ProgressDialog extends Dialog {
        /** mDetailsText */
        public TextView e;
        /** mDetailsLabel */
        public String g;
        private TextView labelText;

        public ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(10 * density);
            layout.setBackground(background);
            layout.addView(style == Style.SPIN_INDETERMINATE
                    ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
            labelText = new TextView(context);
            e = new TextView(context);
            for (TextView text : new TextView[] {labelText, e}) {
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                layout.addView(text);
            }
            showText(labelText, label);
            showText(e, g);
            setContentView(layout);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
            window.setGravity(Gravity.CENTER);
        }

        void showText(TextView view, String text) {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
