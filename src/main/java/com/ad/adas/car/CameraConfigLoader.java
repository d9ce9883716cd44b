/*
 * Parses the camera_config XML resource with a pull parser into a list of camera rules, one per
 * camera element, with low, general and high read from its child elements. A failure while
 * parsing, including text that is not a number, yields null instead of a partial list, and the
 * parser is closed in every case.
 */
package com.ad.adas.car;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ad.adas.R;

import java.util.ArrayList;
import java.util.List;

public final class CameraConfigLoader {

	public static List loadCameraConfigs(Context context) {
		List configs = null;
		XmlResourceParser confParser = context.getResources().getXml(
				R.xml.camera_config);

		try {
			int eventType = confParser.getEventType();
			CameraConfig cameraConfig = null;

			while (eventType != XmlResourceParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlResourceParser.START_DOCUMENT:
					configs = new ArrayList<CameraConfig>();
					break;
				case XmlResourceParser.START_TAG:
					String tagName = confParser.getName();
					if (tagName.equalsIgnoreCase("camera")) {
						cameraConfig = new CameraConfig();
						cameraConfig.setMode(confParser.getAttributeValue(null,
								"mode"));
					} else if (null != cameraConfig) {
						// Child tags outside a camera element are skipped because no rule is open;
						// nextText reads the text and leaves the parser on the child's end tag.
						if (tagName.equalsIgnoreCase("low")) {
							cameraConfig.setLow(new Float(confParser.nextText())
									.floatValue());
						} else if (tagName.equalsIgnoreCase("general")) {
							cameraConfig.setGeneral(new Float(confParser
									.nextText()).floatValue());
						} else if (tagName.equalsIgnoreCase("hight")) {
							// The high value is read from a tag named hight, matched
							// case-insensitively.
							cameraConfig.setHigh(new Float(confParser
									.nextText()).floatValue());
						}
					}
					break;
				case XmlResourceParser.END_TAG:
					if (confParser.getName().equalsIgnoreCase("camera")
							&& null != cameraConfig) {
						configs.add(cameraConfig);
						cameraConfig = null;
					}
					break;
				}
				eventType = confParser.next();
			}
		} catch (Exception e) {
			configs = null;
			e.printStackTrace();
		} finally {
			confParser.close();
		}
		return configs;
	}

}
