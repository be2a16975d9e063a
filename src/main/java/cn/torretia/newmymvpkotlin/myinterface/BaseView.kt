package cn.torretia.newmymvpkotlin.myinterface

/**
 * Result side shared by the MVP screens and the request callbacks: data on success, text on
 * failure.
 */
interface BaseView<D> {
    fun getSuccessful(data: D)
    /**
     * Called with readable text instead of data when the request fails.
     */
    fun getMessage(message: String)
}
