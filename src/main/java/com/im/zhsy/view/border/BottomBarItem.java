/*
 * Renders one bottom-bar tab as a vertical, centered LinearLayout holding an inflated icon and
 * label. The three-argument constructor reads styled attributes and rejects missing icons or a
 * touch background without a drawable. It then calls init(), which inflates the layout from
 * getLayout() and shows the normal icon and color. Callers switch tabs through setStatus(), which
 * uses local resource ids until addTarbarInfo() stores a TarbarInfo; after that, icons load from
 * its URLs and its colors replace the attribute colors.
 */
package com.im.zhsy.view.border;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.TarbarInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.view.ContentTextView;

public class BottomBarItem extends LinearLayout {

    /**
     * 图标资源的id,未选中状态
     */
    public int mIconNormalResourceId;

    /**
     * 图标资源的id，选中状态
     */
    public int mIconSelectedResourceId;

    /**
     * When non-null, setStatus() loads icons from this object's URLs instead of the resource ids;
     * it is set only through addTarbarInfo().
     */
    public TarbarInfo tarbarInfo;

    /**
     * 文本资源
     */
    public String mText;

    /**
     * 文本标题的大小
     */
    public int mTextSize = 12;

    /**
     * 文本标题正常状态的颜色
     */
    public int mTextColorNormal = 0XFF999999;
    /**
     * 文本标题选中状态的颜色
     */
    public int mTextColorSelected = 0XFF46C01B;

    /**
     * Image与Text的距离
     */
    public int mMarginTop = 0;

    public boolean mOpenTouchBg = false;

    public Drawable mTouchDrawable;

    /**
     * 图标控件
     */
    public SimpleDraweeView mImageView;

    /**
     * 标题控件
     */
    public ContentTextView mTextView;

    /**
     * 上下文对象
     */
    public Context mContext;

    public BottomBarItem(Context context) {
        this(context, (AttributeSet) null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        // 获取自定义属性
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        // Indices are positions in the BottomBarItem styleable array, so they must match its
        // attribute order; -1 marks a missing icon for checkValues().
        mIconNormalResourceId = a.getResourceId(0, -1);
        mIconSelectedResourceId = a.getResourceId(1, -1);
        mText = a.getString(3);
        // Defaults convert the field initializers, 12sp and 0dp, to pixels, while an attribute
        // value arrives already in pixels.
        mTextSize = a.getDimensionPixelSize(4, DeviceInfoUtils.sp2px(this.mContext, mTextSize));
        mTextColorNormal = a.getColor(6, mTextColorNormal);
        mTextColorSelected = a.getColor(7, mTextColorSelected);
        mMarginTop = a.getDimensionPixelSize(2, DeviceInfoUtils.fromDipToPx(this.mContext, mMarginTop));
        mOpenTouchBg = a.getBoolean(5, mOpenTouchBg);
        mTouchDrawable = a.getDrawable(8);
        a.recycle();

        // 检查用户输入是否正确
        checkValues();

        // 初始化数据
        init();
    }

    public void checkValues() {

        if (mIconNormalResourceId == -1) {
            throw new IllegalStateException("您还没有设置默认状态下的图标，请指定iconNormal的图标");
        }

        if (mIconSelectedResourceId == -1) {
            throw new IllegalStateException("您还没有设置选中状态下的图标，请指定iconSelected的图标");
        }
        if (mOpenTouchBg && mTouchDrawable == null) {
            throw new IllegalStateException("开启了触摸效果，但是没有指定touchDrawable");
        }
    }

    public void init() {
        // 设置显示模式为纵向
        setOrientation(LinearLayout.VERTICAL);
        // 设置居中
        setGravity(Gravity.CENTER);

        // Inflated without a parent, so the root's own layout_* attributes are dropped; addView()
        // below gives it default LinearLayout params.
        View rootView = View.inflate(mContext, getLayout(), (ViewGroup) null);
        // 查找控件
        mImageView = (SimpleDraweeView) rootView.findViewById(R.id.iv_icon);
        mTextView = (ContentTextView) rootView.findViewById(R.id.tv_text);

        Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + mIconNormalResourceId);
        mImageView.setImageURI(uri);

        mTextView.getPaint().setTextSize(mTextSize);
        mTextView.setText(mText);
        mTextView.setTextColor(mTextColorNormal);

        // Throws ClassCastException unless tv_text sits directly in a RelativeLayout in the
        // inflated layout.
        RelativeLayout.LayoutParams layoutParamsText = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();

        mTextView.setLayoutParams(layoutParamsText);

        if (mOpenTouchBg) {

            setBackground(mTouchDrawable);
        }

        addView(rootView);
    }

    public SimpleDraweeView getImageView() {
        return mImageView;
    }

    public ContentTextView getTextView() {
        return mTextView;
    }

    /**
     * Only stores the id; the icon changes on the next setStatus() call, and checkValues() is not
     * rerun.
     */
    public void setIconNormalResourceId(int iconNormalResourceId) {
        mIconNormalResourceId = iconNormalResourceId;
    }

    public void setIconSelectedResourceId(int iconSelectedResourceId) {
        mIconSelectedResourceId = iconSelectedResourceId;
    }

    /**
     * Called from init() while the base constructor runs, before any subclass fields are set, so
     * overrides must not depend on them.
     */
    public int getLayout() {
        return R.layout.item_bottom_bar;
    }

    /**
     * Example: after addTarbarInfo(), setStatus(true) loads getIconSelected() with the fixed query
     * suffix and applies mTextColorSelected; without a TarbarInfo it shows mIconSelectedResourceId
     * instead.
     */
    public void setStatus(boolean isChecked) {
        if (tarbarInfo != null) {
            String imagUrl ;
            if (isChecked) {
                imagUrl = tarbarInfo.getIconSelected();
            } else {
                imagUrl = tarbarInfo.getIconNormal();
            }
            FrescoUtil.instance.setImage(mImageView,imagUrl+"?x-oss-process=image/resize,m_fill,w_120",120,120);
            if (mTextView != null) {
                mTextView.setTextColor(isChecked ? mTextColorSelected : mTextColorNormal);
            }
        }else {
            int resourceId;
            if (isChecked) {
                resourceId = mIconSelectedResourceId;
            } else {
                resourceId = mIconNormalResourceId;
            }
            Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + resourceId);
            mImageView.setImageURI(uri);

            if (mTextView != null) {
                mTextView.setTextColor(isChecked ? mTextColorSelected : mTextColorNormal);
            }
        }

    }

    /**
     * Needs init() to have run, and a null argument changes nothing. The label and normal icon
     * update at once, but the selected icon waits for setStatus(). Color.parseColor throws
     * IllegalArgumentException on an unparseable string, after tarbarInfo is already stored.
     */
    public void addTarbarInfo(TarbarInfo tarbarInfo) {
        if (tarbarInfo != null){
            this.tarbarInfo = tarbarInfo;
            mTextColorSelected = Color.parseColor(tarbarInfo.getTextSelectedColor());
            mTextColorNormal = Color.parseColor(tarbarInfo.getTextNormalColor());

            FrescoUtil.instance.setImage(mImageView,tarbarInfo.getIconNormal()+"?x-oss-process=image/resize,m_fill,w_120",120,120);
            mTextView.setText(tarbarInfo.getText());
        }

    }
}
