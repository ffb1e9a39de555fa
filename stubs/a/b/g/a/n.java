// Stand-in for the support library class android.support.v7.app.AlertDialog (ProGuard name a.b.g.a.n), on android.app.AlertDialog.
package a.b.g.a;

import android.content.Context;
import android.support.v7.app.AlertController;

public class n extends android.app.AlertDialog {
    protected n(Context context) {
        super(context);
    }

    public static class Builder {
        /** P: the dialog's parameters */
        public final AlertController.AlertParams a_3;

        public Builder(Context context) {
            a_3 = new AlertController.AlertParams(context);
        }

        /** create */
        public n a() {
            n dialog = new n(a_3.a);
            a_3.apply(dialog);
            return dialog;
        }
    }
}
