// Stand-in for the spot-ad SDK's SpotManager, which no registry serves: it shows no ad.
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager
{
	private static final SpotManager instance=new SpotManager();

	public static SpotManager getInstance(Context context)
	{
		return instance;
	}

	public void showSpotAds(Context context)
	{
	}
}
