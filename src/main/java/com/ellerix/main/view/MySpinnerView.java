/*
 * A drop-down selector built on a text view. It shows a hint or the chosen string with a tinted
 * arrow drawable at its end, and a tap opens a PopupWindow holding a RecyclerView fed by a
 * SpinnerAdapter. Styled attributes are read in the constructor before initView and initPopup run,
 * because both use those values. Each setItems call builds a new adapter, applies any index stored
 * by an earlier setSelectedIndex call, and wires the adapter's click callback to update the text,
 * report the choice and dismiss the popup. Any dismissal runs the arrow animation back.
 */
package com.ellerix.main.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.StyleableIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.widget.AppCompatTextView;

public class MySpinnerView extends AppCompatTextView {
    public Drawable arrowDrawable;
    public SpinnerAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public float textSize;
    public int listPaddingTop;
    public int listPaddingBottom;
    public String hint;
    public boolean arrowVisible;
    public int textColor;
    public int arrowColor;
    public int drawablePadding;
    public int itemPaddingLeft, itemPaddingRight;
    public int selectedItemColor, itemTextColor;
    public float itemTextSize;
    /**
     * Index requested by setSelectedIndex while no items were set; -1 means none. setItems applies
     * it once if it fits the new list and then clears it.
     */
    public int pendingIndex = -1;

    public MySpinnerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the default given with it. The dimension defaults go
        // through dp(), so they are pixels for the current screen density.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.MySpinnerView);

        hint = ta.getString(StyleableIds.MySpinnerView_hint);

        if (TextUtils.isEmpty(hint)) {
            hint = "请选择";
        }

        textColor = ta.getColor(StyleableIds.MySpinnerView_textColor, 0xff333333);
        // This is read as a plain integer and then applied in sp units by initView, so a value of
        // 13 gives 13sp text.
        textSize = ta.getInteger(StyleableIds.MySpinnerView_textSize, 13);
        arrowColor = ta.getColor(StyleableIds.MySpinnerView_arrowColor, 0xff333333);
        drawablePadding = (int) ta.getDimension(StyleableIds.MySpinnerView_drawablePadding, dp(5));

        paddingLeft = (int) ta.getDimension(StyleableIds.MySpinnerView_paddingLeft, dp(12));
        paddingRight = (int) ta.getDimension(StyleableIds.MySpinnerView_paddingRight, dp(12));
        paddingTop = (int) ta.getDimension(StyleableIds.MySpinnerView_paddingTop, dp(3));
        paddingBottom = (int) ta.getDimension(StyleableIds.MySpinnerView_paddingBottom, dp(3));
        listPaddingTop = (int) ta.getDimension(StyleableIds.MySpinnerView_listPaddingTop, dp(0));
        listPaddingBottom = (int) ta.getDimension(StyleableIds.MySpinnerView_listPaddingBottom, dp(0));
        arrowVisible = ta.getBoolean(StyleableIds.MySpinnerView_arrowVisible, true);

        selectedItemColor = ta.getColor(StyleableIds.MySpinnerView_selectedItemColor, 0xff00ab50);
        itemTextColor = ta.getColor(StyleableIds.MySpinnerView_itemTextColor, 0xff333333);
        // This is also an integer in sp. It is passed to the adapter on every setItems call.
        itemTextSize = ta.getInteger(StyleableIds.MySpinnerView_itemTextSize, 12);

        itemPaddingLeft = (int) ta.getDimension(StyleableIds.MySpinnerView_itemPaddingLeft, dp(12));

        popupPaddingTop = (int) ta.getDimension(StyleableIds.MySpinnerView_popupPaddingTop, dp(5));

        itemPaddingRight = (int) ta.getDimension(StyleableIds.MySpinnerView_itemPaddingRight, dp(12));

        popupPaddingBottom = (int) ta.getDimension(StyleableIds.MySpinnerView_popupPaddingBottom, dp(5));

        ta.recycle();

        // initView and initPopup must run after the attribute reads, because they apply the
        // padding, colors and list padding stored above.
        initView();
        initPopup();
    }

    public int popupPaddingTop;
    public int popupPaddingBottom;

    public void setItems(@NonNull String... items) {
        setItems(Arrays.asList(items));
    }

    /**
     * Maps each element to its getShowName() string in list order, so a reported position indexes
     * both the strings and the original list.
     */
    public <T extends ShowNameProvider> void setListBean(List<T> list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i).getShowName());
        }
        setItems(items);
    }

    public void setItems(List<String> items) {
        // A new adapter replaces any earlier one, so a previous selection is dropped. The colors
        // and item text size come from the styled attributes.
        adapter = new SpinnerAdapter(items).setColors(selectedItemColor, itemTextColor).setTextSize(itemTextSize);
        // Applies a selection requested before any items existed. For example, setSelectedIndex(2)
        // followed by setItems of 4 strings shows the third string. An out-of-range pending index
        // stays stored.
        if (pendingIndex >= 0 && pendingIndex < items.size()) {
            setText(items.get(pendingIndex));
            adapter.setSelectedIndex(pendingIndex);
            pendingIndex = -1;
        }

        if (items != null && items.size() != 0) {
            setPopupWindowSize(items);
        }

        adapter.setOnItemClickListener(new SpinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // With an empty list, the click reports position -1 and an empty string instead of
                // reading an item.
                if (!isItemsEmpty(MySpinnerView.this)) {
                    if (getAdapter(MySpinnerView.this).getSelectedIndex() != index) {
                        getAdapter(MySpinnerView.this).setSelectedIndex(index);
                    }
                    String selectedValue = (String) getAdapter(MySpinnerView.this).getItems().get(index);
                    setText(selectedValue);
                    if (getOnItemSelectedListener(MySpinnerView.this) != null) {
                        getOnItemSelectedListener(MySpinnerView.this).onItemSelected(index, selectedValue);
                    }
                } else {
                    if (getOnItemSelectedListener(MySpinnerView.this) != null) {
                        getOnItemSelectedListener(MySpinnerView.this).onItemSelected(-1, "");
                    }
                }
                // Dismissing also fires the popup's dismiss listener, which animates the arrow
                // back.
                getPopupWindow(MySpinnerView.this).dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Scrolls the list so the selected row is in view when the popup opens.
        recyclerView.scrollToPosition(adapter.getSelectedIndex());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * With items present, an index outside 0..size-1 is ignored and the current text stays. With
     * no items, the hint is shown and the index is kept for the next setItems call. The listener
     * is not notified on this path.
     */
    public void setSelectedIndex(int index) {
        if (!hasNoItems()) {
            if (index >= 0 && index < adapter.getItems().size()) {
                setText((CharSequence) adapter.getItems().get(index));
                adapter.setSelectedIndex(index);
            }
        } else {
            setText(hint);
            pendingIndex = index;
        }
    }

    /**
     * Unwraps ContextWrapper layers via getBaseContext until it finds an Activity. It returns null
     * if the chain ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Caps the popup at five rows when there are more than five items, taking each row as
     * popupPaddingTop + dp(38) + popupPaddingBottom. At density 2 with the default paddings, that
     * is 10 + 76 + 10 = 96 px, so the height is 96 * 5 + 100 = 580 px. Five or fewer items wrap
     * their content.
     */
    private void setPopupWindowSize(List<String> items) {
        Log.e("spinner test", "setPopupWindowSize: 1??>>" + 16);
        int screenSize = 5;
        if (items.size() > 5) {
            int itemHeight = popupPaddingTop + dp(38) + popupPaddingBottom;
            popupWindow.setHeight(itemHeight * screenSize + 100);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Animates the arrow drawable's level between 0 and 10000
    private void startArrowAnimation(boolean rotate) {
        // Opening animates the level from 0 to 10000 and closing from 10000 to 0, over 320 ms.
        int start = rotate ? 0 : 10000, end = !rotate ? 0 : 10000;
        ObjectAnimator rotateAnim = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        rotateAnim.setDuration(320);
        rotateAnim.start();
    }

    /**
     * The popup may be shown only when an enclosing Activity exists and is not finishing, and the
     * view is laid out or already has a nonzero size.
     */
    private boolean canShowPopup() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        boolean laidOut = isLaidOut();
        if (!laidOut) {
            return getWidth() > 0 && getHeight() > 0;
        }
        return laidOut;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts. A tap opens the popup below the view, offset by paddingLeft
        // horizontally and dp(3) down, or closes it if it is already showing. With no items, the
        // listener gets position -1 and an empty string.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!hasNoItems()) {
                if (isEnabled() && isClickable()) {
                    if (!popupWindow.isShowing() && canShowPopup()) {
                        popupWindow.showAsDropDown(this, paddingLeft, dp(3));
                        startArrowAnimation(true);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            } else {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(-1, "");
                }
            }
        }
        // super still handles the event, so ordinary click handling keeps working.
        return super.onTouchEvent(event);
    }

    private boolean hasNoItems() {
        return adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0;
    }

    /**
     * Converts dp to px with the system density, rounding to the nearest pixel: at density 1.5,
     * dp(5) = 7.5 + 0.5 = 8 px.
     */
    private int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void initView() {
        // mutate() gives this view its own drawable state, so the color filter and level animation
        // do not reach other users of the same resource.
        arrowDrawable = getContext().getDrawable(DrawableIds.spinnerArrow).mutate();
        arrowDrawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);


        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setCompoundDrawablePadding(drawablePadding);

        setText(hint);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setTextColor(textColor);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    private void initPopup() {
        // The layout is inflated without a parent because the popup window hosts it.
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.spinnerPopup, null);
        recyclerView = contentView.findViewById(ViewIds.spinnerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0, listPaddingTop, 0, listPaddingBottom);

        // The popup spans the full width, and setPopupWindowSize sets its height later. Being
        // focusable and outside-touchable lets a tap outside dismiss it.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(StyleIds.popupAnimation);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateArrow(MySpinnerView.this, false);
            }
        });
    }

    /**
     * These static accessors take the spinner as an argument. The anonymous listeners in this
     * class reach the spinner's state through them.
     */
    public static OnItemSelectedListener getOnItemSelectedListener( MySpinnerView spinnerView) {
        return spinnerView.onItemSelectedListener;
    }

    public static SpinnerAdapter getAdapter( MySpinnerView spinnerView) {
        return spinnerView.adapter;
    }

    public static PopupWindow getPopupWindow( MySpinnerView spinnerView) {
        return spinnerView.popupWindow;
    }

    public static void animateArrow( MySpinnerView spinnerView,  boolean shouldRotateUp) {
        spinnerView.startArrowAnimation(shouldRotateUp);
    }

    public static boolean isItemsEmpty( MySpinnerView spinnerView) {
        return spinnerView.hasNoItems();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    public interface ShowNameProvider {
        String getShowName();
    }
}
