package com.syribex.wcflyakeed;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.syribex.wcflyakeed";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 13;
    public static final String VERSION_NAME = "4.3.0";
    public static final String SUPPLIER = "6";
}
