/*
 * Blur engine that does nothing: prepare always returns false, so a caller sees it as unavailable,
 * and blur leaves output untouched.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBlurEngine implements BlurEngine
{
    @Override
    public boolean prepare(final Context context, final Bitmap buffer, final float radius)
    {
        return false;
    }

    @Override
    public void release()
    {
        // Do nothing
    }

    @Override
    public void blur(final Bitmap input, final Bitmap output)
    {
        // Do nothing
    }
}
