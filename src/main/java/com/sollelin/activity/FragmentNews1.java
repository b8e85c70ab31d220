/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentNews1 extends WebViewFragment
{
	public FragmentNews1()
	{
		url="http://d.163.com/";
	}
}
