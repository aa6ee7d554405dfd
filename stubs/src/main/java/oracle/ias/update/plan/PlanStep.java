/*
 * Stand-in for the upgrade host's plan step: holds the plan file's properties, which are the
 * user's inputs for one plug-in run (see README, "Plan file").
 */
package oracle.ias.update.plan;

import java.util.Properties;

public class PlanStep {

	private final Properties plan;

	public PlanStep(Properties plan) {
		this.plan = plan;
	}

	public String get(String key) {
		return plan.getProperty(key);
	}
}
