/*
 * Receives the result of a WeChat login. setData creates the IWXAPI and passes the launching
 * intent to handleIntent, which calls back onReq or onResp; onNewIntent does the same for later
 * intents. On success, onResp takes the auth code, fetches the OAID through Umeng, posts a
 * WXLoginRo to the backend, saves the returned token and user fields in SPUtils, sets the
 * application's isLogin flag and tells the login listener. Every outcome closes the activity.
 * getAccess_token and getUserMesg form a separate chain that calls WeChat's OAuth endpoints
 * directly: token, then profile.
 */
package com.dordafen.kaoketang.wxapi;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.User;
import com.hfd.common.model.loginwx.LoginWXData;
import com.hfd.common.model.loginwx.LoginWXModel;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.ro.WXLoginRo;
import com.hfd.common.util.JyUtil;
import com.hfd.common.util.PackageUtils;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.dordafen.kaoketang.JXJLApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Set in setData; onNewIntent uses it as well, so it has to exist before a second intent
     * arrives.
     */
    private IWXAPI mWeixinAPI;

    @Override
    protected int setLayout() {
        return com.dordafen.kaoketang.R.layout.activity_wxentry;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setData() {
        // The true argument turns on the SDK's app signature check.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void setClick() {

    }

    /**
     * This callback screen reports no ad, and the placement and scenario ids below are null.
     */
    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent, not
        // the one that started the activity.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("-----", "errStr: " + baseResp.errStr);
        Log.e("-----", "openId: " + baseResp.openId);
        Log.e("-----", "transaction: " + baseResp.transaction);
        Log.e("-----", "errCode: " + baseResp.errCode);
        Log.e("-----", "getType: " + baseResp.getType());
        Log.e("-----", "checkArgs: "+baseResp.checkArgs());

        Log.e("--------","code222: "+new Gson().toJson(baseResp));
        // Only ERR_OK goes on to log in; denial, cancel and any other code all fall through to the
        // default branch.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //同意事件

                //获取code值
                String code = ((SendAuth.Resp) baseResp).code;

                // The OAID comes back asynchronously, so the whole request is built inside the
                // callback, with the captured code.
                UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        WXLoginRo ro = new WXLoginRo();

                        // The stored userId, default 0L, is sent only when the saved loginChannel
                        // equals "YK"; otherwise userId stays unset.
                        if (SPUtils.getParam("loginChannel", "").equals("YK")) {
                            ro.setUserId((Long) SPUtils.getParam("userId", 0L));
                        }

                        ro.setChannel(CApplication.getInstance().channel);
                        // App name followed by channel, e.g. name "App" and channel "c1" give
                        // "Appc1".
                        ro.setMjName(getString(com.dinyankej.kemzhushou.R.string.my_app_name) + CApplication.getInstance().channel);
                        ro.setCode(code);
                        ro.setAppId(getResources().getString(com.dinyankej.kemzhushou.R.string.app_id));
                        ro.setPackageName(PackageUtils.getPackageName(mContext));
                        ro.setOaid(oaid);

                        String json = new Gson().toJson(ro);

                        HttpBuiler.postStringBuilder("https://api.example/yg-api/wechatApp/getAccessToken")
                                .content(json).build().execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // On a network error: dismiss the dialog, show the
                                        // exception message, clear isLogin, close, and report
                                        // LoginFail.
                                        dissmiss();
                                        ToastUtil.showShortToast(e.getMessage());

                                        JXJLApplication.getInstance().isLogin = false;
                                        finish();

                                        CApplication.getInstance().getLoginListener().LoginFail();

                                    }

                                    @Override
                                    public void onResponse(LoginWXModel response, int id) {

                                        // A null result from ConvertUtil counts as failure and
                                        // goes to the else branch.
                                        LoginWXData loginData = (LoginWXData) new ConvertUtil<>(mContext).convert(response);

                                        if (loginData != null) {

                                            // The token is saved even when no user object comes
                                            // back; the profile fields below are saved only when
                                            // one does.
                                            SPUtils.setParam("token", loginData.getAccessToken());

                                            JXJLApplication.getInstance().isLogin = true;

                                            User user = loginData.getUser();
                                            if (user != null) {
                                                SPUtils.setParam("nickname", user.getNickName());
                                                // Appending "" stores the user number as a string.
                                                SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                SPUtils.setParam("headimgurl", user.getAvator());
                                                SPUtils.setParam("loginChannel",user.getLoginChannel());
                                                SPUtils.setParam("userId",user.getUserId());
                                            }

                                            ToastUtil.showShortToast("登录成功");

                                            // The activity is finished before LoginSuccess is sent
                                            // and member info is fetched.
                                            finish();

                                            CApplication.getInstance().getLoginListener().LoginSuccess();

                                            // Both callbacks do nothing and return null, which is
                                            // how Java meets Kotlin's Unit-returning function
                                            // type.
                                            JyUtil.INSTANCE.getMemberInfo(WXEntryActivity.this, new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {
                                                    return null;
                                                }
                                            }, new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {
                                                    return null;
                                                }
                                            });

                                        } else {
                                            finish();

                                            CApplication.getInstance().getLoginListener().LoginFail();

                                        }


                                        // Runs after both the success branch and the null branch.
                                        dissmiss();


                                    }

                                });
                    }
                });


                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            default:
                //拒绝事件、取消事件及其他错误
                Log.e("--------", "codeeee: " + baseResp.errCode);
                // Every non-OK code gets the same toast and closes the screen. Unlike the
                // network-error path, it leaves isLogin unchanged and does not notify the login
                // listener.
                ToastUtil.showShortToast("登录失败");
                finish();
                break;
        }
    }

    /**
     * 获取access_token
     *
     * @param code
     */
    private void getAccess_token(final String code) {

        // Swaps the auth code for an access token and openid. The code is joined into the URL
        // without encoding, and the result goes on to getUserMesg.
        HttpBuiler.getBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WX_APP_ID" + "&secret=" + "YOUR_WX_APP_SECRET" + "&code=" + code
                        + "&grant_type=authorization_code"
                , null)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    // Empty, so a failed token request gives no feedback and the chain stops.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getString throws if a field is missing; the catch below prints the
                            // trace, and getUserMesg is not called.
                            String openId = jsonObj.getString("openid").trim();
                            String access_token = jsonObj.getString("access_token").trim();

                            getUserMesg(access_token, openId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取微信的个人信息
     *
     * @param access_token
     * @param openId
     */
    private void getUserMesg(String access_token, String openId) {

        // Requests the WeChat profile for the token and openid that getAccess_token got.
        HttpBuiler.getBuilder("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId, null)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("------", "全部数据: " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            SPUtils.setParam("nickname", jsonObj.getString("nickname"));
                            SPUtils.setParam("openid", jsonObj.getString("openid"));
                            SPUtils.setParam("headimgurl", jsonObj.getString("headimgurl"));
                            // Stored as an int, unlike the string fields above.
                            SPUtils.setParam("sex", jsonObj.getInt("sex"));

                            // Marks the user as logged in and closes, without calling the login
                            // listener as onResp does.
                            JXJLApplication.getInstance().isLogin = true;
                            finish();

                        } catch (JSONException e) {
                            // Rethrown unchecked, unlike getAccess_token, which only prints the
                            // parse error.
                            throw new RuntimeException(e);
                        }
                    }
                });
    }


}
