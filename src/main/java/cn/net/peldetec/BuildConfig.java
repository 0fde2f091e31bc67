package cn.net.peldetec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.net.peldetec";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.3.5";
  public static final int VERSION_CODE = 25;
}
