/*
 * Bottom sheet offering actions on one image: open the gallery, make it primary, delete it or
 * upload it. newInstance stores the position and error flag as fragment arguments and keeps the
 * listener in a field; onCreate reads the arguments back and injects the tracker, and onCreateView
 * binds the views and shows either the primary or the upload action depending on the flag. A click
 * is forwarded to the listener with the position, then the sheet is dismissed and the dismissal
 * tracked.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.listeners.ImageActionListener;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class ImageDialog extends BottomSheetDialogFragment {
    @BindView(R.id.primary)
    TextView mPrimary;
    @BindView(R.id.upload)
    TextView mUpload;
    @Inject
    AnalyticsTracker tracker;
    private int position;
    private boolean error;
    private Unbinder unbinder;
    /**
     * Set only by newInstance and never stored in the arguments, so an instance created any other
     * way has no listener.
     */
    private ImageActionListener listener;

    public static ImageDialog newInstance(ImageActionListener imageActionListener, int position, boolean isError) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        bundle.putBoolean("IS_ERROR", isError);

        ImageDialog dialog = new ImageDialog();
        dialog.setArguments(bundle);
        dialog.listener = imageActionListener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes keeps the listener field, which the
        // arguments bundle cannot hold.
        setRetainInstance(true);
        // Injection must happen here so tracker is set before onDismiss uses it.
        AppInjector.getInstance().getAppComponent().inject(this);
        // getArguments returns the bundle built in newInstance; an instance created without it has
        // no arguments to read.
        position = getArguments().getInt("POSITION");
        error = getArguments().getBoolean("IS_ERROR");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_new_offer_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When error is true the primary action is hidden and upload shown in its place; otherwise
        // the reverse.
        mPrimary.setVisibility(error ? View.GONE : View.VISIBLE);
        mUpload.setVisibility(error ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.gallery, R.id.primary, R.id.delete, R.id.upload})
    public void onClick(View view) {
        // With no listener the click is ignored and the sheet stays open, since dismiss is not
        // reached.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.gallery:
                listener.onOpenGallery();
                break;
            case R.id.primary:
                listener.onMakePrimary(position);
                break;
            case R.id.delete:
                listener.onDeleteImage(position);
                break;
            case R.id.upload:
                listener.onUploadImage(position);
                break;
            default:
                break;
        }
        // Dismissing leads to onDismiss, so every handled click is also tracked.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        tracker.track("Dialog_Image");
    }
}
