/*
 * Base view holder that gives each row a layout id and a click stream. Rows call sendAction, and
 * observers receive those actions through observeClicks, which hides the subject.
 */
package com.lorvotro.presentation.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun getLayoutId(): Int

    val clickSubject: PublishSubject<Any> = PublishSubject.create()

    fun observeClicks(): Observable<Any> =
        clickSubject.hide()

    fun sendAction(action: Any) = clickSubject.onNext(action)

}
