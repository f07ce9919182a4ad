/*
 * Blurs bitmaps with the RenderScript blur intrinsic: prepare builds the context and script once,
 * then types two allocations from a buffer bitmap; blur runs a bitmap through the script into
 * another; release destroys all of it. The public fields carry state between calls, so blur needs
 * an earlier prepare that returned true.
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

public class RenderScriptBlur implements BlurEngine
{
    public static Boolean debuggable;

    public static boolean isDebuggable(final Context ctx)
    {
        if (debuggable == null && ctx != null)
            debuggable = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Autoboxing yields the shared Boolean.TRUE, so the identity test works; a null cache
        // reads as false.
        return (debuggable == Boolean.TRUE);
    }


    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;


    @Override
    public void release()
    {
        // Allocations and script are destroyed before their context, and nulling each field makes
        // a repeated release harmless.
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
        // Both bitmaps must match the buffer's size and config, because the allocations were typed
        // from it.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }


    @Override
    public boolean prepare(final Context context, final Bitmap buffer, final float radius)
    {
        // Later calls reuse the context and only reset the radius and allocations.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            }
            catch (final RSRuntimeException e) {
                // Non-debuggable builds drop any half-built state and return false instead of
                // throwing.
                if (isDebuggable(context))
                    throw e;
                else {
                    release();
                    return false;
                }
            }
        }

        // The intrinsic accepts radii above 0 and up to 25.
        blurScript.setRadius(radius);
        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }
}
