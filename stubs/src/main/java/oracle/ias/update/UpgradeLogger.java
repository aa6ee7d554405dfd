/*
 * Stand-in for the upgrade host's logger: prints the level and the message to standard output. A
 * message that is a key of the plug-in's bundle is printed as the bundle's text, filled with the
 * parameter by MessageFormat.
 */
package oracle.ias.update;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.ODLLevel;

public class UpgradeLogger {

	private final String name;
	private final ResourceBundle bundle;

	UpgradeLogger(String name, ResourceBundle bundle) {
		this.name = name;
		this.bundle = bundle;
	}

	/** The bundle's text for key, formatted when args are given; the key itself when the bundle lacks it. */
	public static String resolve(ResourceBundle bundle, String key, Object... args) {
		if (key == null || bundle == null || !bundle.containsKey(key)) {
			return key;
		}
		String text = bundle.getString(key);
		return args.length == 0 ? text : MessageFormat.format(text, args);
	}

	public void log(ODLLevel level, String msg) {
		System.out.println("[" + level + "] [" + name + "] " + resolve(bundle, msg));
	}

	public void log(ODLLevel level, String msg, Throwable t) {
		System.out.println("[" + level + "] [" + name + "] " + resolve(bundle, msg) + " : " + t);
	}

	public void log(ODLLevel level, String msgKey, Object param) {
		System.out.println("[" + level + "] [" + name + "] " + resolve(bundle, msgKey, param));
	}

	/** The named bundle in the default locale, or null when there is no such bundle or no name. */
	public static ResourceBundle load(String bundleName, ClassLoader loader) {
		if (bundleName == null) {
			return null;
		}
		try {
			return ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), loader);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
