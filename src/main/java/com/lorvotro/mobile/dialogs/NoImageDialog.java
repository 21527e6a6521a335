/*
 * A dialog fragment that offers to post images or to post the ad without them, and hands the
 * choice to a listener set with setListener. onCreate injects the analytics tracker before
 * anything uses it. onCreateView inflates and binds the layout and records the screen view, and
 * onDismiss reports each dismissal.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class NoImageDialog extends DialogFragment {
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Used without a null check by both post handlers, so setListener must be called before either
     * post button can be tapped.
     */
    private PostOptionListener listener;
    private Unbinder unbinder;

    public final void setListener(PostOptionListener postOptionListener) {
        this.listener = postOptionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Fills analyticsTracker, which onDismiss relies on.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.no_image_dialog, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // Features must be requested before the dialog's content is set, and that happens after
        // this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ScreenTracker.trackScreen("imageSuggestPopUp");
        return inflate;
    }

    @OnClick({2131427627})
    public void onCloseClick() {
        // Skipped when the fragment is not attached to an activity.
        if (isAdded()) {
            onDestroyView();
        }
    }

    @OnClick({2131428198})
    public void onPostImagesClick() {
        // Calls the listener, then closes the dialog; dismiss also reaches onDismiss and its
        // analytics event.
        this.listener.onPostImages();
        dismiss();
    }

    @OnClick({2131428199})
    public void onPostAdClick() {
        this.listener.onPostAd();
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.analyticsTracker.trackDialogDismissed("Dialog_No_Image");
    }
}
