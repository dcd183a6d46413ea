package com.obbetia.room;

/** @noinspection ALL*/
public final class R {
  private R() {}
}
