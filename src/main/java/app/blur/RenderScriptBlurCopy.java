/*
 * Applies the RenderScript blur intrinsic to bitmaps: prepare makes the context and script once,
 * then creates allocations typed from a buffer bitmap; blur moves a bitmap through the script into
 * another; release destroys them. These calls share state through public fields, so blur works
 * only after a prepare that returned true.
 */
package app.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlurCopy implements BlurEngine
{
    public static Boolean debuggable;

    public static boolean isDebuggable(final Context ctx)
    {
        if (debuggable == null && ctx != null)
            debuggable = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Boxing true gives the single Boolean.TRUE, so comparing identity is enough; a null cache
        // yields false.
        return (debuggable == Boolean.TRUE);
    }


    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;


    @Override
    public void release()
    {
        // Allocations and script are freed ahead of their context, and each field is nulled so a
        // second release does nothing.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }

        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }


    @Override
    public void blur(final Bitmap input, final Bitmap output)
    {
        // Bitmaps must match the size and config of the buffer the allocations were typed from.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }


    @Override
    public boolean prepare(final Context context, final Bitmap buffer, final float radius)
    {
        // After the first success the context is reused, and only radius and allocations are
        // reset.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            }
            catch (final RSRuntimeException e) {
                // Non-debuggable builds clear partial setup and report false instead of
                // rethrowing.
                if (isDebuggable(context))
                    throw e;
                else {
                    release();
                    return false;
                }
            }
        }

        // The intrinsic accepts a radius above 0 and at most 25.
        blurScript.setRadius(radius);
        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }
}
