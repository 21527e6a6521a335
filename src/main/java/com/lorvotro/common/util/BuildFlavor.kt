/*
 * Deprecated enum of distribution flavors; the annotation points callers to the BuildFlavor enum
 * in the core common general package instead.
 */
package com.lorvotro.common.util

import kotlin.ReplaceWith

@Deprecated("This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.BuildFlavor instead.",
    replaceWith = ReplaceWith("BuildFlavor", "com.lorvotro.core.common.general.BuildFlavor"))
enum class BuildFlavor {
    direct,
    bazaar,
    playStore,
    myket;

    companion object
}
