/*
 * Shows a confirm dialog built from an AlertDialogEvent kept in the fragment's arguments, and
 * reports the tapped button through one stream shared by every instance. newInstance stores the
 * event, plus a Parcelable payload apart from it. onCreateView reads the event back to fill the
 * views. A button tap marks the answer on a fresh read of the event, emits it and dismisses the
 * dialog, and observers tell dialogs apart by the event's key.
 */
package com.lorvotro.mobile.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;

/**
 * A confirm dialog (used by MainFragment and the profile
 * settings): it shows an event's icon, title, message and button texts, and a tap on either
 * button sends that event, marked positive or not, to every observer, then dismisses.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Static, so every dialog emits on the same subject; a PublishSubject keeps nothing, so an
     * observer that subscribes after a tap never sees that answer.
     */
    private static final PublishSubject<AlertDialogEvent> events = PublishSubject.create();

    Button mOkButton;
    TextView mMessageTv;
    TextView mCancelTv;
    TextView mTitleTv;
    AppCompatImageView mIconIv;

    public static AlertDialogFragment newInstance(AlertDialogEvent event) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("event", event);
        // The payload is no Serializable part of the event; a Parcelable one outlives recreation here.
        if (event.payload instanceof android.os.Parcelable) {
            args.putParcelable("payload", (android.os.Parcelable) event.payload);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static Observable<AlertDialogEvent> observeEvents() {
        return events;
    }

    public final void showIn(FragmentManager manager) {
        // The tag is the class's simple name, so every dialog of this class is shown under the
        // same tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * Same stream as observeEvents; show(FragmentManager) likewise only forwards to showIn.
     */
    public static Observable<AlertDialogEvent> getEvents() {
        return observeEvents();
    }

    public final void show(FragmentManager manager) {
        showIn(manager);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ButterKnife.bind(this, view);
        // Each view keeps the layout's own value where the event leaves a field unset: icon and
        // colours at 0, content descriptions at null.
        AlertDialogEvent event = event();
        if (event.icon != 0) {
            mIconIv.setImageResource(event.icon);
        }
        mTitleTv.setText(event.title);
        mMessageTv.setText(event.message);
        mCancelTv.setText(event.negative);
        mOkButton.setText(event.positive);
        if (event.negativeDescription != null) {
            mCancelTv.setContentDescription(event.negativeDescription);
        }
        if (event.positiveDescription != null) {
            mOkButton.setContentDescription(event.positiveDescription);
        }
        if (event.negativeColor != 0) {
            mCancelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(view.getContext(), event.negativeColor));
        }
        if (event.positiveColor != 0) {
            mOkButton.setTextColor(android.support.v4.content.ContextCompat.getColor(view.getContext(), event.positiveColor));
        }
        return view;
    }

    void onOk() {
        send(true);
    }

    void onCancel() {
        send(false);
    }

    private void send(boolean positive) {
        AlertDialogEvent event = event();
        // The answer is written on the event read back from the arguments, and observers read it
        // through isPositive or isConfirmed; PublishSubject calls its observers on this thread, so
        // all of them run before dismiss.
        event.positiveAnswer = positive;
        events.onNext(event);
        dismiss();
    }

    private AlertDialogEvent event() {
        AlertDialogEvent event = (AlertDialogEvent) getArguments().getSerializable("event");
        // Once the arguments have been saved and restored, the transient payload comes back null;
        // it is refilled from the separate "payload" entry, which newInstance writes only for a
        // Parcelable payload, so any other payload stays null.
        if (event.payload == null) {
            event.payload = getArguments().getParcelable("payload");
        }
        return event;
    }

    /**
     * What a dialog shows and, after a tap, what was answered; the key lets observers of the
     * shared stream pick out answers to their own dialog.
     */
    public static class AlertDialogEvent implements Serializable {
        private final String key;
        final int icon;
        final String title;
        final String message;
        final String negative;
        final String positive;
        String negativeDescription;
        String positiveDescription;
        /**
         * Set by send: true for the OK button, false for cancel, and also false before any tap.
         */
        boolean positiveAnswer;
        /** The buttons' text colours (color resources; 0 keeps the layout's). */
        int negativeColor;
        int positiveColor;
        /** What the caller attached to read back with the answer (an error, ...). */
        transient Object payload;

        /**
         * The other two constructors call this one first, then set either the colours or the
         * descriptions, never both; for example, the colour constructor leaves both descriptions
         * null.
         */
        public AlertDialogEvent(String key, int icon, String title, String message, String negative, String positive, Object extra) {
            this.key = key;
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.negative = negative;
            this.positive = positive;
            this.payload = extra;
        }

        /** As above, with the buttons' text colours (negative, then positive; color resources). */
        public AlertDialogEvent(String key, int icon, String title, String message, String negative, String positive,
                                int negativeColor, int positiveColor, Object extra) {
            this(key, icon, title, message, negative, positive, extra);
            this.negativeColor = negativeColor;
            this.positiveColor = positiveColor;
        }

        public Object getPayload() {
            return payload;
        }

        /** As above, with the buttons' content descriptions (negative, then positive). */
        public AlertDialogEvent(String key, int icon, String title, String message, String negative, String positive,
                                String negativeDescription, String positiveDescription, Object extra) {
            this(key, icon, title, message, negative, positive, extra);
            this.negativeDescription = negativeDescription;
            this.positiveDescription = positiveDescription;
        }

        public String getKey() {
            return key;
        }

        public boolean isPositive() {
            return positiveAnswer;
        }

        /**
         * Returns the same field as isPositive.
         */
        public boolean isConfirmed() {
            return positiveAnswer;
        }
    }
}
