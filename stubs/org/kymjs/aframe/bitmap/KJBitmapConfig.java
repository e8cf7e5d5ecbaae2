package org.kymjs.aframe.bitmap;

/**
 * Small working replacement for KJFrame's bitmap settings, written from this app's calls; not the
 * original library.
 */
public class KJBitmapConfig {
	/** Largest decoded size in pixels; 0 means no limit. */
	public int width;
	public int height;
}
