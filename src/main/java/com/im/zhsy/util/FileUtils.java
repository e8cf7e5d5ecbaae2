/*
 * Storage helpers for the device: they locate emoticon, cache and Download folders, measure free
 * space, format byte counts, copy files through channels and unpack zip streams. getDiskCacheDir
 * picks the external cache path when checkSDCard reports external storage as mounted, uses the
 * internal cache otherwise, and creates the folder if needed. The path-based copyFile splits the
 * target into folder and name, creates the folder, then delegates to the File-based overload.
 * unzip keeps each entry inside the target folder and writes entries in stream order.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
	
	public static final String DEF_FILEPATH = "/XhsEmoticonsKeyboard/Emoticons/";
	
	public static String getFolderPath(String folderName) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + DEF_FILEPATH + folderName;
	}

	/**
	 * 获取缓存目录
	 */
	public static File getDiskCacheDir(Context context) {
		String cachePath;
		if (checkSDCard()) {
			// getExternalCacheDir builds this path by hand as <storage
			// root>/Android/data/<package>/cache/ and does not create it, hence the mkdirs below.
			cachePath = FileUtils.getExternalCacheDir(context).getPath();
		} else {
			cachePath = FileUtils.getAppCacheDir(context);
		}
		File file = new File(cachePath);
		if (!file.exists()){
			file.mkdirs();
		}
		return file;
	}

	/**
	 * 获取外部存储的缓存目录
	 */
	public static File getExternalCacheDir(Context context) {
		final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
		return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
	}
	/**
	 * 获取剩余空间
	 */
	public static long getUsableSpace(File dir){
		long size=-1L;
		try {
			StatFs fs = new StatFs(dir.getPath());
			// The block size is widened to long before multiplying, so 4096-byte blocks times
			// 1,000,000 free blocks gives 4,096,000,000 instead of wrapping past the int limit.
			size = ((long)fs.getBlockSize()) * fs.getAvailableBlocks();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}
	/**
	 * 是否存在Download下的文件
	 */
	public static boolean fileIsExists(Context context,String fileName){
		try {
			File file = context.getExternalFilesDir("Download");
			File file1 = new File(file.getAbsolutePath() + "/" + fileName);
			if(!file1.exists()){
				return false;
			}
		}catch (Exception e){
			// Any exception, including a null Download directory when external storage is
			// unavailable, reports the file as absent.
			return false;
		}
		return true;
	}
	/**
	 * 获取Download下的文件
	 */
	public static File getFile(Context context,String fileName){
		try {
			File file = context.getExternalFilesDir("Download");
			File file1 = new File(file.getAbsolutePath() + "/" + fileName);
			if(file1.exists()){
				return file1;
			}
		}catch (Exception e){
			return null;
		}
		return null;
	}
	/**
	 * 转换文件大小
	 */
	public static String formatSize(long size) {
		final long KB = 1024L;
		String formatSize = null;
		if (size >= KB) {
			// size is converted to float before dividing, so the remainder below one KB is kept.
			// 1536 gives "1.50KB", while 1,572,864 gives 1536 KB and then
			// "1.50MB".
			float value = (float) size / KB;
			String unit = "KB";
			if (value >= 1024) {
				value /= 1024;
				unit = "MB";
			}
			// A third step covers gigabytes: 1,610,612,736 bytes is 1536 MB and then "1.50GB";
			// anything larger stays in GB.
			if (value >= 1024) {
				value /= 1024;
				unit = "GB";
			}
			formatSize = new DecimalFormat("#0.00").format(value);
			formatSize += unit;
		}
		else {
			// Below one KB the raw byte count is printed with two decimals and no unit, so 512
			// becomes "512.00".
			formatSize = new DecimalFormat("#0.00").format(size);
		}
		return formatSize;
	}
	
	/**
	 * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 *
	 * @return boolean
	 */
	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	/**
	 * 获得应用程序文件路径
	 */
	public static String getAppFilesDir(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
	
	/**
	 * 获取内存中的缓存目录
	 */
	public static String getAppCacheDir(Context context) {
		return context.getCacheDir().getPath();
	}
	
	/**
	 * 复制文件（以超快的速度复制文件）
	 * 
	 * @param srcFileName
	 *            源文件完整路径
	 * @param destFileName
	 *            目的文件完整路径
	 * @return 文件大小
	 */
	public static long copyFile(String srcFileName, String destFileName) {
		try {
			// For "/a/b/c.txt" this splits into folder "/a/b" and name "c.txt"; a name with no
			// separator makes substring(0, -1) throw, which the catch turns into 0.
			int index = destFileName.lastIndexOf(File.separator);
			String destFilePath = destFileName.substring(0, index);
			String destFileChild = destFileName.substring(index + 1);
			File destFilePathObj = new File(destFilePath);
			if (!destFilePathObj.exists()) {
				destFilePathObj.mkdirs();
			}
			return copyFile(new File(srcFileName), new File(destFilePath), destFileChild);
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * 复制文件（以超快的速度复制文件）
	 * 
	 * @param srcFile
	 *            源文件
	 * @param destPath
	 *            目标文件目录
	 * @param destFileName
	 *            目标文件名
	 * @return 文件大小
	 */
	public static long copyFile(File srcFile, File destPath, String destFileName) {
		FileChannel srcFileChannel = null;
		FileChannel dstFileChannel = null;
		long size = -1;
		// Returns -1 before opening anything when the source or target folder is missing or no
		// name is given; failures while copying return 0, and success returns the source size read
		// before the transfer.
		if (!srcFile.exists() || !destPath.exists() || destFileName == null) {
			return size;
		}
		try {
			srcFileChannel = new FileInputStream(srcFile).getChannel();
			dstFileChannel = new FileOutputStream(new File(destPath, destFileName)).getChannel();
			size = srcFileChannel.size();
			srcFileChannel.transferTo(0, srcFileChannel.size(), dstFileChannel);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		} finally {
			try {
				if (srcFileChannel != null) {
					srcFileChannel.close();
				}
				if (dstFileChannel != null) {
					dstFileChannel.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	/**
	 * 解压
	 *
	 * @param is         inputStream
	 * @param destFolder 要解压的路径
	 * @throws IOException
	 */
	public static void unzip(InputStream is, String destFolder)
			throws IOException {
		File targetDirectory = new File(destFolder);
		if (!targetDirectory.exists()) {
			targetDirectory.mkdirs();
		}
		if (!targetDirectory.isDirectory()) {
			throw new IOException("Invalid Unzip destination " + targetDirectory);
		}
		if (is == null)
			throw new IOException("InputStream is null");
		// Canonical form resolves ".." and symbolic links, so each entry path can be compared
		// against it as plain text.
		String targetPath = targetDirectory.getCanonicalPath();
		ZipEntry ze;
		ZipInputStream zis = new ZipInputStream(is);
		while ((ze = zis.getNextEntry()) != null) {
			String fileName = targetDirectory.getAbsolutePath()
					+ File.separator + ze.getName();
			// 防止条目路径跳出解压目录
			String entryPath = new File(fileName).getCanonicalPath();
			// The separator is appended before startsWith so that a sibling such as "/data/out2"
			// does not pass as inside "/data/out"; an entry "../x" resolves to the target's parent
			// and is rejected.
			if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
				throw new IOException("Invalid zip entry " + ze.getName());
			}
			// Entries whose name ends in the separator are folders; everything else is written as
			// a file, which relies on its parent folder already existing, for example from an
			// earlier folder entry.
			if (ze.getName().charAt(ze.getName().length() - 1) == File.separatorChar) {
				File folder = new File(fileName);
				if (!folder.exists() && folder.mkdirs() == false)
					throw new IOException("Unable to create folder " + folder);
			} else {
				FileOutputStream fout = new FileOutputStream(fileName);
				try {
					byte[] buffer = new byte[1024];
					int n;
					// ZipInputStream.read returns -1 at the end of the current entry, not of the
					// whole archive, so each pass of the outer loop copies exactly one entry.
					while ((n = zis.read(buffer)) != -1) {
						fout.write(buffer, 0, n);
					}
					zis.closeEntry();
				} finally {
					fout.close();
				}
			}
		}
	}
}
