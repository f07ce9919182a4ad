/*
 * Provides a Glide Transformation singleton that returns every resource unchanged.
 */
package app.resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform implements Transformation {
    public static final Transformation INSTANCE = new IdentityTransform();

    /**
     * Casts the shared INSTANCE back to the concrete type; the cast always holds because INSTANCE
     * is created as an IdentityTransform.
     */
    public static IdentityTransform getInstance() {
        return (IdentityTransform) INSTANCE;
    }

    /**
     * Writes nothing to the digest, so applying this transformation adds nothing to disk cache
     * keys.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged.
    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
