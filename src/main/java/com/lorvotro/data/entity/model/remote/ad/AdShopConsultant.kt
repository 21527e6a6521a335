/*
 * Keeps the AdShopConsultant name compiling under this package.
 */
package com.lorvotro.data.entity.model.remote.ad

/**
 * With ReplaceWith, the IDE quick fix swaps uses of this name for the shared type and adds its
 * import.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdShopConsultant instead.",
    replaceWith = ReplaceWith(
        expression = "AdShopConsultant",
        imports = ["com.lorvotro.core.common.data.network.response.AdShopConsultant"]
    )
)
/**
 * Only an alias, so values pass freely between old and new code.
 */
typealias AdShopConsultant = com.lorvotro.core.common.data.network.response.AdShopConsultant
