/*
 * Adapts a Kotlin lambda to the RxJava Consumer that BatchApplyViewModel's subscriptions take.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function:(T)->Unit):Consumer<T>{

  override fun accept(t: T) {
    function(t)
  }

}
