package org.kymjs.aframe.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small working replacement for KJFrame's KJBitmap, written from this app's calls; not the original
 * library. Downloads on background threads, keeps a memory cache by URL and sets the image on the
 * main thread if the view still wants that URL.
 */
public class KJBitmap {
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/** The URL each view shows last, so a late download does not overwrite a newer one. */
	private static final Map<ImageView, String> WANTED = new WeakHashMap<ImageView, String>();

	private KJBitmapConfig config = new KJBitmapConfig();
	private Bitmap loadingBitmap;

	public static KJBitmap create() {
		return new KJBitmap();
	}

	public static KJBitmap create(KJBitmapConfig config) {
		KJBitmap kjb = new KJBitmap();
		kjb.setConfig(config);
		return kjb;
	}

	public void setConfig(KJBitmapConfig config) {
		this.config = config;
	}

	/** Shown while an image loads or when it fails. */
	public void configLoadingBitmap(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	public Bitmap getBitmapFromCache(String url) {
		return url == null ? null : CACHE.get(url);
	}

	public void display(ImageView view, String url) {
		display(view, url, loadingBitmap, config.width, config.height);
	}

	public void display(ImageView view, String url, int width, int height) {
		display(view, url, loadingBitmap, width, height);
	}

	public void display(final ImageView view, final String url, Bitmap loading, final int width,
			final int height) {
		WANTED.put(view, url);
		Bitmap cached = getBitmapFromCache(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (loading != null) {
			view.setImageBitmap(loading);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, width, height);
				if (bitmap == null) {
					return;
				}
				CACHE.put(url, bitmap);
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(WANTED.get(view))) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url, int width, int height) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1; ) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
				conn.disconnect();
			}
			byte[] data = out.toByteArray();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			opts.inSampleSize = 1;
			// Halves while both sides stay at least as large as the asked size (0 means any size).
			while ((width > 0 || height > 0) && opts.outWidth / (opts.inSampleSize * 2) >= width
					&& opts.outHeight / (opts.inSampleSize * 2) >= height) {
				opts.inSampleSize *= 2;
			}
			opts.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (Exception e) {
			return null;
		}
	}
}
