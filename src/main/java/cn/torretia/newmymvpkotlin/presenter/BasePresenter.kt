package cn.torretia.newmymvpkotlin.presenter

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.model.BaseModel
import java.util.HashMap

/**
 * Created by reflection with its no-argument constructor, then joined to its view by setData.
 * It watches the owner's lifecycle and drops its model when the owner is destroyed.
 */
@Suppress("UNCHECKED_CAST")
abstract class BasePresenter<D> : DefaultLifecycleObserver {
    /**
     * Both stay null before setData and after onDestroy, and the calls below then do nothing.
     */
    private var view: BaseContract.avView<D>? = null
    private var model: BaseModel<D>? = null

    /**
     * 模型工厂：返回本页面的 BaseModel
     */
    abstract fun getBaseModel(): Any

    fun setData(view: BaseContract.avView<D>, activity: Activity) {
        this.view = view
        // Throws if getBaseModel returns something that is not a BaseModel; the D argument is not
        // checked.
        model = getBaseModel() as BaseModel<D>
        model?.setData(this, activity)
    }

    /**
     * Arguments reach the model by position: the first under key "0", the second under "1", and
     * so on.
     */
    fun startGetData(vararg data: Any) {
        val map: HashMap<String, Any> = HashMap()
        // Example: startGetData("a", 5) gives the map {"0"="a", "1"=5}.
        data.forEachIndexed { index, any -> map[index.toString()] = any }
        model?.getData(map)
    }

    fun getSuccessful(listData: D) {
        view?.getSuccessful(listData)
    }

    fun getMessage(message: String) {
        view?.getMessage(message)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this, a late result from the model finds view null and is dropped.
        model?.cancelData()
        model = null
        view = null
    }
}
