/*
 * Holds the target URL and the insertion-ordered fields of a form post.
 */
package app.form

data class PostFormParams(
        var url: String? = null,
        val params: LinkedHashMap<String, Any?> = LinkedHashMap()
)
