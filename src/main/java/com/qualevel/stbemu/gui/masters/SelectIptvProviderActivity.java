package com.qualevel.stbemu.gui.masters;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.qualevel.stb.emu.free.R;

@SuppressWarnings("unused")
public class SelectIptvProviderActivity extends AppCompatActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_iptv_provider_activity_layout);
		// Committing this transaction fills the container with the provider list as soon as the
		// activity is first created; a recreated activity keeps the restored list.
		if (savedInstanceState == null) {
			final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			t.replace(R.id.fragment_container, new ProviderListFragment());
			t.commit();
		}
	}
}
