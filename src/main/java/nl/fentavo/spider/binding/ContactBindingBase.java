/*
 * Keeps the contact layout's link views for its subclass: three icon views, plus the privacy
 * statement and terms text views. The constructor takes eleven views in a fixed order but stores
 * only those five as public fields. The other six views, including the title and about text views
 * and the spacer, are not stored, so code reaching them must look them up in the view hierarchy.
 */
package nl.fentavo.spider.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContactBindingBase extends ViewDataBinding {

  public final AppCompatImageView ivFacebook;

  public final AppCompatImageView ivLinkedIn;

  public final AppCompatImageView ivWeb;

  public final TextView tvPrivacyStatement;

  public final TextView tvTermsAndConditions;

  protected ContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEye, AppCompatImageView ivFacebook, AppCompatImageView ivHanskampText,
      AppCompatImageView ivLinkedIn, AppCompatImageView ivWeb, Space spacerMargin, TextView tvAbout,
      TextView tvPrivacyStatement, TextView tvSocialMediaTitle, TextView tvTermsAndConditions,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFacebook = ivFacebook;
    this.ivLinkedIn = ivLinkedIn;
    this.ivWeb = ivWeb;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }
}
