/*
 * Opens the phone gallery for picking images and returns the picked images to the caller. The two
 * int launch extras become the fragment's "from" and "selectedImageCount" arguments. Either result
 * callback sets RESULT_OK and finishes.
 */
package com.lorvotro.presentation.ui.postad.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.postad.PostAdGalleryObject;
import com.lorvotro.presentation.ui.postad.fragment.gallery.view.PhoneGalleryFragment;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import gallery.GalleryNavigator;

import java.util.ArrayList;
import java.util.List;

public final class GalleryActivity extends BaseActivity implements GalleryNavigator {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        if (savedInstanceState == null) {
            // Both extras fall back to 0 when the caller leaves them out.
            int first = getIntent().getIntExtra("object", 0);
            int second = getIntent().getIntExtra("object1", 0);
            Fragment fragment = new PhoneGalleryFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("from", first);
            arguments.putInt("selectedImageCount", second);
            // No images were picked before this gallery opens.
            arguments.putStringArray("imageListUri", new String[0]);
            fragment.setArguments(arguments);
            BaseActivity.addFragment$default(this, IdRes.fragmentContainer, fragment, false, 4, null);
        }
    }

    @Override
    public void onImagesPicked(int requestCode, List<PostAdGalleryObject> postAdGalleryObjects) {
        Intent data = new Intent();
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        data.putParcelableArrayListExtra("object", (ArrayList) postAdGalleryObjects);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void deliverResult(int requestCode, Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }
}
