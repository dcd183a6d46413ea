/*
 * Tells Hilt which concrete class to supply whenever one of the repository interfaces is injected.
 * Each abstract @Binds method maps its parameter type (the implementation) to its return type (the
 * interface), and Hilt builds the implementation through that class's own injectable constructor.
 * Installing the module in SingletonComponent makes the bindings visible application-wide, but it
 * does not by itself make a repository a single instance; that depends on scope annotations on the
 * implementation classes.
 */
package com.obbetia.repos.di

import com.obbetia.repos.authrepo.AuthRepo
import com.obbetia.repos.authrepo.AuthRepoImpl
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.obbetia.repos.chargingRepo.ChargingRepoImpl
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.cirepo.CIRepoImpl
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.repos.rideStatsRepo.RideStatsRepoImpl
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.scooterrepo.ScooterRepoImpl
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepo
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepoImpl
import com.obbetia.repos.supportRepo.SelfServRepo
import com.obbetia.repos.supportRepo.SelfServRepoImpl
import com.obbetia.repos.ticketrepo.TicketRepo
import com.obbetia.repos.ticketrepo.TicketRepoImpl
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.obbetia.repos.tprepo.TripPlannerV4RepoImpl
import com.obbetia.repos.universalconfigrepo.UniversalConfigRepo
import com.obbetia.repos.universalconfigrepo.UniversalRepoImpl
import com.obbetia.repos.userrepo.UserRepo
import com.obbetia.repos.userrepo.UserRepoImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepoBindings {
    @Binds
    abstract fun bindAuthRepo(authRepoImpl: AuthRepoImpl): AuthRepo

    @Binds
    abstract fun bindScooterRepo(scooterRepoImpl: ScooterRepoImpl): ScooterRepo

    /**
     * Every TripPlannerRepo consumer receives the V4 implementation; changing the parameter type
     * switches them all at once.
     */
    @Binds
    abstract fun bindTripPlannerRepo(tripPlannerV4RepoImpl: TripPlannerV4RepoImpl): TripPlannerRepo

    @Binds
    abstract fun bindCIRepo(ciRepoImpl: CIRepoImpl): CIRepo

    @Binds
    abstract fun bindSelfServRepo(selfServRepoImpl: SelfServRepoImpl): SelfServRepo

    @Binds
    abstract fun bindServiceCenterRepo(serviceCenterRepoImpl: ServiceCenterRepoImpl): ServiceCenterRepo

    @Binds
    abstract fun bindUserRepo(userRepoImpl: UserRepoImpl): UserRepo

    @Binds
    abstract fun bindRideStatsRepo(rideStatsRepoImpl: RideStatsRepoImpl): RideStatsRepo

    @Binds
    abstract fun bindTicketRepo(ticketRepoImpl: TicketRepoImpl): TicketRepo

    @Binds
    abstract fun bindChargingRepo(chargingRepoImpl: ChargingRepoImpl): ChargingRepo

    /**
     * The interface and implementation names differ here, so search by this binding rather than by
     * name when tracing config lookups.
     */
    @Binds
    abstract fun bindUniversalConfigRepo(universalRepoImpl: UniversalRepoImpl): UniversalConfigRepo
}
