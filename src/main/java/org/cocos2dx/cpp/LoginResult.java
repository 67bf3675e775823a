/*
 * Callback pair through which login reports one login attempt's outcome.
 */
package org.cocos2dx.cpp;

public interface LoginResult {
	void onSuccess();
	void onFail();
}
