/*
 * Stand-in for the property store's import tool: {"import", ini} sets each key of the ini file as
 * the value of its record in the store of sites.config, appending a key the store lacks as a
 * Custom record, and writes the file once. Failure is thrown, never ends the JVM.
 */
package COM.FutureTense.Properties;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class KeyValueStoreImportExport {

	public static void main(String[] args) throws IOException {
		if (args.length != 2 || !"import".equals(args[0])) {
			throw new IllegalArgumentException("usage: import <ini file>");
		}
		Properties ini = new Properties();
		try (InputStream in = new FileInputStream(args[1])) {
			ini.load(in);
		}
		WritableKeyValueStore store = KeyValueStoreProvider.getSimplifiedWritableStore();
		Map<String, ProductConfiguration> records = store.read();
		for (String key : ini.stringPropertyNames()) {
			ProductConfiguration pc = records.get(key);
			if (pc == null) {
				pc = new ProductConfiguration();
				pc.setKey(key);
				pc.setDefaultValue("");
				pc.setCategory("Custom");
				pc.setSubcategory("");
				records.put(key, pc);
			}
			pc.setValue(ini.getProperty(key));
		}
		store.write(records);
	}
}
