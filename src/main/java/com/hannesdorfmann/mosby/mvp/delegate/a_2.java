package com.hannesdorfmann.mosby.mvp.delegate;

/**
 * App code under the library's package name (implemented by
 * {@link OrientationChangeManager}): keeps a screen's presenter across a configuration change.
 * {@code a()} runs when the screen is created (reuses a retained presenter or creates one, then
 * attaches the view), {@code b()} when it is destroyed (detaches the view), and {@code c()} gives
 * what the screen retains for the next configuration.
 */
public interface a_2 {
  void a();

  void b();

  Object c();
}
