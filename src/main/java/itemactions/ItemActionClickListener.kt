package itemactions

import android.view.View
import app.action.UserDetailAction
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder

/**
 * The listing page's row clicks (the kinds of app/chat/adapter/ActionClickListener, which stays listed): 13 is the
 * seller's row, target its UserInfoObject and data its RatingViewHolder; with no user id nothing is emitted.
 */
class ItemActionClickListener(val actionType: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            13 -> (target as UserInfoObject).id?.let { (data as RatingViewHolder).clickSubject.onNext(UserDetailAction(it)) }
        }
    }
}
