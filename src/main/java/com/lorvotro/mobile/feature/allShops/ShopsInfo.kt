package com.lorvotro.mobile.feature.allShops

/**
 * One page of the all-shops list (see AllShopsFragment): the page's shops, its number,
 * the next page to load (0 when none is left) and the last page.
 */
class ShopsInfo(val shops: List<ShopModel>,
                val page: Int,
                val nextPage: Int,
                val lastPage: Int)
