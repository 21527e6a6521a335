/*
 * Shows the notification list screen as a Mosby MVP fragment: it builds its views, hands every
 * load and item action to a NotificationPresenterImpl, and carries out the display and navigation
 * calls that presenter makes back through NotificationPageView. ButterKnife fills the view fields
 * in onCreateView, so onViewCreated can set up the toolbar, swipe refresh and recycler and then
 * start the first load, which may use the cache. A pull-to-refresh repeats the load with the cache
 * skipped, and hideRefreshing or showEmptyState stops the spinner. Several navigation methods
 * return without acting when the fragment has lost its activity or context.
 */
package com.lorvotro.mobile.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.HomeActivity;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.activities.saveSearchList.model.SaveSearchDetails;
import com.lorvotro.mobile.adapters.NotificationAdapter;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.deeplink.navigator.HomeDrawerNavigator;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder;
import com.lorvotro.mobile.feature.details.policy.ExternalOfferPolicy;
import com.lorvotro.mobile.feature.home_serp.SerpActivity;
import com.lorvotro.mobile.feature.shop.main.ShopActivity;
import com.lorvotro.mobile.mvp.presenter.NotificationPresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.NotificationPresenter;
import com.lorvotro.mobile.mvp.ui.view.NotificationPageView;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.widgets.RtlToolbar;

import java.util.List;

import javax.inject.Inject;

public class NotificationPageFragment extends MvpFragment implements SwipeRefreshLayout.OnRefreshListener, NotificationPageView {

    /**
     * Filled by the Injector call in onCreate and used in onPause, so it is set before any
     * lifecycle method reads it.
     */
    @Inject
    AnalyticsTracker analytics;

    /**
     * The four view fields below are assigned by ButterKnife.bind in onCreateView and are null
     * before that call.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.notificationRecycler)
    RecyclerView recyclerView;
    @BindView(R.id.notification_empty)
    View emptyState;
    @BindView(R.id.toolbar)
    RtlToolbar mToolbar;

    /**
     * Created in onViewCreated; showNotifications writes into it, so presenter results must arrive
     * after the view exists.
     */
    private NotificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view callback, so analytics is ready by the time onPause needs
        // it.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void onPause() {
        // The screen exit is recorded before the superclass pause runs.
        analytics.trackScreenExit("Notification");
        super.onPause();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.notification_page, container, false);
        // Binding before returning the view lets onViewCreated use the annotated fields at once.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar.setTitle(R.string.notifications);
        mToolbar.setNavigationIcon(R.drawable.ic_menu);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The fragment itself is the refresh listener, so a swipe lands in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // The clicked position is not forwarded; the presenter always receives 0
        adapter = new NotificationAdapter(getContext(), (position, action) -> {
            ((NotificationPresenter) getPresenter()).onNotificationAction(0, action);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first load passes false and may use cached data; only a swipe refresh passes true.
        loadNotifications(false);
    }

    private void onNavigationClick(View v) {
        // The drawer opens only when the host is HomeActivity; with any other host the navigation
        // icon does nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getDrawer().openDrawer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two separate trackers record the screen on every resume, each under its own name.
        ScreenTracker.track("notificationCenterPage");
        Analytics.trackScreen("NotificationList");
    }


    /**
     * The presenter is cast to the contract type because createPresenter returns a plain
     * MvpPresenter.
     */
    @Override
    public final void loadNotifications(boolean skipCache) {
        ((NotificationPresenter) getPresenter()).fetchNotifications(skipCache);
    }

    @Override
    public void onRefresh() {
        // Passing true skips the cache so a pull asks for fresh data.
        loadNotifications(true);
    }


    @Override
    public final void hideRefreshing() {
        // Stops the spinner that a swipe started.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void setLoading(boolean isLoading) { }

    @Override
    public final void openNewOffer() {
        Intent intent = new Intent(getContext(), NewOfferActivity.class);
        startActivity(intent);
    }

    @Override
    public final void openOfferDetails(int id) {
        // Nothing opens when the fragment has no context; the int id is widened to long for the
        // builder.
        if (getContext() != null) {
            OfferDetailsBuilder builder = new OfferDetailsBuilder(getContext());
            builder.setPolicy(new ExternalOfferPolicy()).setOfferId(Long.valueOf(id)).start();
        }
    }

    @Override
    public final void openSearch(String query, String savedOptions) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The query and saved options are wrapped in SaveSearchDetails, which turns them into
            // the search parameters SerpActivity is shown with.
            SerpActivity.Companion.show(activity,
                    new SaveSearchDetails(query, savedOptions).toSearchParams());
        }
    }

    @Override
    public final void navigateHome() {
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager = getFragmentManager();
        // Both the activity and the fragment manager are needed; if either is null, nothing
        // happens.
        if (activity != null && fragmentManager != null) {
            new HomeDrawerNavigator(1).navigateWithFragmentManager(activity, fragmentManager);
        }
    }

    @Override
    public final void editOffer(int offerId) {
        Intent intent = new Intent(getContext(), NewOfferActivity.class);
        // The offer id is passed under the key OFFER_ID, which marks this start of
        // NewOfferActivity apart from openNewOffer.
        intent.putExtra("OFFER_ID", offerId);
        startActivity(intent);
    }

    @Override
    public final void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The URL is parsed and handed to whichever app handles ACTION_VIEW for it.
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public final void showEmptyState(boolean isEmpty) {
        // GONE takes the placeholder out of the layout when items exist; the spinner is stopped
        // too, so an empty result also ends a refresh.
        emptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void showNotifications(Object o) {
        // The argument is treated as a raw List and handed to the adapter as it is.
        List list = (List) o;
        adapter.setItems(list);
    }

    @Override
    public final void navigateDrawerPage() {
        // Returns early when detached, since the navigator needs the activity and its support
        // fragment manager.
        if (getActivity() == null) {
            return;
        }
        new HomeDrawerNavigator(12)
                .navigateWithFragmentManager(getActivity(), getActivity().getSupportFragmentManager());
    }

    @Override
    public final void openShop(long shopId, int adId) {
        // A detached fragment has no context to build the shop intent from, so nothing starts.
        if (getContext()  == null) {
            return;
        }
        startActivity(ShopActivity.Companion.createIntent(getContext(), shopId, adId));
    }

    @NonNull
    @Override
    public final MvpPresenter createPresenter() {
        // Mosby calls this to create the presenter that every cast to NotificationPresenter above
        // relies on.
        return new NotificationPresenterImpl();
    }
}
