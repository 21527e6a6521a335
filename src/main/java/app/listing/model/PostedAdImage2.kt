/*
 * Holds thumbnail, original and key strings, and toString prints the name PostedAdImage without
 * the 2.
 */
package app.listing.model

data class PostedAdImage2(
    val thumbnail: String,
    val original: String,
    val key: String
) {
    override fun toString(): String = "PostedAdImage(thumbnail=$thumbnail, original=$original, key=$key)"
}
