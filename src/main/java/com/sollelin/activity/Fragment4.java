/*
 * Shows three live-stream pages as swipeable tabs. onCreateView refills liveFrags from the three
 * fragments made with the instance and shows a spot ad. It then binds the ViewPager to an adapter
 * over liveFrags and titles before linking the tab strip.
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

public class Fragment4 extends Fragment
{
	ArrayList<Fragment> liveFrags = new ArrayList<Fragment>();
	String[] titles=new String[]{"斗鱼","战旗","优酷"};
	FragmentLive1 fgLive1=new FragmentLive1();
	FragmentLive2 fgLive2=new FragmentLive2();
	FragmentLive3 fgLive3=new FragmentLive3();

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) 
	{  
		// Reset before refilling so repeated view creation keeps exactly three entries, one per
		// title.
		liveFrags.clear();
		liveFrags.add(fgLive1);
		liveFrags.add(fgLive2);
		liveFrags.add(fgLive3);

		View v=inflater.inflate(R.layout.fg4, null);
		
		// Shown each time the view is built, so returning to this tab asks for the ad again.
		SpotManager.getInstance(getActivity()).showSpotAds(getActivity());
		
		PagerSlidingTabStrip tabs=(PagerSlidingTabStrip)v.findViewById(R.id.live_tabs4);
		ViewPager vp=(ViewPager)v.findViewById(R.id.vp_live);
		vp.setOffscreenPageLimit(1);
		// getCount follows liveFrags and getPageTitle reads titles by the same position, so the
		// two must stay the same length.
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			
			@Override
			public Fragment getItem(int index) {
				return liveFrags.get(index);
			}
			
			@Override  
	        public CharSequence getPageTitle(int position) {  
	            return titles[position];  
	        }  
	
	        @Override
	        public int getCount() 
	        {
	            return liveFrags.size();  
	        }  
	    };
		vp.setAdapter(adapter);
		tabs.setShouldExpand(true);
		tabs.setIndicatorColor(Color.parseColor("#00CBE6"));
		tabs.setDividerPadding(10);
		tabs.setDividerColor(Color.LTGRAY);
		tabs.setIndicatorHeight(8);
		// Must follow setAdapter, because the strip builds its tabs from the pager's adapter.
		tabs.setViewPager(vp);
								
		return v;  
	}
}
