package com.zk.adengine.lk_expression;

/**
 * An engine expression; the unlock state only holds it.
 */
public class Expression {
}
