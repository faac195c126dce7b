/*
 * Holds a name-keyed SoundResource map and an Android Context, both read by ResourceLoadTask.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;

import java.util.HashMap;

public class ResourceRegistry {
	public HashMap<String, SoundResource> resources = new HashMap<String, SoundResource>();
	public Context context;
}
