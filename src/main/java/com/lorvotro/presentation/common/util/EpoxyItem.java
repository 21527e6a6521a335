/*
 * Base for Epoxy list models that inflate one fixed layout, hold the bound view while attached,
 * and publish user actions on one PublishSubject. Epoxy calls bind, which stores the view and then
 * hands it to the subclass's bindView; unbind drops the stored view again. Visibility changes from
 * Epoxy are turned into ItemVisibilityState and passed to an optional listener. Outside observers
 * get the stream from observeEvents, while getClickSubject and getVisibilitySubject return the
 * same subject so rows can emit on it.
 */
package com.lorvotro.presentation.common.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.lorvotro.presentation.adapter.AdapterItem;

import com.airbnb.epoxy.EpoxyModel;

import binding.ViewBindingDelegate;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class EpoxyItem extends EpoxyModel {
    public final int layoutRes;
    public PublishSubject<AdapterItem> mSubject;
    /**
     * Optional; when it is null, visibility changes are ignored.
     */
    public Function1<? super ItemVisibilityState, Unit> visibilityListener;
    /**
     * Non-null only between bind and unbind; code that reads it outside that window gets null.
     */
    public View view;

    public enum ItemVisibilityState {
        VISIBLE(0),
        INVISIBLE(1);
        
        private final int state;

        private ItemVisibilityState(int state) {
            this.state = state;
        }

        public final int getState() {
            return this.state;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        return this.layoutRes;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        View itemView = (View) obj;
        Intrinsics.checkNotNullParameter(itemView, "view");
        Function1<? super ItemVisibilityState, Unit> listener = this.visibilityListener;
        // Epoxy's int state is compared only with VISIBLE's value 0, so 1 and every other code
        // Epoxy sends map to INVISIBLE.
        if (listener != null) {
            listener.invoke(visibilityState == ItemVisibilityState.VISIBLE.getState() ? ItemVisibilityState.VISIBLE : ItemVisibilityState.INVISIBLE);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(Object obj) {
        View itemView = (View) obj;
        Intrinsics.checkNotNullParameter(itemView, "view");
        this.view = null;
    }

    public abstract void bindView(View view);

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(Object obj) {
        View itemView = (View) obj;
        Intrinsics.checkNotNullParameter(itemView, "view");
        // The view is stored before bindView runs, so code that bindView reaches can already read
        // it.
        this.view = itemView;
        bindView(itemView);
    }

    public final Observable<AdapterItem> observeEvents() {
        // hide() lets callers subscribe but not cast back to the subject and emit.
        Observable<AdapterItem> hide = this.mSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "mSubject.hide()");
        return hide;
    }

    public EpoxyItem(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        this.mSubject = PublishSubject.create();
    }

    public EpoxyItem(Object data, @LayoutRes int layoutRes) {
        this(layoutRes);
    }

    /** The item's action stream (mSubject), under the name the row items emit on. */
    public final PublishSubject<AdapterItem> getVisibilitySubject() {
        return this.mSubject;
    }

    /** The item's action stream (mSubject), under the name the rows' click listeners emit on. */
    public final PublishSubject<AdapterItem> getClickSubject() {
        return this.mSubject;
    }

    /** A view of the bound layout, looked up by id on each read (the items' `by bind(R.id.x)`). */
    public final <V extends View> ViewBindingDelegate<V> bind(@IdRes int id) {
        return new ViewBindingDelegate<>(this, id);
    }
}
