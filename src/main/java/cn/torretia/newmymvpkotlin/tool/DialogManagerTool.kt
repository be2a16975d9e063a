/*
 * Shows and hides dialogs without showing one twice or dismissing a hidden one, and keeps at most
 * one loading dialog alive in a singleton field.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/**
 * 定义Dialog管理器
 */
object DialogManagerTool {
    private var loadingDialog: android.app.AlertDialog? = null
    fun openDialog(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing) return
        dialog.show()
    }

    fun dismissDialog(dialog: Dialog?) {
        if (dialog == null) return
        if (!dialog.isShowing) return
        dialog.dismiss()
    }

    /**
     * 展示Loading dialog
     *
     * @param activity
     * @param message
     * @param isCancelable
     */
    fun openLoadingDialog(activity: Context, message: String, isCancelable: Boolean = false) {
        // Any previous loading dialog is closed first, so repeated calls replace the dialog
        // instead of stacking them.
        dismissLoadingDialog()
        loadingDialog = android.app.AlertDialog.Builder(activity).create()
        // An empty message falls back to a built-in default text.
        loadingDialog?.setMessage(if (message.isEmpty()) "正在处理中，请稍后。。。" else message)
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelable)
        loadingDialog?.show()
    }

    /**
     * 关闭Loading dialog
     */
    fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog?.dismiss()
        // Clearing the reference lets the next openLoadingDialog start fresh and makes later
        // dismiss calls do nothing.
        loadingDialog = null
    }
}
