/*
 * Scans the plug-in's main sources for literal message keys passed to getPluginsString or to log
 * with an ODLLevel, requires more than 100 distinct keys, and then checks that each one has a
 * non-empty text in the base bundle and in ten locales. The source path is relative, so the test
 * must run from the module directory.
 */
package com.oracle.sites.upgrade.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** Every message key the plug-ins ask for resolves, in the base bundle and in each locale. */
class MessagesTest {

	@Test
	void everyKeyResolvesInEveryLocale() throws Exception {
		// Only quoted literals of capitals, digits, underscores and spaces are caught, so a key
		// held in a variable or built at run time is not checked.
		Pattern asked = Pattern.compile("(?:getPluginsString\\(|log\\(ODLLevel\\.\\w+,\\s*)\"([A-Z][A-Z0-9_ ]+)\"");
		Set<String> keys = new TreeSet<String>();
		try (Stream<Path> sources = Files.walk(Paths.get("src/main/java/com/oracle/sites/upgrade/plugin"))) {
			for (Path source : (Iterable<Path>) sources.filter(p -> p.toString().endsWith(".java"))::iterator) {
				Matcher m = asked.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
				while (m.find()) {
					keys.add(m.group(1));
				}
			}
		}
		// This guards against the pattern quietly matching nothing and the test passing empty.
		assertTrue(keys.size() > 100, keys.toString());
		for (String locale : new String[] {"", "ar", "de", "es", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW"}) {
			// The no-fallback control, limited to class bundles, makes a missing locale throw
			// instead of resolving to the base bundle. The empty tag is the root locale, and pt_BR
			// becomes the pt-BR tag.
			ResourceBundle bundle = ResourceBundle.getBundle(Trees.BUNDLE, Locale.forLanguageTag(locale.replace('_', '-')),
					ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
			for (String key : keys) {
				// getString throws MissingResourceException for a key that is absent, which fails
				// the test as well.
				assertFalse(bundle.getString(key).isEmpty(), locale + " " + key);
			}
		}
	}
}
