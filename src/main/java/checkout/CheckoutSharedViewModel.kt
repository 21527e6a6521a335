package checkout

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * State the secure-purchase checkout's steps share: the fetched recipient name (`CheckoutSharedViewModelFetchName1`).
 */
class CheckoutSharedViewModel : BaseViewModel() {
    val nameLiveData = MutableLiveData<String>()
}
