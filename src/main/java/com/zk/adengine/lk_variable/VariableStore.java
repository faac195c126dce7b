package com.zk.adengine.lk_variable;

import java.util.HashMap;

/**
 * The engine's variables by name; a later value under the same name replaces the earlier one.
 */
public class VariableStore {
	private final HashMap<String, String> values = new HashMap<String, String>();

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public String getValue(String name) {
		// Returns null both for an unknown name and for a name set to null.
		return values.get(name);
	}
}
