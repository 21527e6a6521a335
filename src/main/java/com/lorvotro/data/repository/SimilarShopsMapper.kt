/*
 * Turns a remote similar-shops payload into the domain object by copying each shop, with null
 * slug, title and location becoming empty strings and the image passed through as is.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.addetails.SimilarShops
import com.lorvotro.domain.entity.addetails.SimilarShopObject
import com.lorvotro.domain.entity.addetails.SimilarShopsObject

/**
 * Because it implements Function1, the object can be passed directly wherever a mapping function
 * is expected.
 */
internal object SimilarShopsMapper : Function1<SimilarShops, SimilarShopsObject> {

    override fun invoke(it: SimilarShops): SimilarShopsObject {
        // The output keeps the same order and count of shops as the input list.
        return SimilarShopsObject(
            shops = it.shops.map { i ->
                SimilarShopObject(
                    id = i.id.toLong(),
                    slug = i.slug.orEmpty(),
                    title = i.title.orEmpty(),
                    image = i.image,
                    location = i.location.orEmpty()
                )
            }.toList()
        )
    }

}
