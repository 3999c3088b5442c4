/*
 * Stores and reads a first-day string under "KEY_FIRST_DAY" in the "SENSORS_DATA_CONST" preference
 * store.
 */
package com.talratra.guang.adsource.mediatomsource;

public class FirstDayStore {
	private final PreferenceStore store;

	public FirstDayStore() {
		this.store = new PreferenceStore(AdSdk.getApplication(), "SENSORS_DATA_CONST");
	}

	public void setFirstDay(String firstDay) {
		store.putString("KEY_FIRST_DAY", firstDay);
	}

	public String getFirstDay() {
		return store.getString("KEY_FIRST_DAY");
	}
}
