package com.lorvotro.postlisting.presentation.category

/** Returns `null` -> all items are the same "content type". */
object NullContentTypeSelector : (Any?) -> Nothing? {
    /**
     * Gives every item one shared type, so any item can reuse another's composition.
     */
    override fun invoke(p: Any?): Nothing? = null
}
