package cn.torretia.newmymvpkotlin.contract

import cn.torretia.newmymvpkotlin.myinterface.BaseView

/**
 * Holds only the view type; presenters keep their view as BaseContract.avView.
 */
interface BaseContract {
    /**
     * The view of an MVP screen; the presenter hands it every result of its model.
     */
    interface avView<D> : BaseView<D>
}
