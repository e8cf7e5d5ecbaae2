package com.im.zhsy.http;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Base of the HTTP senders: the client, the context, and the shared parameters (such as the
 * location) that are added to every GET and POST.
 */
public abstract class CMBaseSender {

    /** Shared fields merged into every get and post; filled by addParams. */
    protected static HashMap<String, String> params;

    protected OkHttpClient mClient;
    protected Context mCtx;

    /** Adds the non-null fields of obj to the shared parameters. */
    public static synchronized void addParams(Object obj) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.putAll(objToHash(obj));
    }

    /** Flattens the non-null fields of obj and of its superclasses into name → string value. */
    protected static HashMap<String, String> objToHash(Object obj) {
        HashMap<String, String> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public abstract void cancelAll();

    public abstract <T> void get(String mUrl, Class<?> targetCls, Object params1, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void post(String mUrl, Class<?> targetCls, Object params1, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void postSingleFile(String mUrl, Class<?> cls, Object params1, String param1, File file, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void postFile(String mUrl, Class<?> targetCls, Object params1, Map<String, File> imgfiles, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void postFileAndVedio(String mUrl, Class<?> targetCls, Object params1, Map<String, File> imgfiles, Map<String, File> videofiles, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void postVedio(String mUrl, Class<?> cls, Object params1, File videoFile, CMJsonCallback<T> cmJsonCallback);

    public abstract <T> void postVedios(String mUrl, Class<?> cls, Object params1, File thumbfile, File videoFile, CMJsonCallback<T> cmJsonCallback);
}
