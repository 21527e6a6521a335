/*
 * Shows a non-cancelable message with an optional icon and title and a single OK button; tapping
 * OK calls the optional listener and then dismisses. The static factories resolve string resources
 * through the application instance, and each one passes through newInstance. newInstance stores
 * the values in plain fields rather than in fragment arguments. Because those fields are not in a
 * Bundle, onCreate retains the instance so they survive configuration changes, and onDestroyView
 * keeps the retained dialog from being dismissed when its view is torn down.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class OKMessageDialog extends DialogFragment {
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * Package-visible so OkClickListener can reach it; it may be null, in which case OK only
     * dismisses.
     */
    DialogClickListener listener;
    private String message;
    private String title;
    /**
     * A drawable resource id; 0 means no icon.
     */
    private int iconResId;

    public static OKMessageDialog createWithDefaultMessage(int i, DialogClickListener dialogClickListener) {
        // Always builds with icon 0 and a null title, so only the default message string and the
        // OK button show.
        return newInstance(0, null, Lorvotro.getInstance().getResources().getString(R.string.savedSearchDeletedSuccessfully), dialogClickListener);
    }

    public static OKMessageDialog createWithMessage(int i, String str, DialogClickListener dialogClickListener) {
        return newInstance(i, null, str, dialogClickListener);
    }

    /**
     * i2 is a string resource id for the title; str is the message text itself.
     */
    public static OKMessageDialog createWithTitleRes(int i, int i2, String str, DialogClickListener dialogClickListener) {
        return newInstance(i, Lorvotro.getInstance().getResources().getString(i2), str, dialogClickListener);
    }

    /**
     * Both i2 and i3 are string resource ids, for the title and the message.
     */
    public static OKMessageDialog createWithResIds(int i, int i2, int i3, DialogClickListener dialogClickListener) {
        return newInstance(i, Lorvotro.getInstance().getResources().getString(i2), Lorvotro.getInstance().getResources().getString(i3), dialogClickListener);
    }

    private static OKMessageDialog newInstance(int i, String str, String str2, DialogClickListener dialogClickListener) {
        OKMessageDialog oKMessageDialog = new OKMessageDialog();
        oKMessageDialog.listener = dialogClickListener;
        oKMessageDialog.message = str2;
        oKMessageDialog.iconResId = i;
        oKMessageDialog.title = str;
        return oKMessageDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Injector.getInstance().getComponent().inject(this);
        // Retention keeps the plain fields across recreation; a new instance would lose message,
        // title and listener.
        setRetainInstance(true);
        // Back presses and outside touches do not close it, so OK is the only way out.
        setCancelable(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // FEATURE_NO_TITLE must be requested before any content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View inflate = layoutInflater.inflate(R.layout.dialog_ok_message, viewGroup, false);
        TextView textView = inflate.findViewById(R.id.message);
        TextView textView2 = inflate.findViewById(R.id.title);
        AppCompatImageView appCompatImageView = inflate.findViewById(R.id.icon);
        // An icon id of 0 means no icon, and the gone view takes no space.
        if (this.iconResId == 0) {
            appCompatImageView.setVisibility(View.GONE);
        } else {
            appCompatImageView.setImageResource(this.iconResId);
        }
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(this.title)) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(this.title);
        }
        // An empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(this.message)) {
            textView.setText(this.message);
        }
        inflate.findViewById(R.id.okButton).setOnClickListener(new OkClickListener(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment the dialog survives the view teardown; clearing its dismiss
        // message stops that teardown from dismissing the dialog and removing the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.analyticsTracker.trackDialogDismissed("Dialog_Ok_Message");
    }

    public static OKMessageDialog createWithText(String str, DialogClickListener dialogClickListener) {
        return newInstance(0, null, str, dialogClickListener);
    }

    static final class OkClickListener implements View.OnClickListener {
        private OKMessageDialog dialog;

        OkClickListener(OKMessageDialog okMessageDialog) {
            this.dialog = okMessageDialog;
        }

        @Override
        public final void onClick(View view) {
            // The listener runs before dismiss, so it acts while the dialog is still shown.
            if (this.dialog.listener != null) {
                this.dialog.listener.onclick();
            }
            this.dialog.dismiss();
        }
    }
}
