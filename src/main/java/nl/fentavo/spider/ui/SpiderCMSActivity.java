package nl.fentavo.spider.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseActivity;
import nl.fentavo.spider.binding.CmsCommonBindingBase;
import nl.fentavo.spider.utils.Logger;

public class SpiderCMSActivity extends BaseActivity {

    String spiderKey = "";
    String spiderUrl = "";
    CmsCommonBindingBase binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        binding.wbCms.getSettings().setJavaScriptEnabled(true);
        binding.wbCms.getSettings().setDomStorageEnabled(true);
        // Same WebView setup as CMSActivity but without the PDF rewrite. The client is set after
        // loading starts, and error codes are logged only on API 23 and up.
        binding.wbCms.loadUrl(url);

        binding.wbCms.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e("onReceivedError: ", "code" + rerr.getErrorCode());
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_cms_common);

        MainActivity.firstLaunch = false;

        binding.ivClose.setVisibility(View.VISIBLE);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spiderKey = getIntent().getStringExtra("key");
        MainActivity.currentSpiderKey = spiderKey;
        Logger.log(MainActivity.currentSpiderKey);
        spiderUrl = "http://" + spiderKey;
        Logger.log(spiderUrl);
        loadUrl(spiderUrl);
    }


    @Override
    public void onBackPressed() {
        // Back pages through the WebView history first, so the activity closes only from the first
        // loaded page.
        if (binding.wbCms.canGoBack())
            binding.wbCms.goBack();
        else
            super.onBackPressed();
    }
}
