/*
 * One status with integer code, text, icon, revenue, price, optional Nps and buttons; only status
 * and isDeliverable can never be null.
 */
package com.lorvotro.data.entity.model.remote.dranolin

import com.lorvotro.data.entity.model.remote.Nps

data class DranoLinStatus(
    val id: String?,
    val revenue: Long?,
    val price: Long?,
    val icon: String?,
    val status: Int,
    val title: String?,
    val description: String?,
    val buttons: List<DranoLinStatusButton>?,
    val isDeliverable: Boolean,
    val nps: Nps?
)
