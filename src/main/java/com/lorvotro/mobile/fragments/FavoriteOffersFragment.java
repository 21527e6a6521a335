/*
 * Shows the signed-in user's favorite offers in a swipe-to-refresh grid. A load fetches favorites
 * from the API off the main thread and writes those missing from FavoritesStore into the local
 * FavoriteModelDao table. finishRefresh then reloads the list from FavoritesStore and pushes it to
 * the adapter; logged-out users skip the network step. FavoriteChangedEvent messages from EventBus
 * keep the grid current between loads. Views, the bus registration and pending requests live from
 * onCreateView to onDestroyView, and finishRefresh checks mSwipe so that results arriving after
 * that do nothing.
 */
package com.lorvotro.mobile.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ScreenUtils;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.HomeActivity;
import com.lorvotro.mobile.adapters.CategoryClickListener;
import com.lorvotro.mobile.adapters.FavoriteOffersAdapter;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.SwipeLayout;
import com.lorvotro.mobile.components.layoutmanagers.GridLayoutManager;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.events.FavoriteChangedEvent;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder;
import com.lorvotro.mobile.feature.details.policy.FavoriteOfferPolicy;
import com.lorvotro.mobile.items.listitem.FavoriteList;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.logic.FavoriteModelDao;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AppSession;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.favorites.FavoritesStore;
import com.lorvotro.mobile.widgets.RtlToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class FavoriteOffersFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, CategoryClickListener {

    @BindInt(R.integer.grid_column)
    int mColumns;
    @BindView(R.id.swipe)
    SwipeLayout mSwipe;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.empty)
    View mEmptyView;
    @BindView(R.id.toolbar)
    RtlToolbar mToolbar;
    @Inject
    ApiService apiService;
    @Inject
    AnalyticsTracker analytics;
    private Unbinder unbinder;
    private GridLayoutManager layoutManager;
    private FavoriteOffersAdapter adapter;
    /**
     * Each load replaces this list instead of changing it, and the adapter receives the new list
     * through refreshList.
     */
    private List<FavoriteModel> favorites = new ArrayList<>();
    /**
     * Holds the network subscription so onDestroyView can cancel a request that is still in
     * flight.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set in loadFavorites and cleared in finishRefresh or onDestroyView. It blocks overlapping loads, for
     * example the one from onCreateView and the one from onResume.
     */
    private boolean loading = false;

    public FavoriteOffersFragment() {
    }

    public static FavoriteOffersFragment newInstance(){
        return new FavoriteOffersFragment();
    }

    @Override
    public void onPause() {
        analytics.trackScreen("Favorite");
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        // This runs before onCreateView, so the session is restored before the first loadFavorites
        // checks UserSession.isLoggedIn.
        super.onAttach(context);

        Lorvotro.setAppSession(AppSession.getInstance());
        UserSession.restore();
        ScreenUtils.postFavoritesBadge();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before fetchFavorites uses apiService and onPause uses
        // analytics.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_offers, container, false);
        // Binding fills the view fields and mColumns, which the following lines need; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mSwipe.setOnRefreshListener(this);

        layoutManager = new GridLayoutManager(getContext(), mColumns);

        // The adapter starts with the current list, and later loads hand it each replacement list
        // through refreshList.
        adapter = new FavoriteOffersAdapter(favorites, this);
        mList.setLayoutManager(layoutManager);
        mList.setHasFixedSize(false);
        mList.setAdapter(adapter);

        loadFavorites();

        // Registered once per view and unregistered in onDestroyView, so events arrive only while
        // the views exist.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle(R.string.favorite_offers);
        mToolbar.setNavigationIcon(R.drawable.ic_menu);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Opens the drawer only when the host is HomeActivity; with any other host the navigation
     * click does nothing.
     */
    private void onNavigationClick(View view) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getDrawer().openDrawer();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onRefresh() {
        loadFavorites();
    }

    private void updateEmptyView() {
        mEmptyView.setVisibility(ScreenUtils.a(favorites) ? View.VISIBLE : View.GONE);
    }

    private void loadFavorites() {
        if (loading)
            return;

        loading = true;
        mSwipe.setRefreshing(true);

        if (UserSession.isLoggedIn()) {
            fetchFavorites();
        } else {
            // Posting defers finishRefresh to a later message on this thread's looper. The spinner
            // started above is therefore stopped only after the current callback, such as
            // onCreateView, has returned.
            new Handler().post(this::finishRefresh);
        }
    }

    @Subscribe
    public void onFavoriteEvent(FavoriteChangedEvent event) {
        // Events that arrive while the fragment is not added are ignored.
        if (!isAdded())
            return;

        // A newly added favorite triggers a full reload from FavoritesStore, while a removal is
        // applied in place below.
        if (event.isFavorite()) {
            finishRefresh();
            return;
        }

        // Removes only the first model whose listing id matches and refreshes the list without
        // touching the store; null entries are skipped.
        for (int i = 0; i < favorites.size(); i++) {
            FavoriteModel model = favorites.get(i);
            if (model != null) {
                if (model.getListingID() == event.getOfferId()) {
                    favorites.remove(i);
                    refreshList();
                    return;
                }
            }
        }
    }

    private void fetchFavorites() {
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // they touch views and the adapter.
        disposables.add(apiService.getFavorites()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFavoritesLoaded, this::onFavoritesError));
    }

    private void onFavoritesLoaded(List response) throws Exception {
        favorites = FavoriteList.getFavorites(response);

        FavoritesStore.prepare();

        // Local rows flagged with Sync true are deleted before the server list is merged in.
        List<FavoriteModel> syncedFavsTodelete = Lorvotro.getDaoSession().getFavoriteModelDao().queryBuilder()
                .where(FavoriteModelDao.Properties.Sync.eq(true))
                .list();
        if (!ScreenUtils.a(syncedFavsTodelete))
            Lorvotro.getDaoSession().getFavoriteModelDao().deleteInTx(syncedFavsTodelete);

        FavoritesStore.prepare();
        final List<FavoriteModel> lorvotroFavorites = favorites;
        final List<FavoriteModel> storeFavorites = FavoritesStore.load(false);
        int favSheyCounter = 0;
        int index = 0;
        // With a non-empty store, each server favorite gets a save time of the current time plus
        // its position. It is inserted only if its listing id is not already in the store: a match
        // sets index to -1 and skips the insert, while a miss leaves index at the counter minus 1,
        // which is at least 0. For example, with store ids {7} and server ids {7, 9}, 7 is skipped
        // and 9 is inserted.
        if (!ScreenUtils.a(storeFavorites)){
            for( FavoriteModel favorite: lorvotroFavorites){
                favorite.setSaveTime(System.currentTimeMillis() + favSheyCounter);
                favSheyCounter++;
                for (int j = 0; j < storeFavorites.size();j++){
                    if (favorite.getListingID() == storeFavorites.get(j).getListingID()){
                        index = -1;
                        break;
                    } else
                        index = favSheyCounter -1;
                }
                if (index >= 0)
                    Lorvotro.getDaoSession().getFavoriteModelDao().insertOrReplace(favorite);
                // Reset so that each favorite's outcome depends only on its own comparisons.
                index = 0;
            }
        }else {
            // With an empty store, the list is reversed before stamping, so the last server entry
            // gets the smallest offset. Server order A, B, C gets offsets C 0, B 1, A 2, each
            // added to the current time, and all three are written in one transaction.
            Collections.reverse(lorvotroFavorites);
            for (FavoriteModel favorite: lorvotroFavorites) {
                favorite.setSaveTime(System.currentTimeMillis() + favSheyCounter);
                favSheyCounter++;
            }
            Lorvotro.getDaoSession().getFavoriteModelDao().insertOrReplaceInTx(lorvotroFavorites);
        }


        // After the merge, the screen is rebuilt from FavoritesStore rather than from the response
        // list.
        finishRefresh();
    }

    private void onFavoritesError(Throwable throwable) throws Exception {
        RetrofitException error = RetrofitException.castError(throwable);
        error.setDefaultMessageId(R.string.error_happened);

        // Only HTTP errors show the server's message; errors of other kinds just end the refresh.
        if (error.getKind() == RetrofitException.Kind.HTTP) {
            ScreenUtils.a(getActivity(), error.getErrorBody(getResources()).getMessage());
        }

        finishRefresh();
    }

    private void finishRefresh() {
        // mSwipe is null once onDestroyView has unbound the views, so a late response or a posted
        // call returns here without touching any view.
        if(mSwipe == null)
            return;

        favorites.clear();
        FavoritesStore.prepare();
        final List<FavoriteModel> lorvotroFavorites = FavoritesStore.load(true);
        favorites = lorvotroFavorites;

        refreshList();
        // Clearing loading here lets the next swipe or resume start a new load.
        loading = false;
        mSwipe.setRefreshing(false);
    }

    private void refreshList() {
        // adapter is null until onCreateView runs; the empty view is updated either way.
        if (adapter != null && !ScreenUtils.b(favorites))
            adapter.setItems(favorites);

        updateEmptyView();
    }

    @Override
    public final void onItemClick(int position) {
        // position indexes favorites directly, so the adapter must show this same list in the same
        // order. The whole list goes to the details screen together with the chosen listing id.
        FavoriteModel favorite = favorites.get(position);
        if (favorite != null && getContext() != null) {
            new OfferDetailsBuilder(getContext())
                    .setPolicy(new FavoriteOfferPolicy())
                    .setOffers(favorites)
                    .setListingId(favorite.getListingID())
                    .build();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // grid_column is read again because resource values can differ between configurations;
        // layoutManager exists only after onCreateView.
        int columns = getResources().getInteger(R.integer.grid_column);
        layoutManager.setSpanCount(columns);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is what makes finishRefresh ignore later
        // results.
        if (unbinder != null)
            unbinder.unbind();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        disposables.clear();
        // Reset so that the next view's first load is not blocked by the request that clear just
        // cancelled.
        loading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a load on every resume. Right after onCreateView, the loading guard drops it if
        // the first load is still running.
        onRefresh();
        ScreenTracker.trackScreen("favorites");
        Analytics.logEvent("FavoriteAds");
    }

}
