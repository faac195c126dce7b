package com.zk.adengine.lk_sdk;

import android.content.Context;

import com.zk.adengine.lk_sdkwrapper.SensorSoundHandler;

/**
 * Hosts the engine for one handler; variables are set and read through the engine's store.
 */
public class SdkHost {
	public SdkContext engine;

	public SdkHost(Context context, SensorSoundHandler handler) {
		// Neither context nor handler is kept; each host gets its own engine.
		engine = new SdkContext();
	}

	public void setVariable(String name, String value) {
		engine.variables.setValue(name, value);
	}

	public String getVariable(String name) {
		return engine.variables.getValue(name);
	}

	public void release() {
		// Any variable call after this meets a null engine and throws, so release must come last.
		engine = null;
	}
}
