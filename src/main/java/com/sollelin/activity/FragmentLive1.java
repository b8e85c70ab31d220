/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentLive1 extends WebViewFragment
{
	public FragmentLive1()
	{
		url="http://www.douyu.com/";
	}
}
