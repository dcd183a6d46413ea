package com.midetia.coronalite;

public final class R {
  private R() {
  }
}
