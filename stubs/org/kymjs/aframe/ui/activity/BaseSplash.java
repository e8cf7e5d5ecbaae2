package org.kymjs.aframe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Small working replacement for KJFrame's splash screen base, written from this app's calls; not
 * the original library. Shows a full-screen image, lets the subclass set it up and leave.
 */
public abstract class BaseSplash extends Activity {
	protected ImageView mImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mImageView = new ImageView(this);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(mImageView);
		setRootBackground(mImageView);
		initWidget();
	}

	/** Sets the splash image. */
	protected abstract void setRootBackground(ImageView imageView);

	protected void initWidget() {
	}

	/** Leaves the splash screen. */
	protected abstract void redirectTo();

	protected abstract void checkVersion();

	/** Starts cls and closes this screen. */
	public void skipActivity(Activity from, Class<?> cls) {
		from.startActivity(new Intent(from, cls));
		from.finish();
	}
}
