package com.lorvotro.presentation.ui.postad.fragment.main.view

import app.topfilter.RadioButtonAction
import app.topfilter.TopFilterAdapter

/**
 * Hands a radio-button action to the grid's adapter as a tap does
 * (ComponentRecyclerViewObserveClicksCallback): the action's attribute becomes the one selected.
 */
internal fun TopFilterAdapter.dispatch(action: RadioButtonAction) = selectRadioButton(action)
