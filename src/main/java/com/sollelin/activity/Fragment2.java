/*
 * Shows six guide pages as swipeable tabs inside a subclass of WebViewFragment. Each onCreateView
 * rebuilds guideFrags from the six fragments created with the instance, shows a spot ad and gives
 * the ViewPager an adapter over guideFrags and titles. The tab strip is then linked to that pager.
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

public class Fragment2 extends WebViewFragment
{	
	/**
	 * Filled in onCreateView rather than onCreate, so it stays empty until the first view is
	 * built.
	 */
	ArrayList<Fragment> guideFrags = new ArrayList<Fragment>();		
	String[] titles=new String[]{"猎魔人","野蛮人","魔法师","武僧","圣教军","巫医"};		//设置Tab标签
	FragmentGuide1 fgGuide1=new FragmentGuide1();
	FragmentGuide2 fgGuide2=new FragmentGuide2();
	FragmentGuide3 fgGuide3=new FragmentGuide3();
	FragmentGuide4 fgGuide4=new FragmentGuide4();
	FragmentGuide5 fgGuide5=new FragmentGuide5();
	FragmentGuide6 fgGuide6=new FragmentGuide6();
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) 
	{  
		// Cleared first because onCreateView can run again for the same instance after its view
		// was destroyed. Without the clear, each run would add six more entries and getCount would
		// pass the six titles.
		guideFrags.clear();
		guideFrags.add(fgGuide1);
		guideFrags.add(fgGuide2);
		guideFrags.add(fgGuide3);
		guideFrags.add(fgGuide4);
		guideFrags.add(fgGuide5);
		guideFrags.add(fgGuide6);
		
		View v=inflater.inflate(R.layout.fg2, null);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) v.findViewById(R.id.guide_tabs);
		
		SpotManager.getInstance(getActivity()).showSpotAds(getActivity());
		
		ViewPager vp=(ViewPager)v.findViewById(R.id.vp_guide);
		// Keeps one guide on each side of the current tab alive, so neighbours are not rebuilt on
		// every swipe.
		vp.setOffscreenPageLimit(1);
		// Pages sit in the child fragment manager, and one position indexes both guideFrags and
		// titles.
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			
			@Override
			public Fragment getItem(int index) {
				return guideFrags.get(index);
			}
			
			@Override  
	        public CharSequence getPageTitle(int position) {  
	            return titles[position];  
	        }  
	
	        @Override
	        public int getCount() {
	            return guideFrags.size();  
	        }  
	    };
		vp.setAdapter(adapter);
		tabs.setShouldExpand(true);
		tabs.setIndicatorColor(Color.parseColor("#00CBE6"));
		tabs.setDividerPadding(10);
		tabs.setDividerColor(Color.LTGRAY);
		tabs.setIndicatorHeight(8);
		// Called after setAdapter, since the strip takes its tab count and titles from the pager's
		// adapter.
		tabs.setViewPager(vp);
		
		return v;  
	}
}
