/*
 * Stand-in for the upgrade host's part in a run: java stubs.HostRunner <plan.properties> [readiness]
 * loads the plug-in the plan names, constructs it with the plan, validates the plan's tags in
 * order, asks whether an upgrade is required, then runs readiness, or examine followed by upgrade
 * when examine succeeds. Each status is printed; the exit code is 0 on SUCCESS or
 * ALREADY_UPGRADED, 1 otherwise.
 */
package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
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
			for (String tag : plan.getProperty("validate", "").split(",")) {
				if (!tag.trim().isEmpty()) {
					plugin.validate(tag.trim());
					System.out.println("validate " + tag.trim() + ": OK");
				}
			}
			if (!plugin.isUpgradeRequired()) {
				System.out.println("isUpgradeRequired: false");
				return PluginStatus.ALREADY_UPGRADED;
			}
		} catch (UpgradeException e) {
			System.out.println("FAILURE: " + e.getMessage());
			return PluginStatus.FAILURE;
		}
		if (readiness) {
			return report("readiness", plugin::readiness);
		}
		PluginStatus status = report("examine", plugin::examine);
		return status == PluginStatus.SUCCESS ? report("upgrade", plugin::upgrade) : status;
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
