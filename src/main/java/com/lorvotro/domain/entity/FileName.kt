/*
 * Wraps a Long file name as an inline value class; deprecated for the core common FileName.
 */
package com.lorvotro.domain.entity

@Deprecated(
    "this class is old and will be removed later on.",
    ReplaceWith("FileName", "com.lorvotro.core.common.domain.entity.FileName")
)
@JvmInline
value class FileName(val name: Long)
