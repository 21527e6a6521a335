package attributes

/**
 * A filled-in attribute of the post-listing form, keyed by its [id]: a plain value or a set of
 * images.
 */
sealed class FilledAttributeViewItem {
    abstract val id: String
}
