/*
 * Stand-in for the host's SQL error handler: the error codes a script run skips, written as the
 * database writes them (ORA-00955, SQLServer-2627).
 */
package oracle.sysman.assistants.common.dbutil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SQLErrorHandler {

	private final Set<String> ignorable = new HashSet<String>();

	public void addIgnorableErrors(List<String> codes) {
		ignorable.addAll(codes);
	}

	public boolean isIgnorable(String code) {
		return ignorable.contains(code);
	}
}
