/*
 * Concrete binding for header_layout1 that turns the four bindable values into view state. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. Bit 0x10 stands for every value, so invalidateAll, called at the end of construction,
 * makes the first pass apply all of them, including the nulls the fields start with. The
 * background color also selects a contrasting color for the title and the icon.
 */
package com.midetia.sharedmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.midetia.sharedmodule.BR;
import com.midetia.sharedmodule.R;

public class HeaderLayout1BindingImpl extends HeaderLayout1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, in slot 5; the other views carry binding tags that put
        // them in slots 0 to 4.
        sViewsWithIds.put(R.id.viewBorLine, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderLayout1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array, indexed as the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderLayout1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves setTag free for app
        // use.
        this.mboundView0.setTag(null);
        this.toolBar.setTag(null);
        this.toolBarBackButton.setTag(null);
        this.toolBarImage.setTag(null);
        this.toolBarTitle.setTag(null);
        // This stores the binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x10 alone covers all four
                // values: each check in executeBindings masks with 0x10 plus its own bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for an id this layout does not declare, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.backIconGone == variableId) {
            setBackIconGone((Boolean) variable);
        }
        else if (BR.bgColor == variableId) {
            setBgColor((Integer) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackIconGone(@Nullable Boolean BackIconGone) {
        this.mBackIconGone = BackIconGone;
        synchronized(this) {
            // Bit 0x1 is back-icon visibility, and it is tested together with 0x10 as 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backIconGone);
        // requestRebind schedules the pass, so several setters called in a row end up in one
        // executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setBgColor(@Nullable Integer BgColor) {
        this.mBgColor = BgColor;
        synchronized(this) {
            // Bit 0x2 drives the toolbar background and both the title color and the icon tint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bgColor);
        super.requestRebind();
    }
    @Override
    public void setClickEvent(@Nullable Boolean ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x4 makes the next pass apply the back-click handler again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable Integer Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 makes the next pass apply the title again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so one pass works from a single set of values.
        java.lang.Boolean backIconGone = mBackIconGone;
        java.lang.Integer bgColor = mBgColor;
        java.lang.Boolean clickEvent = mClickEvent;
        java.lang.Integer title = mTitle;
        int toolBarTitleAndroidColorWhiteToolBarTitleAndroidColorTxtBlack = 0;
        int appCompatImageViewAndroidColorWhiteToolBarImageAndroidColorTxtBlack = 0;
        java.lang.Integer bgColor2 = null;
        java.lang.Boolean clickEvent2 = null;
        int toolBarBackButtonGoneToolBarBackButtonVisible = 0;
        java.lang.Boolean backIconGone2 = null;
        boolean boolean_1 = false;
        java.lang.Integer title2 = null;
        boolean bgColor1 = false;

        // For example, setBackIconGone(true) sets 0x1, so 0x11 matches, boolean_1 is true and the
        // button gets 8 (GONE). A null value unboxes to false and gives 0 (VISIBLE).
        if ((dirtyFlags & 0x11L) != 0) {
            // read backIconGone
            backIconGone2 = backIconGone;
                if((dirtyFlags & 0x11L) != 0) {
                    // read backIconGone ? true : false
                    boolean_1 = androidx.databinding.ViewDataBinding.safeUnbox(backIconGone2);
                    if((dirtyFlags & 0x11L) != 0) {
                        if(boolean_1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read backIconGone ? true : false ? View.GONE : View.VISIBLE
                    toolBarBackButtonGoneToolBarBackButtonVisible = ((boolean_1) ? (8) : (0));
                }
        }
        // A null bgColor picks the default look, a white toolbar with txt_black title and icon;
        // any set color gets a white title and icon on top of that color.
        if ((dirtyFlags & 0x12L) != 0) {
            // read bgColor == null
            bgColor1 = (bgColor) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(bgColor1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(bgColor1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read bgColor == null ? @color/txt_black : @color/white
            toolBarTitleAndroidColorWhiteToolBarTitleAndroidColorTxtBlack = ((bgColor1) ? (getColorFromResource(toolBarTitle, R.color.txt_black)) : (getColorFromResource(toolBarTitle, R.color.white)));
            // read bgColor == null ? @color/txt_black : @color/white
            appCompatImageViewAndroidColorWhiteToolBarImageAndroidColorTxtBlack = ((bgColor1) ? (getColorFromResource(toolBarImage, R.color.txt_black)) : (getColorFromResource(toolBarImage, R.color.white)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read clickEvent
            clickEvent2 = clickEvent;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read title
            title2 = title;
        }
        // For example, setBgColor(null) makes bgColor1 true, so the toolbar gets the white
        // resource color; a non-null value is used as-is as an ARGB int.
        if ((dirtyFlags & 0x12L) != 0) {

                // read bgColor == null ? @color/white : bgColor
                bgColor2 = ((bgColor1) ? (getColorFromResource(toolBar, R.color.white)) : (bgColor));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Converters wraps the color int in a ColorDrawable so it can serve as the background.
            ViewBindingAdapter.setBackground(this.toolBar, Converters.convertColorToDrawable(bgColor2));
            this.toolBarTitle.setTextColor(toolBarTitleAndroidColorWhiteToolBarTitleAndroidColorTxtBlack);
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // original tint.
            if(getBuildSdkInt() >= 21) {

                this.toolBarImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(appCompatImageViewAndroidColorWhiteToolBarImageAndroidColorTxtBlack));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.toolBarBackButton.setVisibility(toolBarBackButtonGoneToolBarBackButtonVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // safeUnbox turns a null clickEvent into false before it reaches the adapter.
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setBackClick(this.toolBarBackButton, androidx.databinding.ViewDataBinding.safeUnbox(clickEvent2));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // title may still be null here, and it is passed to the adapter unchanged.
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setToolBarTitle(this.toolBarTitle, title2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
