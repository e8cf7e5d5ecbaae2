/*
 * Fills a user-profile header from a UserInfo. onFinishAddView looks up the album row, its grid
 * list and the profile text views, and onReceiveData then writes each profile value into them. The
 * album row is shown as a four-column photo grid only when the album list has entries, and is
 * hidden otherwise. Text fields are set only when their value is non-empty, so a missing value
 * leaves that view's layout text in place. Weight, height and income get a unit suffix unless they
 * equal "保密".
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.UserPhotoAdapter;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.StringUtils;

public class UserDetailHeaderItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;

    private RelativeLayout rl_root;
    private RecyclerView recyclerview_friend;
    private RelativeLayout rl_friend;
    private TextView tv_age;
    private TextView tv_sex;
    private TextView tv_emotional;
    private TextView tv_education;
    private TextView tv_income;
    private TextView tv_house;
    private TextView tv_car;
    private TextView tv_weight;
    private TextView tv_height;
    private TextView tv_occupation;

    public UserDetailHeaderItem(Context context) {
        super(context);
        this.context = context;
    }

    public UserDetailHeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public UserDetailHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(UserInfo data, Context context) {
        // All binding runs in one try block. A failure such as a null getter result stops the
        // remaining fields from being set, but the exception is printed rather than passed to the
        // caller.
        try {
            // A null or empty album list hides the whole photo row instead of attaching an empty
            // adapter.
            if(data.getAlbumlist()!=null && data.getAlbumlist().size()>0)
            {
                rl_friend.setVisibility(VISIBLE);
                // Each call builds a new adapter over the album list and replaces any earlier one.
                // The grid layout manager was already attached once in onFinishAddView.
                UserPhotoAdapter logsAdapter = new UserPhotoAdapter(data.getAlbumlist(), getContext());
                recyclerview_friend.setAdapter(logsAdapter);
            }else
            {
                rl_friend.setVisibility(GONE);
            }
            if(StringUtils.getAge(data.getBirthday()).equals("保密"))
            {
                tv_age.setText(StringUtils.getAge(data.getBirthday()));
            }else
            {
                tv_age.setText(StringUtils.getAge(data.getBirthday()));
            }
            // Only a sex value of 1 shows "男"; any other value, including 0, shows "女".
            tv_sex.setText(data.getSex()==1?"男":"女");
            if(!StringUtils.isEmpty(data.getMarriage()))
            {
                tv_emotional.setText(data.getMarriage());
            }
            if(!StringUtils.isEmpty(data.getEducation()))
            {
                tv_education.setText(data.getEducation());
            }
            if(!StringUtils.isEmpty(data.getIshouse()))
            {
                tv_house.setText(data.getIshouse());
            }
            if(!StringUtils.isEmpty(data.getIscar()))
            {
                tv_car.setText(data.getIscar());
            }
            // Example: a weight of "60" is shown as "60kg", while "保密" is shown unchanged with no
            // unit.
            if(!StringUtils.isEmpty(data.getWeight()))
            {
                if(data.getWeight().equals("保密"))
                {
                    tv_weight.setText(data.getWeight());
                }else
                {
                    tv_weight.setText(data.getWeight()+"kg");
                }

            }
            // Same rule as weight: "170" becomes "170cm", "保密" stays as is, and empty leaves the
            // view untouched.
            if(!StringUtils.isEmpty(data.getHeight()))
            {
                if(data.getHeight().equals("保密"))
                {
                    tv_height.setText(data.getHeight());
                }else
                {
                    tv_height.setText(data.getHeight()+"cm");
                }
            }
            if(!StringUtils.isEmpty(data.getJob()))
            {
                tv_occupation.setText(data.getJob());
            }
            // Example: an income of "5000" is shown as "5000/月". An empty income leaves the view's
            // existing text.
            if(!StringUtils.isEmpty(data.getIncome()))
            {
                if(data.getIncome().equals("保密"))
                {
                    tv_income.setText(data.getIncome());
                }else
                {
                    tv_income.setText(data.getIncome()+"/月");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onFinishAddView() {
        // Every view field is assigned only here, so onReceiveData must not run before this method
        // or its fields are still null.
        rl_friend = (RelativeLayout) findViewById(R.id.rl_friend);
        recyclerview_friend = (RecyclerView) findViewById(R.id.recyclerview_friend);
         tv_age= (TextView) findViewById(R.id.tv_age);
         tv_sex= (TextView) findViewById(R.id.tv_sex);
         tv_emotional= (TextView) findViewById(R.id.tv_emotional);
         tv_education= (TextView) findViewById(R.id.tv_education);
         tv_income= (TextView) findViewById(R.id.tv_income);
         tv_house= (TextView) findViewById(R.id.tv_house);
         tv_car= (TextView) findViewById(R.id.tv_car);
         tv_weight= (TextView) findViewById(R.id.tv_weight);
         tv_height= (TextView) findViewById(R.id.tv_height);
         tv_occupation= (TextView) findViewById(R.id.tv_occupation);
        // Four columns put the album photos four to a row.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        recyclerview_friend.setLayoutManager(gridLayoutManager2);
    }

    @Override
    protected int getLayoutId() {
        // Inflated layout supplying every id looked up in onFinishAddView.
        return R.layout.fragment_mine_detail;
    }
}
