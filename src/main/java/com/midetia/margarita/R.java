package com.midetia.margarita;

public final class R {
  private R() {
  }
}
