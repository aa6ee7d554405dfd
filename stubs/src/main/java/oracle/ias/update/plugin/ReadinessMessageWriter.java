/*
 * Stand-in for the upgrade host's readiness report: prints each line to standard output. Starts and
 * completions need not pair up.
 */
package oracle.ias.update.plugin;

public class ReadinessMessageWriter {

	public void writeInfoMessage(String text) {
		System.out.println("READINESS INFO " + text);
	}

	public void writeStartMessage(String testId, String text) {
		System.out.println("READINESS START " + testId + " " + text);
	}

	public void writeCompletionMessage(String resultId, String text, UpgradePlugin.TestResult result) {
		System.out.println("READINESS " + result + " " + resultId + " " + text);
	}
}
