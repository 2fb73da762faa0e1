/*
 * Sets the app language, fades in the logo, and after three seconds opens MainActivity and
 * finishes. On the first run it maps the system language to de, nl or fr, or to en for anything
 * else. It stores that code and sets is_first_time to false. Later runs apply the stored
 * languageCode instead.
 */
package nl.fentavo.spider.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseActivity;
import nl.fentavo.spider.binding.SplashBindingBase;
import nl.fentavo.spider.utils.KeyboardUtils;

public class SplashActivity extends BaseActivity {

    private SplashBindingBase binding;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_splash);

        // Defaults to true, so a fresh install takes the first-run branch.
        boolean isFirst = helper.getBoolean("is_first_time", true);

        if (isFirst) {

            String systemLang = Resources.getSystem().getConfiguration().locale.getLanguage();
            String languageCode = "en";
            // Example: a Spanish system ("es") falls through to "en", while "nl" stays "nl".
            switch (systemLang) {
                case "de":
                    languageCode = "de";
                    break;
                case "nl":
                    languageCode = "nl";
                    break;
                case "fr":
                    languageCode = "fr";
                    break;
            }

            KeyboardUtils.setLocale(this, languageCode);
            // Later runs and MainActivity read this stored languageCode key.
            helper.putString("languageCode", languageCode);
            helper.putBoolean("is_first_time", false);
        } else {
            KeyboardUtils.setLocale(this,
                    helper.getString("languageCode", "en"));
        }

        setAlphaAnimation(binding.ivLogo);
        setAlphaAnimation(binding.ivLogoText);

        handler = new Handler();
        // The handler is kept in a field so onDestroy can cancel this delayed 3000 ms task.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends drops the move to MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    public void setAlphaAnimation(View view) {
        // Plays the fade_in animation resource once on the given view.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
    }

}
