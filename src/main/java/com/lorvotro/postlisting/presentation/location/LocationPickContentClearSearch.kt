package com.lorvotro.postlisting.presentation.location

/**
 * Clearing is reported as an empty string through the same text callback.
 */
private fun LocationPickContentClearSearch(
    onSearchTextChanged: (String) -> Unit
): () -> Unit = {
    onSearchTextChanged("")
}
