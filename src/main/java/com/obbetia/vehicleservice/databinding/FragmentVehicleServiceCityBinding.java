/*
 * Holds references to the views of the fragment_vehicle_service_city layout and one bindable
 * OnClick handler, and offers static factories that inflate or bind that layout. The overloads
 * without a component pass DataBindingUtil's default component to the ones that take one. Those
 * hand the layout id to ViewDataBinding.inflateInternal or to the base bind and cast the result.
 * The constructor receives each view already looked up by the concrete subclass. setOnClick is
 * abstract so the subclass can store the handler, mark it dirty and request a rebind.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;

public abstract class FragmentVehicleServiceCityBinding extends ViewDataBinding {

    @NonNull
    public final TextView autoCompET;

    @NonNull
    public final View borderRightSideView;

    @NonNull
    public final View borderView;

    @NonNull
    public final LinearLayout cityDataLayout;

    @NonNull
    public final ConstraintLayout cityListLayout;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ConstraintLayout orTextLayout;

    @NonNull
    public final TextView orTextView;

    @NonNull
    public final ConstraintLayout scooterLocationLayout;

    @NonNull
    public final CardView searchCardView;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Nested binding for the included banner layout, not a plain view; the subclass builds it from
     * the included layout's root view.
     */
    @NonNull
    public final UnlockCopilotBannerBinding unlockCopilotBanner;

    @NonNull
    public final TextView useScooterLocationTextView;

    /**
     * The subclass stores the handler in mOnClick and requests a rebind; the click callbacks read
     * mOnClick at click time, so a new handler takes effect on the next click.
     */
    public abstract void setOnClick(@Nullable OnClick onClick);

    @Nullable
    public OnClick getOnClick() {
        return this.mOnClick;
    }

    /**
     * localFieldCount is the number of observable child fields the base class tracks; the city
     * subclass passes 0 because it observes none.
     */
    protected FragmentVehicleServiceCityBinding(Object bindingComponent, View root, int localFieldCount, TextView autoCompET, View borderRightSideView, View borderView, LinearLayout cityDataLayout, ConstraintLayout cityListLayout, ImageView locationIcon, ConstraintLayout orTextLayout, TextView orTextView, ConstraintLayout scooterLocationLayout, CardView searchCardView, ImageView searchIcon, UnlockCopilotBannerBinding unlockCopilotBinding, TextView useScooterLocationTextView) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompET = autoCompET;
        this.borderRightSideView = borderRightSideView;
        this.borderView = borderView;
        this.cityDataLayout = cityDataLayout;
        this.cityListLayout = cityListLayout;
        this.locationIcon = locationIcon;
        this.orTextLayout = orTextLayout;
        this.orTextView = orTextView;
        this.scooterLocationLayout = scooterLocationLayout;
        this.searchCardView = searchCardView;
        this.searchIcon = searchIcon;
        this.unlockCopilotBanner = unlockCopilotBinding;
        this.useScooterLocationTextView = useScooterLocationTextView;
    }

    /**
     * Current click handler; null is allowed and turns both click callbacks into no-ops.
     */
    @Bindable
    @Nullable
    protected OnClick mOnClick;

    @NonNull
    public static FragmentVehicleServiceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleServiceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed here is the one this binding type is built
        // for; root and attachToRoot are used as LayoutInflater uses them.
        return (FragmentVehicleServiceCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_service_city, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVehicleServiceCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleServiceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (FragmentVehicleServiceCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_service_city, null, false, component);
    }

    public static FragmentVehicleServiceCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleServiceCityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast relies on that view coming from
        // fragment_vehicle_service_city.
        return (FragmentVehicleServiceCityBinding) bind(component, view, R.layout.fragment_vehicle_service_city);
    }
}
