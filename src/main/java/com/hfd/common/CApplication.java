package com.hfd.common;

import android.app.Application;

import com.hfd.common.model.EventData;
import com.hfd.common.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class CApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static CApplication instance;

    /** The channel the app is distributed through; sent with the login request. */
    public String channel = "official";

    /** The ad switch: while it is off, locked screens open without an ad. */
    public boolean sdkOpen = true;

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void LoginSuccess() {
            // Subscribers learn of a login only through this event, which carries no data.
            EventBus.getDefault().post(new EventData());
        }

        @Override
        public void LoginFail() {

        }
    };

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public boolean getIsVip() {
        // A missing key reads as false. The key must always be written as a Boolean, or the read
        // throws ClassCastException.
        return (boolean) SPUtils.getParam("isVip", false);
    }

    public boolean isSDKOpen() {
        return sdkOpen;
    }

    /**
     * The placement is ignored; every placement follows the one sdkOpen switch.
     */
    public boolean isShowAd(String placement) {
        return isSDKOpen();
    }

    public interface LoginListener {
        void LoginSuccess();

        void LoginFail();
    }
}
