/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package com.hfd.common.util;

import android.widget.Toast;

import com.hfd.common.CApplication;

public class ToastUtil {

    public static void showShortToast(String message) {
        Toast.makeText(CApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
