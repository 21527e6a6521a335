package com.lorvotro.mobile.feature.details.action

import com.lorvotro.mobile.feature.details.actions.Action

/**
 * An action that an offer details row hands on to the screen (used by the
 * gallery row holder's dispatchAction).
 */
interface DetailsAction : Action
