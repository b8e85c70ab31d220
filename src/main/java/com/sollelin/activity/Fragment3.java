/*
 * Shows four forum pages as swipeable tabs, with no ad. Each onCreateView refills bbsFrags from
 * the four fragments made with the instance. It then backs the ViewPager with an adapter over
 * bbsFrags and titles and links the tab strip to the pager.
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

public class Fragment3 extends Fragment
{
	ArrayList<Fragment> bbsFrags = new ArrayList<Fragment>();
	String[] titles=new String[]{"百度贴吧","NGA","凯恩之角","武器SHOW"};
	FragmentBbs1 fgBbs1=new FragmentBbs1();
	FragmentBbs2 fgBbs2=new FragmentBbs2();
	FragmentBbs3 fgBbs3=new FragmentBbs3();
	FragmentBbs4 fgBbs4=new FragmentBbs4();
	
	/**
	 * Still overrides Fragment.onCreate without the annotation, and only calls the superclass.
	 */
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) 
	{  
		// Cleared so a second view creation for this instance still leaves four entries, one for
		// each of the four titles.
		bbsFrags.clear();
		bbsFrags.add(fgBbs1);
		bbsFrags.add(fgBbs2);
		bbsFrags.add(fgBbs3);
		bbsFrags.add(fgBbs4);

		View v=inflater.inflate(R.layout.fg3, null);
		PagerSlidingTabStrip tabs=(PagerSlidingTabStrip)v.findViewById(R.id.guide_tabs3);
		
		ViewPager vp=(ViewPager)v.findViewById(R.id.vp_bbs);
		vp.setOffscreenPageLimit(1);
		// Pages live in the child fragment manager because they are nested in this fragment, and
		// the same position indexes both bbsFrags and titles.
		FragmentPagerAdapter adapter=new FragmentPagerAdapter(getChildFragmentManager()) 
		{
			
			@Override
			public Fragment getItem(int index) {
				return bbsFrags.get(index);
			}
			
			@Override  
			public CharSequence getPageTitle(int position) 
			{
				return titles[position];
			}  
			
			@Override  
			public int getCount() 
			{
				return bbsFrags.size();
			}  
		};
		vp.setAdapter(adapter);
		tabs.setShouldExpand(true);
		tabs.setIndicatorColor(Color.parseColor("#00CBE6"));
		tabs.setDividerPadding(10);
		tabs.setDividerColor(Color.LTGRAY);
		tabs.setIndicatorHeight(8);
		// Must come after setAdapter, as the strip builds its tabs from the pager's adapter.
		tabs.setViewPager(vp);
		
		return v;  
	}
}
