package com.lorvotro.postlisting.data.datasource.remote;

import com.lorvotro.core.common.data.network.response.UploadImage;

import kotlinx.coroutines.flow.Flow;
import postad.data.PostAdResponse2;
import postad.data.PostedAdData;
import postlisting.request.PostAdRequest;

/**
 * The listing api of the post-listing flow; each call is a cold flow of one response.
 */
public interface PostAdRemoteDataSource {
    Flow<PostedAdData> getUserPostedAd(long adId);

    Flow<PostAdResponse2> edit(PostAdRequest request, long id);

    Flow<PostAdResponse2> post(PostAdRequest request);

    Flow<UploadImage> upload(String filePath);
}
