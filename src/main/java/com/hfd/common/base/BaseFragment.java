/*
 * Template for fragment pages. onCreateView inflates setLayout and keeps the root, then runs
 * initView, initData and initClick in order; fvbi searches that kept root.
 */
package com.hfd.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set on attach, which comes before onCreateView, so the init hooks can use
        // it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(setLayout(), container, false);
        initView();
        initData();
        initClick();
        return view;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    protected <T extends View> T fvbi(int id) {
        // view is null before onCreateView runs, so calling fvbi any earlier throws
        // NullPointerException.
        return view.findViewById(id);
    }

    protected void toClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void toClass(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    /** The loading dialog belongs to the host screen, a BaseActivity. */
    protected void showDialog(String title, String message) {
        ((BaseActivity) requireActivity()).showDialog(title, message);
    }

    protected void dissmiss() {
        ((BaseActivity) requireActivity()).dissmiss();
    }
}
