/*
 * Stand-in for the product's properties reader: a value of a java properties file, or null when
 * the key is absent.
 */
package COM.FutureTense.Properties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PropertiesConfiguration {

	private final Properties properties = new Properties();

	public PropertiesConfiguration(String filePath) throws FileNotFoundException {
		try (InputStream in = new FileInputStream(filePath)) {
			properties.load(in);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Object getSecureOrNormalProperty(String key) {
		return properties.getProperty(key);
	}
}
