package com.midetia.helpers;

public final class R {
  private R() {
  }
}
