/*
 * Function object that returns the category data's level2 value on each call; it may be null.
 */
package com.lorvotro.data.entity.mapper

import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData

internal class ToCategoryObjectLevel2(
    private val categoryData: AdDetailsCategoryData
) : () -> String? {
    override fun invoke() = categoryData.level2
}
