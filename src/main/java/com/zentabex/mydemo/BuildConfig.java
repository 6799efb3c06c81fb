package com.zentabex.mydemo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
