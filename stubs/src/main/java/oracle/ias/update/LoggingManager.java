/*
 * Stand-in for the upgrade host's logging manager: makes a logger that resolves message keys
 * against the named bundle. It works with no host around, as the plug-ins create loggers while
 * their classes load.
 */
package oracle.ias.update;

public class LoggingManager {

	public static UpgradeLogger create(String messageClass, String resourceBundleBaseName) {
		return new UpgradeLogger(messageClass, UpgradeLogger.load(resourceBundleBaseName, LoggingManager.class.getClassLoader()));
	}
}
