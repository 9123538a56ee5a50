package com.hfd.common.net;

import android.content.Context;
import android.widget.Toast;

import com.hfd.common.model.BaseModel;

/** Gives a server answer's data when it says success; otherwise toasts its message and gives null. */
public class ConvertUtil<T> {

    private final Context context;

    public ConvertUtil(Context context) {
        this.context = context;
    }

    /**
     * A success with null data and a failure both return null. Only the failure toasts.
     */
    public T convert(BaseModel<? extends T> model) {
        if (model != null && model.isSuccess()) {
            return model.getData();
        }
        Toast.makeText(context, model == null ? "no answer" : model.getMsg(), Toast.LENGTH_SHORT).show();
        return null;
    }
}
