/*
 * Walks the XML events and turns each country start tag into a PriceInfo keyed by its code
 * attribute. A later duplicate code overwrites the earlier one. Any exception returns false, and
 * entries added before it stay in the map.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * 解析国家价格表：国家代码 -> PriceInfo
 * 
 */
final class PriceXmlParser {

	boolean parse(XmlResourceParser parser, HashMap map) {
		try {
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "country".equals(parser.getName())) {
					PriceInfo info = new PriceInfo();
					info.priceLow = parser.getAttributeIntValue(null, "low", 0);
					info.priceHigh = parser.getAttributeIntValue(null, "high", 0);
					// A step of 1 when the attribute is absent keeps calculatePrice's division
					// defined.
					info.priceStep = parser.getAttributeIntValue(null, "step", 1);
					map.put(parser.getAttributeValue(null, "code"), info);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The parser is closed whether parsing succeeds or fails.
			parser.close();
		}
	}
}
