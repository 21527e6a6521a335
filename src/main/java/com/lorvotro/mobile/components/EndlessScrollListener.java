package com.lorvotro.mobile.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the host for the next page when a downward scroll comes within a few rows of the end of
 * the list, and for the previous page when an upward scroll comes within a few rows of its top;
 * nothing is asked while the host is loading or busy.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private final ComponentHost host;
    private int lastFirstVisible = RecyclerView.NO_POSITION;

    public EndlessScrollListener(LinearLayoutManager layoutManager, ComponentHost host) {
        this.layoutManager = layoutManager;
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible != RecyclerView.NO_POSITION && firstVisible != lastFirstVisible) {
            lastFirstVisible = firstVisible;
            host.onPageSelected(firstVisible);
        }
        if (dy == 0 || host.isLoading() || host.isBusy()) {
            return;
        }
        if (dy > 0) {
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (lastVisible != RecyclerView.NO_POSITION
                    && lastVisible >= layoutManager.getItemCount() - 1 - THRESHOLD) {
                host.loadNextPage();
            }
        } else if (firstVisible != RecyclerView.NO_POSITION && firstVisible <= THRESHOLD) {
            host.loadPreviousPage();
        }
    }
}
