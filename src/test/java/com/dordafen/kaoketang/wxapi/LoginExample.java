/*
 * Runs one accepted WeChat login end to end against a local SignInServer and prints, without
 * asserting, the body the server received, the user values then kept in SPUtils and the latest
 * toast, reusing the intent builder and screen runner of WXEntryActivityTest.
 */
package com.dordafen.kaoketang.wxapi;

import com.hfd.common.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

/** Example (mvn -B test -Dtest=LoginExample): a WeChat login against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginExample {

    @Test
    public void login() throws Exception {
        SignInServer server = new SignInServer(0);
        // Port 0 lets the operating system pick a free port; start returns the one actually bound,
        // so api.base names the live server.
        System.setProperty("api.base", "http://127.0.0.1:" + server.start());
        WXEntryActivityTest.open(WXEntryActivityTest.fromWeChat(BaseResp.ErrCode.ERR_OK, "abc"));
        System.out.println("posted: " + server.lastRequest);
        for (String key : new String[]{"token", "nickname", "userNumber", "headimgurl", "loginChannel"}) {
            System.out.println(key + ": " + SPUtils.getParam(key, ""));
        }
        // userId is read with a long default, unlike the string keys above.
        System.out.println("userId: " + SPUtils.getParam("userId", 0L));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        server.stop();
    }
}
