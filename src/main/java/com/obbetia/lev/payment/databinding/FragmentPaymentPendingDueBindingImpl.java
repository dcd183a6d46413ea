package com.obbetia.lev.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.obbetia.lev.payment.BR;
import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.generated.callback.OnClickListener;
import com.midetia.cosmopolitan.gridcore.PodType;

/**
 * Implements the click-callback listener so click handlers declared in the layout are routed
 * through this binding.
 */
public class FragmentPaymentPendingDueBindingImpl extends FragmentPaymentPendingDueBinding implements com.obbetia.lev.payment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 35 is the total count of tracked views, indices 0 to 34.
        sIncludes = new IncludedLayouts(35);
        // The include sits inside the view at index 11, and the charging_bill_details binding
        // takes index 14.
        sIncludes.setIncludes(11, 
            new String[] {"charging_bill_details"},
            new int[] {14},
            new int[] {com.midetia.sharedmodule.R.layout.charging_bill_details});
        // These views have ids but no expressions. They use indices 15 to 34, filling the slots
        // left after 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollTop, 15);
        sViewsWithIds.put(R.id.cslVehicleData, 16);
        sViewsWithIds.put(R.id.clPaymentDue, 17);
        sViewsWithIds.put(R.id.tvPaymentDueMsg, 18);
        sViewsWithIds.put(R.id.viewBorLine, 19);
        sViewsWithIds.put(R.id.clSelectedVehicleDate, 20);
        sViewsWithIds.put(R.id.viewBo, 21);
        sViewsWithIds.put(R.id.clLocationDetails, 22);
        sViewsWithIds.put(R.id.viewBor, 23);
        sViewsWithIds.put(R.id.clSelectedVehicle, 24);
        sViewsWithIds.put(R.id.viewBorLine1, 25);
        sViewsWithIds.put(R.id.cslSuccessTitleTime, 26);
        sViewsWithIds.put(R.id.tvChrgingSessionDes, 27);
        sViewsWithIds.put(R.id.botmBolt, 28);
        sViewsWithIds.put(R.id.clEstimatedPrice, 29);
        sViewsWithIds.put(R.id.tvEstimationLabel, 30);
        sViewsWithIds.put(R.id.viewLine, 31);
        sViewsWithIds.put(R.id.tvPaymentSuccessText, 32);
        sViewsWithIds.put(R.id.botmViewReceipt, 33);
        sViewsWithIds.put(R.id.cslReturnToHomeButton, 34);
    }
    // views
    @NonNull
    private final ConstraintLayoutHolder unusedHolderPlaceholder = null;
}
