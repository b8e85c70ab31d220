package com.sollelin.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
