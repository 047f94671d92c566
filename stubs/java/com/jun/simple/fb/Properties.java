/* Stand-in for Facebook sign-in (the Facebook SDK behind Simple Facebook): no network. */
package com.jun.simple.fb;

import com.jun.simple.fb.utils.PictureAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The profile fields a request asks for. */
public class Properties {
	private final Map<String, PictureAttributes> mFields;

	private Properties(Map<String, PictureAttributes> fields) {
		mFields = fields;
	}

	public static class Builder {
		private final Map<String, PictureAttributes> mFields = new LinkedHashMap<String, PictureAttributes>();

		public Builder add(String field) {
			return add(field, null);
		}

		public Builder add(String field, PictureAttributes attributes) {
			mFields.put(field, attributes);
			return this;
		}

		public Properties build() {
			return new Properties(mFields);
		}
	}
}
