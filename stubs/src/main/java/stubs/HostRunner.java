/*
 * Stand-in for the upgrade host's part in a run: java stubs.HostRunner <plan.properties> [readiness]
 * loads the plug-in the plan names, constructs it with the plan, and goes through its input pages:
 * the plan's validate tags in order, then its optional inputs, each validated only when the
 * plug-in requires it. A tag whose columns the plan names is a table: its rows are counted and
 * filled with the plug-in's initial values before it is validated. It prints the datasource of
 * instance 1, asks whether an upgrade is required, then runs readiness, or examine followed by
 * upgrade when examine succeeds. Each status is printed; the exit code is 0 on SUCCESS or
 * ALREADY_UPGRADED, 1 otherwise.
 */
package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.ias.update.plugin.DataSource;
import oracle.ias.update.plugin.UpgradePlugin;
import oracle.ias.update.plugin.UpgradePlugin.PluginStatus;

public class HostRunner {

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Properties plan = new Properties();
		try (InputStream in = new FileInputStream(args[0])) {
			plan.load(in);
		}
		PluginStatus status = run(plan, args.length > 1 && "readiness".equals(args[1]));
		System.exit(status == PluginStatus.FAILURE ? 1 : 0);
	}

	public static PluginStatus run(Properties plan, boolean readiness) throws ReflectiveOperationException {
		UpgradePlugin plugin = (UpgradePlugin) Class.forName(plan.getProperty("plugin"))
				.getConstructor(PlanStep.class).newInstance(new PlanStep(plan));
		try {
			List<String> optional = tags(plan, "optional");
			List<String> pages = tags(plan, "validate");
			pages.addAll(optional);
			for (String tag : pages) {
				if (plan.getProperty("columns." + tag) != null) {
					table(plugin, plan, tag);
				}
				if (optional.contains(tag)) {
					boolean required = plugin.isOptionalInputRequired(tag);
					System.out.println("isOptionalInputRequired " + tag + ": " + required);
					if (!required) {
						continue;
					}
				}
				plugin.validate(tag);
				System.out.println("validate " + tag + ": OK");
			}
			DataSource datasource = plugin.getDataSourceInfo("WCSITES", 1);
			System.out.println("datasource: " + (datasource == null ? "none" : datasource.getDatasourceName()));
			if (!plugin.isUpgradeRequired()) {
				System.out.println("isUpgradeRequired: false");
				return PluginStatus.ALREADY_UPGRADED;
			}
		} catch (UpgradeException | RuntimeException e) {
			System.out.println("FAILURE: " + (e instanceof UpgradeException ? e.getMessage() : e));
			return PluginStatus.FAILURE;
		}
		if (readiness) {
			return report("readiness", plugin::readiness);
		}
		PluginStatus status = report("examine", plugin::examine);
		return status == PluginStatus.SUCCESS ? report("upgrade", plugin::upgrade) : status;
	}

	private static List<String> tags(Properties plan, String key) {
		List<String> tags = new ArrayList<String>();
		for (String tag : plan.getProperty(key, "").split(",")) {
			if (!tag.trim().isEmpty()) {
				tags.add(tag.trim());
			}
		}
		return tags;
	}

	/**
	 * The table page: each row the plug-in counts, each cell the plan's table.<T>.<row> line leaves
	 * empty taken from the plug-in's initial value. The rows go back into the plan and are printed.
	 */
	private static void table(UpgradePlugin plugin, Properties plan, String table) throws UpgradeException {
		String[] columns = plan.getProperty("columns." + table).split(",");
		int rows = plugin.getTableRowCount(table);
		for (int row = 0; row < rows; row++) {
			List<String> cells = new ArrayList<String>(
					Arrays.asList(plan.getProperty("table." + table + "." + row, "").split(",", -1)));
			for (int column = 0; column < columns.length; column++) {
				if (column == cells.size()) {
					cells.add("");
				}
				if (cells.get(column).trim().isEmpty()) {
					cells.set(column, plugin.getInitialValue(table, columns[column].trim(), row));
				}
			}
			plan.setProperty("table." + table + "." + row, String.join(",", cells));
			System.out.println(table + " row " + row + ": " + String.join(",", cells));
		}
	}

	private static PluginStatus report(String phase, java.util.function.Supplier<PluginStatus> call) {
		PluginStatus status;
		try {
			status = call.get();
		} catch (RuntimeException e) {
			System.out.println(phase + " threw " + e);
			status = PluginStatus.FAILURE;
		}
		System.out.println(phase + ": " + status);
		return status;
	}
}
