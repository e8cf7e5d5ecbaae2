/*
 * Shows the given strings in a plain white ListView, docked at the bottom of the window at full
 * width. The result goes out only through the default EventBus: each SexEvent carries the tapped
 * string and the caller's type unchanged, and then the dialog closes.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.event.SexEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom list of choices. Tapping one posts a SexEvent with its text and the given type, then
 * closes.
 */
public class SelectNormalDialog extends AppCompatDialog {

    private final ListView listView;

    public SelectNormalDialog(Context context, final int type, final String[] data, int themeResId) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter shows, so it always names the tapped
                // string.
                EventBus.getDefault().post(new SexEvent(data[position], type));
                dismiss();
            }
        });
        setContentView(listView);
        // Gravity and width are set on the window's attributes. Without the MATCH_PARENT width the
        // dialog keeps the width its theme gives it.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /** Scrolls the list so that the given choice is in view. */
    public void setCurrentItem(int position) {
        // Only scrolls. setSelection on a ListView does not mark the item as chosen.
        listView.setSelection(position);
    }
}
