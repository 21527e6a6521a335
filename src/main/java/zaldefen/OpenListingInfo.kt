/*
 * A one-off page event carrying the id of a listing.
 */
package zaldefen

data class OpenListingInfo(
    val listingId: Long
) : UiAction
