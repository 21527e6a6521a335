package com.hannesdorfmann.mosby.mvp.delegate;

/**
 * App code under the library's package name (implemented by
 * {@link OrientationChangeManager}): keeps a screen's presenter across a configuration change.
 * {@code onCreate()} runs when the screen is created (reuses a retained presenter or creates one, then
 * attaches the view), {@code onDestroy()} when it is destroyed (detaches the view), and {@code onRetainCustomNonConfigurationInstance()} gives
 * what the screen retains for the next configuration.
 */
public interface PresenterRetainer {
  void onCreate();

  void onDestroy();

  Object onRetainCustomNonConfigurationInstance();
}
