/*
 * Reply dialog pinned to the bottom of the screen at full width, with the keyboard raised when it
 * opens. The send button and the keyboard's send action both call send. send rejects blank text
 * with a toast; otherwise it passes the trimmed text on, clears the field and dismisses the
 * dialog.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;

/**
 * Bottom-anchored one-line reply box. Send hands the trimmed text to OnTextSendListener, clears
 * the box and closes the dialog.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_infra_input_msg);
        messageTextView = (EditText) findViewById(R.id.et_infra_message);
        findViewById(R.id.tv_infra_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the send action; other editor actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Asks for the soft keyboard to appear when the dialog window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setCancelable(true);
    }

    private void send() {
        String msg = messageTextView.getText().toString().trim();
        // Whitespace-only input trims to empty, so the dialog stays open and the text is left as
        // typed.
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("请输入文字");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // The field is cleared even when no listener is set, so a reopened dialog starts empty.
        messageTextView.setText("");
        dismiss();
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    /**
     * Replaces any earlier listener; with null, sending only clears the field and closes the
     * dialog.
     */
    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }
}
