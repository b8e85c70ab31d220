/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentGuide6 extends WebViewFragment
{
	public FragmentGuide6()
	{
		url="http://d3.blizzard.cn/game/class/witch-doctor/";
	}
}
