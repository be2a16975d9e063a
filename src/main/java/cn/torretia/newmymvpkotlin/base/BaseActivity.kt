/*
 * Base for activities that run full screen, register with the app's EventBus and get a view
 * binding found by reflection. onCreate keeps a fixed order: window flags, EventBus registration,
 * the immersion bar, binding inflation and setContentView, then the hooks onCreateData, initData
 * and initOnclick, so the hooks can already use binding. Clicks on views passed to
 * setOnClickListener go through a 600 ms throttle before reaching onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    EventBusInterface {
     var activity: AppCompatActivity? = null
     lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomUIMenu()
        EventBus.registerClass(this)
        ImmersionBar.with(this)
            .transparentStatusBar()             //透明状态栏，不写默认透明色
            .transparentNavigationBar()         //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
            .fullScreen(true)                   //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
            .statusBarDarkFont(true)            //状态栏字体是深色，不写默认为亮色
            .init();
        activity = this
        // This works only when the concrete class extends BaseActivity directly with a concrete
        // binding type, e.g. BaseActivity<MainBinding>. A deeper subclass makes this cast fail.
        // The binding's static inflate(LayoutInflater) is then invoked with a null receiver.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method: Method = type.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as V
        setContentView(binding.root)
        onCreateData(savedInstanceState)
        initData()
        initOnclick()
    }
    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this)
    }

    override fun onDestroy() {
        EventBus.unregisterClass(this)
        super.onDestroy()
        // Cleared after super, so isFinish reports true for any click that arrives later.
        activity = null
    }

    private fun hideBottomUIMenu() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val attributes = window.attributes
        attributes.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = attributes
    }

    /**
     * Returns null when the intent has no extras. Otherwise MyBundleData decides the value for the
     * key number.
     */
    fun getBundleData(keyNumber: Int): Any? {
        intent.extras?.let {
            return MyBundleData.getKeyNumberData(it, keyNumber)
        }
        return null
    }


    abstract fun initData()
    open fun initOnclick() {}
    open fun onCreateData(savedInstanceState: Bundle?) {}
    open fun onMyClick(v: View) {}
     open fun isFinish(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed
    }

    private var time: Long = 0
    /**
     * Returns true to drop the click, and always true once finishing. Because time starts at 0,
     * the first click passes. With clicks at 1000 and 1400 ms the second is dropped, while one at
     * 1700 ms passes and becomes the new base.
     */
    fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) {
            return true
        }
        if (currentTime - time >= 600) {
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
