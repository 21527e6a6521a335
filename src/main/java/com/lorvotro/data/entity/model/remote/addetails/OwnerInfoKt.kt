/*
 * Aliases the old OwnerInfo name to the core network response OwnerInfo, so both names mean one
 * class while the deprecation offers the new import.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.OwnerInfo instead.",
    replaceWith = ReplaceWith(expression = "OwnerInfo", imports = ["com.lorvotro.core.common.data.network.response.OwnerInfo"])
)
typealias OwnerInfo = com.lorvotro.core.common.data.network.response.OwnerInfo
