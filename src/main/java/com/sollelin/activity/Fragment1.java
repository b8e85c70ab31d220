/*
 * Shows two news pages as swipeable tabs. onCreate puts the two page fragments into newsFrags once
 * per fragment instance, before any view exists. onCreateView then inflates the layout, shows a
 * spot ad and gives the ViewPager an adapter that reads newsFrags and titles, and the tab strip
 * follows that pager.
 */
package com.sollelin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import net.youmi.android.spot.SpotManager;

public class Fragment1 extends Fragment
{
	ArrayList<Fragment> newsFrags = new ArrayList<Fragment>();		//新闻Fragment列表
	String[] titles=new String[]{"凯恩之角","178"};		//设置Tab标签
	FragmentNews1 fgNews1=new FragmentNews1();
	FragmentNews2 fgNews2=new FragmentNews2();
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The list is filled here, not in onCreateView, so the adapter built later always finds
		// the two pages already in place.
		newsFrags.add(fgNews1);
		newsFrags.add(fgNews2);
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
		View v=inflater.inflate(R.layout.fg1, null);
		
		// Runs on every view creation, so coming back to this tab requests the ad again.
		SpotManager.getInstance(getActivity()).showSpotAds(getActivity());
		
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) v.findViewById(R.id.news_tabs);
		ViewPager vp=(ViewPager)v.findViewById(R.id.vp_news);
		// Keeps one page on each side of the current tab alive, so with two pages both stay built.
		vp.setOffscreenPageLimit(1);
		// The adapter uses the child fragment manager because its pages are nested inside this
		// fragment. getCount comes from newsFrags while getPageTitle indexes titles by the same
		// position, so titles needs at least as many entries as the list.
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) 
		{
			
			@Override
			public Fragment getItem(int index) {
				return newsFrags.get(index);
			}
			
			@Override  
			public CharSequence getPageTitle(int position) 
			{
				return titles[position];
	        }  
	
			@Override
			public int getCount() {
	            return newsFrags.size();
	        }  
	    };
		vp.setAdapter(adapter);
		tabs.setShouldExpand(true);
		tabs.setIndicatorColor(Color.parseColor("#00CBE6"));
		tabs.setDividerPadding(10);
		tabs.setDividerColor(Color.LTGRAY);
		tabs.setIndicatorHeight(8);
		// Attached after setAdapter because the strip reads the pager's adapter for its tab count
		// and titles.
		tabs.setViewPager(vp);
		
		return v;  
	}
}
