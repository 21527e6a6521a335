package com.lorvotro.mobile.feature.details.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvotro.mobile.feature.details.actions.Action;
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Row holder of the older lists: keeps the row bound last in mData and sends the row's clicks as
 * {@link Action}s through mSubject, which the presenter subscribes to via {@link #observe()}.
 */
public class BaseRecyclerViewHolder<T extends BaseRecyclerData> extends RecyclerView.ViewHolder {
    protected T mData;
    protected final PublishSubject<Action> mSubject = PublishSubject.create();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(T data) {
        mData = data;
    }

    public Observable<Action> observe() {
        return mSubject;
    }

    /** A result of an activity the row started (through its screen); rows that start none ignore it. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** Called when the list is released with its screen; rows cancel their pending loads here. */
    public void onDestroy() {
    }
}
