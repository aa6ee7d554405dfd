/*
 * Stand-in for the property store: records of ${sites.config}/wcs_properties.json, saved and
 * deleted one at a time and written through to the file at once, in file order.
 */
package COM.FutureTense.Properties;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class WritableKeyValueStore {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final File file;

	WritableKeyValueStore(File file) {
		this.file = file;
	}

	/** Inserts the record, or replaces the one with its key in place. */
	public void save(ProductConfiguration pc) {
		Map<String, ProductConfiguration> records = read();
		records.put(pc.getKey(), pc);
		write(records);
	}

	public void delete(String key) {
		Map<String, ProductConfiguration> records = read();
		records.remove(key);
		write(records);
	}

	Map<String, ProductConfiguration> read() {
		Map<String, ProductConfiguration> records = new LinkedHashMap<String, ProductConfiguration>();
		try {
			for (ProductConfiguration pc : MAPPER.readValue(file, new TypeReference<List<ProductConfiguration>>() {})) {
				records.put(pc.getKey(), pc);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return records;
	}

	void write(Map<String, ProductConfiguration> records) {
		try {
			MAPPER.writerWithDefaultPrettyPrinter().writeValue(file, new ArrayList<ProductConfiguration>(records.values()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
