/*
 * Holds unlock state for an SdkContext: lock and unlock expressions, an unlocked flag, a swipe
 * start point and a list of conditions. Each condition pairs an expression with a target
 * expression, and the constructor starts the list empty.
 */
package com.zk.adengine.lk_unlock;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.SdkContext;

import java.util.ArrayList;

public class UnlockState {
	public SdkContext sdk;
	public Expression lockExpression;
	public Expression unlockExpression;
	public boolean unlocked;
	public float swipeStartX;
	public float swipeStartY;
	public ArrayList<UnlockCondition> conditions;

	public UnlockState(SdkContext sdk) {
		this.sdk = sdk;
		this.conditions = new ArrayList<UnlockCondition>();
	}

	public static class UnlockCondition {
		public Expression expression;
		public Expression targetExpression;

		public UnlockCondition(Expression expression, Expression targetExpression) {
			this.expression = expression;
			this.targetExpression = targetExpression;
		}
	}
}
