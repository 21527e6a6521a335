/*
 * Shows the user settings screen: a toolbar with an account menu above a tab strip and a pager
 * filled by UserPageAdapter. Dependencies are injected and views bound in onCreate before any of
 * them is used. Choosing sign out from either menu path starts an asynchronous logout request held
 * in logoutCall. Either Retrofit outcome ends in onLogoutFinished, which marks the user logged out
 * and restarts MainActivity on its first tab. onDestroy cancels a request still in flight.
 */
package com.lorvotro.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.c.OldScreenHelpers;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.analytics.EventLogger;
import com.lorvotro.mobile.components.TabLayout;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.mvp.ui.WelcomeDialog;
import com.lorvotro.mobile.network.ApiService;
import com.lorvotro.mobile.pageadapters.UserPageAdapter;
import com.lorvotro.mobile.tools.SessionTools;
import com.lorvotro.mobile.utils.AnalyticsKeys;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingActivity extends ParentActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Inject
    ApiService apiService;
    @Inject
    AnalyticsTracker analytics;
    /**
     * Set by logout and read by onDestroy; null until sign out is chosen.
     */
    private Call<Object> logoutCall;

    static {
        LoggerFactory.getLogger(UserSettingActivity.class);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        setupToolbar(this.mToolbar);
        // The menu is prepared each time it is shown, so clearing first keeps repeated
        // preparations from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            // Sign out starts the request and then still passes the item to the superclass, while
            // home finishes and returns true at once.
            case R.id.action_sign_out:
                logout();
                break;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Ends screen timing for the Setting screen; onResume reports the screen through a
        // separate logger.
        this.analytics.onScreenEnd("Setting");
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers get RESULT_CANCELED unless something later sets another result.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_user_setting);
        // Injection must come before any use of apiService or analytics, and binding before any
        // use of the view fields below.
        AppInjector.getInstance().getComponent().inject(this);
        ButterKnife.bind(this);

        // The welcome dialog appears only when the launching intent carries SHOW_WELCOME_MESSAGE
        // set to true.
        if (getIntent().getExtras() != null && getIntent().getBooleanExtra("SHOW_WELCOME_MESSAGE", false)) {
            new WelcomeDialog().show(getSupportFragmentManager(), "");
        }
        setSupportActionBar(mToolbar);
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL, so toolbar contents are laid out right to left
        // whatever the locale.
        ViewCompat.setLayoutDirection(mToolbar, 1);
        mToolbar.setOnMenuItemClickListener(this);
        UserPageAdapter adapter = new UserPageAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(adapter);
        // Tab titles and count come from the adapter set on the pager just above.
        mTab.setupWithViewPager(mPager);
        Lorvotro.setAppState(AppUtils.getAppState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.trackScreen(AnalyticsKeys.USER_SETTINGS);
    }

    @Override
    protected void onDestroy() {
        // Cancels only a request that exists and is not already cancelled; Retrofit reports a
        // cancelled call through onFailure.
        if (logoutCall != null && !logoutCall.isCanceled())
            logoutCall.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_sign_out) {
            logout();
        } else if (id == android.R.id.home) {
            finish();
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    private void logout() {
        // Each sign out creates a new request and replaces logoutCall, so onDestroy can cancel
        // only the latest one.
        this.logoutCall = this.apiService.logoutUser();
        this.logoutCall.enqueue(new LogoutCallback(this));
    }

    // Runs once the logout request has finished, whether it succeeded or not.
    static void onLogoutFinished(UserSettingActivity activity, boolean success) {
        // success is true whenever any HTTP response arrived, error status codes included, because
        // Retrofit calls onResponse for those; network errors and cancellation give false.
        activity.analytics.setLoggedIn(false);
        Lorvotro lorvotro = Lorvotro.getInstance();
        // Launching from the application context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP drops
        // activities above an existing MainActivity, and tab index 0 is passed along.
        Intent intent = new Intent(lorvotro, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        lorvotro.startActivity(intent);
        // Together with FLAG_ACTIVITY_NO_ANIMATION, passing 0 for both animations suppresses the
        // transition.
        activity.overridePendingTransition(0, 0);
        OldScreenHelpers.d(activity, R.string.logout_success);
        // Session cleanup gets the same flag that the event below logs as the string true or
        // false.
        SessionTools.onLogout(success);
        EventLogger.trackEvent(AnalyticsKeys.USER_SETTINGS, AnalyticsKeys.LOGOUT, String.valueOf(success));
    }

    /**
     * Maps both Retrofit outcomes onto onLogoutFinished: false from onFailure, true from
     * onResponse.
     */
    static final class LogoutCallback implements Callback<Object> {
      private UserSettingActivity activity;

      LogoutCallback(UserSettingActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onFailure(Call<Object> call, Throwable throwable) {
        UserSettingActivity.onLogoutFinished(activity, false);
      }

      @Override
      public final void onResponse(Call<Object> call, Response<Object> response)
      {
        UserSettingActivity.onLogoutFinished(activity, true);
      }
    }
}
