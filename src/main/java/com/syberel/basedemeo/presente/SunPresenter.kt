/*
 * Binds a presenter typed on Any to a new SunModel returned as its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.model.SunModel

class SunPresenter: BasePresenter<Any>() {
    override fun getBaseModel(): Any {
        return SunModel()
    }

}
