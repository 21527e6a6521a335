package com.lorvotro.postlisting.api

import androidx.compose.runtime.internal.ComposableLambda

interface PostListingPage {
    /**
     * ComposableLambda comes from the androidx.compose.runtime.internal package.
     */
    fun content(): ComposableLambda
}
