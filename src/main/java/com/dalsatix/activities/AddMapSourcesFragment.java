/*
 * Shows a web page listing map sources in an embedded WebView and watches each link the user
 * follows. Links that start with the application's own URL scheme are parsed and handed to the map
 * source controller, which adds the source. All other links load normally in the WebView.
 */
package com.dalsatix.activities;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsatix.MapApplication;
import com.dalsatix.R;

public class AddMapSourcesFragment extends Fragment {
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.browser, null);

        mWebView = (WebView) result.findViewById(R.id.browser);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the link is handled, so a scheme link is never
                // loaded as a page, even when adding the source throws. Returning false lets
                // normal navigation proceed.
                boolean overrode = false;
                if (url.startsWith(MapApplication.instance.urlScheme())) {
                    overrode = true;
                    try {
                        Uri sourceUri = Uri.parse(url);
                        MapApplication.instance.getMapSourceController().addMapSourceFromUrl(sourceUri);
                    } catch (Exception e) {
                        // A bad or rejected source URL is only logged, so the page stays open and
                        // usable.
                        Log.e("AndroidMaps", "Error adding map source", e);
                    }
                }
                return overrode;
            }
        });
        mWebView.loadUrl("https://www.trailmaps.example/mapsources/listing/?app_type=trailmaps-android");

        return result;
    }
}
