/*
 * Builds and keeps identifiers for this install: a persistent device id, the Android ID, a
 * per-instance session UUID and the advertising id. Construction runs the init block, which
 * generates and saves a device id when none is stored under DEVICE_ID, then calls initAndroidId
 * and initAdvertisementId in that order. generateUUID tries several sources in turn: first a
 * name-based UUID of the Android ID, then one from the telephony id, then one from the Widevine
 * device id text, and finally a prefixed random UUID. Values are saved in SharedPreferences, and
 * the advertising id arrives asynchronously, so advertisementId can still be null right after
 * construction.
 */
package com.lorvotro.common.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.sentry.android.core.SentryLogcatAdapter
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.Random
import java.util.UUID
import javax.inject.Inject

class DeviceUUIDGenerator @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val application: Application
) : CommonUtilListener {

    /** The application, for BackgroundTask's advertising-id read. */
    val context: Context get() = application

    /**
     * Cache for id: null means DEVICE_ID has not been read yet, and "" means nothing was stored.
     */
    private var deviceId: String? = null
    override val id: String
        get() {
            // The first read loads DEVICE_ID, defaulting to "" when it is absent, and caches it so
            // later reads skip SharedPreferences.
            var deviceId = this.deviceId
            if (deviceId == null) {
                deviceId = sharedPreferences.getString("DEVICE_ID", null) ?: ""
                this.deviceId = deviceId
            }
            return deviceId
        }

    /**
     * Null until initAndroidId runs; afterwards it holds the stored or system Android ID, or ""
     * when none is available.
     */
    override var androidId: String? = null

    /** One id per app start, sent as the analytics "initiateAppId". */
    override val sessionId: String = UUID.randomUUID().toString()

    /**
     * Assigned only from the main-thread success callback in initAdvertisementId, and only with a
     * non-empty value.
     */
    override var advertisementId: String? = null

    @Synchronized
    fun initAndroidId() {
        // Loading the saved value first means the system setting is read only when nothing
        // non-empty was stored earlier.
        if (androidId == null) {
            androidId = sharedPreferences.getString("ANDROID_ID", null) ?: ""
        }
        if (!androidId.isNullOrEmpty()) {
            return
        }
        try {
            androidId = Settings.Secure.getString(
                application.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (androidId == null) {
                androidId = ""
            }
            // On null or failure "" is stored, which still counts as empty, so a later call reads
            // the system setting again.
            sharedPreferences.edit().putString("ANDROID_ID", androidId).apply()
        } catch (exception: Exception) {
            androidId = ""
            sharedPreferences.edit().putString("ANDROID_ID", "").apply()
        }
    }

    fun generateUUID(): String? {
        var uuid: String? = null
        val androidId = Settings.Secure.getString(
            application.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // A null or empty Android ID, or one equal to the excluded constant, falls through to the
        // device-level sources below.
        if (androidId.isNotNullOrEmpty() && androidId != "9774d56d682e549c") {
            uuid = try {
                // nameUUIDFromBytes is deterministic, so the same Android ID yields the same UUID
                // string on every call.
                UUID.nameUUIDFromBytes(androidId.toByteArray(charset("UTF-8"))).toString()
            } catch (e: UnsupportedEncodingException) {
                "Lorvotro-generated-random-uuid-" + UUID.randomUUID()
            }
            return uuid
        }

        var idSource: String? = null

        try {
            val telephonyManager =
                application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // API 26 and above read imei, while older versions read deviceId; any exception from
            // these calls is swallowed, which leaves idSource null.
            @Suppress("DEPRECATION")
            idSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

            (if (telephonyManager != null) telephonyManager.imei else null)
            else
                telephonyManager?.deviceId
        } catch (ignored: Exception) {
        }

        // Fall back to the Widevine DRM device id
        var widevineUniqueDeviceID: String? = null
        // This is read even when a telephony id was already found; the getter returns null on any
        // failure.
        widevineUniqueDeviceID = this.widevineUniqueDeviceID

        // Priority order: the telephony id first, then the Widevine text, otherwise null.
        idSource = if (idSource.isNotNullOrEmpty()) {
            idSource
        } else if (widevineUniqueDeviceID.isNotNullOrEmpty()
        ) {
            widevineUniqueDeviceID
        } else {
            null
        }

        if (idSource == null) {
            // The random result differs on every call and stays stable only because the init block
            // saves it as DEVICE_ID.
            return "Lorvotro-generated-random-uuid-" + UUID.randomUUID()
        }

        uuid = try {
            UUID.nameUUIDFromBytes(idSource.toByteArray(charset("UTF-8"))).toString()
        } catch (e: java.io.UnsupportedEncodingException) {
            "Lorvotro-generated-random-uuid-" + UUID.randomUUID()
        }
        if (uuid == null) {
            uuid = "Lorvotro-generated-random-uuid-" + UUID.randomUUID()
        }
        return uuid

    }

    @Synchronized
    fun initAdvertisementId() {
        if (advertisementId.isNullOrEmpty()) {

            // getAdvertisingIdInfo blocks, so it runs on the io scheduler, and results are
            // delivered on the main thread; a null id maps to "".
            val connect = Single.fromCallable {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
                adInfo.id ?: ""
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // @Synchronized covers only setting up this subscription; both callbacks run later on
            // the main thread, outside the lock.
            connect.subscribe(
                FunctionConsumer {
                    val id = it as String
                    // An empty id is neither saved nor assigned, so advertisementId stays null or
                    // empty and a later call will request it again.
                    if (id.length > 0) {
                        sharedPreferences.edit().putString("UNIQUE_ADVERTISEMENT_ID", id)
                            .apply()
                        advertisementId = id
                        Log.d("InitAdvertisementId", "Advertising ID = $id")
                    }
                },
                FunctionConsumer {
                    SentryLogcatAdapter.w("InitAdvertisementId", "Cannot load advertisement id", it as Throwable)
                })
        }
    }

    private val widevineUniqueDeviceID: String?
        @Synchronized get() {

            var widevineUniqueDeviceID: String?

            // Widevine DRM scheme UUID
            val WIDEVINE_UUID =
                UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)


            var wvDrm: MediaDrm? = null
            try {
                // The release call in finally frees the DRM object whether or not the property
                // read succeeds.
                wvDrm = MediaDrm(WIDEVINE_UUID)
                val widevineId =
                    wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                // Arrays.toString gives bracketed text such as "[12, -3, 7]", and generateUUID
                // hashes that text.
                widevineUniqueDeviceID = Arrays.toString(widevineId)
            } catch (e: Exception) {
                widevineUniqueDeviceID = null
            } finally {
                wvDrm?.release()
            }

            return widevineUniqueDeviceID

        }

    /**
     * This block runs after the property initializers above it, so androidId and advertisementId
     * are already null when the init calls fill them; placing it earlier would let those
     * initializers reset the results.
     */
    init {
        synchronized(this) {
            // An empty id means no DEVICE_ID is stored, as on a first launch; the new value is
            // cached and saved so later reads return it.
            if (id.length <= 0) {
                // The fallback number falls in the range 1000..90000999.
                var id = generateUUID() ?: "lorvotro-generated-id-" + (Random().nextInt(
                    90000000
                ) + 1000)

                this.deviceId = id
                sharedPreferences.edit().putString("DEVICE_ID", id).apply()
            }
        }
        initAndroidId()
        initAdvertisementId()
    }
}
