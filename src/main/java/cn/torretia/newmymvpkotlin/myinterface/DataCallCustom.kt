package cn.torretia.newmymvpkotlin.myinterface

/**
 * Adapts a lambda to DataCall.
 */
class DataCallCustom<D>(private val postData: (data: D) -> Unit) : DataCall<D> {
    override fun postData(data: D) {
        // Forwards the value unchanged, on the caller's thread.
        postData.invoke(data)
    }
}
