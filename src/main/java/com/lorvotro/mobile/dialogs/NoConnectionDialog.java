/*
 * Dialog with retry and open-favorites buttons, each of which notifies an optional
 * NoConnectionListener and then dismisses. In maintenance mode it shows a fixed image with the
 * no_connection_error text. Otherwise a Timer runs ImageSwitchTask at once and then every 300 ms
 * until onDestroyView cancels it. The favorites button is hidden only when DISPLAY_FAVORITE is
 * false, and every dismissal is reported to analytics.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

import java.util.Timer;

public class NoConnectionDialog extends DialogFragment {

    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.wifi_image)
    ImageSwitcher imageWifiSwitcher;
    @BindView(R.id.wifi_text)
    TextView tvText;
    @BindView(R.id.open_favorite)
    TextView favoriteTv;
    int currentImageIndex = 0;
    private Unbinder unbinder;
    private ImageSwitchTask imageTask;
    private Timer timer;
    /**
     * Set through setListener after construction and not kept in the arguments; both buttons still
     * dismiss when it is null.
     */
    private NoConnectionListener listener;
    private boolean maintenanceMode;

    public static NoConnectionDialog newInstance(boolean maintenance, boolean displayFavorite) {
        NoConnectionDialog dialog = new NoConnectionDialog();
        Bundle args = new Bundle();
        args.putBoolean("MAINTENANCE_MODE", maintenance);
        args.putBoolean("DISPLAY_FAVORITE", displayFavorite);
        dialog.setArguments(args);
        return dialog;
    }

    public final void setListener(NoConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getAppComponent().inject(this);
        // Only the maintenance flag is read here; DISPLAY_FAVORITE is read when the view is
        // created and defaults to shown.
        maintenanceMode = getArguments().getBoolean("MAINTENANCE_MODE", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.no_connection_dialog, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The no-title feature is requested here, before the dialog's content is set, as Window
        // requires for requestFeature.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments().getBoolean("DISPLAY_FAVORITE", true)) {
            favoriteTv.setVisibility(View.VISIBLE);
        } else {
            favoriteTv.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory must be set before any image is assigned, because the switcher builds its
        // child views from it.
        imageWifiSwitcher.setFactory(() -> new ImageView(getContext()));

        if (maintenanceMode) {
            imageWifiSwitcher.setImageResource(R.drawable.ic_sync_problem_black_24dp);
            tvText.setText(R.string.no_connection_error);
        } else {
            timer = new Timer();
            imageTask = new ImageSwitchTask(this);
            // A delay of 0 and a period of 300 run the first switch at once and then one every 300
            // ms.
            timer.schedule(imageTask, 0, 300);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // timer is null in maintenance mode; cancelling it before unbind stops scheduled runs
        // before the bound views are nulled.
        if (timer != null) {
            timer.cancel();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.try_again)
    public void onTryAgainClick() {
        if (listener != null) {
            listener.onRetry();
        }

        dismiss();
    }

    @OnClick(R.id.open_favorite)
    public void onFavoriteClick() {
        if (listener != null) {
            listener.onOpenFavorites();
        }

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        analytics.trackDialogDismissed("Dialog_No_Connection");
    }
}
