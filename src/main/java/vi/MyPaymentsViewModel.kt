package vi

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentListUseCase
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The older my-payments list's view model: its callbacks (`mypayments/fragment/payments/viewmodel`) append each
 * loaded page to [paymentList] and hand clicked rows to [detailClick].
 */
class MyPaymentsViewModel(getMyPaymentListUseCase: GetMyPaymentListUseCase) : BaseViewModel() {
    /** true reloads from the first page, false loads the next one (the use case's parameter). */
    val myPaymentsUseCase: (Boolean) -> Single<MyPaymentsObject> = { getMyPaymentListUseCase.execute(it) }
    val paymentList = ArrayList<DomainObject>()
    var totalItems = 0
    val payments = MutableLiveData<List<DomainObject>>()
    val detailClick = MutableLiveData<BaseAction>()

    fun <T : Any> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
