/*
 * Draws one withdrawal amount option in a list. onReceiveData sets the label to 提现, the amount and
 * 元, and paints it red when this item's position equals the selected pos, or grey otherwise. The
 * setters must be called before onReceiveData, since the colors are chosen only there.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.view.ContentTextView;

/**
 * 类：提现金额选项
 */

public class MoneyItem extends BaseCustomLayout implements DataReceiver<Integer> {

    private ContentTextView tv_money;
    protected Context context;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private int position;
    private int pos;

    public MoneyItem(Context context) {
        super(context);
        this.context = context;
    }

    public MoneyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MoneyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Compares the two ints set from outside: with position 2 and pos 2 the item gets red text and
     * a red outline, and an amount of 50 reads 提现50元. Both fields start at 0, so an item whose
     * setters were never called is drawn as selected.
     */
    @Override
    public void onReceiveData(Integer item, Context context) {
        if (position == pos) {
            tv_money.setTextColor(context.getResources().getColor(R.color.red));
            tv_money.setBackground(context.getResources().getDrawable(R.drawable.button_red_empty_radio_4));
        } else {
            tv_money.setTextColor(context.getResources().getColor(R.color.tv0));
            tv_money.setBackground(context.getResources().getDrawable(R.drawable.button_0_empty_radio_4));
        }
        tv_money.setText("提现" + item + "元");
    }

    @Override
    protected void onFinishAddView() {
        // tv_money is looked up only here, so onReceiveData depends on this having run first.
        tv_money = (ContentTextView) findViewById(R.id.tv_money);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_item_item;
    }


}
