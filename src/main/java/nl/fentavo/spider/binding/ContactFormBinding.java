/*
 * Binds a contact-form layout, rooted at a ScrollView and with no data variables, to the fields of
 * ContactFormBaseBinding. mapBindings collects the views into a 14-slot array, and the private
 * constructor casts each slot into the base constructor. invalidateAll, executeBindings and
 * hasPendingBindings share one dirty flag under the instance lock. With no variables or
 * observables, executeBindings only clears that flag.
 */
package nl.fentavo.spider.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.fentavo.spider.R;

public class ContactFormBinding extends ContactFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the thirteen ids take slots 1 through 13 and the array
     * length passed to mapBindings is 14.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.spacerMargin, 2);
        sViewsWithIds.put(R.id.ivEye, 3);
        sViewsWithIds.put(R.id.ivHanskampText, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvMrMrs, 7);
        sViewsWithIds.put(R.id.etLastName, 8);
        sViewsWithIds.put(R.id.etCompanyName, 9);
        sViewsWithIds.put(R.id.etTelephoneNumber, 10);
        sViewsWithIds.put(R.id.etEmail, 11);
        sViewsWithIds.put(R.id.etMessage, 12);
        sViewsWithIds.put(R.id.btnSend, 13);
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: R.id.etTelephoneNumber maps to 10, and bindings[10] is the seventh view
        // argument. That parameter is etTelephoneNumber, which the base stores as etPhone.
        // Likewise slot 7, R.id.tvMrMrs, ends up in etFirstName.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (Space) bindings[2]
                , (TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (TextView) bindings[5]
        );
        scrollView = (ScrollView) bindings[0];
        // Removes the root's plain view tag. setRootTag then records this binding on the root so
        // DataBindingUtil.getBinding(root) can return it.
        scrollView.setTag(null);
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
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets the flag and asks the framework to rebind. Here executeBindings only resets the flag to
     * 0, so hasPendingBindings turns false after the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
