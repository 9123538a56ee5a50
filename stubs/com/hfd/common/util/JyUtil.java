/* Billing stand-in for the membership service: every user is unpaid. It stores isVip false and calls back. */
package com.hfd.common.util;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JyUtil {

    public static final JyUtil INSTANCE = new JyUtil();

    public void getMemberInfo(Activity activity, Function0<Unit> onAnswer, Function0<Unit> onFail) {
        SPUtils.setParam("isVip", false);
        onAnswer.invoke();
    }
}
