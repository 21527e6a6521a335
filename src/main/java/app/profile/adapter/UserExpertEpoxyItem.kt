package app.profile.adapter

import android.view.View
import android.widget.TextView
import com.lorvotro.domain.entity.profile.UserExpertObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * One field of expertise of a user, shown as a text row like [TextEpoxyItem].
 */
class UserExpertEpoxyItem(private val userExpert: UserExpertObject) :
    EpoxyItem(userExpert, R.layout.item_profile_section_sub_row) {

    override fun bindView(view: View) {
        (view as TextView).text = userExpert.expert
    }
}
