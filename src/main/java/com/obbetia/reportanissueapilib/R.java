package com.obbetia.reportanissueapilib;

public final class R {
  private R() {
  }
}
