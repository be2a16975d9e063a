/*
 * Shows a full-screen agreement prompt with two panels, llOne and llTwo, whose stage is tracked by
 * intType. initDate puts the app name into the agreement text, marks each policy title and address
 * as a span, and forwards whatever the span tool passes to its callback on to dataCall. Agreeing
 * posts "同意", saves the agreement flag in the user data and closes. Exiting posts "退出" and closes.
 */
package com.syberel.basedemeo.dialog

import android.content.Context
import android.view.View
import cn.torretia.newmymvpkotlin.dialog.BaseDialog
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.SpannableStringTool
import com.syberel.basedemeo.databinding.DialogAgreementBinding

class AgreementDialog(context: Context) :
    BaseDialog<DialogAgreementBinding>(context, cn.torretia.newmymvpkotlin.R.style.Dialog_Fullscreen) {
    /**
     * Stage counter that starts at 1 and rises with each panel change, so only the first tvNo tap
     * switches panels.
     */
    private var intType = 1
    override fun initListener() {
        setOnClickListener(binding.tvNo, binding.tvYes, binding.tvSee, binding.tvExit)
    }

    override fun initDate() {
        val agreementTitle = String.format(
            context.getString(com.syberel.basedemeo.R.string.seeAgreement),
            AppDisposition.appName,
            AppDisposition.appName
        )
        SpannableStringTool {
            dataCall?.postData(it)
        }.setText(agreementTitle)
            .setTextStringSpan(context.getString(cn.torretia.newmymvpkotlin.R.string.userText2))
            .setTextStringSpan(context.getString(cn.torretia.newmymvpkotlin.R.string.privateText2))
            .setTextStringSpan("《个人信息清单》")
            .setTextStringSpan("《第三方共享个人信息清单》")
            .setTextStringSpan("https://www.umeng.com/policy")
            .setTextStringSpan("https://www.pangle.cn/privacy")
            .setTextStringSpan("www.mob.com/about/policy")
            .setTextStringSpan("https://render.alipay.com/p/c/k2cx0tg8")
            .setTextStringSpan("https://privacy.qq.com/")
            .setTextStringSpan("https://weixin.qq.com/cgibin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy")
            .setTextStringSpan("https://developer.amap.com/pages/privacy/")
            .setMovementMethod(binding.tvAgreementContent)

        // On first display intType is still 1, so only the first panel shows.
        if (intType == 1) {
            binding.llTwo.visibility = View.GONE
        }
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvNo.id) {
            // Example: at 1, tvNo shows llTwo and sets 2, so a later tvNo reaches the else branch
            // and exits.
            if (intType == 1) {
                binding.llOne.visibility = View.GONE
                binding.llTwo.visibility = View.VISIBLE
                intType++
            } else {
                dataCall?.postData("退出")
                dismiss()
            }
        } else if (v.id == binding.tvYes.id) {
            dataCall?.postData("同意")
            AppDisposition.userData.agreement = true
            // The flag is set before saving, so the saved user data carries agreement = true.
            AppDisposition.saveUserData()
            dismiss()
        } else if (v.id == binding.tvSee.id) {
            binding.llTwo.visibility = View.GONE
            binding.llOne.visibility = View.VISIBLE
            // This also raises the counter, for example from 2 to 3, so tvNo still counts as a
            // second decline and exits.
            intType++
        } else if (v.id == binding.tvExit.id) {
            dataCall?.postData("退出")
            dismiss()
        }
    }
}
