package com.renritia.scareprankslite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
