/*
 * One purchasable bump option; a plain class, not a data class, so equality is by reference.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

class BumpItem(
        val id: Int,
        val title: String,
        val description: String,
        val price: Long,
        val analyticsKey: String,
        val bumpType: String?,
        val discount: String?,
        val oldPrice: Long?,
        val enabled: Boolean?,
        val remaining: Int?
)
