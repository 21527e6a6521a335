package itemactions

import android.view.View
import app.action.AdDetailsLabelAction
import app.action.UserDetailAction
import com.lorvotro.domain.entity.addetails.AdDetailsLableObject
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.TextItemViewHolder

/**
 * The listing page's row clicks (the kinds of app/chat/adapter/ActionClickListener, which stays listed): 9 is a
 * label row (target its TextItemViewHolder, data its AdDetailsLableObject); 13 is the seller's row, target its
 * UserInfoObject and data its RatingViewHolder; with no user id nothing is emitted.
 */
class ItemActionClickListener(val actionType: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            9 -> (target as TextItemViewHolder).clickSubject.onNext(AdDetailsLabelAction((data as AdDetailsLableObject).creatSerpFilterObject()))
            13 -> (target as UserInfoObject).id?.let { (data as RatingViewHolder).clickSubject.onNext(UserDetailAction(it)) }
        }
    }
}
