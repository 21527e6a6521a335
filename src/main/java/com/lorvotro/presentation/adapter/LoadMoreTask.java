/*
 * Runnable that adds or drops the trailing load-more row of a ChatBaseRecyclerAdapter, changing
 * its item list and then notifying the adapter of that position. After either change it clears its
 * own pending posts from the adapter's handler.
 */
package com.lorvotro.presentation.adapter;

import com.lorvotro.domain.entity.LoadMoreObject;

public final class LoadMoreTask implements Runnable {
    public final int type;
    public final ChatBaseRecyclerAdapter adapter;

    public LoadMoreTask(ChatBaseRecyclerAdapter chatBaseRecyclerAdapter, int i) {
        this.type = i;
        this.adapter = chatBaseRecyclerAdapter;
    }

    @Override
    public final void run() {
        // 0 appends a load-more row, anything else removes the last row.
        switch (this.type) {
            case 0:
                {
                    ChatBaseRecyclerAdapter adapter = this.adapter;
                    adapter.getItems().add(new LoadMoreObject());
                    adapter.notifyItemInserted(adapter.getItems().size() - 1);
                    adapter.getHandler().removeCallbacks(this);
                    return;
                }
            default:
                {
                    ChatBaseRecyclerAdapter adapter = this.adapter;
                    int i = adapter.getItems().size() - 1;
                    adapter.getItems().remove(i);
                    // i was read before removal, so the notification names the former last
                    // position, for example 4 when five rows shrink to four.
                    adapter.notifyItemRemoved(i);
                    adapter.getHandler().removeCallbacks(this);
                    return;
                }
        }
    }
}
