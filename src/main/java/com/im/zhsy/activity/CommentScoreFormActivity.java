/*
 * Collects a movie score and a written review, then posts them for the movie whose id arrives in
 * the "mid" extra. initWidget checks login, reads the id and wires a star bar to a score label and
 * the text box to a characters-left counter. submit runs checkValide before postData because
 * checkValide creates the shared loading dialog that postData and the callback then use. The
 * callback reads the JSON reply and either sets result code 100 and closes through the dialog, or
 * shows the server message.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 评论电影表单
 *
 */
public class CommentScoreFormActivity extends BaseActivity {

  @BindView(id = R.id.lvTitle)
  private TextView headerTv;
  @BindView(id = R.id.score_txt)
  private TextView scoreTxt;
  @BindView(id = R.id.rating_score)
  private RatingBar scoreBar;
  @BindView(id = R.id.cmt_content)
  private TextView cmtTxt;
  @BindView(id = R.id.cmt_counter)
  private TextView countTxt;
  private AppContext appContext;
  /**
   * Movie id from the "mid" extra; -1 means the extra was absent.
   */
  private int id;
  private KJHttp http = AppContext.getHttp();
  private LoadingDialog loading;

  @Override
  public void setRootView() {
    setContentView(R.layout.activity_comment_form);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    appContext = (AppContext) getApplication();
    headerTv.setText("影评");
    // A missing login only shows a toast and opens the login screen; the rest of the setup still
    // runs.
    if (!appContext.isLogin(new DBManager().openUserDatabase())) {
      ViewInject.toast("您还没有登录");
      startActivity(new Intent(this, UserLoginActivity.class));
    }
    id = getIntent().getIntExtra("mid", -1);
    if(id == -1){
      ViewInject.toast("参数异常");
      finish();
    }
    scoreBar
        .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
          @Override
          public void onRatingChanged(RatingBar ratingBar, float rating,
              boolean fromUser) {
            // Only user drags update the label; the star value is doubled onto a ten-point scale,
            // e.g. 3.5 stars shows "7.0".
            if (fromUser)
              scoreTxt.setText(Float.toString(rating * 2));
          }
        });
    cmtTxt.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows 200 minus the current length, e.g. 150 characters shows "50"; it goes negative
        // past 200.
        countTxt.setText((200 - cmtTxt.getText().toString().length()) + "");
      }
    });
  }

    /**
     * Returns false for empty or over-200-character trimmed text and shows the reason in the
     * dialog; on success it only sets the dialog's loading text.
     */
    private boolean checkValide() {
    boolean flag = true;
    String msg = "正在提交,请稍候...";
    if (loading == null) {
      loading = new LoadingDialog(this);
    }
    if (StringUtils.isEmpty(cmtTxt.getText().toString().trim())) {
      msg = "还是写点什么吧~";
        flag = false;
        cmtTxt.requestFocus();
    } else if (cmtTxt.getText().toString().trim().length() > 200) {
      msg = "影评内容太长~";
        flag = false;
        cmtTxt.requestFocus();
    }
    if (!flag)
      loading.showResult(msg);
    else
    loading.setLoadText(msg);
      return flag;
  }

  /**
   * The "result" field is read as an int with default 0, so only "1" counts as success; non-JSON
   * replies fall into the catch and show a generic failure.
   */
  private StringCallBack callback = new StringCallBack() {
    @Override
    public void onSuccess(String t) {
      try {
            JSONObject obj = JSON.parseObject(t);
            int isSucceed = StringUtils.toInt(obj.getString("result"), 0);
            String msg = obj.getString("message");
            if (isSucceed == 1) {
              setResult(100);
          loading.showResult(msg, LoadingDialog.FINISH_ACTIVITY);
            } else {
          loading.showResult(msg);
            }
      } catch (Exception e) {
        loading.showResult("提交失败,请稍后再试");
      }
    }
  };

  private void postData() {
    String url = "http://movies.portal.example/api/movie_pinlun_write.php?id=" + id;
    KJStringParams params = new KJStringParams();
    // Refreshes login state from the user database before reading the user; a null user stops the
    // submit.
    appContext.isLogin(DBManager.openUserDatabase());
    User u = appContext.getUser_2();
    if (u == null) {
      loading.showResult("您还没有登录");
      return;
    }
    params.put("token", u.getToken());
    params.put("mobile", u.getPhone());
    params.put("uid", Integer.toString(u.getUid()));
    // Sent on the same doubled ten-point scale as the label.
    params.put("score", Float.toString(scoreBar.getRating() * 2));
    params.put("content", URLEncoder.encode(cmtTxt.getText().toString().trim()));
    http.post(url, params, callback);
  }

  public void submit(View v) {
    if (checkValide())
      postData();
  }

  /**
   * Analytics session tracking; paired with the call in onPause.
   */
  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

}
