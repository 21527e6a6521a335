/*
 * Collects a flow of image name and path pair lists by passing each emission to a
 * LocationPickCollector built from the view model and 1.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.location.model.FileName2
import app.attributes.FilePath as FilePath2
import com.lorvotro.postlisting.presentation.location.LocationPickCollector
import kotlinx.coroutines.flow.Flow

suspend fun Flow<List<Pair<FileName2, FilePath2>>>.collectPostAdImages(
    postAdViewModel: PostAdViewModel,
) =
    collect(LocationPickCollector(postAdViewModel, 1))
