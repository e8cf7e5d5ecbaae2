/*
 * Binds one PostWokInfo work entry into a card of five text fields. onFinishAddView looks up the
 * views from the layout named by getLayoutId, so it must have run before onReceiveData fills them.
 * The update flag is read only inside onReceiveData. It decides whether a tap on the card opens
 * the edit screen or whether the drawables beside the time text are removed instead, so setUpdate
 * has to be called before the data is bound to change the result.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.PostTalentWorkAddFragment;
import com.im.zhsy.model.PostWokInfo;

public class PostWorkItem extends BaseCustomLayout implements
        DataReceiver<PostWokInfo> {
    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Defaults to true, so cards open the edit screen on tap unless setUpdate(false) is called
     * first.
     */
    boolean update=true;
    protected Context context;
    public PostWorkItem(Context context) {
        super(context);
        this.context = context;
    }

    public PostWorkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PostWorkItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    private LinearLayout ll_root;
    TextView tv_time;
    TextView tv_company;
    TextView tv_job;
    TextView tv_des;
    TextView tv_salary;

    @Override
    public void onReceiveData(PostWokInfo data, Context context) {
        tv_time.setText(data.getWorktime());
        tv_company.setText(data.getCompany_name());
        tv_job.setText(data.getJob_name());
        // A per-month yuan suffix is appended to the salary, so a salary of 5000 shows as 5000元/月.
        tv_salary.setText(data.getSalary()+"元/月");
        tv_des.setText(data.getJob_des());
        if(update){
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // The whole PostWokInfo goes into the bundle under "data", so the add fragment
                    // opens with this entry.
                    bundle.putSerializable("data",data);
                    SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentWorkAddFragment.class,bundle);
                }
            });
        }else{
            // Cards that cannot be edited have every start, top, end and bottom drawable cleared
            // from the time text.
            tv_time.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        }
    }

    @Override
    protected void onFinishAddView() {
        ll_root=findViewById(R.id.ll_root);
        tv_time=findViewById(R.id.tv_time);
        tv_company=findViewById(R.id.tv_company);
        tv_job=findViewById(R.id.tv_job);
        tv_des=findViewById(R.id.tv_des);
        tv_salary=findViewById(R.id.tv_salary);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_work_item;
    }
}
