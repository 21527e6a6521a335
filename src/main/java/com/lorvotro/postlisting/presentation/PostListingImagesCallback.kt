/*
 * Turns image results, given as name and path pairs, into file URIs and hands them to the post-ad
 * view model as one AddImages action.
 */
package com.lorvotro.postlisting.presentation

import android.net.Uri
import java.io.File
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.presentation.post_ad.AddImages
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class PostListingImagesCallback(
    private val postAdViewModel: PostAdViewModel
) : (List<Pair<FileName, FilePath>>) -> Unit {
    override fun invoke(images: List<Pair<FileName, FilePath>>) {
        // Only the path of each pair is used. An empty list still sends AddImages with no URIs.
        postAdViewModel.handleAction(
            AddImages(images.map { Uri.fromFile(File(it.second.path)) })
        )
    }
}
