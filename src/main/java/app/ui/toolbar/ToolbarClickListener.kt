/*
 * Routes a click by id to one of several owners. Ids 0, 1 and 2 navigate up from a fragment, 3
 * toggles an ExpandableCardView, 4 emits a ComponentOptionAction, and any other id emits a
 * ClearSearchAction. The owner is cast to the type its id expects, so pairing an id with the wrong
 * owner throws ClassCastException on click.
 */
package app.ui.toolbar

import android.view.View
import androidx.navigation.fragment.findNavController
import app.location.adapter.ClearSearchAction
import app.location.adapter.LocationHeaderViewHolder
import app.topfilter.ComponentOptionAction
import app.topfilter.TopFilterViewHolder
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.widget.ExpandableCardView
import com.lorvotro.presentation.common.widget.components.FilterComponent

class ToolbarClickListener(private val owner: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val fragment = owner as ToolbarFragment
                // binding!! relies on the click arriving while the view exists, since
                // onDestroyView sets binding to null.
                fragment.binding!!.toolbarBack.hideKeyboard()
                fragment.findNavController().navigateUp()
            }
            1 -> (owner as ToolbarBaseFragment).findNavController().navigateUp()
            2 -> (owner as BaseFragment2).findNavController().navigateUp()
            3 -> {
                val car = owner as ExpandableCardView
                if (car.isExpanded) {
                    car.binding.expandableCardView.hideKeyboard()
                    // Example: a measured height of 600 and a collapsedHeight of 200 give a diff
                    // of 400, which is passed with 600 to animateHeight; equal heights skip the
                    // animation.
                    val fullHeight = car.binding.expandableCardView.measuredHeight
                    val diff = fullHeight - car.collapsedHeight
                    if (diff != 0) {
                        car.animateHeight(fullHeight, diff, 0)
                    }
                } else {
                    car.expand()
                }
            }
            4 -> {
                val viewHolder = owner as TopFilterViewHolder
                viewHolder.clickSubject.onNext(
                    ComponentOptionAction(
                        viewHolder.containerView as FilterComponent
                    )
                )
            }
            else -> {
                // Covers every id not listed above, including negatives and anything 5 or above.
                val viewHolder = owner as LocationHeaderViewHolder
                viewHolder.clickSubject.onNext(ClearSearchAction())
            }
        }
    }

}
