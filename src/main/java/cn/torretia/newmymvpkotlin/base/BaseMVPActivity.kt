/*
 * Base MVP screen that, in onCreate, builds its view binding and presenter by reflection from the
 * subclass's generic arguments, attaches the presenter to the lifecycle and then runs the hooks
 * onCreateData, initData and initOnclick in that order. Clicks on views given to
 * setOnClickListener pass a 600 ms debounce before reaching onMyClick. EventBus registration spans
 * onCreate to onDestroy, with setReceptionDesk called on each resume.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * onCreate reads the direct superclass's type arguments by index, so argument 0 must be the
 * concrete binding class and argument 2 the concrete presenter class; D is the data type the
 * presenter delivers.
 */
abstract class BaseMVPActivity<V : ViewBinding, D, P : BasePresenter<D>> : AppCompatActivity(),
    View.OnClickListener, BaseContract.avView<D> , EventBusInterface {
    lateinit var presenter: P
    lateinit var binding: V
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        hideBottomUIMenu()
        EventBus.registerClass(this)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .fullScreen(true)
            .statusBarDarkFont(true)
            .init()

        activity = this
        // 获取当前ViewBinding的具体类

        val vbClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<V>


        // 使用反射调用对应类的静态inflate()方法
        val vbBind = vbClass.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so it is invoked with a null receiver.
        binding = vbBind.invoke(null, layoutInflater) as V


        val pClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[2] as Class<P>
        // The presenter class needs a public no-argument constructor for this call to succeed.
        presenter = pClass.newInstance()
        presenter.setData(this, this)
        lifecycle.addObserver(presenter)
        // Content is set before the hooks below so they can already reach views through binding.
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
        activity = null
    }

    /**
     * 用来隐藏系统导航栏
     */
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键
        val params = window.attributes
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.attributes = params
    }

    fun getBundleData(keyNumber: Int): Any? {
        val bundle = intent.extras
        if (bundle != null) {
            return MyBundleData.getKeyNumberData(bundle, keyNumber)
        }
        return null
    }

    open fun isFinish(): Boolean {
        // Also true before onCreate assigns activity and after onDestroy clears it.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            return true
        }
        return false
    }

    abstract fun initData()
    open fun onMyClick(v: View) {}
    open fun onCreateData(savedInstanceState: Bundle?) {}
    open fun initOnclick() {}

    var activity: AppCompatActivity? = null

    private var time: Long = 0
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (isFinish()) {
            return true
        }
        // time starts at 0, so the first tap passes; after an accepted tap at t, a tap at t+500 is
        // dropped without moving time, while one at t+700 passes.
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
