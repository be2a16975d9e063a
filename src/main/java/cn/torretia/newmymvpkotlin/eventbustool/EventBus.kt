/*
 * In-process singleton that routes EventBusData to registered receivers whose runtime class name
 * equals postName. Data marked promptly is delivered during postData; other data is queued
 * together with its receiver until setReceptionDesk is called for that class, or dropped when the
 * receiver unregisters.
 */
package cn.torretia.newmymvpkotlin.eventbustool

object EventBus {


    private val dataList = mutableListOf<EventBusInterface>()

    private val cacheList = mutableListOf<CacheEventBean>()

    //注册类，如果需要使用EventBus都需要进行注册
    fun registerClass(postInterface: EventBusInterface) {
        // Duplicates are kept, so an instance registered twice receives each post twice.
        dataList.add(postInterface)
    }

    //取消注册类
    fun unregisterClass(postInterface: EventBusInterface) {
        dataList.remove(postInterface)
        //查看缓存列表该接口缓存数据，一并删除
        val iterator = cacheList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.eventBusInterface == postInterface) iterator.remove()
        }

    }

    //设置数据接收台,显示的时候调用这个，将接口传入，接收缓存数据
    fun setReceptionDesk(postInterface: EventBusInterface) {
        //查看缓存列表中，有没有接口能接收缓存数据的
        val iterator = cacheList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Matching is by class name, so delivery goes to the cached receiver, which may be
            // another instance of the same class.
            if (postInterface::class.java.name == next.data.postName) {
                next.eventBusInterface.eventData(next.data)
                iterator.remove()
            }
        }
    }

    //发送数据
    fun postData(data: EventBusData) {
        val iterator = dataList.iterator()

        while (iterator.hasNext()) {
            val next = iterator.next()
            // postName must be the JVM class name, for example
            // cn.torretia.newmymvpkotlin.dialog.WithdrawDialog; a nested class uses a dollar
            // separator.
            if (next::class.java.name == data.postName) {
                if (data.promptly) {
                    //立即接收
                    next.eventData(data)
                } else {
                    //不立即接收，加入缓存列表
                    cacheList.add(CacheEventBean(next, data))
                }
            }
        }
    }


}
