/*
 * Template for screens. onCreate stores the context and sets the layout from setLayout, then calls
 * setView, setData and setClick in that order, so each hook can rely on the views made by the
 * steps before it.
 */
package com.hfd.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected void setView() {
    }

    protected void setData() {
    }

    protected void setClick() {
    }

    protected boolean isShowAd() {
        return false;
    }

    protected String getPlacementId() {
        return null;
    }

    protected String getScenarioId() {
        return null;
    }

    public void showDialog(String title, String message) {
        // Only the latest dialog is kept, and that is the one dissmiss closes.
        dialog = ProgressDialog.show(this, title, message);
    }

    /**
     * Does nothing when no dialog was shown or when it has already closed.
     */
    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
