/* Billing stand-in: the membership screen. It sells nothing, and the user stays unpaid. */
package com.hfd.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("会员购买不可用");
        setContentView(text);
    }
}
