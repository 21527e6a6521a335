/*
 * Keeps a presenter across configuration changes through the activity's non-configuration
 * instance. onRetainCustomNonConfigurationInstance wraps the delegate's presenter, and the next
 * onCreate hands it back or creates a new one before attaching the view; onDestroy detaches it.
 * getPresenter lazily builds one MvpInternalDelegate around the callback and reuses it on every
 * later call. The nested fragment retains itself and tracks whether it is started and whether it
 * is destroyed.
 */
package com.hannesdorfmann.mosby.mvp.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class OrientationChangeManager<V extends MvpView, P extends MvpPresenter<V>> implements
    PresenterRetainer {
  /**
   * Despite its name, this holds the MvpInternalDelegate, created on first use by getPresenter.
   */
  private MvpInternalDelegate<V, P> presenter;
  private ActivityMvpDelegateCallback<V, P> delegate;

  public OrientationChangeManager(ActivityMvpDelegateCallback<V, P> delegate) {
    this.delegate = delegate;
  }

  protected MvpInternalDelegate<V, P> getPresenter() {
  	if (presenter == null) {
      presenter = new MvpInternalDelegate<>(delegate);
    }
    return presenter;
  }

  /**
   * A value retained from the previous configuration goes to the delegate; without one,
   * getPresenter().createPresenter() runs instead. attachView() runs in both cases.
   */
  @Override public void onCreate() {
    // Unchecked cast: a retained object of any other type fails here with a ClassCastException.
    ActivityMvpNonConfigurationInstances<V, P> state =
      (ActivityMvpNonConfigurationInstances<V, P>) delegate.getLastCustomNonConfigurationInstance();
    if (state != null && state.presenter != null) {
      delegate.setPresenter(state.presenter);
    } else {
      getPresenter().createPresenter();
    }
    getPresenter().attachView();
  }

  @Override public void onDestroy() {
    getPresenter().detachView();
  }

  /**
   * Returns null, so nothing is retained, when delegate.shouldInstanceBeRetained() is false or
   * delegate.getPresenter() gives null.
   */
  @Override public Object onRetainCustomNonConfigurationInstance() {
    P presenter = null;
    if (delegate.shouldInstanceBeRetained()) {
      presenter = delegate.getPresenter();
    }

    if (presenter == null) {
      return null;
    } else {
      // Only the presenter is wrapped; the second slot is passed as null.
      return new ActivityMvpNonConfigurationInstances<>(presenter, null);
    }
  }

  public final static class OrientationChangeFragment extends Fragment {
    private int retainedViewIndex = 0;
    private SparseArrayCompat<Object> retainedObjects = new SparseArrayCompat<>();
    /**
     * Starts true and turns false only after onStart.
     */
    private boolean stopped = true;
    private boolean destroyed = false;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A retained fragment survives configuration changes, so onDestroy runs only when it is
      // really going away.
      setRetainInstance(true);
    }

    @Override public final void onDestroy() {
      destroyed = true;
      retainedObjects.clear();
      // From here on retainedObjects is null, so the map must not be touched after onDestroy.
      retainedObjects = null;
      super.onDestroy();
    }

    @Override public final void onStart() {
      super.onStart();
      stopped = false;
    }

    @Override public final void onStop() {
      super.onStop();
      stopped = true;
    }
  }
}
