package com.syberel.basedemeo.tool

import android.content.Context
import cn.torretia.newmymvpkotlin.base.BaseApplication
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.user.UserData

/**
 * 撤回同意隐私政策: after the dialog's final confirm the stored user data, consent included, is
 * reset and every activity is closed, so the next start asks for consent again.
 */
class WithdrawTool {
    fun setCancelAllData(context: Context) {
        WithdrawDialog(context).setMyCall(TFInterfaceCustom { isTrue ->
            if (isTrue) {
                // The device id stays: it names the device, not the user.
                val deviceId = AppDisposition.userData.my_device_id
                // A new UserData is built rather than cleared field by field, so every other
                // field, consent included, returns to its default.
                AppDisposition.userData = UserData().also { it.my_device_id = deviceId }
                // Saved before any activity finishes, so the reset survives the process ending.
                AppDisposition.saveUserData()
                // The loop runs over a copy, so it is unaffected if finishing an activity changes
                // activityList.
                BaseApplication.activityList.toList().forEach { it.finish() }
            }
        }).show()
    }
}
