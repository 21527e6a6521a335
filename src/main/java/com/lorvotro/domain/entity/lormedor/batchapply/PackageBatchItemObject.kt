/*
 * Carries one item's counts, flag, feature labels, trumpet fields and image as an immutable record
 * that Java serialization can write.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * Every field is nullable and has no default.
 */
data class PackageBatchItemObject(
        val count: Int?,
        val enabled: Boolean?,
        val featureSlug: String?,
        val featureSubtitle: String?,
        val featureTitle: String?,
        val featureType: String?,
        val remaining: Int?,
        val trumpetSlug: String?,
        val trumpetType: String?,
        val image: String?
) : DomainObject, Serializable
