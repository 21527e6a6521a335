/*
 * Maps a returned intent, possibly null, through imageResultMapper with code 1004 and an empty
 * list, and passes the result to the view model's handleImageResults.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.Intent

internal class ActivityResultHandler(
    private val fragment: PostAdFragment
) : (Intent?) -> Unit {

    override fun invoke(data: Intent?) {
        fragment.viewModel.handleImageResults(
            fragment.imageResultMapper.mapActivityResult(
                1004,
                data,
                emptyList()
            )
        )
    }
}
