package com.lorvotro.presentation.ui.lormedor

import android.os.Looper
import app.rx.SingleTransformerBase
import app.usecase.packages.BatchApplyUseCase
import app.usecase.packages.PackageDetailsUseCase
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchFeaturesObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OnlinePackageRepository

/** Applying a package to ads: the features picked per listing and the request sent for them. */
@RunWith(RobolectricTestRunner::class)
class BatchApplyTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    private fun item(listing: Long, slug: String, selected: Boolean) =
        BatchItemObject(1, true, slug, null, slug, null, 1, null, null, null, parentId = listing, isSelected = selected)

    @Test
    fun picksAreGroupedPerListingAndAListingLeftWithoutFeaturesIsDropped() {
        val sent = mutableListOf<Any?>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, m, args ->
            if (m.name == "batchApply") sent.addAll(args!!)
            Single.just(Unit)
        } as OnlinePackageRepository
        val viewModel = BatchApplyViewModel(PackageDetailsUseCase(repository, singles), BatchApplyUseCase(repository, singles))

        viewModel.addToBatchItems(item(7, "bump", true))
        viewModel.addToBatchItems(item(7, "ladder", true))
        viewModel.addToBatchItems(item(9, "bump", true))
        assertEquals(listOf(BatchFeaturesObject("7", listOf("bump", "ladder")), BatchFeaturesObject("9", listOf("bump"))), viewModel.batchFeatures)
        assertEquals(true, viewModel.applyEnabled.value)

        viewModel.addToBatchItems(item(9, "bump", false))
        assertEquals(listOf(BatchFeaturesObject("7", listOf("bump", "ladder"))), viewModel.batchFeatures)

        viewModel.batchApply("gold")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("gold", BatchApplyRequestObject(viewModel.batchFeatures)), sent)
        assertEquals(false, viewModel.applyLoading.value)
    }
}
