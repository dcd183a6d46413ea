package com.midetia.cosmopolitan;

public final class R {
  private R() {
  }
}
