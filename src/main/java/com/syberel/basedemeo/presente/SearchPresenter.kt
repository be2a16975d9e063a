/*
 * Binds a presenter typed on CityListData to a new SearchCityModel returned as its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.data.CityListData
import com.syberel.basedemeo.model.SearchCityModel

class SearchPresenter : BasePresenter<CityListData>() {
    override fun getBaseModel(): Any {
        return SearchCityModel()
    }
}
