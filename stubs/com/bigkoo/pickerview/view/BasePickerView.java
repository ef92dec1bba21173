/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
 * the base of the pickers. show() lays the picker (a title bar with cancel, title and submit over
 * columns of choices) at the bottom of a dimmed layer added to the decor view (the activity's
 * content by default); dismiss() takes it away. A tap on a choice selects it; submit reports the
 * selection through the picker's listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    final PickerOptions mPickerOptions;
    private FrameLayout rootView;
    LinearLayout contentContainer;
    private LinearLayout wheelsContainer;
    private boolean showing;

    BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    /** The texts of each column, and the index selected at first. */
    abstract List<List<String>> columns();

    abstract int initialSelection(int column);

    /** A column's selection has changed. */
    void onColumnSelected(int column, int index) {
    }

    /** Reports the selection through the picker's listener. */
    public abstract void returnData();

    private final List<Integer> selections = new ArrayList<>();
    private final List<LinearLayout> columnViews = new ArrayList<>();

    int selection(int column) {
        return column < selections.size() ? selections.get(column) : 0;
    }

    private void build() {
        Context context = mPickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        if (mPickerOptions.decorView == null && context instanceof Activity) {
            mPickerOptions.decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        // A tap on the dimmed layer always dismisses the picker here, and cancelable is never
        // read; the library lets that setting decide whether a tap outside closes the picker.
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        wheelsContainer = new LinearLayout(context);
        wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup wheelsParent = contentContainer;
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int pickerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = pickerId == 0 ? null : custom.findViewById(pickerId);
            if (holder instanceof ViewGroup) wheelsParent = (ViewGroup) holder;
            if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(custom);
        } else {
            LinearLayout topBar = new LinearLayout(context);
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * density);
            TextView cancel = barText(mPickerOptions.textContentCancel, pad);
            cancel.setOnClickListener(v -> dismiss());
            TextView title = barText(mPickerOptions.textContentTitle, pad);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView submit = barText(mPickerOptions.textContentConfirm, pad);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            cancel.setTextColor(mPickerOptions.textColorCancel);
            title.setTextColor(mPickerOptions.textColorTitle);
            submit.setTextColor(mPickerOptions.textColorConfirm);
            topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
            topBar.addView(cancel);
            topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            topBar.addView(submit);
            contentContainer.addView(topBar);
        }
        wheelsParent.addView(wheelsContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        rebuildColumns();
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Lays out the columns again, keeping the selections (the time picker's days follow its month). */
    void rebuildColumns() {
        if (wheelsContainer == null) return;
        Context context = mPickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        List<List<String>> columns = columns();
        while (selections.size() < columns.size()) selections.add(initialSelection(selections.size()));
        wheelsContainer.removeAllViews();
        columnViews.clear();
        for (int c = 0; c < columns.size(); c++) {
            final int column = c;
            List<String> texts = columns.get(c);
            if (selections.get(c) >= texts.size()) selections.set(c, Math.max(0, texts.size() - 1));
            // Each column is a plain ScrollView of tappable texts, where the library draws
            // scrolling wheels; cyclic, itemsVisibleCount, isCenterLabel, textSizeContent and
            // dividerColor are never read here.
            ScrollView scroll = new ScrollView(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < texts.size(); i++) {
                final int index = i;
                TextView item = new TextView(context);
                item.setText(texts.get(i));
                item.setGravity(Gravity.CENTER);
                int pad = (int) (8 * mPickerOptions.lineSpacingMultiplier * density / 2);
                item.setPadding(0, pad, 0, pad);
                item.setOnClickListener(v -> select(column, index));
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            scroll.addView(list);
            wheelsContainer.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            columnViews.add(list);
            highlight(c);
        }
    }

    private void select(int column, int index) {
        selections.set(column, index);
        highlight(column);
        onColumnSelected(column, index);
    }

    private void highlight(int column) {
        LinearLayout list = columnViews.get(column);
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == selections.get(column) ? Color.BLACK : 0xFFA8A8A8);
        }
    }

    /**
     * The picker is always added straight to the decor view, with no animation, and isDialog is
     * never read, where the library shows the picker in a dialog when that flag is set; with no
     * decor view, nothing appears, though showing still turns true.
     */
    public void show() {
        if (showing) return;
        if (rootView == null) build();
        showing = true;
        if (mPickerOptions.decorView != null) mPickerOptions.decorView.addView(rootView);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
