/*
 * Shows the about screen and turns taps on its social, website, privacy and terms views into
 * launches of the in-app CMS screen, each with a fixed address. onCreateView inflates the layout
 * once, caches its root and wires every tappable view to onClick. onClick maps the tapped view's
 * id to an address and hands it to openUrl, which starts the CMS activity.
 */
package nl.fentavo.spider.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseFragment;
import nl.fentavo.spider.binding.ContactBindingBase;
import nl.fentavo.spider.ui.CMSActivity;

/**
 * Fragment to create and handle about screen
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view: onCreateView returns it on later calls instead of inflating again, so the
     * click listeners are attached only once.
     */
    private View rootView;
    private ContactBindingBase binding;

    /**
     * Open the CMS screen for the URL provided
     */
    private void openUrl(String url) {
        // The address is passed under the extra name "key", so the CMS screen has to read it under
        // that same name; activity comes from BaseFragment.
        startActivity(new Intent(activity, CMSActivity.class).putExtra("key", url));
    }

    /**
     * Setup click listeners for views
     */
    private void setClickListeners() {
        binding.ivFacebook.setOnClickListener(this);
        binding.ivLinkedIn.setOnClickListener(this);
        binding.ivWeb.setOnClickListener(this);
        binding.tvPrivacyStatement.setOnClickListener(this);
        binding.tvTermsAndConditions.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
            rootView = binding.getRoot();
            setClickListeners();
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // A view whose id has no case below falls through and does nothing.
        switch (view.getId()) {
            // facebook
            case R.id.ivFacebook:
                openUrl("https://www.facebook.com/examplecompany");
                break;
            // linked-in
            case R.id.ivLinkedIn:
                openUrl("https://www.linkedin.com/company/examplecompany");
                break;
            // visit website
            case R.id.ivWeb:
                openUrl("https://www.company.example/spider");
                break;
            // terms and conditions
            case R.id.tvTermsAndConditions:
                openUrl("https://www.company.example/uploads/downloads/2017/nov/generaltermsconditionsfordelivery.pdf");
                break;
            // privacy statement
            case R.id.tvPrivacyStatement:
                openUrl("https://www.company.example/en/privacy-statement");
                break;
        }
    }
}
