/*
 * Binds a presenter typed on GetCityData to a new AddCityModel, which it returns as its base
 * model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.model.AddCityModel

class AddCityPresenter : BasePresenter<GetCityData>() {
    override fun getBaseModel(): Any {
        return AddCityModel()
    }
}
