/*
 * Fragment counterpart of the MVP base screen: onCreateView inflates the binding by reflection on
 * first use, then onActivityCreated builds the presenter from generic argument 2, ties it to the
 * view lifecycle and runs onCreateData, initData and initOnclick in order. Clicks from views given
 * to setOnClickListener pass a 600 ms debounce into onMyClick. EventBus registration is tied to
 * the view, lasting from onActivityCreated to onDestroyView.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseMVPFragment<V : ViewBinding, D, P : BasePresenter<D>> : Fragment(),
    View.OnClickListener, BaseContract.avView<D> , EventBusInterface {
    lateinit var presenter: P
    lateinit var binding: V

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.registerClass(this)
        // 获取当前Presenter的具体类
        val pClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[2] as Class<P>
        presenter = pClass.newInstance()
        // The presenter's context is the host activity; requireActivity throws if the fragment is
        // not attached.
        presenter.setData(this, requireActivity())
        // The presenter observes the view lifecycle rather than the fragment's, so it sees the
        // view being destroyed even when the fragment instance is kept.
        viewLifecycleOwner.lifecycle.addObserver(presenter)
        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On the first call binding is uninitialized, so reading it throws and the catch inflates
        // it; a later call returns the root of the binding that already exists.
        return try {
            binding.root
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            val vbClass = (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<V>

            // 使用反射调用对应类的静态inflate()方法
            val vbBind = vbClass.getMethod("inflate", LayoutInflater::class.java)
            binding = vbBind.invoke(null, layoutInflater) as V
            binding.root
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

    fun getBundleData(keyNumber: Int): Any? {
        val bundle = arguments
        if (bundle != null) {
            return MyBundleData.getKeyNumberData(bundle, keyNumber)
        }
        return null
    }

    open fun isFinish(): Boolean {
        // True only while the fragment is not attached to an activity, and in that state the click
        // debounce drops every tap.
        return activity == null
    }

    abstract fun initData()
    open fun onMyClick(v: View) {}
    open fun onCreateData(savedInstanceState: Bundle?) {}
    open fun initOnclick() {}

    private var time: Long = 0
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) {
            return true
        }
        if (currentTime - time < 600) return true
        else {
            time = currentTime
        }
        return false
    }

    fun setOnClickListener(vararg views: View) {
        views.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (!isQuicklyOnClick(currentTime)) {
            v?.let {
                onMyClick(it)
            }
        }
    }

    override fun eventData(data: EventBusData) {

    }
}
