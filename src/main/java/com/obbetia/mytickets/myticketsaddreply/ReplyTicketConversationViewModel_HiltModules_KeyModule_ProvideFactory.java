/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, and get() boxes its true result. create()
 * returns one shared instance held in a nested class, which the JVM initializes on the first
 * create() call.
 */
package com.obbetia.mytickets.myticketsaddreply;

import dagger.internal.Factory;

public final class ReplyTicketConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReplyTicketConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReplyTicketConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReplyTicketConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplyTicketConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
