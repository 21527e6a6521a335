/*
 * Checks that the views-growth view model asks the promotion listener for paid features and keeps
 * the answer in LiveData. The package repository proxy returns a Single that never completes for
 * every call, so only the promotion path yields results. The listener's method is a suspend
 * function, and idling the main looper lets the call finish before the LiveData is read.
 */
package com.lorvotro.presentation.ui.growth

import android.os.Looper
import app.rx.SingleTransformerBase
import app.usecase.packages.PackageStatusUseCase
import com.lorvotro.presentation.ui.growth.viewmodel.ViewsGrowthViewModel
import com.lorvotro.promotion.api.BradaVelResult
import com.lorvotro.promotion.api.PromotionApiListener
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OnlinePackageRepository

/** The views-growth screen's paid features: asked for the listing and source given; a failed load changes nothing. */
@RunWith(RobolectricTestRunner::class)
class ViewsGrowthViewModelTest {

    private fun viewModel(promotions: PromotionApiListener): ViewsGrowthViewModel {
        // Every repository call, whatever its name, gets the same never-ending Single.
        val packages = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnlinePackageRepository::class.java)) { _, _, _ ->
            Single.never<Any>()
        } as OnlinePackageRepository
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        return ViewsGrowthViewModel(PackageStatusUseCase(packages, singles), promotions)
    }

    @Test
    fun paidFeaturesAreLoadedForTheListingAndAFailureKeepsTheLastValue() {
        val asked = mutableListOf<Any>()
        val result = BradaVelResult(null, null, emptyList(), null, null, 9.0)
        val loaded = viewModel(object : PromotionApiListener {
            override suspend fun getBradaVel(listingIdOrFeature: String, action: Int, routingSource: String): BradaVelResult {
                // Records the three arguments in order, so the assertion below can check how each
                // one was passed on.
                asked.addAll(listOf(listingIdOrFeature, action, routingSource)); return result
            }
        })
        // The listing id 7 is sent as the string "7", with action 0, and the routing source is
        // passed through unchanged.
        loaded.getZaldeFenObject(7, "edit-listing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("7", 0, "edit-listing"), asked)
        assertEquals(result, loaded.zaldeFenObjectLiveData.value)

        val failing = viewModel(object : PromotionApiListener {
            override suspend fun getBradaVel(listingIdOrFeature: String, action: Int, routingSource: String): BradaVelResult =
                throw IllegalStateException("offline")
        })
        // A thrown exception with a null source must leave the LiveData at null, its starting
        // value.
        failing.getZaldeFenObject(7, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failing.zaldeFenObjectLiveData.value)
    }
}
