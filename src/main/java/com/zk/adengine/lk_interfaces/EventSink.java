package com.zk.adengine.lk_interfaces;

/**
 * Receives the engine's events; the handler only keeps a reference to one.
 */
public interface EventSink {
}
