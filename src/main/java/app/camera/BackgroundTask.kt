/*
 * Runs one of several small tasks chosen by an integer type, each reading from the owner object
 * passed in. The tasks return debug info, the chat notification flag, the advertising id, the
 * stored chat id, the selected listing location or the device's image gallery. call returns the
 * result as Any?, so a caller must know which type it requested and cast the result back. As a
 * Callable, the task can run off the calling thread, which suits the blocking advertising id
 * lookup and the media query.
 */
package app.camera

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.settings.store.PreferencesStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.datasource.shops.SmartShopsDataSource
import com.lorvotro.domain.entity.DebugObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.common.util.ImageProvider2
import java.util.concurrent.Callable

// The type selects which task runs against the given owner
class BackgroundTask(
    private val owner: Any?,
    private val type: Int
) : Callable<Any?> {

    /**
     * Each branch casts owner to the type it expects, so a mismatched owner and type throws
     * ClassCastException. Every type outside 0..11 runs the gallery query. Types 2-8, library tasks
     * the shrinker merged in, are in BackgroundTaskLibInternals.
     */
    override fun call(): Any? {
        return when (type){
            // Builds a DebugObject from the stored app URL and its custom flag (false when no URL
            // is stored), the FAIL_CONFIG_REQUEST flag written by AppUrlUpdater, and the device
            // id.
            0 -> {
                val dataStore = owner as LocalDataStore
                val appUrl = (dataStore.preferencesHelper as AppPreferences).getAppUrl()
                DebugObject(
                    url = appUrl?.url,
                    isCustom = appUrl?.isCustom.orFalse(),
                    isFailConfigRequest = (dataStore.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("FAIL_CONFIG_REQUEST", false),
                    deviceId = dataStore.deviceUUIDGenerator.id
                )
            }

            // Chat notifications count as enabled when the preference has never been written.
            1 ->{
                val settingsStore = owner as PreferencesStore
                (settingsStore.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("CHAT_NOTIFICATIONS", true)
            }

            // getAdvertisingIdInfo blocks and throws when called on the main thread; a null
            // advertising id becomes an empty string.
            9 -> {
                val deviceUUIDGenerator = owner as DeviceUUIDGenerator
                AdvertisingIdClient.getAdvertisingIdInfo(deviceUUIDGenerator.context).id.orEmpty()
            }

            // Returns the stored CHAT_ID, or null if none is stored; AppUrlUpdater removes this
            // key when the API URL changes.
            10 ->{
                val chatDataSource = owner as SmartChatDataSource
                (chatDataSource.preferences as AppPreferences).sharedPreferences.getString("CHAT_ID",null)
            }

            // Reads the NOT_POST_LISTING selected location synchronously and returns Pair(id,
            // isCity).
            11 ->{
                val shopsDataSource = owner as SmartShopsDataSource
                val entity = shopsDataSource.selectedLocationDao.selectByTypeSync(SelectedLocationType.NOT_POST_LISTING.ordinal)
                val cityId = entity?.cityId.orZero()
                // Uses a positive cityId if there is one, otherwise a positive provinceId,
                // otherwise 0. For example, cityId 0 with provinceId 8 gives 8, and a missing
                // entity gives Pair(0, 0).
                val cityIdResult: Long = when {
                    cityId > 0L -> entity?.cityId.orZero()
                    entity?.provinceId.orZero() > 0L -> entity?.provinceId.orZero()
                    else -> 0L
                }
                // isCity is 1 only when cityName is non-empty, so it follows the name rather than
                // which id was chosen above.
                val isCity = if (entity?.cityName?.isNotEmpty().orFalse()) 1 else 0
                Pair(cityIdResult, isCity)
            }
            else -> {
                // Lists external images, newest first, as PostAdGalleryObject entries; a null
                // cursor yields an empty list.
                val imageProvider = owner as ImageProvider2
                val images = arrayListOf<PostAdGalleryObject>()
                // On Android 10 and later the query targets the external volume URI, but each item
                // URI below is still built from EXTERNAL_CONTENT_URI.
                val collection =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                val projection = arrayOf(
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE
                )
                // DATE_ADDED is in the projection only to drive this descending sort; it is never
                // read from the cursor.
                val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
                imageProvider.fragment.requireContext().contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    sortOrder
                ).also { cursor ->
                    cursor?.use {
                        // use closes the cursor even if reading a row throws;
                        // getColumnIndexOrThrow fails if a projected column is missing.
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val displayNameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                        while (cursor.moveToNext()) {
                            // Get values of columns for a given image.
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(displayNameColumn)
                            val size = cursor.getInt(sizeColumn)

                            val contentUri: Uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                            // Stores column values and the contentUri in a local object
                            // that represents the media file.
                            images += PostAdGalleryObject(contentUri, name, size)
                        }
                    }
                }
                images
            }
        }
    }

}
