/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentGuide1 extends WebViewFragment
{
	public FragmentGuide1()
	{
		url="http://d3.blizzard.cn/game/class/demon-hunter/";
	}
}
