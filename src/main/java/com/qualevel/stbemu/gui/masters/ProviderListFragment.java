/*
 * Fetches the IPTV provider list from AppPortalsService and shows it in a vertical RecyclerView.
 * onCreate injects the service, and onCreateView builds the list with a ProviderAdapter before
 * starting the asynchronous request. The request's callback writes into that adapter, so the
 * adapter has to exist before loadProviders runs. An empty reply or a failed request both end as
 * an empty list.
 */
package com.qualevel.stbemu.gui.masters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.api.providers.ProviderListResponse;
import com.qualevel.stbemu.injection.AppInjector;
import com.qualevel.stbemu.services.AppPortalsService;
import com.qualevel.stbemu.util.log.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderListFragment extends Fragment {

	private static final Logger logger = Logger.forClass(ProviderListFragment.class);

	@Inject
	AppPortalsService portalsService;

	private ProviderAdapter adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here, before onCreateView, because loadProviders uses
		// portalsService.
		AppInjector.getInstance().inject(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
	                         final ViewGroup container,
	                         final Bundle savedInstanceState) {
		final View view = inflater
				.inflate(R.layout.fragment_provider_list, container, false);
		final RecyclerView recyclerView = view.findViewById(R.id.iptv_provider_list);

		assert recyclerView != null;

		// The list size changes when the download finishes, so it is not declared fixed.
		recyclerView.setHasFixedSize(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		this.adapter = new ProviderAdapter();
		recyclerView.setAdapter(this.adapter);

		// download items
		loadProviders();

		return view;
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void loadProviders() {
		// enqueue returns at once and calls back later; on Android, Retrofit delivers these
		// callbacks on the main thread, so they may update the adapter directly.
		portalsService.getProviders().enqueue(new Callback<ProviderListResponse>() {
			@Override
			public void onResponse(final Call<ProviderListResponse> call,
			                       final Response<ProviderListResponse> response) {
				// body() is null for an unsuccessful HTTP status as well as for a missing body,
				// and both cases show an empty list.
				final ProviderListResponse data = response.body();
				if (data == null) {
					logger.warn("Provider list is empty");
					adapter.setItems(new ArrayList<>());
				} else {
					adapter.setItems(data.providers);
				}
			}

			@Override
			public void onFailure(final Call<ProviderListResponse> call, final Throwable t) {
				// A network failure also shows an empty list, and its cause is logged.
				logger.warn("Provider list request failed: " + t);
				adapter.setItems(new ArrayList<>());
			}
		});
	}
}
