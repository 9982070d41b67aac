/*
 * Provides two static helpers. One resolves a lowercase country code, preferring the SIM's ISO
 * code and falling back to the default locale. The other loads a per-country price map from one of
 * two XML resources through PriceXmlParser.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

/**
 * 获取指定语言国家的价格
 * 
 */
public final class CountryUtil {

	public static String getSimCountry(Context context) {
		String country = null;
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telManager != null) {
				country = telManager.getSimCountryIso();
			}
		} catch (Throwable e) {
		}
		// A missing or empty SIM value, including when the telephony lookup throws, falls back to
		// the locale. For example, a device with no SIM and locale en_US gives "us".
		if (country == null || country.equals("")) {
			country = Locale.getDefault().getCountry().toLowerCase();
		}
		if (country == null) {
			country = "error";
		}
		return country;
	}

	// 获取锁屏价格
	public static HashMap loadCountryPrices(Context context, boolean isDiscount) {
		HashMap themeMap = new HashMap();

		try {
			XmlResourceParser xrp = null;
			// isDiscount selects the discount table. A parse failure only logs, so callers may get
			// an empty or partly filled map, never null.
			if (isDiscount) {
				xrp = context.getResources().getXml(R.xml.discount_countries_deadprice);
			} else {
				xrp = context.getResources().getXml(R.xml.countries_deadprice);
			}
			if (xrp != null) {
				boolean res = new PriceXmlParser().parse(xrp, themeMap);
				if (!res) {
					Log.e("llx", "parse theme price fault-----");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return themeMap;
	}
}
