// Stand-in for UMeng's MobclickAgent (com.umeng.umsdk:common 9.5.2). The served jar cannot run
// here: under Robolectric its classes fail with VerifyError (old bytecode without stack maps, also
// with verification off). Only the members the app calls; they record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setSessionContinueMillis(long interval) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
