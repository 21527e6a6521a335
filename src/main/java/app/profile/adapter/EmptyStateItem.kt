/*
 * Fills the profile's empty-state row, with wording chosen by whether the viewer owns the profile.
 * Owners get a title and a description. Everyone else gets a different title, and the description
 * row is gone.
 */
package app.profile.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.profile.ProfileDetailsEmptyStateObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem

class EmptyStateItem(private val data: ProfileDetailsEmptyStateObject) : EpoxyItem(
    data, R.layout.item_profile_details_empty_state) {
    private val adapterEmptyStateTitleTextView: AppCompatTextView by bind(R.id.adapterEmptyStateTitleTextView)
    private val adapterEmptyStateDescTextView: AppCompatTextView by bind(R.id.adapterEmptyStateDescTextView)

    override fun bindView(viewHolder: View) {
        // Visibility is set on every bind. For a non-owner, the description stays gone and is
        // never written, so only the title is shown.
        adapterEmptyStateDescTextView.setVisibleOrGone(data.isOwner)
        if (data.isOwner) {
            adapterEmptyStateTitleTextView.setText(R.string.profileDetailsAdapterEmptyStateTitle)
            adapterEmptyStateDescTextView.setText(R.string.profileDetailsAdapterEmptyStateDesc)
        } else adapterEmptyStateTitleTextView.setText(R.string.profileDetailsAdapterEmpty)
    }
}
