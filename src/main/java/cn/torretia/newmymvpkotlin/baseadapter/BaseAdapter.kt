package cn.torretia.newmymvpkotlin.baseadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with concrete type arguments; the item binding at
 * index 1 is inflated by reflection. The list is kept by reference, so changes made to it by the
 * caller show after a notify call.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter<D, V : ViewBinding>(
    private val dataList: List<D>,
    private val itemDataOnClick: ItemDataOnClick<D>? = null
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<V>>() {

    class BaseViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        /**
         * The binding class is looked up again for every new view holder; rebinding an existing
         * holder does not repeat it.
         */
        val vbClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<V>
        // 使用反射调用对应类的静态inflate()方法
        val vbBind = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        /**
         * Passing parent with attach false gives the item the RecyclerView's layout params without
         * adding it, since RecyclerView adds it itself.
         */
        val binding = vbBind.invoke(null, LayoutInflater.from(parent.context), parent, false) as V
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        // The position must stay below the list size, so a list changed without a notify call can
        // make this index fail.
        setDataView(holder.binding, dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    abstract fun setDataView(binding: V, data: D, position: Int)

    /**
     * 子项点击回调
     */
    fun sendOnClick(view: View, position: Int, data: D) {
        // Does nothing when no click callback was given.
        itemDataOnClick?.itemOnClick(view, position, data)
    }
}
