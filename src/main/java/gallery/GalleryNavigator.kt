package gallery

import android.content.Intent
import com.lorvotro.domain.entity.postad.PostAdGalleryObject

/** The host of the phone gallery: it takes the picked images, or a result already put in an intent. */
interface GalleryNavigator {
    fun onImagesPicked(requestCode: Int, postAdGalleryObjects: List<PostAdGalleryObject>)

    fun deliverResult(requestCode: Int, data: Intent)
}
