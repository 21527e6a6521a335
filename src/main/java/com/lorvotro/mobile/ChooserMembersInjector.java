/*
 * Sets the android injector field of a camera-gallery chooser dialog (id 0) or a component dialog
 * (any other id) from the main activity injector.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;

import dagger.android.AndroidInjector;

public final class ChooserMembersInjector implements AndroidInjector {
    public final MainActivityInjector component;

    public final int id;

    public ChooserMembersInjector(MainActivityInjector component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // dispatchingAndroidInjector() is called on each inject; passing the other dialog type for
        // this id throws ClassCastException.
        switch (id) {
            case 0:
                ((CameraGalleryChooserDialog) instance).androidInjector = component.dispatchingAndroidInjector();
                return;
            default:
                ((ComponentDialog) instance).androidInjector = component.dispatchingAndroidInjector();
                return;
        }
    }
}
