/*
 * Aliases the old Leasing name to the core network response Leasing, so old imports keep compiling
 * while the deprecation offers the new import.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Leasing instead.",
    replaceWith = ReplaceWith(expression = "Leasing", imports = ["com.lorvotro.core.common.data.network.response.Leasing"])
)
typealias Leasing = com.lorvotro.core.common.data.network.response.Leasing
