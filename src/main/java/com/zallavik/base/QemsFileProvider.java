/*
 * Empty FileProvider subclass, giving the app its own provider class name.
 */
package com.zallavik.base;

import android.support.v4.content.FileProvider;

public class QemsFileProvider extends FileProvider {
}
