/*
 * Binds a presenter typed on String to a new OpinionModel returned as its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.model.OpinionModel

class OpinionPresenter: BasePresenter<String>(){
    override fun getBaseModel(): Any {
        return OpinionModel()
    }

}
