/*
 * Declares the Dagger component tree that Hilt uses for this application. It has one root
 * singleton component and nested subcomponents for the activity-retained, ViewModel, activity,
 * fragment, view, view-with-fragment and service lifetimes. Parents are linked to children only by
 * the small builder modules at the bottom: each one names a single subcomponent and binds that
 * subcomponent's Builder to the matching Hilt builder interface. Control runs top-down. The root
 * builds retained and service components, the retained one builds activity and ViewModel
 * components, the activity one builds fragment and view components, and the fragment one builds
 * view-with-fragment components. The interface and module lists on each class decide which Android
 * classes get field injection and which bindings each level can see.
 */
package com.peldedex;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.obbetia.account.ui.account.AccountViewModel_HiltModules;
import com.obbetia.account.ui.editProfile.EditProfileViewModel_HiltModules;
import com.obbetia.account.ui.manageAccount.ManageAccountViewModel_HiltModules;
import com.obbetia.account.ui.notification.NotificationViewModel_HiltModules;
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAViewModel_HiltModules;
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceViewModel_HiltModules;
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateViewModel_HiltModules;
import com.obbetia.auth.ui.login.email.EmailLoginViewModel_HiltModules;
import com.obbetia.auth.ui.login.number.NumberLoginViewModel_HiltModules;
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundViewModel_HiltModules;
import com.obbetia.auth.ui.otp.OTPViewModel_HiltModules;
import com.obbetia.auth.ui.signup.SignupViewModel_HiltModules;
import com.obbetia.bluetooth.di.BluetoothModule;
import com.obbetia.bluetooth.ui.addscooterinst.AddScooterInstViewModel_HiltModules;
import com.obbetia.bluetooth.ui.callreject.CallRejectViewModel_HiltModules;
import com.obbetia.bluetooth.ui.connectivity.ConnectivityViewModel_HiltModules;
import com.obbetia.bluetooth.ui.pair.PairViewModel_HiltModules;
import com.obbetia.bluetooth.ui.permission.PermissionViewModel_HiltModules;
import com.obbetia.bluetooth.ui.permission.RedirectPermissionViewModel_HiltModules;
import com.obbetia.bluetooth.ui.scan.ScanViewModel_HiltModules;
import com.obbetia.camera.AtherCameraActivity_GeneratedInjector;
import com.obbetia.ci.ui.home.CIHomeViewModel_HiltModules;
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreViewModel_HiltModules;
import com.obbetia.ci.ui.payment.CIPaymentViewModel_HiltModules;
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesViewModel_HiltModules;
import com.obbetia.common.di.SharedModule;
import com.obbetia.common.di.SharedModuleEntryPoint;
import com.obbetia.designsystem.components.bottomsheets.viewmodel.BottomSheetViewModel_HiltModules;
import com.obbetia.emergencyfeatures.MainActivity_GeneratedInjector;
import com.obbetia.firebase.di.FirebaseModule;
import com.obbetia.halo.ui.connectedDevice.HaloConnectedViewModel_HiltModules;
import com.obbetia.halo.ui.scan.HaloScanViewModel_HiltModules;
import com.obbetia.haveanissue.SupportViewModel_HiltModules;
import com.obbetia.haveanissue.di.DatabaseModule;
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel_HiltModules;
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssuesSubListFragment_GeneratedInjector;
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity_GeneratedInjector;
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueFragment_GeneratedInjector;
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel_HiltModules;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueFragment_GeneratedInjector;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel_HiltModules;
import com.obbetia.haveanissue.worker.SelfServeWorker_HiltModule;
import com.obbetia.home.ui.document.detailDocument.DetailDocumentViewModel_HiltModules;
import com.obbetia.home.ui.document.manageDocument.ManageDocumentViewModel_HiltModules;
import com.obbetia.home.ui.home.HomeViewModel_HiltModules;
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackViewModel_HiltModules;
import com.obbetia.home.ui.scooterLink.ScooterLinkViewModel_HiltModules;
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterViewModel_HiltModules;
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenViewModel_HiltModules;
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyViewModel_HiltModules;
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQViewModel_HiltModules;
import com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueFragment_GeneratedInjector;
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusFragment_GeneratedInjector;
import com.obbetia.maps.di.AtherMapEntryPoint;
import com.obbetia.maps.di.AtherMapModule;
import com.obbetia.maps.di.AtherMapModuleBinding;
import com.obbetia.maps.di.MMIKeysEntryPoint;
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationViewModel_HiltModules;
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel_HiltModules;
import com.obbetia.mytickets.myticketslist.MyTicketsListViewModel_HiltModules;
import com.obbetia.network.di.NetworkModule;
import com.obbetia.networkutils.di.NetworkUtilsModule;
import com.obbetia.pwa.ui.pwa.PWAViewModel_HiltModules;
import com.obbetia.repos.di.RepoBindings;
import com.obbetia.repos.di.RepoModule;
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel_HiltModules;
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightViewModel_HiltModules;
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel_HiltModules;
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel_HiltModules;
import com.obbetia.subscription.di.SubscriptionModule;
import com.obbetia.subscription.ui.SubscriptionViewModel_HiltModules;
import com.obbetia.vehicleservice.VehicleServiceActivity_GeneratedInjector;
import com.obbetia.vehicleservice.ui.destinationHolders.PwaHolderFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.destinationHolders.SavedPlaceHolderFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.destinationHolders.TripPlannerHolderFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.searchPlaces.SearchPlacesFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceViewModel_HiltModules;
import com.obbetia.vehicleservice.ui.vehicleServiceCityList.VehicleServiceCityFragment_GeneratedInjector;
import com.obbetia.vehicleservice.ui.vehicleServiceCityList.VehicleServiceCityViewModel_HiltModules;
import com.obbetia.vehicleservice.ui.vehicleServiceMap.VehicleServiceMapFragment_GeneratedInjector;
import com.midetia.helpers.di.HelperModuleEntryPoint;
import com.midetia.scancharge.view.ui.activity.AtherScanActivity_GeneratedInjector;
import com.midetia.scancharge.view.ui.activity.ScanActivityViewModel_HiltModules;
import com.midetia.scancharge.view.ui.scan.ScanFragment_GeneratedInjector;
import com.midetia.scancharge.view.ui.startCharging.StartChargingFragment_GeneratedInjector;
import com.midetia.scooternavigation.ui.savedplace.AddPlaceViewModel_HiltModules;
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceViewModel_HiltModules;
import com.midetia.scooternavigation.ui.search.SearchViewModel_HiltModules;
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel_HiltModules;
import com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA_GeneratedInjector;
import com.peldedex.di.AppModule;
import com.peldedex.services.firebasemessaging.FirebaseMessaging_GeneratedInjector;
import com.peldedex.services.notificationmanager.ChargeForegroundService_GeneratedInjector;
import com.peldedex.ui.main.MainViewModel_HiltModules;
import com.peldedex.ui.onboarding.OnboardingViewModel_HiltModules;
import com.peldedex.ui.splash.SplashViewModel_HiltModules;
import com.peldedex.workers.TripPlannerMarkerWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the component types and builder modules; it declares no fields or
 * logic of its own.
 */
public final class AtherApp_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated, so all use goes through the
   * static nested types.
   */
  private AtherApp_HiltComponents() {
  }

  /**
   * Innermost component, for views that are created inside a fragment. It is a child of FragmentC
   * because ViewWithFragmentCBuilderModule is installed there, so it can resolve fragment,
   * activity, retained and singleton bindings. It lists no modules and no injector interfaces, so
   * it adds no bindings of its own and has no inject methods for any concrete class.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Abstract builder that Dagger implements. ViewWithFragmentCBuilderModule binds it to
     * ViewWithFragmentComponentBuilder, which lets the generic view manager create this component
     * without knowing its concrete type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. Each
   * *_Fragment_GeneratedInjector interface here adds an inject method for one fragment type, and a
   * fragment missing from this list has no inject method on the component. Installing
   * ViewWithFragmentCBuilderModule makes the view-with-fragment builder resolvable here, which is
   * what the ViewWithFragmentComponentBuilderEntryPoint interface exposes to the view manager.
   * DefaultViewModelFactories.FragmentEntryPoint exposes what the fragment-level default ViewModel
   * factory needs.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements IssuesSubListFragment_GeneratedInjector, HaveAnIssueFragment_GeneratedInjector, SubIssueFragment_GeneratedInjector, PaymentPendingDueFragment_GeneratedInjector, PaymentStatusFragment_GeneratedInjector, PwaHolderFragment_GeneratedInjector, SavedPlaceHolderFragment_GeneratedInjector, TripPlannerHolderFragment_GeneratedInjector, SearchPlacesFragment_GeneratedInjector, VehicleServiceFragment_GeneratedInjector, VehicleServiceCityFragment_GeneratedInjector, VehicleServiceMapFragment_GeneratedInjector, ScanFragment_GeneratedInjector, StartChargingFragment_GeneratedInjector, WebviewFragmentPWA_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for FragmentC. FragmentCBuilderModule binds it as FragmentComponentBuilder, and the
    // activity's FragmentComponentBuilderEntryPoint reaches it through that binding when a
    // fragment attaches.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component for views attached directly to an activity. It is a child of ActivityC
   * through ViewCBuilderModule, so it sees activity bindings but never fragment ones. It has no
   * modules or injector interfaces, so it only passes its parents' bindings through.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC. It is reached as ViewComponentBuilder through the binding in
     * ViewCBuilderModule and the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each module list entry ending in BindsModule contributes one ViewModel into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Each of these has a KeyModule
   * partner in ActivityRetainedC, listed in the same order, so a new ViewModel needs an entry in
   * both lists. Two SupportViewModel_HiltModules come from different packages, so one is written
   * fully qualified to avoid a simple-name clash. BluetoothModule is installed only here, so its
   * bindings can be injected into ViewModels but not into activities, fragments, services or
   * singletons.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          com.obbetia.support.ui.support.SupportViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          AddOrUpdateViewModel_HiltModules.BindsModule.class,
          EmailLoginViewModel_HiltModules.BindsModule.class,
          MultipleEmailFoundViewModel_HiltModules.BindsModule.class,
          NumberLoginViewModel_HiltModules.BindsModule.class,
          OTPViewModel_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          AllHighlightsViewModel_HiltModules.BindsModule.class,
          MonthlyHighlightViewModel_HiltModules.BindsModule.class,
          PreviousRidesViewModel_HiltModules.BindsModule.class,
          RideDetailsViewModel_HiltModules.BindsModule.class,
          CIHomeViewModel_HiltModules.BindsModule.class,
          CIKnowMoreViewModel_HiltModules.BindsModule.class,
          CIPaymentViewModel_HiltModules.BindsModule.class,
          SafetyGuidelinesViewModel_HiltModules.BindsModule.class,
          IssueSublistViewModel_HiltModules.BindsModule.class,
          HaveAnIssueViewModel_HiltModules.BindsModule.class,
          SubIssueViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          VehicleServiceCityViewModel_HiltModules.BindsModule.class,
          VehicleServiceViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MyTicketConversationViewModel_HiltModules.BindsModule.class,
          MyTicketsListViewModel_HiltModules.BindsModule.class,
          ReplyTicketConversationViewModel_HiltModules.BindsModule.class,
          AddScooterInstViewModel_HiltModules.BindsModule.class,
          CallRejectViewModel_HiltModules.BindsModule.class,
          ConnectivityViewModel_HiltModules.BindsModule.class,
          PairViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          RedirectPermissionViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          BottomSheetViewModel_HiltModules.BindsModule.class,
          DetailDocumentViewModel_HiltModules.BindsModule.class,
          ManageDocumentViewModel_HiltModules.BindsModule.class,
          ScooterLinkViewModel_HiltModules.BindsModule.class,
          AllAboutScooterViewModel_HiltModules.BindsModule.class,
          FAQViewModel_HiltModules.BindsModule.class,
          VehicleScreenViewModel_HiltModules.BindsModule.class,
          WarrantyViewModel_HiltModules.BindsModule.class,
          HaloConnectedViewModel_HiltModules.BindsModule.class,
          HaloScanViewModel_HiltModules.BindsModule.class,
          LiveLocationTrackViewModel_HiltModules.BindsModule.class,
          PWAViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          ManageAccountViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          ScooterOTAViewModel_HiltModules.BindsModule.class,
          VoiceAssistanceViewModel_HiltModules.BindsModule.class,
          BluetoothModule.class,
          ScanActivityViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          AddPlaceViewModel_HiltModules.BindsModule.class,
          SavedPlaceViewModel_HiltModules.BindsModule.class,
          TripPlannerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for ViewModelC. ViewModelCBuilderModule, installed in ActivityRetainedC, binds it as
    // ViewModelComponentBuilder. For example, a request for HomeViewModel passes its key check at
    // retained level, builds a fresh ViewModelC through this builder, and then takes the instance
    // contributed by HomeViewModel's BindsModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC through ActivityCBuilderModule. Each
   * activity injector interface adds one inject method. Two of them share the simple name
   * MainActivity_GeneratedInjector, so the com.peldedex one is written fully qualified.
   * FragmentCBuilderModule and ViewCBuilderModule make this component the parent of FragmentC and
   * ViewC, which is what the FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint
   * interfaces depend on. The ActivityEntryPoint and ActivityCreatorEntryPoint interfaces expose
   * what the activity's ViewModel factory needs.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AtherCameraActivity_GeneratedInjector, MainActivity_GeneratedInjector, HaveAnIssueActivity_GeneratedInjector, VehicleServiceActivity_GeneratedInjector, AtherScanActivity_GeneratedInjector, com.peldedex.ui.main.MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for ActivityC. It is reached as ActivityComponentBuilder via ActivityCBuilderModule
    // and the ActivityComponentBuilderEntryPoint on ActivityRetainedC. That path runs once for
    // each activity instance before its inject method is called.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives configuration changes of one activity, a child of SingletonC through
   * ActivityRetainedCBuilderModule. ActivityCBuilderModule and ViewModelCBuilderModule make it the
   * parent of both ActivityC and ViewModelC, so a ViewModel and its activity can share
   * retained-scope bindings but not each other's. The KeyModule entries register which ViewModel
   * classes the Hilt factory handles. Each KeyModule matches a BindsModule in ViewModelC, in the
   * same order, and the two lists have to stay paired.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          com.obbetia.support.ui.support.SupportViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          AddOrUpdateViewModel_HiltModules.KeyModule.class,
          EmailLoginViewModel_HiltModules.KeyModule.class,
          MultipleEmailFoundViewModel_HiltModules.KeyModule.class,
          NumberLoginViewModel_HiltModules.KeyModule.class,
          OTPViewModel_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          AllHighlightsViewModel_HiltModules.KeyModule.class,
          MonthlyHighlightViewModel_HiltModules.KeyModule.class,
          PreviousRidesViewModel_HiltModules.KeyModule.class,
          RideDetailsViewModel_HiltModules.KeyModule.class,
          CIHomeViewModel_HiltModules.KeyModule.class,
          CIKnowMoreViewModel_HiltModules.KeyModule.class,
          CIPaymentViewModel_HiltModules.KeyModule.class,
          SafetyGuidelinesViewModel_HiltModules.KeyModule.class,
          IssueSublistViewModel_HiltModules.KeyModule.class,
          HaveAnIssueViewModel_HiltModules.KeyModule.class,
          SubIssueViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          VehicleServiceCityViewModel_HiltModules.KeyModule.class,
          VehicleServiceViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MyTicketConversationViewModel_HiltModules.KeyModule.class,
          MyTicketsListViewModel_HiltModules.KeyModule.class,
          ReplyTicketConversationViewModel_HiltModules.KeyModule.class,
          AddScooterInstViewModel_HiltModules.KeyModule.class,
          CallRejectViewModel_HiltModules.KeyModule.class,
          ConnectivityViewModel_HiltModules.KeyModule.class,
          PairViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          RedirectPermissionViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          BottomSheetViewModel_HiltModules.KeyModule.class,
          DetailDocumentViewModel_HiltModules.KeyModule.class,
          ManageDocumentViewModel_HiltModules.KeyModule.class,
          ScooterLinkViewModel_HiltModules.KeyModule.class,
          AllAboutScooterViewModel_HiltModules.KeyModule.class,
          FAQViewModel_HiltModules.KeyModule.class,
          VehicleScreenViewModel_HiltModules.KeyModule.class,
          WarrantyViewModel_HiltModules.KeyModule.class,
          HaloConnectedViewModel_HiltModules.KeyModule.class,
          HaloScanViewModel_HiltModules.KeyModule.class,
          LiveLocationTrackViewModel_HiltModules.KeyModule.class,
          PWAViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ManageAccountViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          ScooterOTAViewModel_HiltModules.KeyModule.class,
          VoiceAssistanceViewModel_HiltModules.KeyModule.class,
          ScanActivityViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          AddPlaceViewModel_HiltModules.KeyModule.class,
          SavedPlaceViewModel_HiltModules.KeyModule.class,
          TripPlannerViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder for ActivityRetainedC. It is reached through ActivityRetainedCBuilderModule in
    // SingletonC and the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, a child of SingletonC through ServiceCBuilderModule. It has no
   * modules of its own, so the two listed services can be injected only with singleton bindings.
   * Each injector interface adds the inject method for one service class.
   */
  @Subcomponent
  public abstract static class ServiceC implements FirebaseMessaging_GeneratedInjector, ChargeForegroundService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC. It is reached as ServiceComponentBuilder through ServiceCBuilderModule
     * and the ServiceComponentBuilderEntryPoint on SingletonC when a listed service is created.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          AtherMapModule.class,
          AtherMapModuleBinding.class,
          FirebaseModule.class,
          NetworkModule.class,
          NetworkUtilsModule.class,
          RepoBindings.class,
          RepoModule.class,
          SubscriptionModule.class,
          SharedModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          SelfServeWorker_HiltModule.class,
          TripPlannerMarkerWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AtherApp_GeneratedInjector, SharedModuleEntryPoint, AtherMapEntryPoint, MMIKeysEntryPoint, HelperModuleEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Returns the concrete builder as ViewWithFragmentComponentBuilder, which is the type
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint hands out.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is built as a child of exactly one activity
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under the type that FragmentComponentManager requests through
     * ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a sibling of FragmentC rather than its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder for ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a ViewModelC sees retained and singleton bindings but no
   * activity or fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, which the activity-side ViewModel
     * creator uses each time it builds a Hilt ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC. Every ActivityC shares one retained parent across recreations
   * of the same activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder for ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so the retained component and everything below it can resolve
   * application-wide bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder for SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root with no
   * activity-level parent.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder. ServiceComponentManager reaches it
     * through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
