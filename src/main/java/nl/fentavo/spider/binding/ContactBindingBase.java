package nl.fentavo.spider.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Only five of the eleven views passed in are stored in fields.
 */
public abstract class ContactBindingBase extends ViewDataBinding {

  public final AppCompatImageView ivImage1;

  public final AppCompatImageView ivImage2;

  public final AppCompatImageView ivImage3;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  /**
   * Only some of the images and labels passed in are kept; the rest are accepted and then dropped.
   */
  protected ContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage0, AppCompatImageView ivImage1, AppCompatImageView ivImage2,
      AppCompatImageView ivImage3, AppCompatImageView ivImage4, Space space, TextView tvLabel0,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage1 = ivImage1;
    // Field names do not match the parameters: ivImage2 holds the third image and ivImage3 the
    // fourth.
    this.ivImage2 = ivImage3;
    this.ivImage3 = ivImage4;
    this.tvLabel1 = tvLabel1;
    // tvLabel2 holds the parameter tvLabel3, not tvLabel2.
    this.tvLabel2 = tvLabel3;
  }
}
