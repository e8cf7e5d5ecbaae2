/*
 * Row view that inflates fragment_chat_customer_item_item and keeps the constructor's context.
 * Once the layout is added, it looks up seven text views for title, salary, company, age,
 * experience, education and address. It implements DataReceiver<BaseInfo>, so it can be handed
 * BaseInfo items.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;

public class ChatCustomerItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {
    protected Context context;

    public ChatCustomerItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatCustomerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatCustomerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * These are filled only in onFinishAddView and stay null until that runs.
     */
    TextView tv_title;
    TextView tv_salary;
    TextView tv_company;
    TextView tv_age;
    TextView tv_experience;
    TextView tv_education;
    TextView tv_address;

    @Override
    protected void onFinishAddView() {
        tv_title = findViewById(R.id.tv_title);
        tv_salary = findViewById(R.id.tv_salary);
        tv_company = findViewById(R.id.tv_company);
        tv_age = findViewById(R.id.tv_age);
        tv_experience = findViewById(R.id.tv_experience);
        tv_education = findViewById(R.id.tv_education);
        tv_address = findViewById(R.id.tv_address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_customer_item_item;
    }

    @Override
    public void onReceiveData(BaseInfo data, Context context) {

    }
}
