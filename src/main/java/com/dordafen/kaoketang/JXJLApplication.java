/*
 * Extends CApplication with two public flags and a typed getInstance cast, and initializes LitePal
 * after the base onCreate has stored the instance.
 */
package com.dordafen.kaoketang;

import com.hfd.common.CApplication;

import org.litepal.LitePal;

public class JXJLApplication extends CApplication {

    public boolean isLogin;
    public boolean isBack;

    public static JXJLApplication getInstance() {
        return (JXJLApplication) CApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
