package gallery

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * Holds the images and the selected position the gallery screen shows. The screen sets the value
 * from its navigation arguments and observes it.
 */
class GalleryViewModel : BaseViewModel() {
    val galleryObject = MutableLiveData<GalleryObject>()
}
