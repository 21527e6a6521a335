package com.lorvotro.data.entity.mapper

import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.data.repository.toAttribute
import com.lorvotro.domain.entity.TopFilterAttributeObject

/** A stored attribute with the given options, as the repositories' own mapper builds it. */
fun mapAttribute(entity: AttributeEntity, options: List<AttributeOptionEntity>): TopFilterAttributeObject =
    entity.toAttribute(options)
