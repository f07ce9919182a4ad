/*
 * Holds process-wide style defaults as mutable static fields with static getters, plus a fluent
 * Builder. The Builder fills one PopupInfo and attaches it to a BasePopupView.
 */
package app.resources;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class StyleDefaults {

	/**
	 * Static and non-final, so any reassignment is seen by every later reader; parseColor runs
	 * once during class initialization.
	 */
	public static int backgroundColor = Color.parseColor("#121212");

	public static int durationMillis = 300;

	/**
	 * The eight-digit #AARRGGBB form gives this and shadowColorDark an alpha channel, unlike
	 * backgroundColor.
	 */
	public static int shadowColorLight = Color.parseColor("#55000000");

	public static int elevation = 0;

	public static int shadowColorDark = Color.parseColor("#7F000000");

	public static int cornerRadius = 0;

	public static int strokeWidth = 0;

	/**
	 * Starts null, so readers must cope with no point being set.
	 */
	public static PointF anchorPoint = null;

	/**
	 * Each setter writes one field of the options object and returns this so calls chain; repeated
	 * writes to a field keep the last value.
	 */
	public static class Builder {

        /**
         * One PopupInfo per Builder; apply hands out this same reference rather than a copy, so
         * setters called after build still change built popups.
         */
        public final PopupInfo options = new PopupInfo();

		public Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * setView, attachTo, setAnchor and anchor all write options.view, so whichever runs last
		 * decides the view.
		 */
		public Builder setView(View view) {
			options.view = view;
			return this;
		}

		public Builder setVisible(Boolean visible) {
			options.visible = visible;
			return this;
		}

		public Builder setClickable(boolean clickable) {
			options.clickable = clickable;
			return this;
		}

		public Builder setFocusable(boolean focusable) {
			options.focusable = focusable;
			return this;
		}

		public Builder setCallback(XPopupCallback callback) {
			options.callback = callback;
			return this;
		}

        /**
         * Overwrites the popup's options with the shared reference and returns the same popup, so
         * two popups built from one Builder share settings.
         */
        public BasePopupView apply(BasePopupView viewState) {
            viewState.options = options;
            return viewState;
        }

        public Builder attachTo(View view) {
            options.view = view;
            return this;
        }

        public Builder setAnchor(View view) {
            options.view = view;
            return this;
        }

        public Builder setPosition(PopupPosition position) {
            options.popupPosition = position;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            options.isDismissOnBackPressed = cancelable;
            return this;
        }

        public Builder setOutsideTouch(boolean dismiss) {
            options.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setShadow(boolean shadow) {
            options.hasShadowBg = shadow;
            return this;
        }

        public Builder setShowArrow(boolean showArrow) {
            options.showArrow = showArrow;
            return this;
        }

        /**
         * Adds nothing beyond apply.
         */
        public BasePopupView setContent(BasePopupView popupView) {
            return apply(popupView);
        }

        public Builder anchor(View view) {
            return attachTo(view);
        }

        public Builder position(PopupPosition position) {
            return setPosition(position);
        }

        /** The popup spans the width of the window. */
        public Builder setFullWidth(boolean fullWidth) {
            options.fullWidth = fullWidth;
            return this;
        }

        /**
         * Like setContent, this just calls apply.
         */
        public BasePopupView build(BasePopupView popupView) {
            return apply(popupView);
        }
	}

	/**
	 * Returns the current static value, including any runtime reassignment.
	 */
	public static int getDurationMillis() {
		return durationMillis;
	}

	public static int getElevation() {
		return elevation;
	}

	public static int getShadowColorDark() {
		return shadowColorDark;
	}

	public static int getShadowColorLight() {
		return shadowColorLight;
	}
}
