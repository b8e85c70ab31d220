/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentGuide5 extends WebViewFragment
{
	public FragmentGuide5()
	{
		url="http://d3.blizzard.cn/game/class/crusader/";
	}
}
