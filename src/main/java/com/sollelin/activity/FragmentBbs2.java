/*
 * Shows a forum thread list in a pull-to-refresh WebView that starts at half zoom. onCreateView
 * takes the inner WebView and wires refresh, image blocking and a progress bar, then configures it
 * through initWebView and loads the page. The back key moves back through the page history by
 * posting to a Handler. Network images are held back until the first load reaches full progress,
 * and the cache mode depends on whether a network was available when the view was built.
 */
package com.sollelin.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class FragmentBbs2 extends WebViewFragment
{
	WebView wb;
	/**
	 * True while network images are blocked, which lets the progress callback unblock them a
	 * single time.
	 */
	boolean blockLoadingNetworkImage=false;
	/**
	 * Nothing shown sets this, and while it is false every partial load shows the progress bar.
	 */
	boolean everRefresh=false;
	
	private SwipeRefreshLayout mSwipeLayout;
	private View mContentView;
	private static final String APP_CACHE_DIRNAME = "/webcache";
	 
    PullToRefreshWebView mPullRefreshWebView;
    
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

	}

	@SuppressLint("JavascriptInterface") 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) 
	{    	
        mContentView=inflater.inflate(R.layout.fgbbs2, null);
        
        mPullRefreshWebView=(PullToRefreshWebView) mContentView.findViewById(R.id.wb_bbs2);
		
		// Only pulling down from the top of the page triggers onRefresh.
		mPullRefreshWebView.setMode(Mode.PULL_FROM_START);
		
		wb=mPullRefreshWebView.getRefreshableView();
		
		//下拉刷新
		 mPullRefreshWebView.setOnRefreshListener(new OnRefreshListener<WebView>() {

	            @Override
	            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
	                // The task only closes the refresh indicator once its empty background step
	                // returns. wb.reload does the actual refetch independently, so the indicator
	                // is not tied to the reload finishing.
	                new GetDataTask().execute();
	                wb.reload();
	                
	            }
	        });
		
		 final ProgressBar progressBar=(ProgressBar)mContentView.findViewById(R.id.bbs2_pb);
		 
		//页面加载完成前先不加载网络图片
         wb.getSettings().setBlockNetworkImage(true);
         // Recorded alongside the setting so onProgressChanged knows a block is in place.
         blockLoadingNetworkImage=true;
         
		 wb.setWebViewClient(new WebViewClient()
         {//点击手机上的链接，还是在当前的webview中跳转
                    
             // Loading the link in this view and returning true keeps navigation inside the
             // WebView instead of passing the URL on.
             public boolean shouldOverrideUrlLoading(WebView view, String url) 
             {
                  view.loadUrl(url);
                  return true;
              }
         });
		 
		 wb.setWebChromeClient(new WebChromeClient() 
         {
	            public void onProgressChanged(WebView webView, int newProgress)
	            {
	               // Below 100 the bar is shown and at 100 it is hidden, so each reload shows it
	               // again until done.
	               if(newProgress==100)
	                  progressBar.setVisibility(View.INVISIBLE);
	               else if(newProgress<100&&!everRefresh)
	                  progressBar.setVisibility(View.VISIBLE);
	               // Example: the first load hits 100 with the flag true, so images are unblocked
	               // and the flag cleared, and later loads leave the setting alone.
	               if(newProgress>=100&&blockLoadingNetworkImage)
	               {
	                  wb.getSettings().setBlockNetworkImage(false);
	                  blockLoadingNetworkImage=false;
	                }
	            }
         });
		 
         // initWebView runs before loadUrl so the first request already uses the chosen cache mode
         // and other settings.
         initWebView();
         wb.loadUrl("http://bbs.ngacn.cc/thread.php?fid=318");
         wb.setOnKeyListener(new OnKeyListener()
         {
	         @Override
	         public boolean onKey(View v, int keyCode, KeyEvent event) 
	         {
	            // The key is consumed only when history exists. Otherwise false is returned and
	            // the back key is handled elsewhere.
	            if(keyCode==KeyEvent.KEYCODE_BACK&&wb.canGoBack())
	            {
	               handler.sendEmptyMessage(1);
	               return true;
	            }
	            else
	            {
	               return false;
	            }
	         }
         });
         
		return mContentView;
	}

	/**
	 * Built with the fragment instance, so it runs on the Looper of the thread that created it.
	 * Message 1 triggers webViewGoBack.
	 */
	private Handler handler=new Handler() 
	{
	      public void handleMessage(Message msg)
	      {
	          switch(msg.what)
	          {
	          case 1:
                 webViewGoBack();
                 break;
              }
	       }
	};
	      
	private void webViewGoBack()
    {
       wb.goBack();
    }
	
	private void initWebView()
	{
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setSupportZoom(true);
		wb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setLoadWithOverviewMode(true);
		// Starts the page at 50 percent zoom instead of the WebView's own choice.
		wb.setInitialScale(50);
		wb.getSettings().setSavePassword(true);
		wb.getSettings().setSaveFormData(true);
		wb.getSettings().setGeolocationEnabled(true);
		wb.getSettings().setGeolocationDatabasePath(getActivity().getFilesDir().getAbsolutePath());
		wb.getSettings().setDomStorageEnabled(true);
		
		wb.getSettings().setRenderPriority(RenderPriority.HIGH);
		
		// Online, pages load with normal HTTP caching. Offline, the cached copy is used and the
		// network only when nothing is cached. The check runs once per view creation.
		if(checkNetworkState())
		{
			wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		else
		{
			wb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

        wb.getSettings().setDatabaseEnabled(true);
        // The database and app cache both use the files directory path with "/webcache" appended.
        String cacheDirPath=getActivity().getFilesDir().getAbsolutePath()+APP_CACHE_DIRNAME;
        wb.getSettings().setDatabasePath(cacheDirPath);
        wb.getSettings().setAppCachePath(cacheDirPath);
        wb.getSettings().setAppCacheEnabled(true);
         
	}
	
	/**
	 * Returns false when there is no active network, otherwise whether that network is available.
	 */
	private boolean checkNetworkState()
	{
		boolean flag = false;
        //得到网络连接信息  
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接  
        if (manager.getActiveNetworkInfo() != null) 
        {  
            flag = manager.getActiveNetworkInfo().isAvailable();  
        }
        return flag;  
	}

	/**
	 * Has no background work, and exists so that onPostExecute, running on the UI thread, calls
	 * onRefreshComplete and ends the pull gesture's refreshing state.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            mPullRefreshWebView.onRefreshComplete();
            super.onPostExecute(result);
        }



    }
}
