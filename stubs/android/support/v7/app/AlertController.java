// Stand-in for the support library class android.support.v7.app.AlertController: its AlertParams (ProGuard field names), applied to an android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        /** mContext */
        public Context a;
        /** mTitle */
        public CharSequence f;
        /** mMessage */
        public CharSequence h;
        /** mPositiveButtonText, mPositiveButtonListener */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** mNegativeButtonText, mNegativeButtonListener */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** mNeutralButtonText, mNeutralButtonListener */
        public CharSequence o;
        public DialogInterface.OnClickListener q;
        /** mCancelable */
        public boolean r = true;
        /** mView */
        public View z;

        public AlertParams(Context context) {
            a = context;
        }

        public void apply(android.app.AlertDialog dialog) {
            if (f != null) {
                dialog.setTitle(f);
            }
            if (h != null) {
                dialog.setMessage(h);
            }
            if (z != null) {
                dialog.setView(z);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, k);
            }
            if (l != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, l, n);
            }
            if (o != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, o, q);
            }
            dialog.setCancelable(r);
            if (r) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }
}
