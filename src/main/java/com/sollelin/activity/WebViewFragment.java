/*
 * Shows one web page inside a pull-to-refresh container. A subclass sets url in its constructor,
 * and onCreateView builds the view, sets up the WebView and then loads url. Network images stay
 * blocked until progress first reaches 100. Links open in the same WebView, the back key steps
 * back through its history, and pulling down reloads the page.
 */
package com.sollelin.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

//一个Tab显示一个网页，子类在构造方法中设置url
public class WebViewFragment extends Fragment
{
	String url;
	/**
	 * This field is per instance, so each page's listeners reach only that page's own WebView.
	 */
	WebView wb;		//同一个ViewPager中有多个页面，不能用static
	/**
	 * This is true only while images are blocked. The progress callback clears both this flag and
	 * the setting once, so later pages load with images.
	 */
	boolean blockLoadingNetworkImage=false;

	PullToRefreshWebView mPullRefreshWebView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
			Bundle savedInstanceState) 
	{
		View contentView=inflater.inflate(R.layout.fgweb, null);

		mPullRefreshWebView=(PullToRefreshWebView) contentView.findViewById(R.id.wb_web);

		mPullRefreshWebView.setMode(Mode.PULL_FROM_START);

		wb=mPullRefreshWebView.getRefreshableView();

		//下拉刷新
		mPullRefreshWebView.setOnRefreshListener(new OnRefreshListener<WebView>() {

			@Override
			public void onRefresh(PullToRefreshBase<WebView> refreshView) {

				wb.reload();
				// The pull is marked complete at once, without waiting for the reload to finish.
				mPullRefreshWebView.onRefreshComplete();
			}
		});

		final ProgressBar progressBar=(ProgressBar)contentView.findViewById(R.id.web_pb);

		//页面加载完成前先不加载网络图片
		wb.getSettings().setBlockNetworkImage(true);
		blockLoadingNetworkImage=true;

		wb.setWebViewClient(new WebViewClient()
		{//点击手机上的链接，还是在当前的webview中跳转

			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				view.loadUrl(url);
				// Returning true tells the WebView the link was handled here, so the WebView
				// itself loads the link.
				return true;
			}
		});

		wb.setWebChromeClient(new WebChromeClient() 
		{
			public void onProgressChanged(WebView webView, int newProgress)
			{
				if(newProgress==100)
				{
					progressBar.setVisibility(View.INVISIBLE);
				}
				else
				{
					progressBar.setVisibility(View.VISIBLE);
				}
				// The flag makes this run once. For example, a report of 40 changes nothing here,
				// and the first report of 100 lifts the block.
				if(newProgress>=100&&blockLoadingNetworkImage)
				{
					wb.getSettings().setBlockNetworkImage(false);
					blockLoadingNetworkImage=false;
				}
			}
		});

		// Settings, cache mode included, are applied before the first load.
		initWebView();
		wb.loadUrl(url);
		wb.setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) 
			{
				// With no history the method returns false, so the back key reaches the activity
				// as usual.
				if(keyCode==KeyEvent.KEYCODE_BACK&&wb.canGoBack())
				{
					wb.goBack();
					return true;
				}
				return false;
			}
		});

		return contentView;
	}

	private void initWebView()
	{
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setSupportZoom(true);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setDomStorageEnabled(true);

		//得到网络连接信息，无网络时先用缓存
		ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, cached copies are used even when stale, and the network is used
		// only for pages that are not cached.
		if(manager.getActiveNetworkInfo()!=null&&manager.getActiveNetworkInfo().isAvailable())
		{
			wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		else
		{
			wb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
	}
}
