/*
 * RxJava Action that BatchApplyViewModel runs from doFinally. funType 0 clears batchItemsLoading,
 * and any other value clears applyLoading, whether the call succeeded or failed.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel

import io.reactivex.functions.Action

class LoadingResetAction(private val viewModel:BatchApplyViewModel, private val funType:Int):Action{

  override fun run() {
    if (funType==0){
      viewModel.batchItemsLoading.value=false
    }else{
      viewModel.applyLoading.value=false
    }
  }

}
