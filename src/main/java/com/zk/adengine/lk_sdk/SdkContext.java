package com.zk.adengine.lk_sdk;

import com.zk.adengine.lk_variable.VariableStore;

/**
 * Stand-in for the engine: only its variable store, which the wrapper publishes sensor values to.
 */
public class SdkContext {
	/**
	 * Created with the context, so the store is never null while the context lives.
	 */
	public final VariableStore variables = new VariableStore();
}
