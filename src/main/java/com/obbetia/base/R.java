package com.obbetia.base;

public final class R {
  private R() {
  }
}
