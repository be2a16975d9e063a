/*
 * Asks the user to confirm logging out or cancelling, then sends the chosen request. setExit picks
 * the mode and which of two APIs to call. onStart builds the title from isExit, so setExit must
 * run before the dialog starts. Confirming opens a loading dialog and sends the request, and the
 * request's callback reports true through tfInterface and dismisses. Any other click dismisses
 * without sending a request.
 */
package com.syberel.basedemeo.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.torretia.newmymvpkotlin.dialog.BaseDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import com.syberel.basedemeo.api.liyaoapi.LiyaoRefreshUserData
import com.syberel.basedemeo.api.publicapi.PublicUserHttpApiTool
import com.syberel.basedemeo.databinding.DialogCancelExitBinding

class CancelExitDialog(context: Context) :
    BaseDialog<DialogCancelExitBinding>(context, cn.torretia.newmymvpkotlin.R.style.Dialog_Fullscreen) {
    private var isExit = true //是否是退出，否则是注销
    private var isLiYao = false //是否走LiyaoRefreshUserData接口，否则走PublicUserHttpApiTool
    /**
     * Returns the dialog itself so the call can be chained; without it, the dialog logs out
     * through PublicUserHttpApiTool.
     */
    fun setExit(isExit: Boolean, isLiYao: Boolean): Dialog {
        this.isExit = isExit
        this.isLiYao = isLiYao
        return this
    }

    override fun initListener() {
        setOnClickListener(binding.tvCEBreak, binding.tvCEOk)
    }

    override fun initDate() {
        // The height wraps its content, so the dialog is centered, full width and sized to its
        // content.
        setWindowSize(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onStart() {
        super.onStart()
        // Read at each start, so the title follows the latest setExit call.
        binding.tvCETitle.text =
            context.getString(if (!isExit) cn.torretia.newmymvpkotlin.R.string.iscancelToast else cn.torretia.newmymvpkotlin.R.string.isexitToast)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvCEOk.id) {
            // The loading dialog opens before either request is sent, and this dialog stays open
            // until the callback dismisses it.
            DialogManagerTool.openLoadingDialog(
                context,
                context.getString(cn.torretia.newmymvpkotlin.R.string.dialogLoginToast)
            )
            if (isExit) {
                exitLogin()
            } else {
                cancelLogin()
            }
        } else {
            //是不繼續
            dismiss()
        }
    }

    private fun exitLogin() {
        if (isLiYao)
            LiyaoRefreshUserData.loginOut(getTFInterfaceCustom())
        else
            PublicUserHttpApiTool.quit(getTFInterfaceCustom())
    }

    private fun cancelLogin() {
        if (isLiYao)
            LiyaoRefreshUserData.cancelLogin(getTFInterfaceCustom())
        else
            PublicUserHttpApiTool.cancel(getTFInterfaceCustom())
    }

    private fun getTFInterfaceCustom(): TFInterfaceCustom {
        // One callback serves all four requests: it reports true to the listener, if one is set,
        // and then closes this dialog.
        return TFInterfaceCustom {
            tfInterface?.tfChoose(true)
            dismiss()
        }
    }
}
