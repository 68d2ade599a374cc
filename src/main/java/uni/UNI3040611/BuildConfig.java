package uni.UNI3040611;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.UNI3040611";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "106";
  public static final int VERSION_CODE = 106;
}
