/*
 * Holds a page of results: the total count and the ads, whose elements are typed only as Any?.
 */
package app.location

data class AdSerpList(
    val totalCount: Int,
    val ads: List<Any?>,
)
