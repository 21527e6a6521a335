/*
 * Pairs a numeric id with a title and icon.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.trumpetds.ui.icon.Fonticon

data class ImagePickerOption(
    val id: Int,
    val title: String,
    val icon: Fonticon
)
