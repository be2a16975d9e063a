/*
 * Binds the splash presenter, typed to a list of AdvertData, to a new BaseSplashModel.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.model.BaseSplashModel

class BaseSplashPresenter: BasePresenter<List<AdvertData>>() {
    override fun getBaseModel(): Any {
        return BaseSplashModel()
    }
}
