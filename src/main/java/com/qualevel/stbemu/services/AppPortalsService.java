/*
 * Retrofit interface for the provider API: one GET of providers.json, resolved against the
 * configured base URL.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.api.providers.ProviderListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppPortalsService {

	@GET("providers.json")
	Call<ProviderListResponse> getProviders();
}
