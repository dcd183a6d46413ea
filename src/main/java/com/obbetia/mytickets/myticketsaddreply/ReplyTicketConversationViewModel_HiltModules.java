/*
 * Registers ReplyTicketConversationViewModel with Hilt's ViewModel maps. BindsModule puts the
 * injected instance into a map of ViewModels keyed by its class. KeyModule puts true under the
 * same key, so the key map records the class as registered.
 */
package com.obbetia.mytickets.myticketsaddreply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReplyTicketConversationViewModel_HiltModules {
  private ReplyTicketConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReplyTicketConversationViewModel.class)
    public abstract ViewModel binds(
        ReplyTicketConversationViewModel replyTicketConversationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReplyTicketConversationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
