/*
 * Runs bitmaps through the RenderScript blur intrinsic: prepare creates the context and script
 * once, then types an input and output allocation from a buffer bitmap; blur copies in, filters
 * and copies out; release frees everything. State lives in public fields shared by these calls, so
 * blur is only valid after prepare returned true.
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

public class RenderScriptBlurAlt implements BlurEngine
{
    public static Boolean debuggable;

    public static boolean isDebuggable(final Context ctx)
    {
        if (debuggable == null && ctx != null)
            debuggable = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Autoboxed true is the canonical Boolean.TRUE, so identity holds; an unset cache counts
        // as false.
        return (debuggable == Boolean.TRUE);
    }


    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;


    @Override
    public void release()
    {
        // Allocations and script go before the context owning them; fields are nulled so release
        // can run twice.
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
        // Input and output must share the buffer's dimensions and config, since the allocations
        // derive from it.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }


    @Override
    public boolean prepare(final Context context, final Bitmap buffer, final float radius)
    {
        // Once created, the context is kept; repeat calls only retune radius and allocations.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            }
            catch (final RSRuntimeException e) {
                // Outside debuggable builds, partial setup is torn down and false is returned
                // rather than throwing.
                if (isDebuggable(context))
                    throw e;
                else {
                    release();
                    return false;
                }
            }
        }

        // The intrinsic takes radii greater than 0 up to 25.
        blurScript.setRadius(radius);
        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }
}
