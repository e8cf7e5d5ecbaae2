/*
 * Builds the header of the friend-making screen: an ad banner, a user summary row and a prompt
 * row, with at most one of the two rows shown. The banner comes from ads cached in AppInfo. Login
 * state and the user's album status decide the visible row and its prompt text. A click on the
 * prompt reads that state again and sends the user to login or to the info form.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.UserInfoLoveFragment;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoveHeadItem extends BaseCustomLayout {

    protected Context context;

    private LoveUserHeadItem lv_user;

    private LoveUserAddHeadItem lv_add;

    private AdLoopView lv_ad;

    public LoveHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoveHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveHeadItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_head_item;
    }

    @Override
    protected void onFinishAddView() {
        lv_ad = (AdLoopView) findViewById(R.id.lv_ad);
        lv_user = (LoveUserHeadItem) findViewById(R.id.lv_user);
        lv_add = (LoveUserAddHeadItem) findViewById(R.id.lv_add);
        // Ads are read from the AppInfo cache under AdAllInfo's simple class name. The banner is
        // filled only when the mood list exists and has at least one entry.
        AdAllInfo adallinfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        if (adallinfo != null && adallinfo.getMood() != null && adallinfo.getMood().size() > 0) {
            setBannerData(adallinfo.getMood());
        }
        // Chooses the row from login and album status. Status 0, 1 and 2 each show the prompt with
        // its own text, and any other value shows the user summary.
        if (!AppInfo.getInstance().isLogin()) {
            lv_user.setVisibility(View.GONE);
            lv_add.setVisibility(View.VISIBLE);
            lv_add.setText("您还没有登录哦");
        } else if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 0) {
            lv_user.setVisibility(View.GONE);
            lv_add.setVisibility(View.VISIBLE);
            lv_add.setText("您还没有填写交友信息哦");
        } else if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 1) {
            lv_user.setVisibility(View.GONE);
            lv_add.setVisibility(View.VISIBLE);
            lv_add.setText("您的交友信息还在审核哦");
        } else if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 2) {
            lv_user.setVisibility(View.GONE);
            lv_add.setVisibility(View.VISIBLE);
            lv_add.setText("您的交友信息审核失败，请重新填写");
        } else {
            lv_user.setVisibility(View.VISIBLE);
            lv_add.setVisibility(View.GONE);
        }
        // State is read again at click time, not taken from the branch chosen above, because login
        // or status can change while the header stays on screen.
        lv_add.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppInfo.getInstance().isLogin()) {
                    LoginUtil.instance.login(getContext());
                } else {
                    // Status 0, 1 and 2 all open the same info form.
                    if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 0) {
                        SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveFragment.class, null);
                    } else if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 1) {
                        SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveFragment.class, null);
                    } else if (AppInfo.getInstance().getUserInfo().getAlbum_status() == 2) {
                        SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveFragment.class, null);
                    } else {
                        // For any other status the prompt is swapped for the user row in place,
                        // with no navigation.
                        lv_user.setVisibility(View.VISIBLE);
                        lv_add.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Each AdInfo becomes one ItemData in the same order, so a banner position is also an index
     * into models, which the click handler uses.
     */
    public void setBannerData(final List<AdInfo> models) {
        // Exceptions from building or starting the banner are caught and printed, so they do not
        // stop the header's setup.
        try {
            lv_ad.setVisibility(View.VISIBLE);
            List<ItemData> datas = new ArrayList<ItemData>();
            for (AdInfo info : models) {
                ItemData data = new ItemData();
                // Appends an OSS resize query asking for a 900 by 375 fill crop of the thumbnail.
                data.setImgUrl(info.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_375");
                datas.add(data);
            }
            LoopData loopdata = new LoopData();
            loopdata.setItems(datas);
            // Data is pushed and looping started only when at least one item exists. The view has
            // already been made visible above.
            if (loopdata.getItems().size() > 0) {
                lv_ad.refreshData(loopdata);
                lv_ad.startAutoLoop();
                lv_ad.setScrollDuration(500);
                lv_ad.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int postion) {
                        // Records a click analytics event, then jumps using the clicked ad's
                        // actions.
                        MobclickAgent.onEvent(getContext(), "click_recomment_bannner");
                        JumpFragmentUtil.instance.startActivity(getContext(), models.get(postion).getActions());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
