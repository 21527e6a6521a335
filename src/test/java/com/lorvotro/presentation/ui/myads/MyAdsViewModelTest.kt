/*
 * Checks the my-ads screen view model's header and payment sheet over proxies that answer every
 * call the same way, whatever the method. The user repository always gives "user 1"; the order
 * repository gives the paid detail for order "7" and fails for any other. The test asks for the
 * user and a failing order, drains the looper, then asks for order "7" and counts what the sheet
 * state delivered.
 */
package com.lorvotro.presentation.ui.myads

import android.os.Looper
import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.usecase.packages.PackageStatusUseCase
import app.usecase2.GetUserDetailsUseCase
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OnlinePackageRepository

/** The my-ads screen's header and order sheet: the user fills the header, an order's detail opens once. */
@RunWith(RobolectricTestRunner::class)
class MyAdsViewModelTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Unlike the other tests' proxies, answer sees only the arguments, so every method of the
     * interface gets the same reply.
     */
    private fun <T> proxy(type: Class<T>, answer: (Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, args -> answer(args) })

    @Test
    fun theUserFillsTheHeaderAndOnlyAPaidOrderOpensItsSheetOnce() {
        val users = proxy(DataRepository::class.java) { Single.just("user 1") }
        val paid = PaymentModalDetailResponseObject(null)
        val orders = proxy(OnlinePackageRepository::class.java) { args ->
            if (args!![0] == "7") Single.just(paid) else Single.error<Any>(IOException("no order"))
        }
        val viewModel = MyAdsViewModel(GetUserDetailsUseCase(users, singles), PackageStatusUseCase(orders, singles))
        val sheets = mutableListOf<Any>()
        // observeForever delivers without a lifecycle owner; each value is recorded, so a repeat
        // would show.
        viewModel.paymentModalDetailState.observeForever { sheets += it }

        viewModel.getUserData()
        viewModel.getPaymentModalDetail("8")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("user 1", viewModel.userDataLiveData.value)
        // Order "8" fails with an IOException, and the detail LiveData stays null.
        assertNull(viewModel.paymentModalDetailLiveData.value)

        viewModel.getPaymentModalDetail("7")
        shadowOf(Looper.getMainLooper()).idle()
        // The failure delivered nothing to the sheet state, and order "7" delivered exactly one
        // value, the paid detail.
        assertEquals(listOf<Any>(paid), sheets)
    }
}
