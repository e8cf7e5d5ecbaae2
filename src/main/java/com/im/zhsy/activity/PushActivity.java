/*
 * Entry point for a push message. It parses the msg_body extra as JSON and, based on its catalog
 * value, builds a back stack of up to three screens with the home grid at the bottom. It then
 * starts them all at once and closes itself. News and forum messages open a list screen followed
 * by the item's detail screen. Group-buy and offer messages open the matching activity list and
 * then a web page for act_id. An external link opens only the web page.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.Constant;

import java.util.Arrays;

import org.kymjs.aframe.utils.StringUtils;

public class PushActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slot 0 always holds the home grid, so pressing back from the pushed screens ends on it.
		Intent[] intentlist = new Intent[3]; 
		intentlist[0] = new Intent(this,NineGridActivity.class);
		// Any failure, such as a missing msg_body leaving obj null, ends the try block with only
		// the home grid filled.
		try {
			JSONObject obj = JSON.parseObject(getIntent().getStringExtra(
					"msg_body"));
			// getIntValue yields 0 when catalog is missing, which selects the news branch.
			int msg_catalog = obj.getIntValue("catalog");
			switch (msg_catalog) {
			case 0:
				intentlist[1] = new Intent(this,NewsMainActivity.class);
				Intent intent = new Intent(this, NewsDetailActivity.class);
				// Ids fall back to -1 when absent or not numeric. Comment permission defaults to
				// true unless the key is present.
				intent.putExtra("news_id",
						StringUtils.toInt(obj.getString("news_id"), -1));
				intent.putExtra("news_catalog",
						StringUtils.toInt(obj.getString("news_catalog"), -1));
				intent.putExtra(
						"news_allow_cmt",
						obj.containsKey("news_allow_cmt") ? StringUtils
								.toBool(obj.getString("news_allow_cmt")) : true);
				intentlist[2] = intent;
				break;
			case 1:
				intentlist[1] = new Intent(this,BBSMainActivity.class);
				Intent intent1 = new Intent(this, BBSDetailActivity.class);
				intent1.putExtra("thread_id",
						StringUtils.toInt(obj.getString("thread_id"), -1));
				intentlist[2] = intent1;
				break;
			case 2: //团购
				//定位至活动详情
				Intent it = new Intent(this, ActActivity.class);
				it.putExtra("act_catalog", Constant.WEB_CLIENT_TYPE_ACT_SCT);
				intentlist[1] = it;
				// intent and it are the variables declared in earlier cases. A switch block shares
				// one scope, so they are reassigned here rather than redeclared.
				intent = new Intent(this, CommonWebClientActivity.class);
				intent.putExtra("url","http://portal.example/mnews/info.php?id="+obj.getString("act_id"));
				intent.putExtra("title", obj.getString("title"));
				intentlist[2] = intent;
				break;
			case 3: //优惠
				//定位至活动详情
				it = new Intent(this, ActActivity.class);
				it.putExtra("act_catalog", Constant.WEB_CLIENT_TYPE_ACT_ZMY);
				intentlist[1] = it;
				intent = new Intent(this, CommonWebClientActivity.class);
				intent.putExtra("url","http://portal.example/mnews/info.php?id="+obj.getString("act_id"));
				intent.putExtra("title", obj.getString("title"));
				intentlist[2] = intent;
				break;
			case 4: //外部链接
				//直接转到新链接
				intent = new Intent(this, CommonWebClientActivity.class);
				intent.putExtra("url",obj.getString("url"));
				intent.putExtra("title", obj.getString("title"));
				// Only two entries are filled here, leaving slot 2 null.
				intentlist[1] = intent;
				break;
			}
		} catch (Exception e) {
		}
		// only the filled leading entries can be started
		int count = 0;
		// Counts the leading non-null entries. For example, catalog 4 gives 2, and an unknown
		// catalog or a parse failure gives 1.
		while (count < intentlist.length && intentlist[count] != null) {
			count++;
		}
		// startActivities puts the last intent on top, so the detail screen is shown first and
		// back walks down to the home grid.
		startActivities(Arrays.copyOf(intentlist, count)); 
		finish();
	}

}
