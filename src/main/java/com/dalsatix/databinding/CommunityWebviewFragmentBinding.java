/*
 * Declares typed references to the three views of the community_webview_fragment layout (a
 * WebView, a sign-in view and a SwipeRefreshLayout) and gives static ways to get an instance. Each
 * inflate overload ends in inflateInternal with that layout id. bind looks up the binding for a
 * view that was already inflated. The concrete subclass decides which inflated view goes into each
 * field.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatix.R;

public abstract class CommunityWebviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView communityWebview;
    @NonNull
    public final View signInView;
    @NonNull
    public final SwipeRefreshLayout webviewSwipeRefresh;

    /**
     * The subclass supplies the views it found; the fields are final and are set only here.
     */
    public CommunityWebviewFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, WebView communityWebview, View signInView,
        SwipeRefreshLayout webviewSwipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityWebview = communityWebview;
        this.signInView = signInView;
        this.webviewSwipeRefresh = webviewSwipeRefresh;
    }

    @NonNull
    public static CommunityWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and no parent, so the root is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, as
        // LayoutInflater does; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CommunityWebviewFragmentBinding>inflateInternal(inflater, R.layout.community_webview_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommunityWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<CommunityWebviewFragmentBinding>inflateInternal(inflater, R.layout.community_webview_fragment, null, false, component);
    }

    public static CommunityWebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityWebviewFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from community_webview_fragment.
        return (CommunityWebviewFragmentBinding)bind(component, view, R.layout.community_webview_fragment);
    }
}
