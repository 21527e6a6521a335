/*
 * Wraps each PostAdDataService call in a cold Flow that emits that call's single result, so the
 * service runs only when a caller collects. Fetching, editing and posting pass their arguments
 * straight through, while uploading first turns a file path into an image request body. A service
 * exception reaches the collector.
 */
package com.lorvotro.postlisting.data.datasource.remote

import com.lorvotro.core.common.data.network.response.UploadImage
import com.lorvotro.postlisting.data.network.PostAdDataService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import postlisting.request.PostAdRequest
import postad.data.PostAdResponse2
import postad.data.PostedAdData

class PostAdRemoteDataSourceImpl @Inject constructor(
    private val apiService: PostAdDataService
) : PostAdRemoteDataSource {
    override fun getUserPostedAd(adId: Long): Flow<PostedAdData?> {
        return flow {
            emit(apiService.getUserPostedAd(adId))
        }
    }


    override fun edit(request: PostAdRequest, id: Long): Flow<PostAdResponse2> = flow {
        emit(apiService.editListing(request, id))
    }

    override fun post(request: PostAdRequest): Flow<PostAdResponse2> = flow {
        emit(apiService.post(request, "direct"))
    }

    override fun upload(filePath: String): Flow<UploadImage> = flow {
        val file = File(filePath)
        // The file is not checked here, so a missing path fails only when the body is written.
        val requestBody =
            file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
        // For a file named a.jpg the map key becomes photo"; filename="a.jpg".
        emit(
            apiService.upload(
                mapOf(
                    // The part name also carries the file name into the multipart header.
                    Pair(
                        "photo\"; filename=\"${file.name}\"",
                        requestBody
                    )
                )
            )
        )
    }
}
