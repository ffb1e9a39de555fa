// Stand-in for the support library class android.support.v4.app.Fragment (ProGuard name a.b.f.a.k_2), on android.app.Fragment.
package a.b.f.a;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k_2 extends android.app.Fragment {
    /** mView */
    public View K;
    /** mCalled */
    public boolean I;
    /** mArguments */
    public Bundle i;

    public k_2() {
    }

    public Context g() {
        return getContext();
    }

    public n h() {
        return (n) getActivity();
    }

    public Resources i() {
        return getResources();
    }

    /** The result reaches the hosting activity's onActivityResult, as with the support library. */
    @Override
    public void startActivityForResult(android.content.Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent, requestCode);
    }

    /** setArguments */
    public void a(Bundle args) {
        i = args;
        setArguments(args);
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onStart */
    public void l() {
    }

    /** onResume */
    public void m() {
    }

    /** onDestroy */
    public void o() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i = getArguments();
        c(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        l();
    }

    @Override
    public void onResume() {
        super.onResume();
        m();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o();
    }
}
