/*
 * Checks many small domain and core rules, one per test. They cover use cases over hand-written or
 * proxy repositories, error conversion, text and number helpers, and preference readers. They also
 * cover location handling, camera image and banner helpers, validation parsing and attribute
 * option mapping. Most collaborators are JDK proxies or anonymous objects that record their
 * arguments into lists, which the tests then compare. Transformers pass their upstream through
 * unchanged, so no schedulers are added. Tests that need Android use the Robolectric application,
 * shared preferences under their own file names, and built activities.
 */
package com.lorvotro.domain

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectKt
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.usecase6.ClearSessionUseCase
import app.usecase6.UpdateUserProfileUseCase
import androidx.appcompat.app.AppCompatDelegate
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.profile.UserProfileObject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import android.content.Intent
import android.graphics.Bitmap
import com.lorvotro.core.common.domain.usecase.GetTempCameraImagePathUseCase
import com.lorvotro.core.common.presentation.util.ImageProvider
import java.io.File
import app.usecase7.VerifyPurchasesUseCase
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import repositories.InAppPurchaseRepository
import android.location.Location
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationResult
import com.lorvotro.core.common.data.file.FileRepositoryImpl
import com.lorvotro.core.common.data.file.LocalFileDataSourceImpl
import com.lorvotro.core.common.data.system.SystemInfoDataSourceImpl
import com.lorvotro.core.common.domain.repository.LocationRepository
import com.lorvotro.core.common.domain.usecase.GetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationRequestShownUseCase
import com.lorvotro.core.common.domain.usecase.SetHasChangeLocationDialogShownUseCase
import com.lorvotro.core.common.domain.usecase.SetLocationRequestShownUseCase
import com.lorvotro.core.common.domain.usecase.SetTempCameraImagePathUseCase
import com.lorvotro.core.common.presentation.location.LocationManager
import com.lorvotro.core.common.presentation.location.LocationResultListener
import com.lorvotro.core.common.presentation.location.OnNewLocationListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.rx.SingleTransformerBase
import com.lorvotro.common.error.ErrorCode
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.core.common.general.extension.removeZwj
import com.lorvotro.core.common.general.extension.formatNumber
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
import org.junit.Assert.fail
import org.junit.Test
import app.tasks.SwitchTask
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.location.usecase.DetectLocationUseCase
import app.location.usecase.SetSelectedLocationUseCase
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.location.DetectLocationUseCaseParams
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import domain.LocationRepository2
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.MyPaymentsRepository
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Returns its upstream as is. It is reused by the payment and location use cases and cast for
     * VerifyPurchasesUseCase.
     */
    private val passThrough = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
    }

    /**
     * refresh and loadMore both return the same given page, and any detail lookup fails.
     */
    private fun repository(page: MyPaymentsObject) = object : MyPaymentsRepository {
        override fun refresh() = Single.just(page)
        override fun loadMore() = Single.just(page)
        override fun getPaymentDetail(paymentId: Long) = Single.error<MyPaymentDetailsObject>(IllegalStateException())
    }

    @Test
    fun refreshShowsTheEmptyRowOnlyWhenThereAreNoPayments() {
        val empty = MyPaymentsObject(emptyList(), "IRR", 0)
        // A refresh (true) of an empty page replaces the empty list with one MyPaymentsEmptyObject
        // row.
        val refreshed = GetMyPaymentListUseCase(repository(empty), passThrough).execute(true).blockingGet()
        assertTrue(refreshed.paymentList.single() is MyPaymentsEmptyObject)

        // Loading more (false) with nothing to add leaves the list empty, so no second empty row
        // is appended below earlier rows.
        val loadedMore = GetMyPaymentListUseCase(repository(empty), passThrough).execute(false).blockingGet()
        assertTrue(loadedMore.paymentList.isEmpty())

        val one = MyPaymentsObject(listOf(MyPaymentObject(1, "order", "10", null, null, true)), "IRR", 1)
        // A page with payments comes back equal to what the repository gave.
        assertEquals(one, GetMyPaymentListUseCase(repository(one), passThrough).execute(true).blockingGet())
    }

    @Test
    fun errorHandlerSortsNetworkHttpAndUnknownErrors() {
        // A socket timeout becomes ERROR_TIMEOUT.
        assertEquals(ErrorCode.ERROR_TIMEOUT, (ErrorHandler.convert(SocketTimeoutException()) as ErrorThrowable).code)
        // The body is passed as a string alongside the exception. The result takes errorMessage
        // "bad" and token "t" from it, but its code is the HTTP status 400, not the body's
        // errorCode 7.
        val body = """{"error":{"errorCode":7,"errorMessage":"bad"},"token":"t","image":null}"""
        val http = HttpException(Response.error<Any>(400, body.toResponseBody()))
        val parsed = ErrorHandler.convert(http, body) as ErrorThrowable
        assertEquals(400, parsed.code)
        assertEquals("bad", parsed.message)
        assertEquals("t", parsed.token)
        // A 401 counts as unauthenticated even with an empty body.
        assertTrue(ErrorHandler.isUnauthenticated(HttpException(Response.error<Any>(401, "".toResponseBody()))))
        // Any other exception becomes ERROR_HAPPENED. isNetworkError returns null for it, not
        // false.
        assertEquals(ErrorCode.ERROR_HAPPENED, (ErrorHandler.convert(IllegalStateException()) as ErrorThrowable).code)
        assertNull(ErrorHandler.isNetworkError(IllegalStateException()))
    }

    @Test
    fun textHelpersKeepLengthAndDecodeNothing() {
        // The two escaped characters are swapped for two others and the Latin letters are
        // lowercased. The input and output both have 6 characters.
        assertEquals("\u06CC\u06A9 abc", CryptoUtils.translateAndLowercase("\u064A\u0643 ABC"))
        // decrypt returns this angle-bracketed input unchanged.
        assertEquals("<ADTRACE_APP_TOKEN>", CryptoUtils.decrypt("<ADTRACE_APP_TOKEN>", "key"))
        // removeZwj puts a space where the escaped character was instead of deleting it, so "a?b"
        // stays three characters long.
        assertEquals("a b", "a\u200cb".removeZwj())
        // isNotNullOrEmpty is false for null and true for a one-character string.
        assertTrue(!CryptoUtils.isNotNullOrEmpty(null) && CryptoUtils.isNotNullOrEmpty("x"))
    }

    @Test
    fun preferencesReadUserStaticDataAndMatomoSettings() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("core-test", Context.MODE_PRIVATE)
        val prefs = AppPreferences(shared, "", "")
        // With no id stored, the getter reads null.
        assertNull(prefs.getUserId())
        // An id stored as the string "42" reads back as the Long 42.
        shared.edit().putString("USER_ID", "42").commit()
        assertEquals(42L, prefs.getUserId())
        // The same key stored as the Long 0 reads as null, so zero means no user.
        shared.edit().putLong("USER_ID", 0).commit()
        assertNull(prefs.getUserId())

        assertTrue(prefs.getAppliedBreakingPoints().isEmpty())
        // The stored text is split on commas and only numbers are kept. "3,7,x" gives {3, 7}.
        shared.edit().putString("APPLIED_STATIC_DATA_BREAKING_POINTS", "3,7,x").commit()
        assertEquals(setOf(3, 7), prefs.getAppliedBreakingPoints())

        // With nothing stored, the tracking config falls back to disabled, a default endpoint and
        // 3.
        assertEquals(Triple(false, "https://tracking.example/matomo.php", 3), prefs.getMatomoConfig())
        // A new subscriber gets no value while no config has been set.
        assertTrue(prefs.getConfigObservable().test().values().isEmpty())
    }

    @Test
    fun tempCameraPathIsStoredUntilClearedWithNull() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("core-file", Context.MODE_PRIVATE)
        val repository = FileRepositoryImpl(LocalFileDataSourceImpl(AppPreferences(shared, "", "")))
        // With no path stored, the getter reads null.
        assertNull(repository.getTempImageFilePath())
        repository.setTempImageFilePath("/cache/1.jpeg")
        assertEquals("/cache/1.jpeg", repository.getTempImageFilePath())
        // Passing null through the use case clears the path stored just before.
        SetTempCameraImagePathUseCase(repository).setTempImageFilePath(null)
        assertNull(repository.getTempImageFilePath())
    }

    @Test
    fun networkStateIsNoneWithoutAnActiveNetwork() {
        val app = RuntimeEnvironment.getApplication()
        val source = SystemInfoDataSourceImpl(app)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the state is reported as the string "NONE".
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals("NONE", source.getNetworkState().blockingGet())
    }

    @Test
    fun locationResultReachesEveryListenerAndADenialDisablesUpdates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The repository proxy answers every call with null.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository::class.java)) { _, _, _ -> null } as LocationRepository
        val manager = LocationManager(activity, activity.lifecycle, GetLocationRequestShownUseCase(repository),
            SetLocationRequestShownUseCase(repository), GetHasChangeLocationDialogShownUseCase(repository),
            SetHasChangeLocationDialogShownUseCase(repository))
        val received = mutableListOf<Location?>()
        // Two listeners are registered, so one result reaches each of them in turn.
        manager.listeners.add(OnNewLocationListener { received.add(it) })
        manager.listeners.add(OnNewLocationListener { received.add(it) })
        val location = Location("gps")
        // One result holding one location is forwarded to every listener, which gives two entries
        // equal to that location.
        LocationResultListener(manager, 0).onLocationResult(LocationResult.create(listOf(location)))
        assertEquals(listOf(location, location), received)

        // enabled is set first, so the assertion shows that the denial is what turned it off.
        manager.enabled = true
        // A denied permission under request code 2001 turns updates off.
        manager.onRequestPermissionsResult(2001, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        assertTrue(!manager.enabled)
    }

    @Test
    fun purchasesAreVerifiedOnlyWhenThereAreAny() {
        val sent = mutableListOf<List<InAppPurchaseObject.Request>>()
        // Records every batch it is sent and always succeeds. The cancel-status call fails if it
        // is ever reached.
        val repository = object : InAppPurchaseRepository {
            override fun sendPurchaseResult(purchases: List<InAppPurchaseObject.Request>) =
                Single.just(Response.success(Unit)).also { sent.add(purchases) }
            override fun sendInAppPurchaseCancelStatus(developerPayload: InAppPurchaseCancelStatusObject.Request) =
                Single.error<Any>(IllegalStateException())
        }
        // The Single<Any> pass-through is cast to the constructor's parameter type, and the
        // unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        val useCase = VerifyPurchasesUseCase(repository, passThrough as SingleTransformerBase)
        // An empty list fails with this message before the repository is called, so sent stays
        // empty.
        val error = useCase.convert(emptyList<InAppPurchaseObject.Request>()).test().errors().single()
        assertEquals("No purchase verify api call because of empty list!", error.message)
        assertTrue(sent.isEmpty())

        val purchase = InAppPurchaseObject.Request("t", "sku", "o", "p", "{}", "pkg", 0, 1L, "sig")
        // One purchase is sent as a one-element batch, and the successful response is passed back.
        assertTrue(useCase.convert(listOf(purchase)).blockingGet().isSuccessful)
        assertEquals(listOf(listOf(purchase)), sent)
    }

    @Test
    fun cameraImageFallsBackToTheResultBitmapAndIsSavedToCache() {
        val app = RuntimeEnvironment.getApplication()
        val files = FileRepositoryImpl(LocalFileDataSourceImpl(AppPreferences(app.getSharedPreferences("core-img", Context.MODE_PRIVATE), "", "")))
        val provider = ImageProvider(GetTempCameraImagePathUseCase(files), SetTempCameraImagePathUseCase(files))
        // Without a stored path and with every optional argument null, there is no image, so the
        // result is null.
        assertNull(provider.loadCameraImages(app, null, null, null))

        // An 8 by 4 bitmap under the "data" extra is used because no file path is stored.
        val result = Intent().putExtra("data", Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888))
        // The single returned pair points at a .jpeg in cacheDir named after its first part's
        // name.
        val (name, path) = provider.loadCameraImages(app, null, null, result)!!.single()
        assertEquals(File(app.cacheDir, "${name.name}.jpeg").absolutePath, path.path)

        files.setTempImageFilePath(path.path)
        // clearTempImage also removes the stored path.
        provider.clearTempImage()
        assertNull(files.getTempImageFilePath())
    }

    private val passCompletable = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /** A user repository whose markers answer each called member from [answers] (by member name). */
    private fun userRepository(answers: Map<String, Completable>, sent: MutableList<Any?>): DataRepository {
        // Each marker proxy adds its call's arguments to sent and answers with the Completable
        // stored under the method's name. getValue throws NoSuchElementException for a name that
        // has no entry.
        fun <T> marker(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, a ->
            sent.addAll(a.orEmpty()); answers.getValue(m.name) })
        // getUserMarker and getXmppMarker get their own marker types, and every other member gets
        // a LocationMarker. All three answer from the same map.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getUserMarker" -> marker(DataRepository.UserMarker::class.java)
                "getXmppMarker" -> marker(DataRepository.XmppMarker::class.java)
                else -> marker(DataRepository.LocationMarker::class.java)
            }
        } as DataRepository
    }

    @Test
    fun signOutIgnoresChatErrorsButNotUserOrLocationErrors() {
        val sent = mutableListOf<Any?>()
        // Clearing the chat data and stopping the service both fail, while clearing the user and
        // setting the location type succeed.
        val ok = mapOf("clearUserInfo" to Completable.complete(), "clearXmppInfo" to Completable.error(IllegalStateException()),
            "stopService" to Completable.error(IllegalStateException()), "setSelectedLocationType" to Completable.complete())
        // The sign-out still completes despite the two chat errors.
        ClearSessionUseCase(userRepository(ok, sent), passCompletable).buildCompletable(Unit).test().assertComplete()
        // Across all the calls, the only argument recorded is the value 1.
        assertEquals(listOf<Any?>(1), sent)
        // Turning only clearUserInfo into an error makes the whole sign-out fail with it.
        val failing = ok + ("clearUserInfo" to Completable.error(IllegalStateException()))
        ClearSessionUseCase(userRepository(failing, sent), passCompletable).buildCompletable(Unit).test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun profileUpdateSendsTheLocationAndInfoMessageUnderTheServerNames() {
        val sent = mutableListOf<Any?>()
        val repository = userRepository(mapOf("signInUp" to Completable.complete()), sent)
        // The location id 9 with type 1 and the info message fields "u", "m", "i" are what the
        // request must carry.
        val profile = UserProfileObject.Response("nick", "0912", null, "img", 2, 5L, null,
            UserProfileObject.LocationIdTypeModel(9L, 1), null, UserProfileObject.InfoMessageObject("u", "m", "i"))
        UpdateUserProfileUseCase(repository, passCompletable).buildCompletable(profile).test().assertComplete()
        // signInUp gets exactly one argument, the UpdateUser.Response built from the profile.
        val payload = sent.single() as UpdateUser.Response
        assertEquals(UpdateUser.LocationIdTypeModel(9L, 1), payload.location)
        assertEquals(UpdateUser.InfoMessage("u", "m", "i"), payload.infoMessage)
        // The image string is passed through as userImage.
        assertEquals("img", payload.userImage)
    }

    @Test
    fun nightModeIsTheCachedThenStoredChoiceAndLightByDefault() {
        val context = RuntimeEnvironment.getApplication()
        val shared = context.getSharedPreferences("core-night", Context.MODE_PRIVATE)
        val prefs = AppPreferences(shared, "", "")
        val helper = NightModeHelper(context, prefs)
        // With nothing stored and nothing cached, the mode is MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, helper.currentNightMode)
        shared.edit().putInt("NIGHT_MODE_STATE", AppCompatDelegate.MODE_NIGHT_YES).commit()
        // With no cached value, the stored NIGHT_MODE_STATE is read, and YES also makes isDarkMode
        // true.
        assertTrue(helper.currentNightMode == AppCompatDelegate.MODE_NIGHT_YES && helper.isDarkMode())
        // Once cachedValue is set, it wins over the stored YES.
        prefs.cachedValue = AppCompatDelegate.MODE_NIGHT_NO
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, helper.currentNightMode)

        // With nothing stored, the SDK toggle reads false and the mobile number reads null.
        // Writing both keys changes both reads.
        assertTrue(prefs.isClaritySdkEnabled() == false && prefs.getUserMobileNumber() == null)
        shared.edit().putBoolean("CLARITY_SDK_TOGGLE", true).putString("USER_MOBILE_NUMBER", "0912").commit()
        assertTrue(prefs.isClaritySdkEnabled() == true && prefs.getUserMobileNumber() == "0912")
    }

    @Test
    fun adLocationShowsTheCityAndItsNeighbourhoodWhenThereIsOne() {
        // An ad without a location has no readable location.
        assertNull(AdObject(1).humanReadableLocation)
        // An empty neighbourhood gives just the city name.
        assertEquals("C", AdObject(1).copy(location = AdLocationObject("R", "C", "")).humanReadableLocation)
        // A neighbourhood goes after the city, joined by the escaped separator and a space.
        assertEquals("C\u060c N", AdObject(1).copy(location = AdLocationObject("R", "C", "N")).humanReadableLocation)
    }

    @Test
    fun categoryKindsFollowTheParentChain() {
        // isRealEstateCategory is true through the parent set on the child, and a child found that
        // way is not general.
        val flat = CategoryObject(5, "flat", false).apply { parentCategory = CategoryObject(43603, "real estate", true) }
        assertTrue(CategoryObjectKt.isRealEstateCategory(flat) && !CategoryObjectKt.isGeneralCategory(flat))
        // A category with no parent counts as general.
        assertTrue(CategoryObjectKt.isGeneralCategory(CategoryObject(7, "other", false)))
        // Null is neither a car category nor a general one.
        assertTrue(!CategoryObjectKt.isCarCategory(null) && !CategoryObjectKt.isGeneralCategory(null))
    }

    @Test
    fun equalCategoriesHashAlikeWhateverTheirOtherFields() {
        // Same id and name as the short form, but with different values in every other field and a
        // parent.
        val deep = CategoryObject(5, "flat", 0, "icon", "", "", false, false, 43603L, false, 1, false, false,
            CategoryObject(43603, "real estate", true))
        assertEquals(CategoryObject(5, "flat", false), deep)
        // equals and hashCode agree, so the set keeps just one of the two.
        assertEquals(1, hashSetOf(CategoryObject(5, "flat", false), deep).size)
    }

    @Test
    fun formattingANumberLeavesTheDefaultLocaleAlone() {
        val before = java.util.Locale.getDefault()
        // 1234 formats to the escaped five-character string, and the JVM default locale is the
        // same afterwards.
        assertEquals("\u06F1\u066C\u06F2\u06F3\u06F4", 1234L.formatNumber())
        assertEquals(before, java.util.Locale.getDefault())
    }

    /**
     * Records each call as its name plus its argument list and collects every argument into
     * stored. Methods returning Completable complete, and all others give a Single of the method's
     * name.
     */
    private fun locationRepository(calls: MutableList<String>, stored: MutableList<Any?>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository2::class.java)) { _, m, a ->
            calls.add(m.name + a.orEmpty().toList())
            stored.addAll(a.orEmpty())
            if (m.returnType == Completable::class.java) Completable.complete() else Single.just(m.name)
        } as LocationRepository2

    @Test
    fun detectionUsesCoordinatesThenTheStoredIdAndElseAnEmptyLocation() {
        val calls = mutableListOf<String>()
        val useCase = DetectLocationUseCase(locationRepository(calls, mutableListOf()), passThrough)
        // Latitude without longitude falls back to the stored id, so only 1 and 9 reach
        // detectLocation.
        useCase.execute(DetectLocationUseCaseParams(35.7, null, 1, 9L, LocationType.CITY)).test()
        // With both coordinates, 35.7 and 51.4 are passed together with 1 and includeAddress 1.
        useCase.execute(DetectLocationUseCaseParams(35.7, 51.4, 1, includeAddress = 1)).test()
        assertEquals(listOf("detectLocation[1, 9]", "detectLocation[35.7, 51.4, 1, 1]"), calls)
        // Unlike the first call, this one has no latitude and no location type. It makes no
        // repository call and yields an empty LocationObject.
        val empty = useCase.execute(DetectLocationUseCaseParams(null, 51.4, 1, 9L)).blockingGet() as LocationObject
        assertTrue(calls.size == 2 && empty.province == null && empty.citiesWithFilterNotAllIran().isEmpty())
    }

    @Test
    fun selectionStoresTheFirstCityAndRegionNamesAndPassesTheCancelFlag() {
        val stored = mutableListOf<Any?>()
        val passDone = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        val city = CityObject(5, 2, "c", "c-s", false, true, false, 35.0, 51.0)
        val params = SetSelectedLocationUseCaseParams(
            LocationObject(null, listOf(city, city.copy(id = 6)), listOf(RegionObject(3, "r")), null), 1)
        // isCancelled is set after construction and reaches the repository as the second stored
        // argument.
        params.isCancelled = true
        SetSelectedLocationUseCase(locationRepository(mutableListOf(), stored), passDone).execute(params).test().assertComplete()
        val entity = stored[0] as SelectedLocationEntity
        // Only the first of the two cities supplies the id 5, the name and the latitude, but both
        // cities are kept. The province id is 0 because the location has none, and the first
        // region's name is stored.
        assertEquals(listOf(1, 0L, 5L, "c", 35.0, true, 2, "r", true),
            listOf(entity.locationType, entity.provinceId, entity.cityId, entity.cityName, entity.latitude,
                entity.allowedToFilterByDistrict, entity.cities.size, entity.regions[0].name, stored[1]))
    }

    @Test
    fun bannerHeightFollowsItsRatioOnceLaidOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = AppCompatImageView(activity)
        // The banner's layout params start at 300 wide and 10 high.
        activity.setContentView(FrameLayout(activity).apply { addView(banner, ViewGroup.LayoutParams(300, 10)) })
        // Before layout the view has no measured width, so the height stays at 10.
        SwitchTask(banner, 14, 9, 16).run()
        assertEquals(10, banner.layoutParams.height)
        banner.layout(0, 0, 300, 10)
        SwitchTask(banner, 14, 9, 16).run()
        // After layout at 300 wide the height becomes 168, which is 300 * 9 / 16 truncated.
        assertEquals(168, banner.layoutParams.height)
    }

    @Test
    fun storedValidationsParseByTypeAndMapToDomain() {
        // Each entry is chosen by its type field. noneZero becomes a RequiredValidation with an
        // empty message, and min becomes a MinValidation that keeps its message and value.
        val parsed = CryptoUtils.parseValidations(
            "[{\"type\":\"noneZero\"},{\"type\":\"min\",\"message\":\"m\",\"value\":3}]")
        assertEquals(listOf(app.listing.model.RequiredValidation(""), app.listing.model.MinValidation("m", 3)),
            parsed.map { it.mapToDomain() })
        // An unknown type throws IllegalArgumentException. If it does not, fail() ends the test.
        try {
            CryptoUtils.parseValidations("[{\"type\":\"odd\"}]"); fail()
        } catch (e: IllegalArgumentException) {}
    }

    @Test
    fun postedAttributeOptionsComeFromTheMapByAttributeId() = kotlinx.coroutines.runBlocking {
        // Every attribute starts with one option, id 9 named "old".
        fun attribute(id: Long) = app.attributes.AttributeDetailsData(id, "t", false, 0, "k", null, false,
            groupName = null, componentType = 0, options = listOf(app.config.AttributeOptionData(9, "old", null, null)),
            isLast = false, formGroupId = 0, formGroupOrder = 0, validations = emptyList(), placeHolder = "", style = "")
        var out: List<app.listing.model.AttributeDetails>? = null
        // Attribute 1's options are replaced by its map entry. Attribute 2 has no entry and ends
        // up with none, so the old option is dropped in both cases. The entry's final true becomes
        // the option's third value.
        com.lorvotro.postlisting.data.repository.AttributesWithOptionsMapper { out = it }.emit(listOf(attribute(1), attribute(2)) to
            mapOf(1L to listOf(app.config.AttributeOptionData(5, "five", null, null, true))))
        assertEquals(listOf(listOf(app.listing.model.AttributeOption(5, "five", true)), emptyList()), out!!.map { it.options })
    }
}
