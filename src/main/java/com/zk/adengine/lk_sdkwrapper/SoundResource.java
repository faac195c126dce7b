package com.zk.adengine.lk_sdkwrapper;

/**
 * A sound file by name, loaded into its handler's sound pool.
 */
public class SoundResource
{
	public final SensorSoundHandler handler;
	public final String name;
	public int width;
	public int height;

	public SoundResource(SensorSoundHandler handler, String name) {
		this.handler = handler;
		this.name = name;
	}

	public void setSize(int w, int h) {
		this.width = w;
		this.height = h;
	}

	public void load() {
		// Loads by name through the handler that owns the pool.
		handler.loadSound(name);
	}
}
