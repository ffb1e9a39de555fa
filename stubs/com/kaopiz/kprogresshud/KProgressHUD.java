// Stand-in for KProgressHUD under its real names: a dialog with a progress spinner, its label and details label.
package com.kaopiz.kprogresshud;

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

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    public final ProgressDialog mProgressDialog;
    public int mAnimateSpeed = 1;
    private Style style = Style.SPIN_INDETERMINATE;
    private float dimAmount = 0f;
    private String label;

    public KProgressHUD(Context context) {
        mProgressDialog = new ProgressDialog(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (mProgressDialog.labelText != null) {
            mProgressDialog.showText(mProgressDialog.labelText, label);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mProgressDialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        mAnimateSpeed = scale;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public class ProgressDialog extends Dialog {
        public TextView mDetailsText;
        public String mDetailsLabel;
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
            mDetailsText = new TextView(context);
            for (TextView text : new TextView[] {labelText, mDetailsText}) {
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                layout.addView(text);
            }
            showText(labelText, label);
            showText(mDetailsText, mDetailsLabel);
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
