package com.lorvotro.presentation.adapter;

import com.lorvotro.domain.entity.LoadMoreObject;

public final class AdapterLoadMoreTask implements Runnable {
    public final int type;
    public final BaseRecyclerAdapter adapter;

    public AdapterLoadMoreTask(BaseRecyclerAdapter baseRecyclerAdapter, int i) {
        this.type = i;
        this.adapter = baseRecyclerAdapter;
    }

    @Override
    public final void run() {
        // 0 appends a load-more row, anything else removes the last row.
        switch (this.type) {
            case 0:
                {
                    BaseRecyclerAdapter adapter = this.adapter;
                    adapter.getItems().add(new LoadMoreObject());
                    // The new row sits at the old size. For example, a list of 10 items notifies
                    // index 10.
                    adapter.notifyItemInserted(adapter.getItems().size() - 1);
                    // Drops any still-queued post of this same runnable, so the row change is not
                    // repeated.
                    adapter.getHandler().removeCallbacks(this);
                    return;
                }
            default:
                {
                    BaseRecyclerAdapter adapter = this.adapter;
                    // The index is taken before removal, so the notification names the old last
                    // position. Only a load-more row is removed.
                    int i = adapter.getItems().size() - 1;
                    if (i >= 0 && adapter.getItems().get(i) instanceof LoadMoreObject) {
                        adapter.getItems().remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                    adapter.getHandler().removeCallbacks(this);
                    return;
                }
        }
    }
}
