/*
 * Starts the launcher activity under Robolectric, clicks the radio tabs, reads each section's tab
 * titles, rebuilds fragment views, and pages through each ViewPager to reach the WebView made for
 * each page. The helpers show and page idle the main looper, and recreateView runs pending
 * transactions, so each assertion sees the finished screen. checkPage tests one page's progress
 * bar, image blocking, link handling, back key and pull-to-refresh through the shadow WebView.
 */
package com.sollelin.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	Activity activity;

	//与Android一样，启动清单中的启动Activity
	@Before
	public void launch() throws Exception
	{
		Context app=RuntimeEnvironment.getApplication();
		Intent intent=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the package's launch intent, so the test follows whichever activity
		// the manifest starts. setup takes the activity through its start-up lifecycle.
		activity=Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),intent).setup().get();
	}

	void show(int radio)
	{
		activity.findViewById(radio).performClick();
		// Idling runs the fragment commit that the click's listener queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	List<String> tabs(int id)
	{
		// This relies on the first child being a strip with one TextView per tab, in order.
		ViewGroup strip=(ViewGroup)((ViewGroup)activity.findViewById(id)).getChildAt(0);
		List<String> titles=new ArrayList<String>();
		for(int i=0;i<strip.getChildCount();i++)
		{
			titles.add(((TextView)strip.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	//同一个Fragment的view重建，如detach后再attach
	void recreateView()
	{
		FragmentManager fm=((FragmentActivity)activity).getSupportFragmentManager();
		Fragment fg=fm.findFragmentById(R.id.content);
		fm.beginTransaction().detach(fg).attach(fg).commit();
		// Running the transactions now finishes the rebuild before the next assertion reads the
		// titles.
		fm.executePendingTransactions();
	}

	Fragment page(int pager, int index)
	{
		ViewPager vp=(ViewPager)activity.findViewById(pager);
		vp.setCurrentItem(index);
		shadowOf(Looper.getMainLooper()).idle();
		return ((FragmentPagerAdapter)vp.getAdapter()).getItem(index);
	}

	static WebView webView(Fragment page)
	{
		// The lookup uses the pull-to-refresh library's id, not an app layout id.
		return (WebView)page.getView().findViewById(com.handmark.pulltorefresh.library.R.id.webview);
	}

	@Test
	public void opensOnNewsAndShowsEachSection()
	{
		assertEquals(Arrays.asList("凯恩之角","178"),tabs(R.id.news_tabs));
		show(R.id.rb_guide);
		assertEquals(Arrays.asList("猎魔人","野蛮人","魔法师","武僧","圣教军","巫医"),tabs(R.id.guide_tabs));
		recreateView();
		assertEquals(Arrays.asList("猎魔人","野蛮人","魔法师","武僧","圣教军","巫医"),tabs(R.id.guide_tabs));
		show(R.id.rb_bbs);
		assertEquals(Arrays.asList("百度贴吧","NGA","凯恩之角","武器SHOW"),tabs(R.id.guide_tabs3));
		show(R.id.rb_live);
		assertEquals(Arrays.asList("斗鱼","战旗","优酷"),tabs(R.id.live_tabs4));
		recreateView();
		assertEquals(Arrays.asList("斗鱼","战旗","优酷"),tabs(R.id.live_tabs4));
		// After switching to live, the forum pager is gone, which shows that replace removed the
		// old section's views.
		assertNull(activity.findViewById(R.id.vp_bbs));
		show(R.id.rb_bbs);
		assertEquals(Arrays.asList("百度贴吧","NGA","凯恩之角","武器SHOW"),tabs(R.id.guide_tabs3));
		recreateView();
		assertEquals(Arrays.asList("百度贴吧","NGA","凯恩之角","武器SHOW"),tabs(R.id.guide_tabs3));
	}

	@Test
	public void eachSectionsPagesLoadTheirPages()
	{
		String g="http://d3.blizzard.cn/game/class/";
		// Each row holds the radio id, the pager id, then the expected addresses in page order, so
		// element i belongs to page i-2.
		Object[][] sections={
			{R.id.rb_news,R.id.vp_news,"http://d.163.com/","http://d3.178.com/"},
			{R.id.rb_guide,R.id.vp_guide,g+"demon-hunter/",g+"barbarian/",g+"wizard/",g+"monk/",g+"crusader/",g+"witch-doctor/"},
			{R.id.rb_bbs,R.id.vp_bbs,"http://tieba.baidu.com/f?kw=%B0%B5%BA%DA3&fr=ala0","http://bbs.ngacn.cc/thread.php?fid=318",
				"http://bbs.d.163.com/","http://image.baidu.com/i?word=%B0%B5%BA%DA3%CE%E4%C6%F7"},
			{R.id.rb_live,R.id.vp_live,"http://www.douyu.com/","http://www.zhanqi.tv/","http://www.youku.com/"}};
		for(Object[] section:sections)
		{
			show((Integer)section[0]);
			for(int i=2;i<section.length;i++)
			{
				assertEquals(section[i],shadowOf(webView(page((Integer)section[1],i-2))).getLastLoadedUrl());
			}
		}
	}

	@Test
	public void forumPageWorks() throws Exception
	{
		show(R.id.rb_bbs);
		// The forum page has its own progress bar id in place of web_pb.
		checkPage(page(R.id.vp_bbs,0),R.id.bbs1_pb);
	}

	@Test
	public void webViewFragmentPageWorksOnItsOwnWebView() throws Exception
	{
		Fragment news1=page(R.id.vp_news,0);
		WebView other=webView(page(R.id.vp_news,1));
		assertNotSame(other,webView(news1));
		checkPage(news1,R.id.web_pb);
		// Zero calls on the neighbouring page show that reload and back act only on the tested
		// page's WebView.
		assertEquals(0,shadowOf(other).getReloadInvocations());
		assertEquals(0,shadowOf(other).getGoBackInvocations());
	}

	void checkPage(Fragment page, int progressBar) throws Exception
	{
		WebView wb=webView(page);
		ShadowWebView shadow=shadowOf(wb);
		View bar=page.getView().findViewById(progressBar);
		// LOAD_DEFAULT is expected because Robolectric reports an active network unless a test
		// clears it.
		assertEquals(WebSettings.LOAD_DEFAULT,wb.getSettings().getCacheMode());

		//进度条与网络图片
		shadow.getWebChromeClient().onProgressChanged(wb,40);
		assertEquals(View.VISIBLE,bar.getVisibility());
		assertTrue(wb.getSettings().getBlockNetworkImage());
		shadow.getWebChromeClient().onProgressChanged(wb,100);
		assertEquals(View.INVISIBLE,bar.getVisibility());
		assertFalse(wb.getSettings().getBlockNetworkImage());

		//链接在当前webview中打开
		shadow.getWebViewClient().shouldOverrideUrlLoading(wb,"http://example.com/link");
		assertEquals("http://example.com/link",shadow.getLastLoadedUrl());

		//返回键
		View.OnKeyListener back=ReflectionHelpers.getField(ReflectionHelpers.getField(wb,"mListenerInfo"),"mOnKeyListener");
		KeyEvent key=new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK);
		// With no history the listener returns false; with history it returns true and calls
		// goBack exactly once.
		shadow.setCanGoBack(false);
		assertFalse(back.onKey(wb,KeyEvent.KEYCODE_BACK,key));
		shadow.setCanGoBack(true);
		assertTrue(back.onKey(wb,KeyEvent.KEYCODE_BACK,key));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1,shadow.getGoBackInvocations());

		//下拉刷新
		PullToRefreshWebView ptr=(PullToRefreshWebView)wb.getParent().getParent();
		// The gesture goes down at y 0, then moves from 100 to 1980 in steps of 20, dragging well
		// past the refresh threshold. The up event then fires onRefresh, which reloads once.
		ptr.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN,0));
		ptr.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE,100));
		for(int y=100;y<2000;y+=20)
		{
			ptr.onTouchEvent(touch(MotionEvent.ACTION_MOVE,y));
		}
		ptr.onTouchEvent(touch(MotionEvent.ACTION_UP,2000));
		assertEquals(1,shadow.getReloadInvocations());
		// The loop waits up to 200 rounds of 10 ms, idling the looper each time, for the
		// refreshing state to clear.
		for(int i=0;i<200&&ptr.isRefreshing();i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ptr.isRefreshing());
	}

	static MotionEvent touch(int action, int y)
	{
		// Each touch is at x 100 with no meta state, and every event shares down time 0.
		return MotionEvent.obtain(0,SystemClock.uptimeMillis(),action,100,y,0);
	}

	@Test
	public void withoutNetworkPagesReadTheCacheFirst()
	{
		ConnectivityManager manager=(ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes initWebView pick the cache-first mode.
		shadowOf(manager).setActiveNetworkInfo(null);
		show(R.id.rb_bbs);
		// Pages 0 and 2 are checked, which covers the first page and one further along.
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK,webView(page(R.id.vp_bbs,0)).getSettings().getCacheMode());
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK,webView(page(R.id.vp_bbs,2)).getSettings().getCacheMode());
	}
}
