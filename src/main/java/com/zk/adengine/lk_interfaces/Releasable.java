/*
 * Declares a one-method contract: release, with no arguments and no result.
 */
package com.zk.adengine.lk_interfaces;

public interface Releasable {
	void release();
}
