/*
 * Stand-in for the property store's factory: the store of the folder named by the sites.config
 * system property.
 */
package COM.FutureTense.Properties;

import java.io.File;

public class KeyValueStoreProvider {

	public static WritableKeyValueStore getSimplifiedWritableStore() {
		return new WritableKeyValueStore(new File(System.getProperty("sites.config"), "wcs_properties.json"));
	}
}
