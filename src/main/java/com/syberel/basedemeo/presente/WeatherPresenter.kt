/*
 * Binds a presenter typed on WeatherBean to a new WeatherModel returned as its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.model.WeatherModel

class WeatherPresenter: BasePresenter<WeatherBean>() {
override fun getBaseModel(): Any {
    return WeatherModel()
    }

}
