package form

import androidx.fragment.app.Fragment
import com.lorvotro.domain.entity.DeliveryLocationObject

/** The form host's moves out of its screen (FormActivity implements them). */
interface FormNavigator {

    fun openDeliveryAddress(deliveryLocationObject: DeliveryLocationObject?)

    fun handleFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int)
}
