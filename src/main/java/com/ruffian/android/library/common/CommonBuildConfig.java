package com.ruffian.android.library.common;

/**
 * The common library's build values: those of the app it is built into.
 */
public final class CommonBuildConfig {
  public static final int VERSION_CODE = cn.net.peldetec.BuildConfig.VERSION_CODE;
}
