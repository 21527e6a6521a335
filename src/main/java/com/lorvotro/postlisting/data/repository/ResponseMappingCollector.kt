/*
 * Adapts a collector of AdResponse to accept PostAdResponse values, converting each one with
 * toAdResponse before passing it downstream.
 */
package com.lorvotro.postlisting.data.repository

import com.lorvotro.postlisting.domain.entity.AdResponse
import kotlinx.coroutines.flow.FlowCollector
import postad.data.PostAdResponse2 as PostAdResponse

class ResponseMappingCollector(private val downstream : FlowCollector<AdResponse>) : FlowCollector<PostAdResponse> {

	override suspend fun emit(value : PostAdResponse) = downstream.emit(value.toAdResponse())

}
