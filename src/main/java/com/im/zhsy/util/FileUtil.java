/*
 * Reads text from the app's private files and picks storage paths, preferring external storage
 * when its state is MEDIA_MOUNTED and falling back to the internal files directory otherwise.
 * readStringFromFile checks that the file exists under getFilesDir, then hands the stream from
 * openFileInput to readStringFromInputStream, which joins its lines. getSaveFilePath builds on
 * getRootFilePath, which in turn relies on hasSDCard.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 存储帮助类
 */
public enum FileUtil {
	instance;
	/**
	 * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 *
	 * @return
	 */
	public static boolean isSdCardExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取缓存字符串
	 *
	 * @param context
	 * @param fileName
	 */
	public String readStringFromFile(Context context, String fileName) {
		try {
			File file = new File(context.getFilesDir() + "/" + fileName);
			if (file != null && file.exists()) {
				// openFileInput looks up the bare name in the same getFilesDir folder checked
				// above, so the existence test and the open refer to one file.
				return readStringFromInputStream(context, context.openFileInput(fileName));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		// A missing file and any exception both end here, so callers get an empty string rather
		// than null.
		return "";
	}

	public static String readStringFromInputStream(Context context,
			InputStream inputStream) {

		StringBuffer sb = new StringBuffer();
		if (inputStream == null) {
			// A null stream gives null, unlike the empty string readStringFromFile returns for a
			// missing file.
			return null;
		}
		BufferedReader input = null;
		String line = "";
		try {
			input = new BufferedReader(new InputStreamReader(inputStream));
			while ((line = input.readLine()) != null) {
				// readLine strips line terminators and nothing puts them back, so "a\nb" comes
				// back as "ab".
				sb.append(line);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	//外部存储卡文件夹
	public static String getSaveFilePath(Context context){
		String path = getRootFilePath(context) + "com.synews/files/";
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
		String temp="com.synews/files/";
		return getRootFilePath(context) + temp;
	}
	//返回上级文件夹
	public static String getRootFilePath(Context context) {
		if (hasSDCard()) {
			// Both branches end in a separator, so callers can append a relative name directly, as
			// getSaveFilePath does.
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		} else {
			return context.getFilesDir().toString() + File.separator;
		}
	}
	//判断SDCard存在
	public static boolean hasSDCard() {
		String status = Environment.getExternalStorageState();
		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}
}
