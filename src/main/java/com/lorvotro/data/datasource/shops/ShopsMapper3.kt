/*
 * Maps each query map, of the shape ShopsMapper2 builds, to the getShops call on the source's api,
 * returning that Single as the next step's source.
 */
package com.lorvotro.data.datasource.shops

import com.lorvotro.data.entity.model.remote.Shops
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Sends the built query to the shops API.
class ShopsMapper3(
    private val source: SmartShopsDataSource
) : Function<Map<String, String>, SingleSource<Shops>> {

    override fun apply(queries: Map<String, String>): SingleSource<Shops> =
        source.api.getShops(queries)
}
