package org.kymjs.aframe.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Small working replacement for KJFrame's KJHttp, written from this app's calls; not the original
 * library. Requests run on OkHttp's threads; the callback runs on the main thread.
 */
public class KJHttp {
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/** url -> {time, body} of cached GET answers. */
	private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<String, Object[]>();

	private final HttpConfig config;

	public KJHttp(HttpConfig config) {
		this.config = config;
	}

	public void urlGet(String url, StringCallBack callback) {
		get(url, callback);
	}

	public void get(String url, StringCallBack callback) {
		callback.onStart();
		Object[] hit = config.useCache ? CACHE.get(url) : null;
		if (hit != null && System.currentTimeMillis() - (Long) hit[0] < HttpConfig.CACHE_MILLIS) {
			deliver(callback, (String) hit[1], null, 0);
			return;
		}
		send(url, null, config.useCache ? url : null, callback);
	}

	/** A POST with an empty form. */
	public void post(String url, StringCallBack callback) {
		post(url, new KJStringParams(), callback);
	}

	public void post(String url, KJStringParams params, StringCallBack callback) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> e : params.params.entrySet()) {
			form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
		}
		callback.onStart();
		send(url, form.build(), null, callback);
	}

	public void post(String url, KJFileParams params, StringCallBack callback) {
		callback.onStart();
		try {
			send(url, params.body(), null, callback);
		} catch (RuntimeException e) {
			deliver(callback, null, e, -1);
		}
	}

	/** A GET when body is null, else a POST of body. */
	private static void send(String url, RequestBody body, final String cacheKey,
			final StringCallBack callback) {
		Request.Builder request;
		try {
			request = new Request.Builder().url(url);
		} catch (IllegalArgumentException e) {
			deliver(callback, null, e, -1);
			return;
		}
		CLIENT.newCall(body == null ? request.build() : request.post(body).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliver(callback, null, e, -1);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					String body = response.body().string();
					if (!response.isSuccessful()) {
						deliver(callback, null, new IOException("HTTP " + response.code()), response.code());
						return;
					}
					if (cacheKey != null) {
						CACHE.put(cacheKey, new Object[] {System.currentTimeMillis(), body});
					}
					deliver(callback, body, null, 0);
				} catch (IOException e) {
					deliver(callback, null, e, -1);
				} finally {
					response.close();
				}
			}
		});
	}

	private static void deliver(final StringCallBack callback, final String body, final Throwable error,
			final int errorNo) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					callback.onSuccess(body);
				} else {
					callback.onFailure(error, errorNo, error.getMessage());
				}
				callback.onFinish();
			}
		});
	}
}
