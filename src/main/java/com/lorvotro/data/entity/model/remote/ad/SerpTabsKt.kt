/*
 * Keeps SerpTabs usable in this package as a deprecated alias of the core SerpTabs type, so
 * existing imports still compile.
 */
@file:JvmName("SerpTabsKt")

package com.lorvotro.data.entity.model.remote.ad

import kotlin.ReplaceWith

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.SerpTabs instead.",
    replaceWith = ReplaceWith(
        "SerpTabs",
        "com.lorvotro.core.common.data.network.response.SerpTabs"
    )
)
typealias SerpTabs = com.lorvotro.core.common.data.network.response.SerpTabs
