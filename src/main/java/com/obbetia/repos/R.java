package com.obbetia.repos;

public final class R {
  private R() {
  }
}
