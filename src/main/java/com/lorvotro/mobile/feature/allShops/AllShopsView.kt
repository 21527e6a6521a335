package com.lorvotro.mobile.feature.allShops

import com.lorvotro.mobile.feature.base.BaseView

/**
 * The all-shops list as its presenter sees it (see AllShopsFragment): a page of shops, or
 * the empty message (null keeps the layout's own text).
 */
interface AllShopsView : BaseView {
    fun showShops(info: ShopsInfo)

    fun showEmptyMessage(message: String?)

    fun hideEmptyMessage()
}
