/*
 * Bottom-anchored, full-width confirmation dialog that makes OK wait for a ten-second countdown
 * and then need two presses. Each onStart resets the count and texts and starts a Timer, whose
 * background ticks post to a main-looper Handler that lowers the count and relabels OK. At zero
 * the timer is cancelled and the label returns to plain OK. The first OK press after that swaps
 * the title and content, the second reports true through tfInterface, and the other registered
 * view reports false.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogWithdrawBinding
import java.util.Timer
import java.util.TimerTask

class WithdrawDialog(content: Context) :
    BaseDialog<DialogWithdrawBinding>(content, R.style.Dialog_Fullscreen) {

    override fun initListener() {
        setOnClickListener(binding.tvBreak, binding.tvOk)
    }

    override fun initDate() {
        setWindowSize(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setInitOkBg(initOkBg: Int): WithdrawDialog {
        this.initOkBg = initOkBg
        return this
    }

    private var number = 10
    private var initOkBg = -1
    private var isFirst = false
    override fun onStart() {
        super.onStart()
        number = 10
        isFirst = true
        binding.tvDialogTitle.text = context.getString(R.string.BreakAgree)
        binding.tvContent.text = context.getString(R.string.WithdrawContent)
        startTime()
    }

    private var timer: Timer? = null

    private fun startTime() {
        timer = Timer()
        // Zero delay makes the first tick immediate, so the label shows 9 at once and reaches 0
        // about nine seconds later.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // The timer thread only sends a message; all view updates happen on the main
                // thread in the handler.
                handler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    private val handler = Handler(Looper.getMainLooper()) {
        number--
        binding.tvOk.text = context.getString(R.string.ok) + "(" + number + ")"
        // At zero the timer is cancelled, so later ticks stop and the count stays at 0.
        if (number <= 0) {
            cancelTime()
            binding.tvOk.text = context.getString(R.string.ok)
        }
        false
    }

    override fun dismiss() {
        super.dismiss()
        // A fresh Timer is created on each onStart, so cancelling here stops the one from the
        // current showing.
        cancelTime()
    }

    private fun cancelTime() {
        timer?.cancel()
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvOk.id) {
            // Presses during the countdown are ignored.
            if (number > 0) return
            if (isFirst) {
                binding.tvDialogTitle.text = context.getString(R.string.WithdrawTitle)
                binding.tvContent.text = context.getString(R.string.WithdrawAllOverAgain)
                isFirst = false
            } else {
                tfInterface?.tfChoose(true)
                dismiss()
            }
        } else {
            // Reached by tvBreak, the only other view registered in initListener.
            tfInterface?.tfChoose(false)
            dismiss()
        }
    }

}
