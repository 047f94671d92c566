package com.rentevo.oceantales.global;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
