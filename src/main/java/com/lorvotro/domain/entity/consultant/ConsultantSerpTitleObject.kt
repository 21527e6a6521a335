/*
 * Pairs an agent name with a Long total count, both required, as a DomainObject.
 */
package com.lorvotro.domain.entity.consultant

import com.lorvotro.domain.entity.DomainObject

data class ConsultantSerpTitleObject(
        val agentName: String,
        val totalCount: Long
) : DomainObject
