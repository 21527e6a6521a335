package com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel

import io.reactivex.functions.Consumer

// Consumer that forwards every emitted value to the wrapped function
class MyAdsInfoViewModelCallback<T>(
	val function:(T) -> Unit,
	val kind:Int
):Consumer<T> {

	override fun accept(t:T) {
		// Every kind value, known or not, invokes the wrapped function the same way.
		when(kind) {
			0->function.invoke(t)
			1->function.invoke(t)
			else->function.invoke(t)
		}
	}
}
