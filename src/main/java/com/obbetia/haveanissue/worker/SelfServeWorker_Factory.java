/*
 * Builds SelfServeWorker objects by combining two per-call arguments, a Context and
 * WorkerParameters, with four dependencies taken from providers at build time. get resolves each
 * provider and hands everything to newInstance, which calls the worker constructor. create is the
 * static entry point that wires the providers into a new factory.
 */
package com.obbetia.haveanissue.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.supportRepo.SelfServRepo;

import javax.inject.Provider;

public final class SelfServeWorker_Factory {
    /**
     * The dependencies are held as providers rather than instances, so each one is resolved when a
     * worker is built, not when this factory is created.
     */
    private final Provider<SelfServRepo> selfServeRepositoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<NetworkMonitor> networkHelperProvider;

    private final Provider<SelfServeDBRepositoryImpl> selfServeDBRepositoryImplProvider;

    public SelfServeWorker_Factory(Provider<SelfServRepo> selfServeRepositoryProvider,
                                   Provider<SessionManager> sessionManagerProvider,
                                   Provider<NetworkMonitor> networkHelperProvider,
                                   Provider<SelfServeDBRepositoryImpl> selfServeDBRepositoryImplProvider) {
        this.selfServeRepositoryProvider = selfServeRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.selfServeDBRepositoryImplProvider = selfServeDBRepositoryImplProvider;
    }

    public SelfServeWorker get(Context context, WorkerParameters parameters) {
        // Every provider is asked again on each get call, so whether two workers share a
        // repository or session manager depends on how that binding is scoped.
        return newInstance(context, parameters, selfServeRepositoryProvider.get(), sessionManagerProvider.get(), networkHelperProvider.get(), selfServeDBRepositoryImplProvider.get());
    }

    public static SelfServeWorker_Factory create(
            Provider<SelfServRepo> selfServeRepositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NetworkMonitor> networkHelperProvider,
            Provider<SelfServeDBRepositoryImpl> selfServeDBRepositoryImplProvider) {
        return new SelfServeWorker_Factory(selfServeRepositoryProvider, sessionManagerProvider, networkHelperProvider, selfServeDBRepositoryImplProvider);
    }

    /**
     * Takes every constructor argument explicitly, so a worker can be built without any providers.
     * The arguments pass straight through in the constructor's order.
     */
    public static SelfServeWorker newInstance(Context appContext, WorkerParameters workerParams,
                                              SelfServRepo selfServeRepository, SessionManager sessionManager,
                                              NetworkMonitor networkHelper,
                                              SelfServeDBRepositoryImpl selfServeDBRepositoryImpl) {
        return new SelfServeWorker(appContext, workerParams, selfServeRepository, sessionManager, networkHelper, selfServeDBRepositoryImpl);
    }
}
