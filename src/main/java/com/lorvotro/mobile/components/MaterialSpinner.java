/*
 * Every adapter given to this spinner is wrapped in a HintAdapter that puts the hint in front of
 * it. Item listeners are wrapped so that they see positions moved back by one. setHint refreshes
 * the wrapper's rows if an adapter is already set.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * The spinner of ValidatorSpinner and the feedback form. Row 0 shows the hint and the adapter's items follow it, so
 * getSelectedItemPosition counts the hint (0 is "nothing chosen") while item listeners get the adapter's own
 * position (-1 for the hint). It also keeps a floating label and an error text.
 */
public class MaterialSpinner extends Spinner {
    private CharSequence hint;
    private CharSequence floatingLabelText;
    private CharSequence error;
    private HintAdapter hintAdapter;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The caller's adapter is never set on the Spinner directly, so every row the Spinner
        // shows goes through the hint row's offset.
        hintAdapter = new HintAdapter(adapter);
        super.setAdapter(hintAdapter);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking the adapter's first item arrives here as position 1, and
                // the listener gets 0. Picking the hint row gives -1. The id is passed on
                // unchanged, and for the hint it is -1.
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // Before any adapter is set there is nothing to refresh; the hint is read later, when the
        // rows are built.
        if (hintAdapter != null) {
            hintAdapter.notifyHintChanged();
        }
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        // The label is kept and exposed only as the content description for accessibility; nothing
        // here draws it.
        setContentDescription(floatingLabelText);
    }

    public void setError(CharSequence error) {
        this.error = error;
    }

    /** The hint as row 0, then the wrapped adapter's rows. */
    private final class HintAdapter extends android.widget.BaseAdapter {
        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            // Changes in the wrapped adapter are passed on, so the Spinner redraws with the hint
            // still in front.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        void notifyHintChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The extra row is the hint, so an empty adapter still gives a count of 1.
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, and null goes to the wrapped adapter, because a
            // recycled view could be the hint's TextView rather than one the wrapped adapter made.
            return position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
            view.setText(hint);
            return view;
        }
    }
}
