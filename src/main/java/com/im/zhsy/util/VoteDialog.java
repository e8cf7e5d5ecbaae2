/*
 * Shows a full-width dialog pinned to the bottom of the window, where the user enters two to four
 * vote options and submits them. The constructor sets the window animation, then init inflates the
 * layout and wires every handler, then setLayout sizes the window and asks for the keyboard. The
 * add and reduce buttons reveal or hide the third and fourth option rows. Submit gathers the
 * non-empty texts into one reused list and passes it to the listener. The dialog also closes on an
 * outside tap, on the back key, or when the keyboard goes away, which a layout listener detects by
 * tracking the keyboard height in mLastDiff.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.im.zhsy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选项编辑
 */
public class VoteDialog extends AppCompatDialog {
    /**
     * Receives the option list on submit; set it through setmOnTextSendListener before the dialog
     * is used, because the submit handler calls it directly.
     */
    private OnTextSendListener mOnTextSendListener;
    private EditText et_one, et_two, et_three, et_four;
    private TextView tv_submit, tv_add;
    private RelativeLayout rl_three, rl_four;
    private ImageView iv_close, iv_three_reduce, iv_four_reduce;
    /**
     * Keyboard height seen at the previous layout change, 0 while no keyboard has been seen;
     * dismiss puts it back to 0 so a reopened dialog starts fresh.
     */
    private int mLastDiff = 0;
    private InputMethodManager imm;
    /**
     * One list instance is cleared and refilled on every submit, so a listener that keeps the
     * reference sees its contents change on the next submit.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    private RelativeLayout rlDlg;

    public VoteDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_vote);
        et_one = findViewById(R.id.et_one);
        et_two = findViewById(R.id.et_two);
        et_three = findViewById(R.id.et_three);
        et_four = findViewById(R.id.et_four);
        tv_submit = findViewById(R.id.tv_submit);
        tv_add = findViewById(R.id.tv_add);
        rl_three = findViewById(R.id.rl_three);
        rl_four = findViewById(R.id.rl_four);
        iv_close = findViewById(R.id.iv_close);
        iv_three_reduce = findViewById(R.id.iv_three_reduce);
        iv_four_reduce = findViewById(R.id.iv_four_reduce);
        //获取InputMethodManager
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options one and two are required: if either is empty, a toast is shown and the
                // dialog stays open with nothing sent.
                if (StringUtils.isEmpty(et_one.getText().toString()) || StringUtils.isEmpty(et_two.getText().toString())) {
                    BaseTools.showToast("您必须有两个非空选项");
                    return;
                }
                // Order is kept as one, two, then three and four only when non-empty; e.g. three
                // empty and four "x" gives [one, two, "x"].
                list.clear();
                list.add(et_one.getText().toString());
                list.add(et_two.getText().toString());
                if (!StringUtils.isEmpty(et_three.getText().toString())) {
                    list.add(et_three.getText().toString());
                }
                if (!StringUtils.isEmpty(et_four.getText().toString())) {
                    list.add(et_four.getText().toString());
                }
                mOnTextSendListener.onTextSend(list);
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Removes the last visible row rather than always the third: with four shown it hides and
        // clears four and keeps three's text; otherwise it hides and clears three. Add is shown
        // again because fewer than four rows remain.
        iv_three_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_four.getVisibility() == View.VISIBLE) {
                    rl_four.setVisibility(View.GONE);
                    et_four.setText("");
                } else {
                    et_three.setText("");
                    rl_three.setVisibility(View.GONE);
                }
                tv_add.setVisibility(View.VISIBLE);
            }
        });
        // Clearing the text as well as hiding the row matters, since submit reads et_four
        // regardless of its row's visibility.
        iv_four_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_four.setText("");
                rl_four.setVisibility(View.GONE);
                tv_add.setVisibility(View.VISIBLE);
            }
        });
        // Reveals three first, then four, and hides itself once four is showing, capping the
        // options at four; the reduce handlers never leave four visible with three hidden, so no
        // other case needs handling.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_three.getVisibility() == View.GONE && rl_four.getVisibility() == View.GONE) {
                    rl_three.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.VISIBLE);
                } else if (rl_three.getVisibility() == View.VISIBLE && rl_four.getVisibility() == View.GONE) {
                    rl_four.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.GONE);
                }
            }
        });
        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the outer container close the dialog; the id check lets through any view
                // other than rl_inputdlg_view.
                if (v.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }
            }
        });
        rlDlg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;

                // Only a drop from a positive height to zero or less counts as the keyboard
                // closing; e.g. root height 2000 with visible bottom 1200 gives 800, and a later
                // bottom of 2000 gives 0, which dismisses. A first layout without a keyboard (0
                // after 0) does not dismiss.
                if (heightDifference <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = heightDifference;
            }
        });

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 makes a held back key act once; returning false lets the
                // dialog's own back handling run too.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a full-width
     * sheet as tall as its content.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕尺寸
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        setCancelable(true);
        // Asking for the keyboard when the window gains focus is what makes mLastDiff positive, so
        // the later keyboard close can trigger the dismiss in the layout listener.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after dismissing so the next show does not compare against a stale keyboard height
        // and close right away.
        mLastDiff = 0;
    }

    public interface OnTextSendListener {
        void onTextSend(List<String> list);
    }

}
