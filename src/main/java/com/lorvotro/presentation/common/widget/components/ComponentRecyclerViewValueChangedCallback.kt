package com.lorvotro.presentation.common.widget.components

/**
 *  Invoked each time a [ComponentRecyclerView]'s value is changed.
 */
class ComponentRecyclerViewValueChangedCallback(
    private val componentRecyclerView: ComponentRecyclerView) : (FilterComponent) -> Unit {

    /**
     * Listeners receive the recycler view itself rather than the changed component, so they must
     * read current state from the view.
     */
    override fun invoke(Component: FilterComponent) {
        componentRecyclerView.valueChangedListener?.invoke(componentRecyclerView)
    }
}
