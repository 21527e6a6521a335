package com.lorvotro.mobile.activities;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

/** Told when a page of the image viewer fails to load its picture: logs it with the viewer's class. */
class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    private static final Logger LOG = LoggerFactory.getLogger(ImageViewActivity.class);
    private final ImageViewActivity activity;

    ImageLoadListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        LOG.error("Image " + id + " failed to load in " + activity, throwable);
    }
}
