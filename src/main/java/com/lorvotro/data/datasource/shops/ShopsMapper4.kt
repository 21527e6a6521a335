package com.lorvotro.data.datasource.shops

import com.lorvotro.data.entity.model.remote.Shops
import io.reactivex.functions.Function

// A loaded page moves the source's version on, so the next call asks for the following page.
class ShopsMapper4(
    private val source: SmartShopsDataSource
) : Function<Shops, Shops> {

    override fun apply(shops: Shops): Shops {
        source.version++
        return shops
    }
}
