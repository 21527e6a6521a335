/*
 * Wraps a downstream collector so that each PostAdResponse2 emitted into it is converted with
 * toAdResponse and forwarded as an AdResponse, one result per message.
 */
package com.lorvotro.postlisting.data.repository

import com.lorvotro.postlisting.domain.entity.AdResponse
import kotlinx.coroutines.flow.FlowCollector
import postad.data.PostAdResponse2

class PostAdCollector(private val downstream: FlowCollector<AdResponse>) :
    FlowCollector<PostAdResponse2> {

    override suspend fun emit(message: PostAdResponse2) {
        downstream.emit(message.toAdResponse())
    }
}
