/*
 * Base for full-screen dialogs that inflate their view binding by reflection, route clicks through
 * a one-second debounce, and take part in the in-app EventBus. onCreate registers with EventBus,
 * inflates the binding, sets it as content, then calls initDate and initListener in that order, so
 * subclasses can use binding in both. onStart asks EventBus to deliver data cached for this class,
 * and dismiss unregisters. Callbacks given through setMyCall are only stored in public fields, for
 * subclasses to invoke.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<V : ViewBinding> : Dialog, View.OnClickListener,
    EventBusInterface {

    /**
     * Assigned only in onCreate and only when the generic superclass is parameterized; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    var numberInterface: NumberInterface? = null

    var tfInterface: TFInterface? = null

    var dataCall: DataCall<Any>? = null

    /**
     * A null context throws NullPointerException here because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    constructor(
        context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener
    ) : super(context!!, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus数据接收器
        EventBus.registerClass(this)
        //获取类型T的Class对象
        val genericSuperclass = javaClass.genericSuperclass
        // True for a direct subclass with a concrete type argument, such as WithdrawDialog;
        // otherwise the whole setup below is skipped and binding stays uninitialized.
        if (genericSuperclass is ParameterizedType) {
            val clazz = genericSuperclass.actualTypeArguments[0] as Class<V>

            // Looks up the static inflate(LayoutInflater) that generated ViewBinding classes
            // provide, so it is invoked with a null receiver.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as V
            //不允许触摸空白关闭
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
            // Both hooks run after binding is assigned and the content is set, so window sizing
            // and listeners act on the real views.
            initDate()
            initListener()
            hideBottomUIMenu()
        }
    }

    //隐藏虚拟按键，并且全屏
    private fun hideBottomUIMenu() {
        getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        val attrs = getWindow()?.getAttributes()
        attrs?.systemUiVisibility = uiOptions
        getWindow()?.setAttributes(attrs)
    }

    abstract fun initDate()
    open fun initListener() {}


    //对EventBus注册的数据接收者
    override fun eventData(data: EventBusData) {}

    override fun onStart() {
        super.onStart()
        //接收EventBus后置数据
        EventBus.setReceptionDesk(this)
    }

    override fun dismiss() {
        super.dismiss()
        //销毁EventBus数据接收器
        EventBus.unregisterClass(this)
    }

    /**
     * @param gravity 设置弹窗的位置
     * @param width 宽度
     * @param height 高度
     */
    fun setWindowSize(
        gravity: Int = Gravity.CENTER, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) {
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams.height = height
        layoutParams.width = width
        window.attributes = layoutParams
        //设置dialog显示的位置
        window.setGravity(gravity)
        //清除白色边框
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    //设置回调,有数字回调
    fun setMyCall(numberInterface: NumberInterface): Dialog {
        // Each overload returns Dialog rather than the subclass type, so chaining subclass methods
        // after it needs a cast.
        this.numberInterface = numberInterface
        return this
    }

    //设置回调,有回调接口
    fun setMyCall(tfInterface: TFInterface): Dialog {
        this.tfInterface = tfInterface
        return this
    }

    //设置回调,有数据回调接口
    fun setMyCall(dataCall: DataCall<Any>): Dialog {
        this.dataCall = dataCall
        return this
    }

    //设置所有子控件点击监听
    fun setOnClickListener(vararg views: View) {
        // Every view shares this dialog as its listener, so all clicks pass the debounce in
        // onClick before reaching onMyClick.
        views.forEach { view -> view.setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        if (isQuicklyOnClick(System.currentTimeMillis())) return
        onMyClick(v)
    }


    open fun onMyClick(v: View) {}

    //判断是否连续点击
    private var time = 0L
    /**
     * With time last set at 5000, a click at 5999 returns true and is dropped, while one at 6000
     * passes and sets time to 6000; dropped clicks do not move the window.
     */
    open fun isQuicklyOnClick(currentTime: Long): Boolean {
        if (currentTime - time >= 1000) {
            time = currentTime
            return false
        }
        return true
    }
}
