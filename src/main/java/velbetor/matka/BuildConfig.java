package velbetor.matka;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "velbetor.matka";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  // Fields from build type: release
  public static final boolean DEV_ENVIRONMENT = true;
  public static final boolean LOGS = true;
  public static final boolean TEST_ADS = false;
}
