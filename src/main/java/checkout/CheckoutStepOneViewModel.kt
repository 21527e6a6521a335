package checkout

import androidx.lifecycle.MutableLiveData
import app.error.Captcha
import app.viewmodel.AppUpdateDialogEvent as Event
import com.lorvotro.domain.entity.cart.BasketObject
import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * The secure-purchase checkout's first step: its loads' callbacks (`dranolin/stepone/viewmodel`) set this state.
 */
class CheckoutStepOneViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val contactInfoEvent = MutableLiveData<Event<String>>()
    val captcha = MutableLiveData<Captcha?>()
    val basketInfo = MutableLiveData<BasketObject>()
}
