package com.lorvotro.postlisting.data.repository

import kotlinx.coroutines.flow.FlowCollector
import app.listing.model.PostedAd as PostedAd2
import postad.data.PostedAdData

class UserPostedAdMapper(
    private val collector: FlowCollector<PostedAd2>
) : FlowCollector<PostedAdData> {
    override suspend fun emit(
        value: PostedAdData
    ) = collector.emit(value.toDomain())
}
