package com.midetia.coffee;

public final class R {
  private R() {
  }
}
