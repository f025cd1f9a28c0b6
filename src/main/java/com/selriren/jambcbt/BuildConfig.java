package com.selriren.jambcbt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
