package com.renratix.outings;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.renratix.outingssilverclub";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "silverclub";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.7.2";
    public static final String base_url = "https://api.example/";
}
