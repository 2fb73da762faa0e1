/*
 * Binds an about-screen layout, whose root is a ScrollView, to typed view fields, and it has no
 * data variables. The public constructor has ViewDataBinding.mapBindings walk the view tree into a
 * 12-slot array. The private constructor casts those slots into the ContactBindingBase
 * constructor. One dirty flag, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class AboutBinding extends ContactBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root and is not
     * listed, so the ids use slots 1 through 11 and mapBindings needs an array length of 12.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any caller can read
     * it. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacerMargin, 1);
        sViewsWithIds.put(R.id.ivEye, 2);
        sViewsWithIds.put(R.id.ivHanskampText, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvAbout, 5);
        sViewsWithIds.put(R.id.tvSocialMediaTitle, 6);
        sViewsWithIds.put(R.id.ivFacebook, 7);
        sViewsWithIds.put(R.id.ivLinkedIn, 8);
        sViewsWithIds.put(R.id.ivWeb, 9);
        sViewsWithIds.put(R.id.tvPrivacyStatement, 10);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 11);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments are positional, so each cast index must match sViewsWithIds. For example,
     * R.id.ivFacebook maps to 7, so bindings[7] is passed as the second image view.
     */
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (Space) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
