/*
 * Rebuilds several unrelated Parcelable types through one shared Creator, picking the type by the
 * kind fixed at construction. Each createFromParcel branch reads fields in a fixed order, which
 * must match the order the type was written in, or every later read goes out of step. newArray
 * keeps the same kind-to-type mapping, and both methods send any kind outside 0 to 9 to
 * BoundingBox.
 */
package app.location.model

import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import coil.size.OriginalSize
import coil.size.PixelSize

import com.lorvotro.core.common.domain.entity.MediaFile
import com.lorvotro.presentation.common.dialog.ChangedLocationDialogAction
import com.lorvotro.presentation.ui.chat.location.retriver.AddressData

import org.osmdroid.util.BoundingBox

// One creator shared by several parcelable types; kind selects which one is read and allocated.
class ParcelCreator(val kind: Int) :
    Parcelable.Creator<Any?> {
    /**
     * Kinds 1 and 3 hand the whole parcel to the type's own parcel constructor; the other kinds
     * read primitives directly here.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            // Reads a Uri with MediaFile's class loader, then a string, an int and a string, and
            // finally an int where any nonzero value means true.
            0 -> MediaFile(
                parcel.readParcelable<Uri>(MediaFile::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            1 -> MediaBrowserCompat.MediaItem(parcel)
            2 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Stays null, and is returned as null, unless a framework MediaDescription could
                // be read from the parcel.
                var result: Any? = null
                val description = MediaDescription.CREATOR.createFromParcel(parcel)
                if (description != null) {
                    val mediaId = android.support.v4.media.i_2.g(description)
                    val title = android.support.v4.media.i_2.i(description)
                    val subtitle = android.support.v4.media.i_2.h(description)
                    val descriptionText = android.support.v4.media.i_2.c(description)
                    val iconBitmap = android.support.v4.media.i_2.e(description)
                    val iconUri = android.support.v4.media.i_2.f(description)
                    var extras: Bundle? = android.support.v4.media.i_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.g.b(extras)
                    }
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                        // The media URI travels inside the extras; strip it out again.
                        if (mediaUri != null) {
                            // When the bundle holds exactly the URI and the null-bundle flag, it
                            // is dropped to null; otherwise both keys are removed and the rest
                            // kept, so a bundle with the URI, the flag and a key k ends up holding
                            // only k.
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2
                            ) {
                                extras = null
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI")
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            }
                        }
                    }
                    // On API 23 or later a URI missing from the extras is looked up from the
                    // description instead; below 23 it stays null.
                    if (mediaUri == null) {
                        if (sdkInt >= 23) {
                            mediaUri = android.support.v4.media.j.a(description)
                        }
                    }
                    val compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, mediaUri
                    )
                    compat.i = description
                    result = compat
                }
                result
            }
            3 -> MediaMetadataCompat(parcel)
            4 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            5 -> {
                val receiver = ResultReceiver()
                val binder = parcel.readStrongBinder()
                // Touches the stub class before the binder lookup.
                b.c.b_3
                // A null binder leaves the receiver with no remote. queryLocalInterface returns a
                // same-process object when one matches the descriptor; otherwise the raw binder is
                // wrapped in a newly created object.
                var remote: b.b_2? = null
                if (binder != null) {
                    val local = binder.queryLocalInterface(b.b_2.N0)
                    if (local is b.b_2) {
                        remote = local
                    } else {
                        val proxy = b.a_2()
                        remote = proxy
                        proxy.a = binder
                    }
                }
                receiver.a = remote
                receiver
            }
            6 -> {
                // The int is read only to move past it, since OriginalSize is a singleton with no
                // stored data.
                parcel.readInt()
                OriginalSize
            }
            // Reads two ints in order and passes them as PixelSize's width and then its height.
            7 -> PixelSize(parcel.readInt(), parcel.readInt())
            // Each int becomes true when it is nonzero, and the first value read maps to the first
            // constructor argument.
            8 -> ChangedLocationDialogAction(parcel.readInt() != 0, parcel.readInt() != 0)
            9 -> AddressData(parcel.readDouble(), parcel.readDouble())
            else -> BoundingBox.readFromParcel(parcel)
        }
    }

    /**
     * Must map kinds exactly as createFromParcel does so that arrays match the objects it
     * produces; unknown kinds get BoundingBox arrays.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<MediaFile>(size)
            1 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            2 -> arrayOfNulls<MediaDescriptionCompat>(size)
            3 -> arrayOfNulls<MediaMetadataCompat>(size)
            4 -> arrayOfNulls<RatingCompat>(size)
            5 -> arrayOfNulls<ResultReceiver>(size)
            6 -> arrayOfNulls<OriginalSize>(size)
            7 -> arrayOfNulls<PixelSize>(size)
            8 -> arrayOfNulls<ChangedLocationDialogAction>(size)
            9 -> arrayOfNulls<AddressData>(size)
            else -> arrayOfNulls<BoundingBox>(size)
        }
    }

}
