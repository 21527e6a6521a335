/*
 * Forwards only the key of each UploadImage emitted into it to a downstream String collector,
 * dropping the rest of the response.
 */
package com.lorvotro.postlisting.data.repository

import com.lorvotro.core.common.data.network.response.UploadImage
import kotlinx.coroutines.flow.FlowCollector

class UploadImageCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<UploadImage> {
    override suspend fun emit(message: UploadImage) {
        downstream.emit(message.key)
    }
}
