/*
 * Carries the URL for an activation request. adId is a plain constructor parameter, not a
 * property, so only url can be read.
 */
package usecases

class LoadUrlParams(
    adId: Long,
    val url: String
)
