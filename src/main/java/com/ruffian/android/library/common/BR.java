package com.ruffian.android.library.common;

/**
 * Ids of the common library's data binding variables; presenter keeps the app's id for it.
 */
public class BR {
  public static final int _all = 0;

  public static final int presenter = 17;
}
