/* Stand-in for the analytics SDK's advertising-id callback. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
