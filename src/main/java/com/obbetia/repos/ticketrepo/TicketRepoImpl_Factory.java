/*
 * Builds TicketRepoImpl from an Android Context plus a SafeApiRequest, SessionManager,
 * TicketService and KmmApiHelper, each reached through its own Provider. At runtime the path goes
 * through get, which queries the five Providers and passes their values to newInstance. Tests or
 * manual wiring can skip the Providers by calling newInstance with ready objects. create lets
 * graph code build the factory without calling the constructor.
 */
package com.obbetia.repos.ticketrepo;

import android.content.Context;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.network.api.TicketService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TicketRepoImpl_Factory implements Factory<TicketRepoImpl> {
  // Supplies whichever Context the binding provides. This factory does not choose between an
  // application and an activity Context, so the lifetime of the repository's Context is decided
  // where the Provider is bound.
  private final Provider<Context> contextProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TicketService> ticketServiceProvider;

  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public TicketRepoImpl_Factory(Provider<Context> contextProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.contextProvider = contextProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public TicketRepoImpl get() {
    // Each call makes five Provider lookups in constructor order and then builds one new
    // repository.
    return newInstance(contextProvider.get(), safeApiRequestProvider.get(), sessionManagerProvider.get(), ticketServiceProvider.get(), kmmApiHelperProvider.get());
  }

  public static TicketRepoImpl_Factory create(Provider<Context> contextProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TicketService> ticketServiceProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new TicketRepoImpl_Factory(contextProvider, safeApiRequestProvider, sessionManagerProvider, ticketServiceProvider, kmmApiHelperProvider);
  }

  public static TicketRepoImpl newInstance(Context context, SafeApiRequest safeApiRequest,
      SessionManager sessionManager, TicketService ticketService, KmmApiHelper kmmApiHelper) {
    return new TicketRepoImpl(context, safeApiRequest, sessionManager, ticketService, kmmApiHelper);
  }
}
