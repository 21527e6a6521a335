/*
 * Shows one social network's icon in a shop detail list and, when it is tapped, sends a
 * SocialNetworkAction through the inherited visibilitySubject so the screen holding the list can
 * respond.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import binding.ViewBindingDelegate
import action2.SocialNetworkAction
import com.lorvotro.domain.entity.shops.SocialNetworkObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopSocialNetworkItem(item: SocialNetworkObject) : EpoxyItem(item, 2131558613) {

    val socialNetwork = item

    private val adapterSocialNetworkIconImageView by ViewBindingDelegate<AppCompatImageView>(
        this, R.id.adapterSocialNetworkIconImageView
    )

    override fun bindView(binder: View) {
        // Loads the icon with a fixed placeholder drawable, which is shown while the icon loads.
        adapterSocialNetworkIconImageView.loadImageWithOptions(
            socialNetwork.icon,
            placeholder = 2131231100
        )
        adapterSocialNetworkIconImageView.setOnClickListener {
            // A tap on an entry without a url emits nothing. The action carries the whole
            // SocialNetworkObject, not only its url.
            socialNetwork.url?.let {
                visibilitySubject.onNext(SocialNetworkAction(socialNetwork))
            }
        }
    }
}
