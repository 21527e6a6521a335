/*
 * Wraps a String path as an inline value class; deprecated for the core common FilePath.
 */
package com.lorvotro.domain.entity

@Deprecated(
    "this class is old and will be removed later on.",
    ReplaceWith("FilePath", "com.lorvotro.core.common.domain.entity.FilePath")
)
@JvmInline
value class FilePath(val path: String)
