/*
 * Abstract holder for a contact-form layout's views. It forwards the component, root and
 * observed-field count to ViewDataBinding. It exposes the submit button, the root constraint
 * layout and six form views as public final fields, which subclasses supply and callers read.
 */
package nl.fentavo.spider.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactFormBaseBinding extends ViewDataBinding {

    public final AppCompatButton btnSubmit;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText etCompanyName;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etMessage;
    public final AppCompatEditText etPhone;
    public final AppCompatTextView etFirstName;

    protected ContactFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatButton btnSend, ConstraintLayout clMain, AppCompatEditText etCompanyName, AppCompatEditText etEmail, AppCompatEditText etLastName
    , AppCompatEditText etMessage, AppCompatEditText etTelephoneNumber, AppCompatImageView ivEye, AppCompatImageView ivHanskampText
    , Space spacerMargin, TextView tvAddress, AppCompatTextView tvMrMrs, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Several fields differ from their parameter names, so trace by parameter: btnSend becomes
        // btnSubmit, clMain becomes rootLayout, etTelephoneNumber becomes etPhone, and the
        // AppCompatTextView tvMrMrs becomes etFirstName.
        this.btnSubmit = btnSend;
        this.rootLayout = clMain;
        this.etCompanyName = etCompanyName;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etMessage = etMessage;
        this.etPhone = etTelephoneNumber;
        this.etFirstName = tvMrMrs;
    }
}
