/*
 * Shows a web page in the shared CMS layout's WebView, taking its address from the "key" intent
 * extra. loadUrl enables JavaScript and DOM storage and rewrites addresses containing ".pdf"
 * before loading. It then installs a client that only logs load errors.
 */
package nl.fentavo.spider.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseActivity;
import nl.fentavo.spider.binding.CmsCommonBindingBase;

public class CMSActivity extends BaseActivity {

    String url = "";
    CmsCommonBindingBase binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        binding.wbCms.getSettings().setJavaScriptEnabled(true);
        binding.wbCms.getSettings().setDomStorageEnabled(true);

        // PDFs are shown through the Google Docs viewer
        if (url.contains(".pdf"))
            url = "https://docs.google.com/viewer?url=" + url;

        // The client is installed after loadUrl starts. Error codes are logged only on API 23 and
        // up, where WebResourceError.getErrorCode exists.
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

        // A missing extra yields null, and url.contains in loadUrl then throws
        // NullPointerException.
        url = getIntent().getStringExtra("key");
        loadUrl(url);
    }
}
