/*
 * Builds a clear action that resets the search by reporting an empty string.
 */
package com.lorvotro.postlisting.presentation.location

internal fun LocationPickContentClearSearch(
    onSearchTextChanged: (String) -> Unit
): () -> Unit = {
    onSearchTextChanged("")
}
