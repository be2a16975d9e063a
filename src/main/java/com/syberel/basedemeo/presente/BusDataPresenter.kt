/*
 * Binds a presenter typed on PublicTransitSingleData to a new BusDataModel, which it returns as
 * its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.data.PublicTransitSingleData
import com.syberel.basedemeo.model.BusDataModel

class BusDataPresenter: BasePresenter<PublicTransitSingleData>() {
    override fun getBaseModel(): Any {
        return BusDataModel()
    }
}
