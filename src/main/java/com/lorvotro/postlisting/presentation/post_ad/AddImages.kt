/*
 * Carries a list of image URIs, any of which may be null.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.net.Uri

data class AddImages(val images: List<Uri?>) : ImageAction
