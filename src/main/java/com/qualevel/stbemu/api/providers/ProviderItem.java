/*
 * Plain data holder for one provider entry decoded from JSON.
 */
package com.qualevel.stbemu.api.providers;

public class ProviderItem {

	public Long id;
	public String name;
	public String description;
	public String link;
}
