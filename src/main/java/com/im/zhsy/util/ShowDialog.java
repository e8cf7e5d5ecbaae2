/*
 * Builds AlertDialogs and maps their buttons onto the two DialogListener callbacks. The payload
 * differs by dialog: null for confirm and privacy, the trimmed text for input, and the tapped
 * index for text size. The listener is called without a null check, so each method needs a real
 * listener or a tap will throw. The class holds no state, and its single instance is just a shared
 * access point.
 */
package com.im.zhsy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.im.zhsy.R;
import com.im.zhsy.model.TextSizeInfo;

import java.util.List;

/**
 * The app's simple dialogs: confirm, text input, text-size choice and the first-run privacy
 * agreement. Each reports through DialogListener.
 */
public class ShowDialog {

    /**
     * Stateless, so the one eagerly built instance can be used from anywhere.
     */
    public static final ShowDialog instance = new ShowDialog();

    /**
     * onCancleClick also fires for an empty text entry, so it does not always mean a cancel button
     * was pressed.
     */
    public interface DialogListener {
        void onSubmitClick(Object data);

        void onCancleClick(Object data);
    }

    /**
     * The dialog stays cancelable. Back or an outside tap closes it without calling either
     * callback.
     */
    public void showNormalDialog(Context context, String title, String content, String cancel, String submit, final DialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick(null);
                    }
                })
                .setPositiveButton(submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSubmitClick(null);
                    }
                })
                .show();
    }

    /** Asks for one line of text; a non-empty entry goes to onSubmitClick as a String. */
    public void showInputDialog(Context context, String text, final DialogListener listener) {
        // Pre-filled with the caller's text, so the user edits the current value.
        final EditText editText = new EditText(context);
        editText.setText(text);
        editText.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(R.string.infra_input_title)
                .setView(editText)
                .setNegativeButton(R.string.infra_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick(null);
                    }
                })
                .setPositiveButton(R.string.infra_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so an entry of only spaces counts as empty.
                        String s = editText.getText().toString().trim();
                        // StringUtils.isEmpty also treats the literal text "null" as empty. Typing
                        // null therefore ends up in onCancleClick.
                        if (StringUtils.isEmpty(s)) {
                            BaseTools.showToast("请输入内容");
                            listener.onCancleClick(null);
                            return;
                        }
                        listener.onSubmitClick(s);
                    }
                })
                .show();
    }

    /** Lists the sizes by name; the chosen index goes to onSubmitClick as an Integer. */
    public void showTextSizeDialog(Context context, List<TextSizeInfo> list, final DialogListener listener) {
        // Names are built in list order, so the index "which" maps straight back to
        // list.get(which).
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.infra_text_size_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is autoboxed to an Integer for the Object parameter.
                        listener.onSubmitClick(which);
                    }
                })
                .setNegativeButton(R.string.infra_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick(null);
                    }
                })
                .show();
    }

    /** The agreement shown on first run: agreeing calls onSubmitClick, declining onCancleClick. */
    public void showPrivacyDialog(Context context, final DialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.infra_privacy_title)
                .setMessage(R.string.infra_privacy_message)
                .setCancelable(false)
                .setNegativeButton(R.string.infra_privacy_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick(null);
                    }
                })
                .setPositiveButton(R.string.infra_privacy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSubmitClick(null);
                    }
                })
                .show();
    }
}
