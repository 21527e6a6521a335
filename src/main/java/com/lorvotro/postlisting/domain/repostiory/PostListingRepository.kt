/*
 * Declares the ad, draft, image and attribute operations the use cases depend on. Editing,
 * uploading, posting, loading a draft and option-source lookups return CategoryCollectFlow. Saving
 * and removing a draft emit Unit, and the other queries return flows of unchecked element type.
 */
package com.lorvotro.postlisting.domain.repostiory

import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.postlisting.domain.entity.FilledAttribute
import kotlinx.coroutines.flow.Flow
import app.listing.model.AdRequest

interface PostListingRepository {
    fun editAd(adRequest: AdRequest, adId: Long): CategoryCollectFlow
    fun uploadImage(filePath: String): CategoryCollectFlow
    fun postAd(adRequest: AdRequest): CategoryCollectFlow
    fun saveDraft(adRequest: AdRequest): Flow<Unit>
    fun getStaticAttributes(): Flow<*>
    /**
     * Takes an ArrayList, so a caller holding a read-only List must copy it first.
     */
    fun getVirtualAttributes(attributes: ArrayList<FilledAttribute>): Flow<*>
    fun removeDraft(): Flow<Unit>
    fun getUserPostedAd(adId: Long): Flow<*>
    fun getAttributes(categoryId: Long): Flow<*>
    fun getFormGroups(): Flow<*>
    fun loadDraft(): CategoryCollectFlow
    fun getOptionSourceAttributes(attributes: ArrayList<FilledAttribute>): CategoryCollectFlow
}
