/*
 * Shows a centered, full-width dialog that fills its texts from the ScoreInfo given to the
 * constructor and, on confirm, sends a sign request through ScoreSignPresenter. The constructor
 * sets the window animation, then init inflates the layout, fills the texts and wires listeners,
 * and setLayout sizes the window. The ScoreInfo must be stored before init runs, because init
 * reads it. Tapping the background, the close icon or confirm dismisses the dialog, and confirm
 * first calls scoreToday.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.ScoreInfo;
import com.im.zhsy.presenter.ScoreSignPresenter;
import com.im.zhsy.presenter.view.ScoreSignView;

public class IntegralDialog extends BaseDialog<ScoreSignPresenter> implements ScoreSignView,View.OnClickListener {
    private Context mContext;
    private ImageView iv_close;
    private TextView tv_onepoint,tv_point,tv_twopoint,tv_des;
    private RelativeLayout rl_root;//根布局
    private TextView tv_submit;//确定

    /**
     * Read only in init; a null value would fail there on the first getter.
     */
    private ScoreInfo apiScoreInfo=null;

    @Override
    protected ScoreSignPresenter createPresenter() {
        // The presenter receives this dialog as its ScoreSignView, so sign results come back to
        // onSuccess or onError.
        return new ScoreSignPresenter(this);
    }

    public IntegralDialog(Context context, int theme,ScoreInfo scoreInfo) {
        super(context, theme);
        mContext = context;
        // Stored before init because init reads its four scores.
        apiScoreInfo = scoreInfo;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_integral);
        tv_onepoint = (TextView) findViewById(R.id.tv_onepoint);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_twopoint = (TextView) findViewById(R.id.tv_twopoint);
        tv_des = (TextView) findViewById(R.id.tv_des);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        // score1 is shown alone, score2 and score3 become sign-in labels, and score4 goes into the
        // description sentence.
        tv_point.setText(apiScoreInfo.getScore1()+"");
        tv_onepoint.setText("签到得"+apiScoreInfo.getScore2()+"分");
        tv_twopoint.setText("签到得"+apiScoreInfo.getScore3()+"分");
        tv_des.setText("连续登录递增送积分，最高送"+apiScoreInfo.getScore4()+"积分，完成任务还可获取更多积分哦");

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event dismisses, so held-key repeats are ignored; returning
                // false still lets the dialog handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    IntegralDialog.this.dismiss();
                }
                return false;
            }
        });
    }
    private void setLayout() {
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Full screen width, with height sized to the layout content.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(p);
        this.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The root layout covers the dialog, so taps on areas that no child consumes close it.
        if (id == R.id.rl_root) {
            IntegralDialog.this.dismiss();

        } else if (id == R.id.tv_submit) {//确定
            // The request is sent before dismissing; any reply reaches the empty callbacks after
            // the dialog has closed.
            scoreToday();
            IntegralDialog.this.dismiss();
        } else if (id == R.id.iv_close) {
            IntegralDialog.this.dismiss();
        }
    }

    /**
     * Results are ignored, so the user sees no success or failure feedback.
     */
    @Override
    public void onSuccess(ApiBaseInfo data, String action) {
    }

    @Override
    public void onError() {
    }

    public void scoreToday() {
        // When no user is logged in, nothing is sent, but onClick still closes the dialog.
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.sign(request);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
