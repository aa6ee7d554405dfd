/*
 * Stand-in for the host's log levels.
 */
package oracle.core.ojdl.logging;

public enum ODLLevel {
	ERROR, WARNING, NOTIFICATION, TRACE
}
