/*
 * Lists the four build flavors; the empty companion object lets code attach extensions to it.
 */
package com.lorvotro.core.common.general

enum class BuildFlavor {
    direct,
    bazaar,
    playStore,
    myket;

    companion object
}
