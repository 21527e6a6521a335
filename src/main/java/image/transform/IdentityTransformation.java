/*
 * Provides a Glide transformation that returns the given resource unchanged and ignores the
 * context and target size.
 */
package image.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class IdentityTransformation implements Transformation {

	/**
	 * identity
	 */
	public final static IdentityTransformation IDENTITY = new IdentityTransformation();

	/**
	 * Writes nothing to the digest, so applying this transformation adds nothing to the disk cache
	 * key.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
	}

	@Override
	public Resource transform(final Context context,
			final Resource resource, final int targetWidth,
			final int targetHeight) {
		return resource;
	}

}
