/*
 * A screen that only inflates activity_screen and otherwise keeps BaseActivity's default hooks.
 */
package com.dordafen.kaoketang.activity;

import com.hfd.common.base.BaseActivity;
import com.dordafen.kaoketang.R;

public class JiaKaoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_screen;
    }
}
