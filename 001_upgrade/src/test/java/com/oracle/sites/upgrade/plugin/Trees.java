/*
 * Static helpers for the plug-in tests: they write and read UTF-8 files, and build a
 * wcs_properties.json from key, value pairs. They also read those records back by key, assemble
 * the Properties plan that names the plug-in class and resource bundle, and capture what a call
 * prints.
 */
package com.oracle.sites.upgrade.plugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import COM.FutureTense.Properties.ProductConfiguration;

/** Builds the files a user's install holds, and reads back what a run left. */
final class Trees {

	static final String BUNDLE = "com.oracle.sites.upgrade.plugin.resources.SitesResourceBundle";

	private Trees() {
	}

	static File write(File file, String text) throws IOException {
		// Parent folders are made first so nested paths under a temp folder can be written in one
		// call; a path with no parent folder makes getParentFile null here.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** wcs_properties.json from key, value pairs; keys starting with custom., and the upgrade history, are of the Custom category. */
	static File json(File file, String... keyValues) throws IOException {
		List<ProductConfiguration> records = new ArrayList<ProductConfiguration>();
		for (int i = 0; i < keyValues.length; i += 2) {
			ProductConfiguration pc = new ProductConfiguration();
			pc.setKey(keyValues[i]);
			pc.setValue(keyValues[i + 1]);
			pc.setDefaultValue("");
			// "custom.x" and "a.history" get the Custom category, while a key such as "cs.x" gets
			// Core.
			pc.setCategory(keyValues[i].startsWith("custom.") || keyValues[i].endsWith(".history") ? "Custom" : "Core");
			pc.setSubcategory("");
			pc.setDescription("");
			records.add(pc);
		}
		file.getParentFile().mkdirs();
		// Jackson writes the records as a pretty-printed JSON array of bean objects, the form
		// records() reads back.
		new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(file, records);
		return file;
	}

	static Map<String, ProductConfiguration> records(File file) throws IOException {
		// Kept in file order; when two records share a key, the later one replaces the earlier.
		Map<String, ProductConfiguration> map = new LinkedHashMap<String, ProductConfiguration>();
		for (ProductConfiguration pc : new ObjectMapper().readValue(file, new TypeReference<List<ProductConfiguration>>() {})) {
			map.put(pc.getKey(), pc);
		}
		return map;
	}

	static String value(File json, String key) throws IOException {
		ProductConfiguration pc = records(json).get(key);
		// Null when no record has the key, distinct from a record whose value is empty.
		return pc == null ? null : pc.getValue();
	}

	static Properties plan(String plugin, String... keyValues) {
		Properties plan = new Properties();
		// Only the class's simple name is passed; the package is added here.
		plan.setProperty("plugin", "com.oracle.sites.upgrade.plugin." + plugin);
		plan.setProperty("bundle", BUNDLE);
		for (int i = 0; i < keyValues.length; i += 2) {
			plan.setProperty(keyValues[i], keyValues[i + 1]);
		}
		return plan;
	}

	/** What the call printed to standard output, after its result. */
	static <T> Object[] capture(Callable<T> call) throws Exception {
		// The result comes back at index 0 and the printed text at index 1; the original stream is
		// restored in finally, so a throwing call still leaves System.out as it was.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			T result = call.call();
			return new Object[] {result, buffer.toString("UTF-8")};
		} finally {
			System.setOut(out);
		}
	}
}
