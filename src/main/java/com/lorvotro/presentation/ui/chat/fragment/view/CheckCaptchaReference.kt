/*
 * Takes a captcha code string and repeats the call request, pairing that code with the token from
 * the view model's current captcha state.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel

class CheckCaptchaReference(private val receiver: ChatViewModel) : (String) -> Unit {
    override fun invoke(captchaCode: String) {
        // When captchaState holds no value, nothing runs and the entered code is dropped.
        receiver.captchaState.value?.run { receiver.requestCall(token, captchaCode) }
    }
}
