/*
 * Declares the binding for the self_serv_video_view_popup layout. It holds four view references
 * filled once at construction, plus an OnClick handler and a SubIssueViewModel that subclasses
 * store through the abstract setters. The static inflate and bind methods create instances through
 * ViewDataBinding, and the shorter overloads pass DataBindingUtil's default component.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;
import com.obbetia.haveanissue.utils.OnClick;

public abstract class SelfServVideoViewPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView collapseButton;
    @NonNull
    public final VideoView dialogVideoView;
    @NonNull
    public final RelativeLayout videoViewPopup;
    @NonNull
    public final FrameLayout videoViewWrapper;
    /**
     * Written by the subclass setters; the getters return whatever was set last, which may be
     * null.
     */
    @Bindable
    protected OnClick mOnClick;
    @Bindable
    protected SubIssueViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses; the view
     * arguments are stored as given.
     */
    protected SelfServVideoViewPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView collapseButton, VideoView dialogVideoView, RelativeLayout videoViewPopup,
        FrameLayout videoViewWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseButton = collapseButton;
        this.dialogVideoView = dialogVideoView;
        this.videoViewPopup = videoViewPopup;
        this.videoViewWrapper = videoViewWrapper;
    }

    public abstract void setOnClick(@Nullable OnClick onClick);

    @Nullable
    public OnClick getOnClick() {
        return mOnClick;
    }

    public abstract void setViewModel(@Nullable SubIssueViewModel viewModel);

    @Nullable
    public SubIssueViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the binding's root
     * view is not added to it.
     */
    @NonNull
    public static SelfServVideoViewPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelfServVideoViewPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SelfServVideoViewPopupBinding>inflateInternal(inflater, R.layout.self_serv_video_view_popup, root, attachToRoot, component);
    }

    @NonNull
    public static SelfServVideoViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    @Deprecated
    public static SelfServVideoViewPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SelfServVideoViewPopupBinding>inflateInternal(inflater, R.layout.self_serv_video_view_popup, null, false, component);
    }

    /**
     * Binds an existing view already inflated from this layout, instead of inflating a new one.
     */
    public static SelfServVideoViewPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelfServVideoViewPopupBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (SelfServVideoViewPopupBinding)bind(component, view, R.layout.self_serv_video_view_popup);
    }
}
