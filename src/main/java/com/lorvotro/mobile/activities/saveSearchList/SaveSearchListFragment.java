/*
 * Calls must come in lifecycle order: onCreate injects apiService, onCreateView builds the adapter
 * and progress bar, and onViewCreated resets the page counter and loads the first page, so
 * loadPage relies on all three having run. The adapter reports load more, delete and row taps back
 * through this fragment as its listener. The page counter and the latest page request are shared
 * by loadPage, its callback and onDestroyView.
 */
package com.lorvotro.mobile.activities.saveSearchList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.HomeActivity;
import com.lorvotro.mobile.activities.saveSearchList.components.SaveSearchListener;
import com.lorvotro.mobile.activities.saveSearchList.components.SaveSearchRecyclerAdapter;
import com.lorvotro.mobile.activities.saveSearchList.model.SaveSearchDetails;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.items.mv3.SaveSearchDto;
import com.lorvotro.mobile.network.ApiService;
import com.lorvotro.mobile.utils.QueryStringUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's saved searches (`user/saved-search`), a page at a time: a row opens its search on the
 * home screen, its delete button removes it on the server and then from the list.
 */
public class SaveSearchListFragment extends Fragment implements SaveSearchListener {

    @Inject
    ApiService apiService;

    private SaveSearchRecyclerAdapter adapter;
    private ProgressBar progress;
    private Call<List<SaveSearchDto>> pageCall;
    /**
     * Next page to request; it starts at 1 and only moves after a page arrives, so after pages 1
     * and 2 load it is 3.
     */
    private int page = 1;

    public static SaveSearchListFragment newInstance() {
        return new SaveSearchListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because loadPage uses apiService straight away.
        AppInjector.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_search_list, container, false);
        RecyclerView list = view.findViewById(R.id.save_search_list);
        progress = view.findViewById(R.id.save_search_progress);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created, so it starts empty.
        adapter = new SaveSearchRecyclerAdapter(getContext());
        adapter.setListener(this);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset because the view, and with it the adapter, may be recreated; without this a
        // returning screen would start at a later page and miss the first rows.
        page = 1;
        loadPage();
    }

    private void loadPage() {
        progress.setVisibility(View.VISIBLE);
        // Only the latest request is kept, and that is the one onDestroyView cancels.
        pageCall = apiService.getSavedSearches(page);
        pageCall.enqueue(new Callback<List<SaveSearchDto>>() {
            @Override
            public void onResponse(Call<List<SaveSearchDto>> call, Response<List<SaveSearchDto>> response) {
                // The spinner is hidden whatever the outcome, including an HTTP error.
                progress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    adapter.addItems(response.body());
                    // Advanced only after a successful, non-null page, so an HTTP error leaves the
                    // counter on the same page for the next onLoadMore.
                    page++;
                }
            }

            @Override
            public void onFailure(Call<List<SaveSearchDto>> call, Throwable t) {
                // The counter is not touched, so the next load asks for the same page again.
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void onDeleteClick(SaveSearchDto item, final int position) {
        // The row is removed only after the server confirms the delete; an HTTP error status also
        // leaves it in place.
        apiService.deleteSaveSearch(item.getID()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && adapter != null) {
                    adapter.removeItem(position);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The row stays; the user can try again.
            }
        });
    }

    @Override
    public void onItemClick(SaveSearchDto item) {
        // SaveSearchDetails drops keys it doesn't know and ids that aren't numbers, so a malformed
        // saved query opens home with a partial filter.
        SaveSearchDetails details = new SaveSearchDetails(QueryStringUtils.decodeQueryString(item.getQueryString()));
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra(HomeActivity.FILTER_EXTRA, details.getFilter());
        // Tells the home screen that this filter comes from a saved search.
        intent.putExtra(HomeActivity.IS_FROM_SAVED_SEARCH_ID, true);
        // CLEAR_TOP finishes activities above an existing HomeActivity in the task, so home comes
        // back on top instead of stacking above this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Stops the pending page request together with the view.
        if (pageCall != null && !pageCall.isCanceled()) {
            pageCall.cancel();
        }
        super.onDestroyView();
    }
}
