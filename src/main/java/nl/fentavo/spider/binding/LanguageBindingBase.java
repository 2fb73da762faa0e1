/*
 * Holds the four language option text views of the language bottom sheet for its binding subclass.
 * The constructor also receives the title and four divider views, but it stores only the Deutsch,
 * English, Francais and Nederlands text views as public fields.
 */
package nl.fentavo.spider.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageBindingBase extends ViewDataBinding {

  public final AppCompatTextView tvDeutsch;

  public final AppCompatTextView tvEnglish;

  public final AppCompatTextView tvFrancais;

  public final AppCompatTextView tvNederlands;

  protected LanguageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDeutsch, AppCompatTextView tvEnglish, AppCompatTextView tvFrancais,
      AppCompatTextView tvNederlands, AppCompatTextView tvTitle, View viewLine1, View viewLine2,
      View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeutsch = tvDeutsch;
    this.tvEnglish = tvEnglish;
    this.tvFrancais = tvFrancais;
    this.tvNederlands = tvNederlands;
  }
}
