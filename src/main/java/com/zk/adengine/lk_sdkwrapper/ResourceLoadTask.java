/*
 * A Runnable that sizes a SoundResource, stores it under its name in the registry's map and loads
 * it when asked. Nothing happens when the resource or the registry's context is null, and any
 * failure is printed rather than thrown.
 */
package com.zk.adengine.lk_sdkwrapper;

import java.util.HashMap;

public class ResourceLoadTask implements Runnable
{
	public final ResourceRegistry registry;
	public final SoundResource resource;
	public final int width;
	public final int height;
	public final boolean load;

	public ResourceLoadTask(ResourceRegistry registry, SoundResource resource, int w, int h,
			boolean load) {
		this.registry = registry;
		this.resource = resource;
		this.width = w;
		this.height = h;
		this.load = load;
	}

	@Override
	public void run() {
		try {
			if (resource == null || registry.context == null)
				return;
			resource.setSize(width, height);
			HashMap<String, SoundResource> resources = registry.resources;
			if (resources != null)
				resources.put(resource.name, resource);
			if (load)
				resource.load();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
