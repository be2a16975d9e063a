/*
 * Base for fragments that mirrors BaseActivity, with a reflected view binding, EventBus
 * registration, subclass hooks and a 600 ms click throttle. The binding is created lazily in
 * onCreateView. onActivityCreated then registers with EventBus and runs onCreateData, initData and
 * initOnclick in that order, and onDestroyView unregisters.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<V : ViewBinding> : Fragment(), View.OnClickListener,
        EventBusInterface {
    public lateinit var binding: V
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.registerClass(this)
        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On the first call, reading the unset lateinit binding throws, and the catch inflates it.
        // Later calls reuse the same binding, so a recreated view returns the earlier root.
        try {
            return binding.root
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // As in BaseActivity, the subclass must extend BaseFragment directly with a concrete
            // binding type.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            val method: Method = type.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as V
            return binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this)
    }

    override fun onDestroyView() {
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }


    open fun onCreateData(savedInstanceState: Bundle?) {}

    abstract fun initData()

    open fun onMyClick(v: View) {}

    open fun initOnclick() {}

    fun getBundleData(keyNumber: Int): Any? {
        arguments?.let {
            return MyBundleData.getKeyNumberData(it, keyNumber)
        }
        return null
    }


     /**
      * The fragment counts as finished only when it is not attached to an activity.
      */
     open fun isFinish(): Boolean {
        return activity == null
    }

    private var time: Long = 0
    /**
     * Uses the same 600 ms throttle as BaseActivity, where true means the click is dropped.
     */
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) {
            return true
        }
        if ((currentTime - time >= 600)) {
            time = currentTime
            return false
        }
        return true
    }


    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis())) {
            return
        }
        v?.let { onMyClick(it) }
    }

    override fun eventData(data: EventBusData) {

    }
}
