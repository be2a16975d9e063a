/*
 * Binds a presenter typed on PublicTransitData to a new PublicTransitModel, which it returns as
 * its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.model.PublicTransitModel

class PublicTransitPresenter: BasePresenter<PublicTransitData>() {
    override fun getBaseModel(): Any {
        return PublicTransitModel()
    }
}
