/*
 * Declares the typed view handles and bindable inputs of the payment success screen, plus the
 * static entry points that build a binding from the payment_success_screen layout. Every inflate
 * and bind overload ends in a ViewDataBinding call with that layout id. That call creates the
 * concrete subclass and hands its mapped views to the protected constructor. Callers push data
 * through the four abstract setters, and the getters read back the protected fields those setters
 * fill. The view fields are final and set once, so a binding stays tied to the view tree it was
 * created from.
 */
package com.obbetia.lev.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.R;
import com.midetia.sharedmodule.data.model.ChargingBillDataModel;
import com.midetia.sharedmodule.data.model.DurationModel;
import com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding;

public abstract class PaymentSuccessScreenBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor. The subclass finds these
   * views in the layout by id or tag, so they stay non-null for the binding's whole life.
   */
  @NonNull
  public final View ViewDivLine;

  @NonNull
  public final AppCompatButton btnReturnToHome;

  /**
   * This is a nested binding for the included charging bill details layout, not a plain view. The
   * subclass forwards the bill model, the lifecycle owner and invalidation to it.
   */
  @NonNull
  public final ChargingBillDetailsBinding clBillDetailsItem;

  @NonNull
  public final ConstraintLayout clEstimatedPrice;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clSelectedVehicle;

  @NonNull
  public final ConstraintLayout clSelectedVehicleDate;

  @NonNull
  public final ConstraintLayout cslEstimatedData;

  @NonNull
  public final ConstraintLayout cslReturnToHomeButton;

  @NonNull
  public final ConstraintLayout cslVehicleData;

  @NonNull
  public final ImageView ivChargingDate;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPamSuccess;

  @NonNull
  public final AppCompatImageView ivSemiPrivateIconPamSuccess;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final NestedScrollView scrollTop;

  @NonNull
  public final TextView tvChargingDate;

  @NonNull
  public final TextView tvEmailInvoice;

  @NonNull
  public final TextView tvGoNative;

  @NonNull
  public final TextView tvPaidVia;

  @NonNull
  public final TextView tvPaymentSuccessSubText;

  @NonNull
  public final TextView tvPaymentSuccessText;

  @NonNull
  public final TextView tvPaymentTranId;

  @NonNull
  public final TextView tvSessionDetailsPamSuccess;

  @NonNull
  public final TextView tvSessionDetailsSubTextPamSuccess;

  @NonNull
  public final TextView tvSessionDetailsTextPamSuccess;

  @NonNull
  public final TextView tvTotalAmountPaid;

  @NonNull
  public final TextView tvTotalAmountPaidValue;

  @NonNull
  public final TextView tvVehicleNameFeedback;

  @NonNull
  public final View viewBo;

  @NonNull
  public final View viewBor;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viwDivPaymnetLine;

  /**
   * The four bindable fields hold the screen's inputs. Only the subclass setters write them; the
   * getters below and the subclass rebind pass read them.
   */
  @Bindable
  protected ChargingBillDataModel mBillDataModel;

  @Bindable
  protected DurationModel mSessionVehicleData;

  @Bindable
  protected String mChargerType;

  @Bindable
  protected View.OnClickListener mEmailInvoiceClickEvent;

  /**
   * Only the subclass calls this, passing views in exactly the order of this parameter list.
   * Swapping two arguments of the same type would compile and bind the wrong view.
   */
  protected PaymentSuccessScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ViewDivLine, AppCompatButton btnReturnToHome,
      ChargingBillDetailsBinding clBillDetailsItem, ConstraintLayout clEstimatedPrice,
      ConstraintLayout clLocationDetails, ConstraintLayout clSelectedVehicle,
      ConstraintLayout clSelectedVehicleDate, ConstraintLayout cslEstimatedData,
      ConstraintLayout cslReturnToHomeButton, ConstraintLayout cslVehicleData,
      ImageView ivChargingDate, ImageView ivLocation, AppCompatImageView ivPamSuccess,
      AppCompatImageView ivSemiPrivateIconPamSuccess, ImageView ivVehicle,
      NestedScrollView scrollTop, TextView tvChargingDate, TextView tvEmailInvoice,
      TextView tvGoNative, TextView tvPaidVia, TextView tvPaymentSuccessSubText,
      TextView tvPaymentSuccessText, TextView tvPaymentTranId,
      TextView tvSessionDetailsPamSuccess, TextView tvSessionDetailsSubTextPamSuccess,
      TextView tvSessionDetailsTextPamSuccess, TextView tvTotalAmountPaid,
      TextView tvTotalAmountPaidValue, TextView tvVehicleNameFeedback, View viewBo, View viewBor,
      View viewLine, View viwDivPaymnetLine) {
    // _localFieldCount tells the base class how many observable children it tracks. The subclass
    // passes 1, for the included bill details binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewDivLine = ViewDivLine;
    this.btnReturnToHome = btnReturnToHome;
    this.clBillDetailsItem = clBillDetailsItem;
    this.clEstimatedPrice = clEstimatedPrice;
    this.clLocationDetails = clLocationDetails;
    this.clSelectedVehicle = clSelectedVehicle;
    this.clSelectedVehicleDate = clSelectedVehicleDate;
    this.cslEstimatedData = cslEstimatedData;
    this.cslReturnToHomeButton = cslReturnToHomeButton;
    this.cslVehicleData = cslVehicleData;
    this.ivChargingDate = ivChargingDate;
    this.ivLocation = ivLocation;
    this.ivPamSuccess = ivPamSuccess;
    this.ivSemiPrivateIconPamSuccess = ivSemiPrivateIconPamSuccess;
    this.ivVehicle = ivVehicle;
    this.scrollTop = scrollTop;
    this.tvChargingDate = tvChargingDate;
    this.tvEmailInvoice = tvEmailInvoice;
    this.tvGoNative = tvGoNative;
    this.tvPaidVia = tvPaidVia;
    this.tvPaymentSuccessSubText = tvPaymentSuccessSubText;
    this.tvPaymentSuccessText = tvPaymentSuccessText;
    this.tvPaymentTranId = tvPaymentTranId;
    this.tvSessionDetailsPamSuccess = tvSessionDetailsPamSuccess;
    this.tvSessionDetailsSubTextPamSuccess = tvSessionDetailsSubTextPamSuccess;
    this.tvSessionDetailsTextPamSuccess = tvSessionDetailsTextPamSuccess;
    this.tvTotalAmountPaid = tvTotalAmountPaid;
    this.tvTotalAmountPaidValue = tvTotalAmountPaidValue;
    this.tvVehicleNameFeedback = tvVehicleNameFeedback;
    this.viewBo = viewBo;
    this.viewBor = viewBor;
    this.viewLine = viewLine;
    this.viwDivPaymnetLine = viwDivPaymnetLine;
  }

  /**
   * The subclass implements this by storing the value, marking it dirty and scheduling a rebind.
   * Null is allowed: the bill texts are then bound with null and the email invoice text is hidden.
   */
  public abstract void setBillDataModel(@Nullable ChargingBillDataModel billDataModel);

  @Nullable
  public ChargingBillDataModel getBillDataModel() {
    // Returns the last value set, or null if nothing has been set; it never reads from the views.
    return mBillDataModel;
  }

  public abstract void setSessionVehicleData(@Nullable DurationModel sessionVehicleData);

  @Nullable
  public DurationModel getSessionVehicleData() {
    return mSessionVehicleData;
  }

  public abstract void setChargerType(@Nullable String chargerType);

  @Nullable
  public String getChargerType() {
    return mChargerType;
  }

  /**
   * The listener is attached to the email invoice text only on the next rebind, so it has no
   * effect until pending bindings run.
   */
  public abstract void setEmailInvoiceClickEvent(@Nullable View.OnClickListener emailInvoiceClickEvent);

  @Nullable
  public View.OnClickListener getEmailInvoiceClickEvent() {
    return mEmailInvoiceClickEvent;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding DataBindingUtil builds, and the generic type argument
    // fixes the returned type.
    return ViewDataBinding.<PaymentSuccessScreenBinding>inflateInternal(inflater, R.layout.payment_success_screen, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root element's layout parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentSuccessScreenBinding>inflateInternal(inflater, R.layout.payment_success_screen, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of a
   * payment_success_screen layout, because that layout id is what gets passed to the lookup.
   */
  public static PaymentSuccessScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSuccessScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, which is why the result is cast here;
    // the component argument is passed through unchanged.
    return (PaymentSuccessScreenBinding)bind(component, view, R.layout.payment_success_screen);
  }
}
