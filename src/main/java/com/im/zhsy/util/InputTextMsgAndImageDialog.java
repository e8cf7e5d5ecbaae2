/*
 * Shows a bottom-anchored reply dialog with a text field, a send button and a horizontal strip of
 * picked images. The photo button and addImage open ImagePicker with the shared image list as the
 * current selection. The host feeds picks back through uploadImage or removes one with
 * deleteImage, and both toggle the strip's visibility. Sending trims the text, rejects empty or
 * over-long input, and hands the text, image paths and the pid from setHint to the
 * OnTextSendListener before closing. The dialog also closes on an outside tap, on back, or when
 * the soft keyboard is seen to collapse.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class InputTextMsgAndImageDialog extends AppCompatDialog {

    private FragmentActivity mContext;
    private EditText messageTextView;
    private TextView tv_send;
    private OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;
    private RelativeLayout rlDlg;
    /**
     * Last measured gap between the root view height and the bottom of the visible frame. A
     * positive value means the keyboard was open.
     */
    private int mLastDiff = 0;


    private RecyclerView rv_photo;
    private ImageView iv_photo;
    private ImageSelectListAdapter imageAdapter;
    /**
     * Character limit. The send button checks it against the trimmed text, the editor action
     * against the raw text.
     */
    private int maxNumber = 200;
    /**
     * The same list object is shared with imageAdapter and ImagePicker, so it is changed in place
     * rather than replaced.
     */
    private List<ImageItem> list = new ArrayList<>();
    /**
     * Set by setHint and passed unchanged to onTextSend. It stays null if setHint is never called.
     */
    private String pid;

    /**
     * The window animation is set first, then init builds the views and wires the listeners, then
     * setLayout sizes and places the window.
     */
    public InputTextMsgAndImageDialog(FragmentActivity mContext, int theme) {
        super(mContext, theme);
        this.mContext = mContext;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * An empty name falls back to the default hint, which addresses the thread starter.
     */
    public void setHint(String name, String pid) {
        this.pid = pid;
        if (!StringUtils.isEmpty(name)) {
            messageTextView.setHint("回复：" + name);
        } else {
            messageTextView.setHint("回复：楼主");
        }
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_img);
        rv_photo = (RecyclerView) findViewById(R.id.rv_photo);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_photo.setLayoutManager(manager);
        imageAdapter = new ImageSelectListAdapter(list, false, 0, getContext());
        rv_photo.setAdapter(imageAdapter);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        RelativeLayout rldlgview = (RelativeLayout) findViewById(R.id.rl_inputdlg_view);
        tv_send = (TextView) findViewById(R.id.tv_send);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker with the current selection, the camera enabled and a limit of
                // nine. Unlike addImage, this path does not check first whether nine are already
                // chosen.
                ImagePicker.picker().showCamera(true).setSelectImageList(list)
                        .isImage(true).enableMultiMode(9).buildPickIntent(mContext);
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check comes before the empty check. With maxNumber 200, a
                // 201-character trimmed message is rejected with a toast and the field keeps its
                // text.
                String msg = messageTextView.getText().toString().trim();
                if (msg.length() > maxNumber) {
                    BaseTools.showToast("超过最大字数限制");
                    return;
                }
                // Paths are collected in the order the images sit in the list; with no images, an
                // empty list is passed.
                List<String> paths = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        paths.add(list.get(i).path);
                    }
                }
                if (!TextUtils.isEmpty(msg)) {
                    // The listener must be set before sending, since it is called directly. It
                    // gets the text, paths and pid before the keyboard is hidden and the dialog
                    // dismissed.
                    mOnTextSendListener.onTextSend(msg, paths, pid);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                } else {
                    BaseTools.showToast("请输入文字");
                }
                // This line runs after both branches, so input made only of spaces is also cleared
                // after the toast.
                messageTextView.setText(null);
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // For SEND the dialog just closes and the event is reported as unhandled. DONE, or
                // an actionId equal to KEYCODE_ENTER, closes it only when the text is non-empty
                // and within the limit, and never calls the listener. Only the send button
                // delivers a message.
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    if (actionId != EditorInfo.IME_ACTION_DONE && actionId != KeyEvent.KEYCODE_ENTER) {
                        return false;
                    }
                    if (messageTextView.getText().length() > maxNumber) {
                        BaseTools.showToast("超过最大字数限制");
                        return true;
                    }
                    if (messageTextView.getText().length() > 0) {
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        dismiss();
                    } else {
                        BaseTools.showToast("请输入文字");
                    }
                    return true;
                }
                dismiss();
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                return false;
            }
        });
        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        // A tap on the outer area closes the dialog.
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }
            }
        });
        // 软键盘收起时关闭对话框
        rldlgview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Takes the keyboard height as the root height minus the visible frame's bottom.
                // For example, a root of 2000 and a frame bottom of 1200 gives 800 while the
                // keyboard is open. A later reading of 0 after a positive value means the keyboard
                // closed, so the dialog dismisses.
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int heightDifference = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
                if (heightDifference <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = heightDifference;
            }
        });
        // A tap on the inner panel itself also hides the keyboard and closes the dialog.
        rldlgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event (repeat count 0) dismisses. Returning false still lets
                // the default handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setLayout() {
        // Anchors the window to the bottom at full width and content height. It asks for the soft
        // keyboard to be visible when the dialog shows, which the layout listener relies on to
        // measure a positive gap.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void uploadImage(List<ImageItem> images) {
        // Replaces the selection in place so the adapter and picker keep the same list; an empty
        // input hides the strip.
        list.clear();
        list.addAll(images);
        imageAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            rv_photo.setVisibility(View.VISIBLE);
        } else {
            rv_photo.setVisibility(View.GONE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    public void deleteImage(ImageItem item) {
        // Removes the item from the shared list, then refreshes the adapter and hides the strip
        // once the list is empty.
        list.remove(item);
        imageAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            rv_photo.setVisibility(View.VISIBLE);
        } else {
            rv_photo.setVisibility(View.GONE);
        }
    }

    public void addImage() {
        // Refuses with a toast when exactly nine images are chosen; otherwise it opens the picker
        // just as the photo button does.
        if (list.size() == 9) {
            BaseTools.showToast("最多上传九张图片");
            return;
        }
        ImagePicker.picker().showCamera(true).setSelectImageList(list).isImage(true).enableMultiMode(9)
                .buildPickIntent(mContext);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the gap so a stale positive value does not make the layout listener dismiss right
        // after the next show.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * paths is empty when no image is picked, and pid is whatever setHint last stored.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg, List<String> paths, String pid);
    }
}
