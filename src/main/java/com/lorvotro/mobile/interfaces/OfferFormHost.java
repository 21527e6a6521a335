package com.lorvotro.mobile.interfaces;

import java.util.List;

import com.lorvotro.mobile.items.mv3.CategoryAttribute;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The post-a-listing form (see NewOfferFragment): its category attributes as
 * presenter.CategoryAttributeMapper loads them, the draft JSON and back press its activity asks for,
 * and a refused permission (EasyPermissions' callbacks end there).
 */
public interface OfferFormHost extends EasyPermissions.PermissionCallbacks {

    void showAttributes(List<CategoryAttribute> attributes, boolean refreshAttributes);

    void showLoading();

    void hideLoading();

    void onError(String error);

    void onError(int error);

    String getOfferJson();

    void onBackPressed();

    void onPermissionDenied(int requestCode);

    @Override
    default void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    default void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionDenied(requestCode);
    }
}
