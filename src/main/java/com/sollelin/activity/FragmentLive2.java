/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentLive2 extends WebViewFragment
{
	public FragmentLive2()
	{
		url="http://www.zhanqi.tv/";
	}
}
