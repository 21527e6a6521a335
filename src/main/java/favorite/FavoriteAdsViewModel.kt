package favorite

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * The older favourites list's view model: its click callback (`favorite/fragment/viewmodel/ObserveClicksListener`)
 * hands a row's favourite action on through [actionEvent].
 */
class FavoriteAdsViewModel : BaseViewModel() {
    val actionEvent = MutableLiveData<BaseAction>()
}
