package com.syberel.basedemeo.activity

import android.text.TextUtils
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.databinding.ActivityOpinionBinding
import com.syberel.basedemeo.presente.OpinionPresenter

/*
*描述：意见反馈页面
*/
class OpinionActivity: BaseMVPActivity<ActivityOpinionBinding,String,OpinionPresenter>() {
    /**
     * Holds the last submitted text so the same suggestion is not sent twice in a row; a failed
     * send clears it, so the same text can be sent again.
     */
    private var content = ""
    override fun initData() {
        binding.tvPostOk.setOnClickListener {
            val content = binding.tvOpinionContent.text.toString()
            val phone = binding.tvOpinionPhone.text.toString()
            // Both fields must be non-empty; otherwise a prompt asks for complete input and
            // nothing is sent.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(phone)){
                // Only an exact repeat of the last sent text is refused; any change, even one
                // character, is sent.
                if (content == this.content){
                    showToast("请输入不同的建议哦！")
                    return@setOnClickListener
                }
                this.content = content
                presenter.startGetData(this.content,phone,false)
            }else{
                showToast("请输入完整信息！")
            }
        }
    }

    override fun getMessage(message: String) {
        content = ""
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        showToast(data)
    }

}
