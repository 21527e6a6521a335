/*
 * Hosts the certificate screen in a general fragment holder and swaps in a gallery when asked
 * through GalleryListener. On first creation it reads a CertificateDetailObject from the intent's
 * "object" extra and hands it to CertificateFragment; without that extra it finishes. After
 * recreation it adds nothing and relies on the fragments the system restores.
 */
package com.lorvotro.presentation.ui.certificate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.addetails.CertificateDetailObject;
import com.lorvotro.domain.entity.addetails.GalleryObject;
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment;
import com.lorvotro.presentation.ui.certificate.fragment.base.view.CertificateFragment;

import gallery.GalleryListener;

import ui.BaseActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import res.R;

public final class CertificateActivity extends BaseActivity implements GalleryListener {
    public CertificateActivity() {
        new LinkedHashMap();
    }

    @Override // gallery.GalleryListener
    public void openGallery(GalleryObject galleryObject) {
        // A null gallery object throws here, before any fragment is built.
        Intrinsics.checkNotNullParameter(galleryObject, "galleryObject");
        int containerId = R.id.fragmentContainer;
        GalleryFragment galleryFragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        // The gallery object goes in as Serializable under the name the gallery reads.
        bundle.putSerializable("galleryObject", galleryObject);
        galleryFragment.setArguments(bundle);
        showFragment(containerId, galleryFragment, true);
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_fragment_holder);
        // Adding again after recreation would put a second copy over the restored fragment.
        if (bundle == null) {
            // Any other Parcelable type stored under "object" fails this cast.
            CertificateDetailObject certificateDetailObject = (CertificateDetailObject) getIntent().getParcelableExtra("object");
            if (certificateDetailObject != null) {
                int containerId = R.id.fragmentContainer;
                Intrinsics.checkNotNullParameter(certificateDetailObject, "certificateDetail");
                Fragment fragment = new CertificateFragment();
                Bundle arguments = new Bundle();
                // The detail is passed on under the fragment's own key, not the intent's "object"
                // key.
                arguments.putParcelable("certificateDetailObject", certificateDetailObject);
                fragment.setArguments(arguments);
                showFragment(containerId, fragment);
            } else {
                certificateDetailObject = null;
            }
            // A missing extra reaches this point as null and closes the screen with nothing shown.
            if (certificateDetailObject == null) {
                finish();
            }
        }
    }
}
