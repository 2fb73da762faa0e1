/*
 * Exposes the two splash screen image views, ivLogo and ivLogoText, which the constructor sets
 * once from the views its subclass maps.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBindingBase extends ViewDataBinding {

  public final AppCompatImageView ivLogo;

  public final AppCompatImageView ivLogoText;

  protected SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatImageView ivLogoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivLogoText = ivLogoText;
  }
}
