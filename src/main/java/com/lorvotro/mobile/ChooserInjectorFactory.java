/*
 * Creates member injectors for two chooser dialogs, choosing by the id fixed at construction: 0
 * for the camera-gallery chooser, any other value for the component dialog.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ChooserInjectorFactory implements AndroidInjector.Factory {
    public final MainActivityInjector component;

    public final int id;

    public ChooserInjectorFactory(AppComponent componentP, MainActivityInjector component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The instance is cast and null-checked before the injector is returned, so a null or
        // wrong-type instance throws here; the returned injector does not keep the instance.
        switch (id) {
            case 0:
                ChooserMembersInjector cameraMembersInjector = new ChooserMembersInjector(component, 0);
                Preconditions.checkNotNull((CameraGalleryChooserDialog) instance);
                return cameraMembersInjector;
            default:
                ChooserMembersInjector componentMembersInjector = new ChooserMembersInjector(component, 1);
                Preconditions.checkNotNull((ComponentDialog) instance);
                return componentMembersInjector;
        }
    }
}
