package com.mobile.mbank.launcher.h5nebula.plugins;

import com.mobile.mbank.h5service.plugin.H5CommonPlugin;

/**
 * 公共功能: the launcher's name for the h5service's common plugin (dial, mail, page path,
 * refresh); getConfig is H5CommonPlugin's.
 */
public class H5CommonApiPlugin extends H5CommonPlugin {
}
