/*
 * Bundles a package's category, location, code, end time, items and empty state into an immutable,
 * serializable record.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * Only rulesUrl defaults to null, so only it may be omitted; serializing also needs items and
 * emptyState to hold serializable objects.
 */
data class PackageMetaObject(
        val categoryId: Long?,
        val categoryName: String?,
        val cityId: Long?,
        val cityName: String?,
        val code: String?,
        val endAt: String?,
        val items: List<BatchItemObject>?,
        val packageName: String?,
        val regionId: Long?,
        val regionName: String?,
        val subCategoryId: Long?,
        val subCategoryName: String?,
        val emptyState: EmptyStateObject?,
        val rulesUrl: String? = null
) : DomainObject, Serializable
