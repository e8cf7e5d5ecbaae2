/*
 * Splash screen that shows a start image, which a stored ad image can replace, and moves to
 * NineGridActivity once both a 3-second fade-in and the update check have finished. Two flags
 * record each completion, and redirectTo is called from both paths, so whichever finishes last
 * triggers the switch.
 */
package com.im.zhsy;

import android.graphics.BitmapFactory;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.im.zhsy.activity.NineGridActivity;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.ui.activity.BaseSplash;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.PreferenceHelper;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 启动界面
 */
public class AppStart extends BaseSplash {
	/**
	 * Set when the animation ends; redirectTo needs this flag and checkend both true.
	 */
	private boolean welcomend = false;
	private boolean checkend = false;

	@Override
	protected void setRootBackground(ImageView imageView) {
		imageView.setBackgroundResource(R.drawable.qd1);
		// Both URLs come from the stored "update" JSON; if that key is unset or lacks the index
		// object, the exception is swallowed and the qd1 drawable stays.
		try {
			// 设置启动闪屏背景图
			String imgUrl = JSON.parseObject(
					PreferenceHelper.readString(AppStart.this, "app_config",
							"update")).getJSONObject("index").getString("i5");
			String adUrl = JSON.parseObject(
					PreferenceHelper.readString(AppStart.this, "app_config",
							"update")).getJSONObject("index").getString("adsurl");
			// The remote image is loaded at screen size only when both URLs are present.
			if (!StringUtils.isEmpty(imgUrl) && !StringUtils.isEmpty(adUrl)) {
				KJBitmap kjb = KJBitmap.create();
				kjb.display(imageView, imgUrl,
						BitmapFactory.decodeResource(getResources(),
								R.drawable.qd1), DensityUtils.getScreenW(this),
						DensityUtils.getScreenH(this));
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
		alphaAnimation.setFillEnabled(true);
		alphaAnimation.setDuration(3000);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The update check starts together with the fade, so it runs alongside the 3000 ms
				// animation.
				checkVersion();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				welcomend = true;
				redirectTo();
			}
		});
		mImageView.startAnimation(animationSet);
	}

	@SuppressWarnings("unused")
	private void showAdImage() {
	}

	@Override
	protected void redirectTo() {
		// Called from both the animation end and the update callbacks, and does nothing until both
		// flags are set.
		if (checkend && welcomend) {
			skipActivity(this, NineGridActivity.class);
		}
	}

	@Override
	protected void checkVersion() {
		SystemUtil.updateApp(this, new UIHelper.UICallBack() {
			@Override
			public void onCancel() {
				// Cancelling the update counts as finished, so the splash still moves on.
				checkend = true;
				redirectTo();
			}

			@Override
			public void onFinish() {
				checkend = true;
				redirectTo();
			}

			@Override
			public void onReturn(Object obj) {

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
