/*
 * Drop-down selector built on a text view: it shows a hint or the chosen string next to a tinted
 * arrow, and a tap opens a PopupWindow holding a RecyclerView list of strings. The constructor
 * first reads styled attributes into the public fields; initView then applies them to the text and
 * initPopup builds the popup, so both depend on those fields being set. setItems replaces the
 * adapter and wires item clicks to update the text, the adapter selection and the listener, then
 * dismisses the popup. An index chosen before any items exist waits in pendingIndex.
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
import res.LayoutIds;
import res.StyleIds;
import app.res.StyleableIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 下拉选择器控件
 */
public class CharactersSpinnerView extends AppCompatTextView {
    public int textColor;
    public float textSize;
    public int arrowColor;
    public int drawablePadding;
    public String hint;
    public Drawable arrowDrawable;
    public SpinnerAdapter adapter;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * A value of -1 means nothing is pending. setSelectedIndex stores an index here while there
     * are no items, and setItems applies it once the list is long enough.
     */
    public int pendingIndex = -1;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public int listPaddingTop;
    public int listPaddingBottom;

    public boolean showArrow;
    public int itemTextColor;
    public int selectedTextColor;
    public float itemTextSize;
    public int itemPaddingLeft;
    public int itemPaddingTop;
    public int itemPaddingRight;
    public int itemPaddingBottom;

    public CharactersSpinnerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharactersSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.CharactersSpinnerView);
        hint = ta.getString(StyleableIds.hint);
        if (TextUtils.isEmpty(hint)) {
            hint = "请选择";
        }
        textColor = ta.getColor(StyleableIds.textColor, 0xFF333333);
        // Read as a plain integer and applied as sp in initView, so the default of 13 gives 13sp.
        textSize = ta.getInteger(StyleableIds.textSize, 13);
        arrowColor = ta.getColor(StyleableIds.arrowColor, 0xFF333333);
        // getDimension returns pixels, and the cast truncates; the defaults go through dp() so
        // they scale with screen density.
        drawablePadding = (int) ta.getDimension(StyleableIds.drawablePadding, dp(5));
        paddingLeft = (int) ta.getDimension(StyleableIds.paddingLeft, dp(12));
        paddingRight = (int) ta.getDimension(StyleableIds.paddingRight, dp(12));
        paddingTop = (int) ta.getDimension(StyleableIds.paddingTop, dp(3));
        paddingBottom = (int) ta.getDimension(StyleableIds.paddingBottom, dp(3));
        listPaddingTop = (int) ta.getDimension(StyleableIds.listPaddingTop, dp(0));
        listPaddingBottom = (int) ta.getDimension(StyleableIds.listPaddingBottom, dp(0));
        showArrow = ta.getBoolean(StyleableIds.showArrow, true);

        itemTextColor = ta.getColor(StyleableIds.itemTextColor, 0xFF00AB50);
        selectedTextColor = ta.getColor(StyleableIds.selectedTextColor, 0xFF333333);
        itemTextSize = ta.getInteger(StyleableIds.itemTextSize, 12);

        itemPaddingLeft = (int) ta.getDimension(StyleableIds.itemPaddingLeft, dp(12));
        itemPaddingTop = (int) ta.getDimension(StyleableIds.itemPaddingTop, dp(5));
        itemPaddingRight = (int) ta.getDimension(StyleableIds.itemPaddingRight, dp(12));
        itemPaddingBottom = (int) ta.getDimension(StyleableIds.itemPaddingBottom, dp(5));
        // All attribute reads must happen before recycle, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        // 初始化视图
        initView();
        initPopup();
    }

    /**
     * Walks the ContextWrapper chain down to an Activity. It returns null when there is none, and
     * canShowPopup then refuses to open the popup.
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
     * Each row is itemPaddingTop + 38dp + itemPaddingBottom. More than five items caps the height
     * at five rows plus 100 px; at density 2 with default padding that is 10 + 76 + 10 = 96, so 5
     * * 96 + 100 = 580 px. Five or fewer items wrap the content.
     */
    private void setPopupWindowSize(@NonNull List<String> items) {
        //设置popupWindow的高度
        int itemHeight = itemPaddingTop + dp(38) + itemPaddingBottom;

        int count = 16;
        Log.e("spinner test", "setPopupWindowSize: 1??>>" + count);
        if (items.size() > 5) {
            popupWindow.setHeight(5 * itemHeight + 100);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // 初始化下拉箭头
        arrowDrawable = getContext().getDrawable(DrawableIds.dropdownArrow).mutate();
        arrowDrawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        // 设置内边距和样式
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setCompoundDrawablePadding(drawablePadding);
        setText(hint);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setTextColor(textColor);
        setClickable(true);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Needs setItems to have run first, because adapter stays null until then.
     */
    public int getSelectIndex() {
        return adapter.getSelectedIndex();
    }

    /**
     * Reacts only on ACTION_UP. With no items, the listener gets -1 and an empty string and no
     * popup opens; otherwise a tap toggles the popup. super still runs, so normal click handling
     * continues.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isItemsEmpty()) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(-1, "");
                }
            } else if (isEnabled() && isClickable()) {
                if (!popupWindow.isShowing() && canShowPopup()) {
                    // Offset paddingLeft to the right and 3dp below the view, lining the list up
                    // with the text.
                    popupWindow.showAsDropDown(this, paddingLeft, dp(3));
                    animateArrow(true);
                } else {
                    // Dismissing fires the OnDismissListener from initPopup, which animates the
                    // arrow back.
                    popupWindow.dismiss();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setItems(@NonNull String... items) {
        setItems(Arrays.asList(items));
    }



    /**
     * Names are collected in list order, so the positions reported later match indexes into
     * spinnerList.
     */
    public <T extends MySpinnerView.ShowNameProvider> void setListBean(List<T> spinnerList) {
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < spinnerList.size(); i++) {
            stringList.add(spinnerList.get(i).getShowName());
        }

        setItems(stringList);
    }

    /**
     * Each call builds a new adapter, so any selection made on the previous list is dropped unless
     * pendingIndex restores it.
     */
    public void setItems(List<String> items) {
        adapter = new SpinnerAdapter(items)
                .setColors(itemTextColor, selectedTextColor)
                .setTextSize(itemTextSize);

        // apply an index that was set before the items were available
        if (pendingIndex >= 0 && pendingIndex < items.size()) {
            // A pending index that is out of range for this list is not cleared and stays pending
            // for a later call.
            setText(items.get(pendingIndex));
            adapter.setSelectedIndex(pendingIndex);
            pendingIndex = -1;
        }


        // Popup height is adjusted only for a non-empty list; otherwise the earlier height is
        // kept.
        if (items != null && items.size() != 0) {
            setPopupWindowSize(items);
        }

        // Clicking an item shows its string and reports the position and string to the listener.
        // The popup is dismissed on every click, including the empty case.
        adapter.setOnItemClickListener(new SpinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isItemsEmpty()) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(-1, "");
                    }
                } else {
                    if (adapter.getSelectedIndex() != position) {
                        adapter.setSelectedIndex(position);
                    }
                    String selectedItem = (String) adapter.getItems().get(position);
                    setText(selectedItem);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position, selectedItem);
                    }
                }
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        // Brings the selected row into view when the popup opens.
        recyclerView.scrollToPosition(adapter.getSelectedIndex());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * With no items, the hint is shown and the index is stored for the next setItems. With items,
     * an out-of-range index is ignored and the current text is left unchanged.
     */
    public void setSelectedIndex(int index) {
        if (isItemsEmpty()) {
            setText(hint);
            pendingIndex = index;
            return;
        }

        if (index >= 0 && index < adapter.getItems().size()) {
            setText((String) adapter.getItems().get(index));
            adapter.setSelectedIndex(index);
        }
    }

    /**
     * Animates the drawable level between 0 and 10000 over 320 ms; how the arrow looks at each
     * level depends on its drawable resource.
     */
    public final void animateArrow(boolean expand) {
        int from = expand ? 0 : 10000;
        int to = expand ? 10000 : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", from, to);
        animator.setDuration(320);
        animator.start();
    }

    /**
     * showAsDropDown anchors to this view, so it is skipped when no live Activity holds it.
     */
    public final boolean canShowPopup() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        boolean laidOut = isLaidOut();
        // Passes when the view is laid out, or when it is not laid out but both width and height
        // are positive.
        if (!laidOut && (getWidth() <= 0 || getHeight() <= 0)) {
            return false;
        }
        return true;
    }

    /**
     * A null adapter counts as empty, which covers any call made before setItems.
     */
    public final boolean isItemsEmpty() {
        return adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0;
    }

    /**
     * Uses the system display density and rounds by adding 0.5 before truncating. For example, 5
     * at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    public final int dp(float value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Setting the popup focusable and touchable outside lets a tap outside it dismiss it; its
     * width matches the parent and its height is changed later by setPopupWindowSize.
     */
    public final void initPopup() {
        View popupView = LayoutInflater.from(getContext()).inflate(LayoutIds.spinnerPopup, null);
        recyclerView = popupView.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0, listPaddingTop, 0, listPaddingBottom);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(StyleIds.popupAnimation);
        // Each dismiss path, whether an item click, a second tap or a touch outside, returns the
        // arrow to level 0.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateArrow(false);
            }
        });
    }

    /**
     * An empty list is reported as position -1 with an empty string.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }
}
