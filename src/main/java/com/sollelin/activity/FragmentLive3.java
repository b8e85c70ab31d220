/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentLive3 extends WebViewFragment
{
	public FragmentLive3()
	{
		url="http://www.youku.com/";
	}
}
