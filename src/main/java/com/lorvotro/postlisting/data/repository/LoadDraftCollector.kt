package com.lorvotro.postlisting.data.repository

import app.listing.model.AdRequest
import kotlinx.coroutines.flow.FlowCollector
import postlisting.request.PostAdRequest

class LoadDraftCollector(private val downstream: FlowCollector<AdRequest?>) :
    FlowCollector<PostAdRequest?> {

    override suspend fun emit(message: PostAdRequest?) {
        // A null draft is forwarded as null, not dropped, so downstream still gets an emission.
        val adRequest = message?.toDomain()
        downstream.emit(adRequest)
    }

}
