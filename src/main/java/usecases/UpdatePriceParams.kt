/*
 * Holds an ad id and a suggested price; the price is kept as a String.
 */
package usecases

class UpdatePriceParams(
    val adId: Long,
    val price: String
)
