package app.resource;

import android.content.Context;

import transform.ResourceTransformation;

import engine.Resource;

import java.security.MessageDigest;

/**
 * Hands back its input and adds nothing to cache keys.
 */
public final class IdentityTransform implements ResourceTransformation {
    public static final ResourceTransformation INSTANCE = new IdentityTransform();

    /**
     * The cast always succeeds because INSTANCE is created as an IdentityTransform.
     */
    public static IdentityTransform getInstance() {
        return (IdentityTransform) INSTANCE;
    }

    /**
     * Left empty, so this transform does not alter any cache key.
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
