/*
 * Abstract injector builder typed to Lorvotro, adding no members of its own.
 */
package com.lorvotro.mobile;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorBuilder extends AndroidInjector.Builder<Lorvotro> {}
