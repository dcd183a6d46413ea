/*
 * Abstract data-binding class for the emergency guideline screen. It holds final references to the
 * screen's views: the call-support button, step images and texts, two Lottie animations, question
 * and answer texts, notes, dividers and the scroll container. The included header is exposed as
 * its own EmergencyFeatureHeaderLayoutBinding instead of a plain view. One bindable listener is
 * stored here and written through an abstract setter that a subclass implements. The inflate
 * overloads create the screen from the guideline layout resource and the bind overloads attach to
 * an existing view, each overload without a component passing DataBindingUtil's default component
 * on.
 */
package com.obbetia.emergencyfeatures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetia.emergencyfeatures.R;
import com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmergencyGuidelineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout callEmergencySupportButton;

  @NonNull
  public final AppCompatImageView callEmergencySupportButtonImage;

  @NonNull
  public final AppCompatTextView callEmergencySupportButtonText;

  @NonNull
  public final ConstraintLayout contentParam;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewButton;

  @NonNull
  public final View dividerViewOne;

  @NonNull
  public final View dividerViewStepOne;

  @NonNull
  public final View dividerViewStepThree;

  @NonNull
  public final View dividerViewStepTwo;

  @NonNull
  public final ConstraintLayout emergencyNoteOne;

  @NonNull
  public final ConstraintLayout emergencyNoteTwo;

  /**
   * Nested binding of the included header, so its views are reached through it, for example
   * headerLayout.toolBarTitle; its listener field is separate from the one held in this class.
   */
  @NonNull
  public final EmergencyFeatureHeaderLayoutBinding headerLayout;

  @NonNull
  public final AppCompatImageView imEmergencyAnt;

  @NonNull
  public final AppCompatImageView imFireClues;

  @NonNull
  public final AppCompatImageView imInsStepThree;

  @NonNull
  public final AppCompatImageView imStepFour;

  @NonNull
  public final AppCompatImageView imStepOne;

  @NonNull
  public final AppCompatImageView imStepThree;

  @NonNull
  public final AppCompatImageView imStepTwo;

  @NonNull
  public final ImageView ivNoteOne;

  @NonNull
  public final ImageView ivNoteTwo;

  /**
   * Lottie animation views rather than plain images, so their animation playback is driven through
   * these references.
   */
  @NonNull
  public final LottieAnimationView ivStepOne;

  @NonNull
  public final LottieAnimationView ivStepTwo;

  /**
   * Scroll container for the screen's content; its scroll position can be read or set through this
   * reference.
   */
  @NonNull
  public final NestedScrollView nestScrollSafetyGuideLines;

  @NonNull
  public final ConstraintLayout stepsLayout;

  @NonNull
  public final MaterialTextView tvEmergencyAnswerOne;

  @NonNull
  public final MaterialTextView tvEmergencyAnswerTwo;

  @NonNull
  public final MaterialTextView tvEmergencyQuestionOne;

  @NonNull
  public final MaterialTextView tvEmergencyQuestionTwo;

  @NonNull
  public final TextView tvNoteOne;

  @NonNull
  public final TextView tvNoteTwo;

  @NonNull
  public final MaterialTextView tvStepFour;

  @NonNull
  public final MaterialTextView tvStepOne;

  @NonNull
  public final MaterialTextView tvStepThree;

  @NonNull
  public final MaterialTextView tvStepTwo;

  /**
   * Read back through the getter below and written only by a subclass through the abstract setter;
   * null until set.
   */
  @Bindable
  protected EmergencyFeatureListener mEmergecnyFeatureListner;

  /**
   * Each argument is stored unchanged; a subclass must pass views in exactly this parameter order,
   * because many share a type and a swapped pair would still compile but point fields at the wrong
   * views.
   */
  protected EmergencyGuidelineFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout callEmergencySupportButton,
      AppCompatImageView callEmergencySupportButtonImage,
      AppCompatTextView callEmergencySupportButtonText, ConstraintLayout contentParam,
      View dividerView, View dividerViewButton, View dividerViewOne, View dividerViewStepOne,
      View dividerViewStepThree, View dividerViewStepTwo, ConstraintLayout emergencyNoteOne,
      ConstraintLayout emergencyNoteTwo, EmergencyFeatureHeaderLayoutBinding headerLayout,
      AppCompatImageView imEmergencyAnt, AppCompatImageView imFireClues,
      AppCompatImageView imInsStepThree, AppCompatImageView imStepFour,
      AppCompatImageView imStepOne, AppCompatImageView imStepThree, AppCompatImageView imStepTwo,
      ImageView ivNoteOne, ImageView ivNoteTwo, LottieAnimationView ivStepOne,
      LottieAnimationView ivStepTwo, NestedScrollView nestScrollSafetyGuideLines,
      ConstraintLayout stepsLayout, MaterialTextView tvEmergencyAnswerOne,
      MaterialTextView tvEmergencyAnswerTwo, MaterialTextView tvEmergencyQuestionOne,
      MaterialTextView tvEmergencyQuestionTwo, TextView tvNoteOne, TextView tvNoteTwo,
      MaterialTextView tvStepFour, MaterialTextView tvStepOne, MaterialTextView tvStepThree,
      MaterialTextView tvStepTwo) {
    // The base class receives the binding component, the root and the number of observed local
    // fields before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.callEmergencySupportButton = callEmergencySupportButton;
    this.callEmergencySupportButtonImage = callEmergencySupportButtonImage;
    this.callEmergencySupportButtonText = callEmergencySupportButtonText;
    this.contentParam = contentParam;
    this.dividerView = dividerView;
    this.dividerViewButton = dividerViewButton;
    this.dividerViewOne = dividerViewOne;
    this.dividerViewStepOne = dividerViewStepOne;
    this.dividerViewStepThree = dividerViewStepThree;
    this.dividerViewStepTwo = dividerViewStepTwo;
    this.emergencyNoteOne = emergencyNoteOne;
    this.emergencyNoteTwo = emergencyNoteTwo;
    this.headerLayout = headerLayout;
    this.imEmergencyAnt = imEmergencyAnt;
    this.imFireClues = imFireClues;
    this.imInsStepThree = imInsStepThree;
    this.imStepFour = imStepFour;
    this.imStepOne = imStepOne;
    this.imStepThree = imStepThree;
    this.imStepTwo = imStepTwo;
    this.ivNoteOne = ivNoteOne;
    this.ivNoteTwo = ivNoteTwo;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.nestScrollSafetyGuideLines = nestScrollSafetyGuideLines;
    this.stepsLayout = stepsLayout;
    this.tvEmergencyAnswerOne = tvEmergencyAnswerOne;
    this.tvEmergencyAnswerTwo = tvEmergencyAnswerTwo;
    this.tvEmergencyQuestionOne = tvEmergencyQuestionOne;
    this.tvEmergencyQuestionTwo = tvEmergencyQuestionTwo;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteTwo = tvNoteTwo;
    this.tvStepFour = tvStepFour;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  /**
   * Abstract, so storing the value and any rebind that follows happen in the subclass.
   */
  public abstract void setEmergecnyFeatureListner(@Nullable EmergencyFeatureListener value);

  /**
   * Returns the stored listener as is, or null when none has been set.
   */
  @Nullable
  public EmergencyFeatureListener getEmergecnyFeatureListner() {
    return mEmergecnyFeatureListner;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated screen is added to
   * root.
   */
  @NonNull
  public static EmergencyGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; hands the guideline layout resource, parent, attach flag and given
   * component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static EmergencyGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmergencyGuidelineFragmentBinding>inflateInternal(inflater, R.layout.emergency_guideline_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmergencyGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmergencyGuidelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout params are applied and the caller
    // must attach the returned root itself.
    return ViewDataBinding.<EmergencyGuidelineFragmentBinding>inflateInternal(inflater, R.layout.emergency_guideline_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default binding component.
   */
  public static EmergencyGuidelineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmergencyGuidelineFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the base lookup to yield a binding made for the guideline layout resource
    // named here.
    return (EmergencyGuidelineFragmentBinding)bind(component, view, R.layout.emergency_guideline_fragment);
  }
}
