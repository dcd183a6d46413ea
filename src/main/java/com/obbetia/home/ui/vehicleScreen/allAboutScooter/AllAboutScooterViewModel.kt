/*
 * Turns the screen's three click events into navigation effects and analytics records. State
 * starts with loading set to false, and no event here changes it. Each branch first emits its
 * effect through setEffect and then logs an analytics event.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter

import android.app.Application
import com.obbetia.base.BaseViewModel
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AllAboutScooterViewModel @Inject constructor(
    @ApplicationInstance app: Application

) : BaseViewModel<AllAboutScooterContract.State, AllAboutScooterContract.Event, AllAboutScooterContract.Effect>(
    app
) {

    override fun setInitialState() =
        AllAboutScooterContract.State(loading = false)

    /**
     * The when is exhaustive over the sealed Event class, so adding an event will not compile
     * until it gets a branch here.
     */
    override fun handleEvents(event: AllAboutScooterContract.Event) {
        when (event) {
            AllAboutScooterContract.Event.VehicleManualClick -> {
                setEffect {
                    AllAboutScooterContract.Effect.Navigation.VehicleManualClicked
                }
                logAnalyticEvent(
                    eventName = "about_scooter_vehicle_manual",
                    EventType.CLICKED
                )
            }
            AllAboutScooterContract.Event.WarrantyClick -> {
                setEffect {
                    AllAboutScooterContract.Effect.Navigation.WarrantyClicked
                }
                // Unlike the other two branches, this call passes only the event name, so the
                // event type is whatever logAnalyticEvent uses when none is given.
                logAnalyticEvent(
                    eventName = "about_scooter_warranty_clicked"
                )
            }
            AllAboutScooterContract.Event.OnBackClick -> {
                setEffect {
                    AllAboutScooterContract.Effect.Navigation.Back
                }
                logAnalyticEvent(
                    eventName = "about_scooter_back",
                    EventType.CLICKED
                )
            }
        }
    }
}
