package com.zk.adengine.bitmap;

import com.zk.adengine.lk_sdkwrapper.SensorSoundHandler;

/**
 * The engine's drawing surface size and state, owned by its handler.
 */
public class BitmapCanvas {
	public int width;
	public int height;
	public int status;
	public SensorSoundHandler host;

	public void release() {
		// Drops only the host reference; width, height and status stay as they were.
		host = null;
	}
}
