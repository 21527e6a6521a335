/*
 * Top-level batch listing result: the batch entries plus the accompanying package metadata.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BatchesResponseObject(
    val data: List<BatchesDataObject>?,
    val meta: PackageMetaObject?
) : DomainObject, Serializable
