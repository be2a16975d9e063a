/*
 * Binds a presenter typed on String to a new LoginModel returned as its base model.
 */
package com.syberel.basedemeo.presente

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import com.syberel.basedemeo.model.LoginModel

class LoginPresenter: BasePresenter<String>() {
    override fun getBaseModel(): Any {
        return LoginModel()
    }
}
