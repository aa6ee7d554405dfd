/*
 * Stands for a welcome-file-list element; its welcome files are kept by name in the comparison's
 * map, not here.
 */
package com.oracle.sites.upgrade.util.webxml.beans;

public class WelcomeFileList {
}
