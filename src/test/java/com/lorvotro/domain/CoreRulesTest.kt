package com.lorvotro.domain

import app.crypto.CryptoUtils
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.rx.SingleTransformerBase
import com.lorvotro.common.error.ErrorCode
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.extension.removeZwj
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsEmptyObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentListUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.MyPaymentsRepository
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    private val passThrough = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
    }

    private fun repository(page: MyPaymentsObject) = object : MyPaymentsRepository {
        override fun refresh() = Single.just(page)
        override fun loadMore() = Single.just(page)
        override fun getPaymentDetail(paymentId: Long) = Single.error<MyPaymentDetailsObject>(IllegalStateException())
    }

    @Test
    fun refreshShowsTheEmptyRowOnlyWhenThereAreNoPayments() {
        val empty = MyPaymentsObject(emptyList(), "IRR", 0)
        val refreshed = GetMyPaymentListUseCase(repository(empty), passThrough).execute(true).blockingGet()
        assertTrue(refreshed.paymentList.single() is MyPaymentsEmptyObject)

        val loadedMore = GetMyPaymentListUseCase(repository(empty), passThrough).execute(false).blockingGet()
        assertTrue(loadedMore.paymentList.isEmpty())

        val one = MyPaymentsObject(listOf(MyPaymentObject(1, "order", "10", null, null, true)), "IRR", 1)
        assertEquals(one, GetMyPaymentListUseCase(repository(one), passThrough).execute(true).blockingGet())
    }

    @Test
    fun errorHandlerSortsNetworkHttpAndUnknownErrors() {
        assertEquals(ErrorCode.ERROR_TIMEOUT, (ErrorHandler.convert(SocketTimeoutException()) as ErrorThrowable).code)
        val body = """{"error":{"errorCode":7,"errorMessage":"bad"},"token":"t","image":null}"""
        val http = HttpException(Response.error<Any>(400, body.toResponseBody()))
        val parsed = ErrorHandler.convert(http, body) as ErrorThrowable
        assertEquals(400, parsed.code)
        assertEquals("bad", parsed.message)
        assertEquals("t", parsed.token)
        assertTrue(ErrorHandler.isUnauthenticated(HttpException(Response.error<Any>(401, "".toResponseBody()))))
        assertEquals(ErrorCode.ERROR_HAPPENED, (ErrorHandler.convert(IllegalStateException()) as ErrorThrowable).code)
        assertNull(ErrorHandler.isNetworkError(IllegalStateException()))
    }

    @Test
    fun textHelpersKeepLengthAndDecodeNothing() {
        assertEquals("\u06CC\u06A9 abc", CryptoUtils.translateAndLowercase("\u064A\u0643 ABC"))
        assertEquals("<ADTRACE_APP_TOKEN>", CryptoUtils.decrypt("<ADTRACE_APP_TOKEN>", "key"))
        assertEquals("a b", "a\u200cb".removeZwj())
        assertTrue(!CryptoUtils.isNotNullOrEmpty(null) && CryptoUtils.isNotNullOrEmpty("x"))
    }

    @Test
    fun preferencesReadUserStaticDataAndMatomoSettings() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("core-test", Context.MODE_PRIVATE)
        val prefs = AppPreferences(shared, "", "")
        assertNull(prefs.getUserId())
        shared.edit().putString("USER_ID", "42").commit()
        assertEquals(42L, prefs.getUserId())
        shared.edit().putLong("USER_ID", 0).commit()
        assertNull(prefs.getUserId())

        assertTrue(prefs.getAppliedBreakingPoints().isEmpty())
        shared.edit().putString("APPLIED_STATIC_DATA_BREAKING_POINTS", "3,7,x").commit()
        assertEquals(setOf(3, 7), prefs.getAppliedBreakingPoints())

        assertEquals(Triple(false, "https://tracking.example/matomo.php", 3), prefs.getMatomoConfig())
        assertTrue(prefs.getConfigObservable().test().values().isEmpty())
    }
}
