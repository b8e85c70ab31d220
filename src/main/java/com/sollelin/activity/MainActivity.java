/*
 * Shows one section at a time behind a radio-button bar. Each check puts a newly created section
 * fragment into the content container, and the news button is checked once at start so that the
 * listener fills the first screen.
 */
package com.sollelin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

public class MainActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		RadioGroup rg=(RadioGroup)findViewById(R.id.rg_tab);
		rg.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				//每次新建Fragment，页面列表在onCreateView中填充
				Fragment fg;
				if(checkedId==R.id.rb_guide)
				{
					fg=new Fragment2();
				}
				else if(checkedId==R.id.rb_bbs)
				{
					fg=new Fragment3();
				}
				else if(checkedId==R.id.rb_live)
				{
					fg=new Fragment4();
				}
				else
				{
					// Any other id, the news button included, falls to Fragment1.
					fg=new Fragment1();
				}
				// replace removes the section that was shown before, so only one section is live
				// at a time.
				getSupportFragmentManager().beginTransaction().replace(R.id.content, fg).commit();
			}
		});
		// The listener is attached before this call, so this check places the first section.
		rg.check(R.id.rb_news);
	}
}
