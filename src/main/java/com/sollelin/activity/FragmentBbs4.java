/*
 * Sets the address a web page fragment loads when its view is built.
 */
package com.sollelin.activity;

public class FragmentBbs4 extends WebViewFragment
{
	public FragmentBbs4()
	{
		url="http://image.baidu.com/i?word=%B0%B5%BA%DA3%CE%E4%C6%F7";
	}
}
