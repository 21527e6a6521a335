/*
 * Binds one action-button row in the results list by loading its icon and title, showing or hiding
 * a badge, and wiring a click handler. All values come from the ActionButtonObject passed in, and
 * a tap pushes an ActionButtonAction to mSubject.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.ActionButtonObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.applyBackground
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import action.ActionButtonAction

class ActionButtonEpoxyItem(
    data: ActionButtonObject,
    onFullyVisible: ((View, DomainObject) -> Unit) = { _, _ -> }
) : EpoxyItem(data, R.layout.item_action_button) {

    val actionButtonObject: ActionButtonObject = data

    private val iconImageView by bind<AppCompatImageView>(R.id.iconImageView)
    private val titleTextView by bind<AppCompatTextView>(R.id.titleTextView)
    private val badgeTextView by bind<AppCompatTextView>(R.id.badgeTextView)

    override fun bindView(view: View) {
        // Inside apply, icon, title and badgeObject all resolve on the bound object.
        actionButtonObject?.apply {
            iconImageView.loadImageWithOptions(icon)
            titleTextView.text = title

            // A null badgeObject falls through to setGone, so a reused view never keeps an old
            // badge.
            badgeObject?.let { badge ->
                badgeTextView.setVisible()
                badgeTextView.text = badge.title
                // The badge background is tinted with the badge color, black when none is given
                val badgeBackground = DrawableCompat.wrap(
                    AppCompatResources.getDrawable(badgeTextView.context, R.drawable.bg_badge)!!.mutate()
                )
                // The drawable was mutated before wrapping, so this tint affects only this badge
                // and not other users of bg_badge; an unparseable color string makes parseColor
                // throw.
                DrawableCompat.setTint(badgeBackground, Color.parseColor(badge.color ?: "#000000"))
                badgeTextView.applyBackground(badgeBackground)
            } ?: badgeTextView.setGone()

            // Here this is the ActionButtonObject from apply, so the action carries the bound
            // data.
            view.setOnClickListener { mSubject.onNext(ActionButtonAction(this)) }
        }
    }
}
