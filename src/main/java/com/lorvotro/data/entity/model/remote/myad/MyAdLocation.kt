/*
 * Keeps the old name in this package pointing to the shared core type.
 */
package com.lorvotro.data.entity.model.remote.myad

@Deprecated("This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.MyAdLocation instead.", ReplaceWith("MyAdLocation", "com.lorvotro.core.common.data.dto.MyAdLocation"))
typealias MyAdLocation = com.lorvotro.core.common.data.dto.MyAdLocation
