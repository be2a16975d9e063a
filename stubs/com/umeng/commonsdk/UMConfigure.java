// Stand-in for UMeng's UMConfigure (com.umeng.umsdk:common 9.5.2). The served jar cannot run here:
// under Robolectric its classes fail with VerifyError (old bytecode without stack maps, also with
// verification off). Only the members the app calls; they do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
