/*
 * Fixes BaseModel's type argument to LoginWXData, so Gson can resolve data.
 */
package com.hfd.common.model.loginwx;

import com.hfd.common.model.BaseModel;

public class LoginWXModel extends BaseModel<LoginWXData> {
}
