/*
 * Shows one movie's details, fetched as JSON by the id passed in the intent. initWidget checks the
 * id and calls loadMovie, and the callback stores the parsed response in `movie`. The callback
 * then runs initCmtView and FillView, which fill the comment list, text fields, rating, poster
 * strip, cinema rows and booking button. `movie` is shared state that click listeners read again
 * later, so it must be set before any of them fire. A network failure shows a toast and closes the
 * screen.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewMovieCmtAdapter;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.ListViewForScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class MovieNewsDetailActivity extends BaseActivity {
	
	@BindView(id = R.id.lvTitle)
	private TextView headerTv;
	
	/**
	 * Parsed server response; null until the callback succeeds, after which every view-filling
	 * step and click handler reads from it.
	 */
	private JSONObject movie;
	
	/**
	 * Movie id from the intent; -1 means the extra was absent. It is also sent to the comment form
	 * as "mid".
	 */
	private int id;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_movie_news_detail);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		this.id = getIntent().getIntExtra("movie_id", -1);
		if(id == -1)
		{
			ViewInject.toast("参数异常");
			// Closing here means loadMovie is never called, so no request is made without a valid
			// id.
			finish();
		}else
		{
			headerTv.setText("影讯详情");	
			this.loadMovie(id);
		}
	}

	private KJHttp http = AppContext.getHttp();

	/**
	 * Parses the response and fills the screen. Comment setup has its own try so that a failure
	 * there still lets FillView run. An exception thrown inside FillView is caught by the outer
	 * catch, which shows the data-error toast and leaves any views filled so far in place.
	 */
	private StringCallBack movieCallback = new StringCallBack() {
		public void onSuccess(String json) {
			try {
				movie = JSON.parseObject(json);
				if(movie != null)
				{
					try {
						MovieNewsDetailActivity.this.initCmtView();
					} catch (Exception e) {
						e.printStackTrace();
					}
					FillView();
				}
			} catch (Exception e) {
				e.printStackTrace();
				ViewInject.toast("数据异常");
			}
		}
		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			ViewInject.toast("网络太不给力了~");
			MovieNewsDetailActivity.this.finish();
		}
	};
	
		
	private void initCmtView()
	{
		// The adapter is attached only when "movie_pinlun" exists and has at least one entry;
		// otherwise the list view keeps no adapter.
		if(movie!=null && movie.getJSONArray("movie_pinlun")!=null && movie.getJSONArray("movie_pinlun").size()>0)
		{			
			ListViewForScrollView cmtLv = (ListViewForScrollView) this.findViewById(R.id.repeat_parent_layoutoo);
			ListViewMovieCmtAdapter adapter = new ListViewMovieCmtAdapter(this,movie.getJSONArray("movie_pinlun"),R.layout.layout_movie_cmt_item);
			cmtLv.setAdapter(adapter);
		}
	}

	/**
	 * Most fields come from the "list" sub-object via get(...).toString(), so a missing key throws
	 * and stops the rest of this method. Only the date, the pictures and the cinema rows are
	 * guarded by their own try blocks.
	 */
	private void FillView()
	{
		//电影名称
		((TextView) this.findViewById(R.id.txt_moviedetails_movieName)).setText(movie.getJSONObject("list").get("title").toString());
		((TextView) this.findViewById(R.id.txt_moviedetails_movieType)).setText("类型： \t"+movie.getJSONObject("list").get("movie_cates").toString());
		((TextView) this.findViewById(R.id.txt_moviedetails_movieLocation)).setText("地区： \t"+movie.getJSONObject("list").get("area").toString());
		((TextView) this.findViewById(R.id.txt_moviedetails_movieTimeLength)).setText("时长： \t"+movie.getJSONObject("list").get("timelength").toString()+"分钟");
		// Reparses "showtime" from the yyyy-MM-dd form into the year-month-day pattern with
		// Chinese unit characters. A parse failure is swallowed and the view keeps its layout
		// text.
		try {
			((TextView) this.findViewById(R.id.txt_moviedetails_movieReleaseTimes)).setText("日期： \t"+new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd").parse (movie.getJSONObject("list").get("showtime").toString())));
		}catch(Exception e){}
		// The rating bar gets half the score, so a score of "8.6" shows 4.3 stars, while the text
		// view shows the raw score.
		KJBitmap.create().display((ImageView) MovieNewsDetailActivity.this.findViewById(R.id.img_moviedetails_pic), movie.getJSONObject("list").get("thumb").toString());
		((RatingBar) this.findViewById(R.id.movie_level)).setRating(Float.valueOf(movie.getJSONObject("list").get("scores").toString())/2F);	
		((TextView) this.findViewById(R.id.txt_moviedetails_movieScroce)).setText(movie.getJSONObject("list").get("scores").toString());
		
		// Pictures sit in their own try, so a missing "movie_pic" array only skips this section.
		// Its null size() call is caught here.
		try{
			JSONArray movie_pics = movie.getJSONArray("movie_pic");
			if(movie_pics.size()>0)
			{			
				// The non-empty picture urls are joined with "|" and handed to every picture's
				// click listener.
				String urls = "";
				for(int i=0;i<movie_pics.size();i++)
				{
					String url = movie_pics.getJSONObject(i).getString("url");
					if(StringUtils.isEmpty(url)) continue;
					urls+=url;
					if(i<movie_pics.size()-1) urls+="|";
				}
				
				LinearLayout mContainer = (LinearLayout) this.findViewById(R.id.movie_poster_image_layout);
				// One thumbnail view is inflated per non-empty url. The index i passed to the
				// listener is the position in the full movie_pic array, so it still lines up with
				// the gallery built on click even when entries are skipped.
				for(int i=0;i<movie_pics.size();i++)
				{			
					View view = View.inflate(this, R.layout.layout_movie_image, null);
					final ImageView imageView = (ImageView) view.findViewById(R.id.image_movie_poster_one);
					String url = movie_pics.getJSONObject(i).getString("url");
					if(StringUtils.isEmpty(url)) continue;
					KJBitmap.create().display(imageView,url);
					imageView.setOnClickListener(getImageClickListener(urls,i));
					mContainer.addView(view);
				}
			}else
			{
				// With an empty picture array, the whole picture section is hidden.
				this.findViewById(R.id.nm_pics).setVisibility(View.GONE);
			}
		}catch(Exception e){e.printStackTrace();}
		
		
		((TextView) this.findViewById(R.id.nm_director_txt)).setText("导演： \t"+movie.getJSONObject("list").get("director").toString());
		((TextView) this.findViewById(R.id.nm_actor_txt)).setText("演员： \t"+movie.getJSONObject("list").get("actor").toString());
		((TextView) this.findViewById(R.id.nm_desc)).setText("简介： \t"+movie.getJSONObject("list").get("intro").toString());
		// Toggles the synopsis between its full length and two lines. lineFlag lives in this one
		// listener instance and records whether the text is currently expanded.
		this.findViewById(R.id.nm_desc_more).setOnClickListener(new View.OnClickListener() {
			private  boolean lineFlag = false;
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View view) {
				TextView brief = (TextView)findViewById(R.id.nm_desc);		
				TextView more = (TextView)view;
				if(!lineFlag)
				{
					// Raising the line cap to the current line count expands the text, and the
					// icon and label switch to the collapse state.
					brief.setMaxLines(brief.getLineCount());
					Drawable drawable = getResources().getDrawable(R.drawable.ic_desc_short);   
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   
					more.setCompoundDrawables(drawable, null, null, null);   
					more.setText("点击收起");
					lineFlag = true;
				}else
				{
					brief.setMaxLines(2);
					Drawable drawable = getResources().getDrawable(R.drawable.ic_desc_display);   
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   
					more.setCompoundDrawables(drawable, null, null, null);   
					more.setText("显示更多");
					lineFlag = false;
				}
			}
		});
		
		// Builds one row per cinema showing this movie and reveals the section only when the list
		// is non-empty. Any exception is swallowed, leaving the rows added so far.
		try {
			JSONArray nmlist = movie.getJSONArray("movie_name");
			if (nmlist != null && nmlist.size() > 0) {
				this.findViewById(R.id.nm_cinema).setVisibility(View.VISIBLE);
				LinearLayout container = (LinearLayout) this
						.findViewById(R.id.nm_cinema_count);
				for (int i = 0; i < nmlist.size(); i++) {
					View view = View.inflate(this, R.layout.layout_movie_cnm,
							null);
					TextView cinemaNameTv = (TextView) view.findViewById(R.id.movie_detail_cinema_name);
					TextView playCountTv = (TextView) view.findViewById(R.id.movie_detail_cinema_play_count);
					cinemaNameTv.setText(nmlist.getJSONObject(i).getString(
							"cinema"));
					playCountTv.setText(nmlist.getJSONObject(i).getString("film_num"));
					// A local final copy of the cinema id lets the anonymous listener capture it.
					// It shadows the movie id field inside this loop.
					final int id = StringUtils.toInt(nmlist.getJSONObject(i)
							.getString("cinemaid"));
					// The last row hides its divider line.
					if (i == nmlist.size() - 1) {
						view.findViewById(R.id.line).setVisibility(View.GONE);
					}

					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							UIHelper.showMovieTheater(MovieNewsDetailActivity.this, id);
						}
					});

					container.addView(view);
				}
			}
		} catch (Exception ex) {
		}
		
		((TextView) this.findViewById(R.id.book_tel)).setText("联系电话:" + movie.getJSONObject("list").get("tel").toString());	
		
		// The phone number is read from `movie` again at click time rather than captured when the
		// label is set.
		this.findViewById(R.id.book_tel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UIHelper.callOnePhone(MovieNewsDetailActivity.this, movie.getJSONObject("list").get("tel").toString());
			}
		});
		
		// Opens the payment page with the name, id and price from "list", plus a fixed type of 2.
		this.findViewById(R.id.book_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MovieNewsDetailActivity.this, PayOrderHtmlActivity.class);
				intent.putExtra("goodsname", movie.getJSONObject("list").getString("name"));
				intent.putExtra("goodsid", movie.getJSONObject("list").getString("id"));
				intent.putExtra("type", 2);
				intent.putExtra("price", movie.getJSONObject("list").getString("price"));
				MovieNewsDetailActivity.this.startActivity(intent);
			}
		});
	}
	
	/**
	 * Builds the gallery at click time from every movie_pic entry, mapping "intro" to "note" and
	 * "url" to "image". The viewer opens at `position`, and any exception is swallowed so the
	 * click does nothing.
	 */
	private View.OnClickListener getImageClickListener(final String urls,final int position)
	{
		return new View.OnClickListener(){
			@Override
			public void onClick(View view) {			
				try
				{	
					JSONArray arr = movie.getJSONArray("movie_pic");
					JSONArray array = new JSONArray();
					for(int i=0;i<arr.size();i++)
					{
						JSONObject obj = new JSONObject();
						obj.put("note", arr.getJSONObject(i).getString("intro"));
						obj.put("image", arr.getJSONObject(i).getString("url"));
						array.add(obj);
					}
					UIHelper.showImageDetail(MovieNewsDetailActivity.this,
							Constant.IMAGE_GALLERY_TYPE_MOVIENEWS,movie.getJSONObject("list").getString("title")
							,array,position);
				}catch(Exception e){}
			}
		};
		
	}

	private void loadMovie(int id) {
		// The movie id is appended as the only query parameter, and the response arrives in
		// movieCallback.
		String requestUrl = "http://app.example/api/movie_show.php?id="+id;
		http.urlGet(requestUrl, movieCallback);		
	}

	/**
	 * Opens the comment form (request code 350) only when the user database shows a logged-in
	 * user; otherwise it opens the login screen instead.
	 */
	public void onShowCmtForm(View view) {
		final AppContext application = (AppContext) this.getApplication();
		final DBManager dbm = new DBManager();
		if (application.isLogin(dbm.openUserDatabase())) {
			Intent intent = new Intent(this, CommentScoreFormActivity.class);
			intent.putExtra("mid", id);
			this.startActivityForResult(intent, 350);
		} else {
			this.startActivity(new Intent(this,UserLoginActivity.class));
		}
	}
	
	/**
	 * The analytics session calls are paired with the lifecycle: resume here and pause in onPause.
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
