/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentNews2 extends WebViewFragment
{
	public FragmentNews2()
	{
		url="http://d3.178.com/";
	}
}
