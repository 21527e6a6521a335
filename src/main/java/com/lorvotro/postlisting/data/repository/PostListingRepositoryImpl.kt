/*
 * Serves post-listing data by wrapping the results of the remote and local data sources in
 * CategoryCollectFlow, MappingFlow and MappedFlow layers, nested in a fixed order for each method.
 * MappingFlow is handed this repository, except in getOptionSourceAttributes, where it gets the
 * local data source. Methods that reach the DAOs cast the injected local data source to
 * PostAdLocalDataSourceImpl, so any other implementation makes them throw ClassCastException.
 * saveDraft and removeDraft return the local results unwrapped.
 */
package com.lorvotro.postlisting.data.repository

import app.listing.model.AdRequest
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.location.MappedFlow
import com.lorvotro.core.common.data.user.UserStore
import com.lorvotro.postlisting.data.datasource.local.MappingFlow
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSource
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSourceImpl
import com.lorvotro.postlisting.data.datasource.remote.PostAdRemoteDataSource
import com.lorvotro.postlisting.domain.entity.FilledAttribute
import com.lorvotro.postlisting.domain.repostiory.PostListingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import postlisting.request.toRequest
import javax.inject.Inject

// The number passed to the shared flow classes selects which mapping step they apply.
class PostListingRepositoryImpl @Inject constructor(
	categoryDataSource: CategoryListener,
	userDataSource: UserStore,
	val postAdRemoteDatasource: PostAdRemoteDataSource,
	val postAdLocalDataSource: PostAdLocalDataSource
) : PostListingRepository {

	override fun editAd(adRequest: AdRequest, adId: Long) =
		CategoryCollectFlow(postAdRemoteDatasource.edit(adRequest.toRequest(), adId), 10)

	override fun uploadImage(filePath: String) =
		CategoryCollectFlow(postAdRemoteDatasource.upload(filePath), 15)

	override fun postAd(adRequest: AdRequest) =
		CategoryCollectFlow(postAdRemoteDatasource.post(adRequest.toRequest()), 14)

	override fun saveDraft(adRequest: AdRequest) =
		postAdLocalDataSource.saveDraft(adRequest.toRequest())

	/**
	 * Innermost first: the DAO result takes step 8, then MappingFlow applies step 2 and MappedFlow
	 * applies step 6. flowOn then runs the whole upstream chain on Dispatchers.IO.
	 */
	override fun getStaticAttributes() =
		MappedFlow(
			MappingFlow(
				CategoryCollectFlow((postAdLocalDataSource as PostAdLocalDataSourceImpl).staticAttributeDao.selectAll(), 8),
				this,
				2
			),
			6
		).flowOn(Dispatchers.IO)

	/**
	 * Only the ids of the filled attributes reach the query. Without flowOn, this chain runs in
	 * the collector's coroutine context.
	 */
	override fun getVirtualAttributes(attributes: ArrayList<FilledAttribute>) =
		MappedFlow(
			CategoryCollectFlow(
				(postAdLocalDataSource as PostAdLocalDataSourceImpl).virtualAttributeDao.selectAll(attributes.map { it.id }),
				9
			),
			7
		)

	override fun removeDraft() =
		postAdLocalDataSource.removeDraft()

	/**
	 * The remote fetch goes through step 12 and then MappingFlow step 3, both on Dispatchers.IO.
	 */
	override fun getUserPostedAd(adId: Long) =
		MappingFlow(CategoryCollectFlow(postAdRemoteDatasource.getUserPostedAd(adId), 12), this, 3).flowOn(Dispatchers.IO)

	override fun getAttributes(categoryId: Long) =
		MappedFlow(MappingFlow(postAdLocalDataSource.getAttributes(categoryId), this, 1), 4).flowOn(Dispatchers.IO)

	override fun getFormGroups() =
		MappedFlow(
			CategoryCollectFlow((postAdLocalDataSource as PostAdLocalDataSourceImpl).formGroupDao.select(), 7),
			5
		)

	override fun loadDraft() =
		CategoryCollectFlow(postAdLocalDataSource.loadDraft(), 13)

	override fun getOptionSourceAttributes(attributes: ArrayList<FilledAttribute>): CategoryCollectFlow {
		val localDataSource = postAdLocalDataSource as PostAdLocalDataSourceImpl
		val flow = localDataSource.optionSourceAttributeDao.selectAttributes(attributes.map { it.id })
		// flowOn sits inside the wrapper, so the DAO query and step 0 run on Dispatchers.IO, while
		// step 11 runs in the collector's context.
		return CategoryCollectFlow(MappingFlow(flow, localDataSource, 0).flowOn(Dispatchers.IO), 11)
	}

}
