/*
 * Turns a list of top-filter attributes into component views in a RecyclerView. getItemViewType
 * maps each attribute's componentType code to a layout id, and onCreateViewHolder uses that id
 * only to choose which component class to build; no layout is inflated. Every holder is a
 * TopFilterViewHolder, so binding always takes the item_top_filter branch. Binding pushes the
 * attribute into the component, routes value changes to the holder's own listener, and attaches
 * click listeners for three component kinds. selectRadioButton clears every attribute's value and
 * then marks one as selected.
 */
package app.topfilter

import com.lorvotro.presentation.R

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.toolbar.ToolbarClickListener
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.components.ComponentCheckbox
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.IComponent
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.SpinnerComponent
import com.lorvotro.presentation.common.widget.components.SwitchComponent
import com.lorvotro.presentation.common.widget.components.TextFilterComponent
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * The constructor listener is given each holder once, when the holder is created, not on every
 * bind.
 */
class TopFilterAdapter(val listener: ((TopFilterViewHolder) -> Unit)?) : BaseRecyclerAdapter() {

    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        // Component type codes of the attribute decide the component layout
        return if (obj is TopFilterAttributeObject) {
            // Example: componentType 5 yields component_spinner, which builds a SpinnerComponent.
            // Codes 2 and 13 both give a switch. Unknown codes and items that are not attributes
            // get item_error, which becomes an empty FrameLayout.
            when (obj.componentType) {
                2, 13 -> R.layout.component_switch
                1 -> R.layout.component_editext
                7 -> R.layout.component_check
                5 -> R.layout.component_spinner
                0 -> R.layout.component_label
                8 -> R.layout.component_search_filter
                99 -> R.layout.component_search
                else -> R.layout.item_error
            }
        } else {
            R.layout.item_error
        }
    }

    /**
     * The item's kind is taken from the holder's reported layout id, not from the view type. For
     * TopFilterViewHolder that id is always item_top_filter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderBase
        checkLoadMore(viewHolder, position)
        val obj = items[position]
        when (viewHolder.getLayoutId()) {
            R.layout.item_top_filter -> {
                (viewHolder as TopFilterViewHolder)
                // A safe cast, so items that are not attributes are bound with no data and keep
                // whatever the view already shows.
                val data = obj as? TopFilterAttributeObject?
                data?.let {
                    val componentView = viewHolder.containerView
                    // The filter widgets (radio, switch, spinner, text) bind as FilterComponent, the IComponent of their kind.
                    if (componentView is FilterComponent) {
                        componentView.setAttributes(it)
                        componentView.valueChangedListener = { viewHolder.listener?.invoke(viewHolder) }
                    } else if (componentView is IComponent<*, *>) {
                    (componentView as IComponent<TopFilterAttributeObject, *>).setAttributes(it)
                    componentView.setValueChangedListener { viewHolder.listener?.invoke(viewHolder) }
                    }
                    // Only radio, label and search-text components get click listeners. Switch,
                    // spinner, checkbox and edit-text views get none here.
                    when (componentView) {
                        is RadioFilterComponent -> componentView.setOnClickListener(
                            ItemClickListener(
                                viewHolder,
                                data,
                                ItemClickListener.CLICK_OPTION
                            )
                        )
                        is TextViewComponent -> componentView.setOnClickListener(
                            ItemClickListener(
                                viewHolder,
                                data,
                                ItemClickListener.CLICK_TEXT
                            )
                        )
                        is TextFilterComponent -> componentView.setOnClickListener(
                            ToolbarClickListener(
                                viewHolder,
                                4
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val res = parent.context
        // viewType is the layout id from getItemViewType. Any id not listed, item_error included,
        // falls back to an empty FrameLayout.
        val containerView: ViewGroup = when (viewType) {
            R.layout.component_editext -> EditTextComponent(res)
            R.layout.component_label -> TextViewComponent(res)
            R.layout.component_search -> TextFilterComponent(res)
            R.layout.component_search_filter -> RadioFilterComponent(res)
            R.layout.component_spinner -> SpinnerComponent(res)
            R.layout.component_check -> ComponentCheckbox(res)
            R.layout.component_switch -> SwitchComponent(res)
            else -> FrameLayout(res)
        }
        val viewHolder = TopFilterViewHolder(containerView)
        listener?.invoke(viewHolder)
        return viewHolder
    }

    /**
     * Every item must be a TopFilterAttributeObject, or the casts throw. Values are cleared first
     * so that only one item is left selected.
     */
    fun selectRadioButton(
        radioButtonAction: RadioButtonAction
    ) {
        items.forEach {
            (it as TopFilterAttributeObject).value = null
        }
        // Ids are compared after toInt(). first throws if no item matches the action's id.
        val itemToSelect = items.first {
            (it as TopFilterAttributeObject).id.toInt() == radioButtonAction.data.id.toInt()
        }
        (itemToSelect as TopFilterAttributeObject).value = itemToSelect.id.toString()
        // Redraws every row so that cleared selections show too.
        notifyDataSetChanged()
    }
}
