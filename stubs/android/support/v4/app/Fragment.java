// Stand-in for the support library class android.support.v4.app.Fragment, on android.app.Fragment.
package android.support.v4.app;

import android.os.Bundle;
import android.view.View;

public class Fragment extends android.app.Fragment {
    public View mView;
    public Bundle mArguments;

    public Fragment() {
    }

    /** The result reaches the hosting activity's onActivityResult, as with the support library. */
    @Override
    public void startActivityForResult(android.content.Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void setArguments(Bundle args) {
        mArguments = args;
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }
}
