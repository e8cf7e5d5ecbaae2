package org.kymjs.aframe.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Small working replacement for KJFrame's multipart parameters, written from this app's calls; not
 * the original library.
 */
public class KJFileParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final List<MultipartBody.Part> files = new ArrayList<MultipartBody.Part>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	/** Reads the stream now and sends it as a file part named fileName. */
	public void put(String key, InputStream value, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		try {
			for (int n; (n = value.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
		} finally {
			value.close();
		}
		files.add(MultipartBody.Part.createFormData(key, fileName,
				RequestBody.create(MediaType.parse("application/octet-stream"), out.toByteArray())));
	}

	RequestBody body() {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> e : params.entrySet()) {
			builder.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
		}
		for (MultipartBody.Part part : files) {
			builder.addPart(part);
		}
		return builder.build();
	}
}
