/*
 * Builds a new ReplyTicketConversationViewModel on each get(). It resolves the Application,
 * SessionManager and TicketRepo Providers at call time and hands them to newInstance(), the only
 * place that calls the ViewModel constructor. create() is a static equivalent of the constructor.
 */
package com.obbetia.mytickets.myticketsaddreply;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.ticketrepo.TicketRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyTicketConversationViewModel_Factory implements Factory<ReplyTicketConversationViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TicketRepo> ticketRepoProvider;

  public ReplyTicketConversationViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<TicketRepo> ticketRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ticketRepoProvider = ticketRepoProvider;
  }

  @Override
  public ReplyTicketConversationViewModel get() {
    // Providers are read in constructor order. A Provider that throws stops construction and the
    // exception reaches the caller, so no partly built ViewModel is returned.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), ticketRepoProvider.get());
  }

  public static ReplyTicketConversationViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<TicketRepo> ticketRepoProvider) {
    return new ReplyTicketConversationViewModel_Factory(appProvider, sessionManagerProvider, ticketRepoProvider);
  }

  public static ReplyTicketConversationViewModel newInstance(Application app,
      SessionManager sessionManager, TicketRepo ticketRepo) {
    return new ReplyTicketConversationViewModel(app, sessionManager, ticketRepo);
  }
}
