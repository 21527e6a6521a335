/*
 * Six source constants identified by name alone, with no server value field.
 */
package com.lorvotro.promotion.domain.entity.zaldefen

enum class ZaldeFenSource {
    OnlinePackages,
    IncreaseViewManageListing,
    IncreaseViewMyListing,
    PostListing,
    ExtendListing,
    EditListing;

    companion object
}
