package com.lorvotro.postlisting.domain.repostiory

import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.data.location.MappedFlow
import kotlinx.coroutines.flow.Flow
import app.listing.model.AdRequest

/**
 * Every member returns a flow, so callers get results by collecting rather than from a direct
 * return value.
 */
interface PostListingRepository {
    fun getFormGroups(adRequest: AdRequest, categoryId: Long): CategoryCollectFlow
    /**
     * Here categoryId is a String, while getFormGroups takes a Long.
     */
    fun getStaticPlaceholders(categoryId: String): CategoryCollectFlow
    fun saveDraft(adRequest: AdRequest): CategoryCollectFlow
    /**
     * Flow<*> leaves the element type unchecked, so collectors must cast.
     */
    fun loadDraft(params: AdRequest): Flow<*>
    fun observeDrafts(): Flow<*>
    fun submitAd(postData: ArrayList<*>): CategoryCollectFlow
    fun discardDraft(): CategoryCollectFlow
    fun uploadImages(files: ArrayList<*>): MappedFlow
    fun observeImages(): Flow<*>
    fun getLocations(): MappedFlow
    fun observePostedAd(itemId: Long): Flow<*>
    fun getUserPostedAd(userId: Long): Flow<*>
}
