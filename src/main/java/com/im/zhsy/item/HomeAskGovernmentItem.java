/*
 * Binds one question entry to a list row: a title with an optional status label, the time, the
 * unit name, the reply state, and a detail link that opens the forum thread. setKeyWord and
 * setShowDisplay only change the output when called before onReceiveData, which reads them once
 * while building the title. When a keyword is set, the title is highlighted in red through
 * StringUtils.getHighLightKeyWord; otherwise the styled SpannableString is shown as built.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 问政
 */

public class HomeAskGovernmentItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {
    protected Context context;
    TextView tv_title;
    TextView tv_time;
    TextView tv_unit;
    TextView tv_detail;
    TextView tv_type;
    CommunityInfo data;
    /**
     * When true, onReceiveData prefixes the subject with a bracketed status label chosen by
     * displayorder.
     */
    private boolean showDisplay = false;
    private String keyword;

    public HomeAskGovernmentItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeAskGovernmentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeAskGovernmentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setKeyWord(String keyWord) {
        this.keyword = keyWord;
    }

    public void setShowDisplay(boolean isShow) {
        showDisplay = isShow;
    }

    @Override
    public void onReceiveData(final CommunityInfo data, Context context) {
        this.data = data;

        SpannableString spannableString;
        StringBuilder builder = new StringBuilder();
        // Length of the status prefix. It stays 0 when showDisplay is false or displayorder is not
        // 0, -1 or -2, and then no span is added.
        int length = 0;
        if (showDisplay) {
            if (data.getDisplayorder() == 0) {
                builder.append("【已审核】");
                length = builder.length();
            } else if (data.getDisplayorder() == -1) {
                builder.append("【已删除】");
                length = builder.length();
            } else if (data.getDisplayorder() == -2) {
                builder.append("【审核中】");
                length = builder.length();
            }
        }
        builder.append(data.getSubject());
        spannableString = new SpannableString(builder.toString());
        // The span covers only the prefix. For displayorder -2 the five-character label gives
        // length 5, so characters 0 up to 5 are drawn bold in the tv_54648c color and the subject
        // after them keeps the default style.
        if(length > 0) {
            spannableString.setSpan(new MyClickText(getContext(),data.getTid()),0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isEmpty(keyword)) {
            // context here is the method parameter, which shadows the field of the same name.
            tv_title.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red),spannableString.toString(), keyword));
        } else {
            tv_title.setText(spannableString);
        }
        tv_time.setText(TimeUtil.getUnitDateTime(data.getDateline()));
        // Reply state comes from the sign of price: a negative value shows the replied label, and
        // zero or positive shows the pending one.
        if (data.getPrice() < 0) {
            tv_type.setText("已回复");
        } else {
            tv_type.setText("待回复");
        }
        tv_unit.setText(data.getTypename());
        // The listener captures data, so each bind replaces it and taps open the thread of the
        // latest entry, logging an analytics event with the same context.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.论坛详情);
                actionInfo.setContentid(data.getTid());
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
                MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ask_government_item;
    }
    /**
     * Non-static inner class so updateDrawState can reach the outer view's getContext() for the
     * color resource.
     */
    class MyClickText extends ClickableSpan {
        private Context context;
        private String tid;
        public MyClickText(Context context,String tid) {
            this.tid = tid;
            this.context = context;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.tv_54648c));
            ds.setFakeBoldText(true);
            // ClickableSpan underlines its text by default; this turns that off and keeps only the
            // color and bold.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
