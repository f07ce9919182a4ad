/*
 * Builds a centered loading dialog that plays a Lottie animation, plus a small builder for
 * configuring dialogs. The builder's setters store values in a DialogParams object whose defaults
 * describe a cancelable, bottom-anchored dialog. create() makes a Dialog with the CustomDialog
 * style and copies each stored value onto the dialog and its window in one pass. Setters must
 * therefore run before create(), because later changes to params do not reach a dialog that
 * already exists.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

public abstract class LoadingDialogUtils {

    /**
     * The dialog cannot be cancelled with the back key or by touching outside it.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createDialog(context, false);
    }

    public static Dialog createDialog(Context context, boolean cancelable) {
        View loadingView = LayoutInflater.from(context).inflate(LayoutIds.dialog_loading, null, false);
        // Playback starts here, when the layout is inflated, not when the dialog is shown.
        LottieAnimationView view = loadingView.findViewById(ViewIds.F1);
        view.playAnimation();

        // One flag controls both back-key and outside-touch cancelling. The margin is 80 dp
        // converted to pixels for the device's density.
        return new DialogBuilder(context, loadingView)
                .setCancelable(cancelable)
                .setGravity(Gravity.CENTER)
                .setWindowAnimations(StyleIds.DialogCenterAnimation)
                .setCanceledOnTouchOutside(cancelable)
                .setMargin(DensityUtils.dp2px(context, 80.0F))
                .create();
    }


    /**
     * The defaults give a cancelable, bottom-gravity dialog with the bottom animation and a zero
     * side margin.
     */
    public static final class DialogParams {

        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int gravity = Gravity.BOTTOM;
        public int windowAnimations = StyleIds.DialogBottomAnimation;
        public View contentView;
        public int margin;
    }

    public static class DialogBuilder {

        public Context context;
        public LoadingDialogUtils.DialogParams params;

        public DialogBuilder(Context context, View contentView) {
            this.context = context;
            this.params = new LoadingDialogUtils.DialogParams();
            this.params.contentView = contentView;
        }

        /**
         * Always passes match=false, so the window height wraps its content.
         */
        public Dialog create() {
            return applyParams(new Dialog(context, StyleIds.CustomDialog), false);
        }

        /**
         * match=true makes the window fill the screen height instead of wrapping its content. The
         * width is always full, narrowed only by the margin padding.
         */
        public final Dialog applyParams(Dialog dialog, boolean match) {
            Window window = dialog.getWindow();
            // The window is full width, so this horizontal padding creates the side margins: a
            // margin of 200 px leaves 200 px free on each side.
            window.getDecorView().setPadding(params.margin, 0, params.margin, 0);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = match ? WindowManager.LayoutParams.MATCH_PARENT
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            window.setGravity(params.gravity);
            window.setWindowAnimations(params.windowAnimations);
            // Sets the dim amount for what lies behind the dialog to 0.4, on a scale from 0 to 1.
            window.setDimAmount(0.4f);

            // The content view and both cancel flags are applied to the dialog itself, not to its
            // window.
            dialog.setContentView(params.contentView);
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            dialog.setCancelable(params.cancelable);

            return dialog;
        }

        public LoadingDialogUtils.DialogBuilder setMargin(int margin) {
            params.margin = margin;
            return this;
        }

        public LoadingDialogUtils.DialogBuilder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public LoadingDialogUtils.DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialogUtils.DialogBuilder setWindowAnimations(int windowAnimations) {
            params.windowAnimations = windowAnimations;
            return this;
        }

        public LoadingDialogUtils.DialogBuilder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

    }
}
