/*
 * Top-level JSON shape: a list of provider entries under providers.
 */
package com.qualevel.stbemu.api.providers;

import java.util.List;

public class ProviderListResponse {

	public List<ProviderItem> providers;
}
