/*
 * Edits a vote: a title and two to four options, with option rows three and four shown or hidden
 * on demand. initView fills the form from the "title" and "data" arguments, the add and remove
 * buttons keep row four from showing without row three, and submit checks the input, gathers the
 * non-empty options into list, posts them with the title as a VoteEvent on EventBus and closes the
 * activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.event.VoteEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VoteAddFragment extends NewBaseFragment {
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.et_two)
    EditText et_two;
    @BindView(R.id.et_three)
    EditText et_three;
    @BindView(R.id.et_four)
    EditText et_four;
    @BindView(R.id.iv_three_reduce)
    ImageView iv_three_reduce;
    @BindView(R.id.iv_four_reduce)
    ImageView iv_four_reduce;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.rl_four)
    RelativeLayout rl_four;

    /**
     * Holds the options from the arguments after initView and is rebuilt from the fields on each
     * submit.
     */
    private ArrayList<String> list = new ArrayList<>();
    @Override
    @OnClick({R.id.iv_close, R.id.tv_submit, R.id.tv_add, R.id.iv_three_reduce, R.id.iv_four_reduce})
    public void onClick(View view) {
        if (view.getId()==R.id.iv_close){
            getActivity().finish();
        }else if (view.getId()==R.id.tv_submit){
            if (StringUtils.isEmpty(et_title.getText().toString())){
                BaseTools.showToast("请输入标题");
                return;
            }
            // The first two options are required; three and four are optional.
            if (StringUtils.isEmpty(et_one.getText().toString())||StringUtils.isEmpty(et_two.getText().toString())){
                BaseTools.showToast("您必须有两个非空选项");
                return;
            }
            // Cleared first because initView has already filled it from the arguments, so the
            // options would otherwise be doubled.
            list.clear();
            list.add(et_one.getText().toString());
            list.add(et_two.getText().toString());
            // An empty option is skipped without leaving a gap: options A, B, empty, C give the
            // list [A, B, C].
            if (!StringUtils.isEmpty(et_three.getText().toString())){
                list.add(et_three.getText().toString());
            }
            if (!StringUtils.isEmpty(et_four.getText().toString())){
                list.add(et_four.getText().toString());
            }
            EventBus.getDefault().post(new VoteEvent(et_title.getText().toString(),list));
            getActivity().finish();
        }else if (view.getId()==R.id.tv_add){
            // Each tap opens the next hidden row: with both hidden, row three opens and the button
            // stays; with three open, row four opens and the button hides, since four rows is the
            // maximum.
            if (rl_three.getVisibility()==View.GONE&&rl_four.getVisibility()==View.GONE){
                rl_three.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.VISIBLE);
            }else if (rl_three.getVisibility()==View.VISIBLE&&rl_four.getVisibility()==View.GONE){
                rl_four.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.GONE);
            }
        }else if (view.getId()==R.id.iv_three_reduce){
            // Rows close from the bottom: if four is shown, four's text moves up into three and
            // four closes, so four is never visible without three.
            if(rl_four.getVisibility()==View.VISIBLE){
                et_three.setText(et_four.getText().toString());
                rl_four.setVisibility(View.GONE);
                et_four.setText("");
            }else {
                et_three.setText("");
                rl_three.setVisibility(View.GONE);
            }
            tv_add.setVisibility(View.VISIBLE);
        }else if (view.getId()==R.id.iv_four_reduce){
                // Row four can be removed on its own because nothing lies below it; the add button
                // comes back since a row is free again.
                et_four.setText("");
                rl_four.setVisibility(View.GONE);
                tv_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        if (!StringUtils.isEmpty(getArguments().getString("title"))){
            et_title.setText(getArguments().getString("title"));
        }
        // Entries 0 to 3 fill the four fields in order and open rows three and four as needed; any
        // further entries fill no field.
        if (getArguments().getStringArrayList("data")!=null){
            list.addAll(getArguments().getStringArrayList("data"));
            for (int i = 0; i < list.size(); i++) {
                if (i==0){
                    et_one.setText(list.get(i));
                }else if (i==1){
                    et_two.setText(list.get(i));
                }else if (i==2){
                    rl_three.setVisibility(View.VISIBLE);
                    et_three.setText(list.get(i));
                }else if (i==3){
                    rl_four.setVisibility(View.VISIBLE);
                    et_four.setText(list.get(i));
                }
            }
            // Four options fill every row, so the add button is hidden; with three options it
            // stays for the fourth row.
            if (list.size()==4){
                tv_add.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vote_add;
    }
}
