/*
 * Single-method callback that hands a ConditionInfo to its implementer.
 */
package com.im.zhsy.util;

import com.im.zhsy.model.ConditionInfo;

public interface ConditionInterface {
    public void condition(ConditionInfo condition);
}
