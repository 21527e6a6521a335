/*
 * Describes one verification step: its resend delay, title and subtitle resources, timer flag and
 * optional action.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.viewmodel

class VerifyStep(val value: String,
                 val resendDelay: Long,
                 val title: Int,
                 val subTitle: Int,
                 val timerEnabled: Boolean,
                 val action: ((code: String) -> Unit)?)
