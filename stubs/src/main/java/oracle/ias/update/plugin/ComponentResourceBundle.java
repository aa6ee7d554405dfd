/*
 * Stand-in for the upgrade host's base of a plug-in's message bundles.
 */
package oracle.ias.update.plugin;

import java.util.ListResourceBundle;

public abstract class ComponentResourceBundle extends ListResourceBundle {
}
