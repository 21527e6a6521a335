/*
 * Shows the list of bumps for one offer in an MVP fragment. newInstance stores the offer id in the
 * arguments, and onCreate reads it back after injection. onActivityCreated then asks the presenter
 * to load bumps for that id, and the presenter drives the screen through setLoading, showBumps,
 * showError and showMessage. Buy-button clicks come back through the adapter's presenter reference
 * to onBumpSelected or showMessage. Selections are forwarded to the host activity, which must
 * implement BumpListListener or onAttach throws.
 */
package com.lorvotro.mobile.activities.bump.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.BackPressHandler;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.dialogs.DialogClickListener;
import com.lorvotro.mobile.dialogs.OKMessageDialog;
import com.lorvotro.mobile.items.BumpItem;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.LoadingDialog;
import com.lorvotro.mobile.utils.QueryStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link BumpListListener} interface
 * to handle interaction events.
 */
public class BumpListFragment extends MvpFragment implements BumpListView, BackPressHandler {

    /**
     * Filled by the injector in onCreate and used in onPause to record the screen pause.
     */
    AnalyticsTracker tracker;
    private BumpListListener listener;
    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private int offerId;
    private BumpListAdapter adapter;
    /**
     * Created in onCreateView, so setLoading works only once the view exists.
     */
    private LoadingDialog progressDialog;

    @BindView(R.id.listBumps)
    RecyclerView mRecyclerViewBumps;
    /**
     * Kept in a field so MessageDialogDismissListener can dismiss it; each showMessage call
     * replaces it.
     */
    OKMessageDialog messageDialog;

    public BumpListFragment() {
        // Required empty public constructor
    }

    /**
     * The id travels in the arguments bundle so it is still available when the system recreates
     * the fragment.
     */
    public static BumpListFragment newInstance(int offerId) {
        BumpListFragment fragment = new BumpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("offerId", offerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any other use of tracker, which onPause relies on.
        Injector.getInstance().getComponent().inject(this);
        if (getArguments() != null) {
            offerId = getArguments().getInt("offerId");
        }
    }

    @Override
    public void onPause() {
        tracker.trackScreenPause("Bump_List");
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bump_list, container, false);
        // Built here with the activity as context; setLoading shows and dismisses this instance.
        progressDialog = LoadingDialog.create(getActivity(), R.string.please_wait);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts only after onCreate has read offerId and onCreateView has bound the
        // RecyclerView and created the dialog that showBumps and setLoading use.
        super.onActivityCreated(savedInstanceState);
        ((BumpListPresenter) presenter).loadBumps(offerId);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BumpListListener makes attaching fail at once.
        if (context instanceof BumpListListener) {
            listener = (BumpListListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a selection arriving after detach is dropped by the null check in
        // onBumpSelected.
        listener = null;
    }


    @Override
    public final void showBumps(List<BumpItem> items) {
        // Only the first call builds the adapter. Later calls ignore new items and only attach the
        // existing adapter to a recreated RecyclerView.
        if (adapter == null) {
            // The header row built from the bump_message string goes first, matching the adapter's
            // position-0 rule; for example, three items give four rows.
            List<BumpListRow> rows = new ArrayList<>();
            rows.add(new BumpListRow(getString(R.string.bump_message)));

            for (BumpItem item : items) {
                rows.add(new BumpListRow(item));
            }
            adapter = new BumpListAdapter(getContext(), rows, (BumpListPresenter) presenter);
        }
        // Setting the adapter only when it differs avoids re-attaching the one already shown.
        if (mRecyclerViewBumps.getAdapter() != adapter) {
            mRecyclerViewBumps.setAdapter(adapter);
        }
    }

    @Override
    public final void onBumpSelected(BumpItem item) {
        if (listener != null) {
            listener.onBumpItemSelected(item);
        }
    }

    @Override
    public final void showError(RetrofitException exception) {
        // The message shown is taken from the exception's parsed error body, resolved with this
        // fragment's resources.
        ScreenUtils.b(getActivity(), exception.getErrorBody(getResources()).getError().getErrorMessage());
        // The whole host activity closes after an error, not just this fragment.
        getActivity().finish();
    }

    @Override
    public final void showMessage(String message) {
        // The listener holds the fragment so its button click can dismiss this dialog through the
        // messageDialog field.
        messageDialog = OKMessageDialog.createWithText(QueryStringUtils.format(message).toString(), new MessageDialogDismissListener(this));
        messageDialog.show(getFragmentManager(), "");
    }

    @Override
    public final boolean handleBackPressed() {
        Analytics.logEvent("VitaminPackages", "Back", "");
        // Every back press is logged and reported as handled.
        return true;
    }

    @Override
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public final MvpPresenter createPresenter() {
        // The presenter created here is the instance that showBumps later casts and hands to the
        // adapter.
        return new BumpListPresenter();
    }

    /**
     * Dismisses the message dialog when its button is clicked.
     */
    static final class MessageDialogDismissListener implements DialogClickListener {
        /**
         * Reads messageDialog at click time, so it dismisses whichever dialog showMessage stored
         * last.
         */
        private BumpListFragment fragment;

        MessageDialogDismissListener(BumpListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onclick() {
            fragment.messageDialog.dismiss();
        }
    }
}
