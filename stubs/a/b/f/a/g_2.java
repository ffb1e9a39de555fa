// Stand-in for the support library class android.support.v4.app.DialogFragment (ProGuard name a.b.f.a.g_2): a k_2 whose view is shown in a Dialog.
package a.b.f.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class g_2 extends k_2 implements DialogInterface.OnDismissListener {
    /** mDialog */
    public Dialog da;
    private boolean dismissed;

    /** show(FragmentManager, tag) */
    public void a(r manager, String tag) {
        dismissed = false;
        manager.fm.beginTransaction().add(this, tag).commit();
    }

    /** dismissInternal(allowStateLoss) */
    public void e(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (da != null) {
            da.dismiss();
        }
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction t = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                t.commitAllowingStateLoss();
            } else {
                t.commit();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        da = new Dialog(getActivity());
        if (getView() != null) {
            da.setContentView(getView());
        }
        da.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (da != null) {
            da.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (da != null) {
            da.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (da != null) {
            dismissed = true;
            da.dismiss();
            da = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        e(true);
    }
}
