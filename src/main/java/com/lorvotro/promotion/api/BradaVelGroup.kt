/*
 * Bundles a titled group's header details with its list of items.
 */
package com.lorvotro.promotion.api

data class BradaVelGroup(
    val id: String,
    val title: String,
    val header: BradaVelHeaderInfo,
    val items: List<BradaVelItem>,
)
