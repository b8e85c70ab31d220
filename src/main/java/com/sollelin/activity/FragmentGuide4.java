/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentGuide4 extends WebViewFragment
{
	public FragmentGuide4()
	{
		url="http://d3.blizzard.cn/game/class/monk/";
	}
}
