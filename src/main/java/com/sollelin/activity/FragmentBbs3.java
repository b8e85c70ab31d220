/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentBbs3 extends WebViewFragment
{
	public FragmentBbs3()
	{
		url="http://bbs.d.163.com/";
	}
}
