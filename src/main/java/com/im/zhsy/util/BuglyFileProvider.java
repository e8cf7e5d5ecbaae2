/*
 * Empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package com.im.zhsy.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
