/*
 * Collects what happened to one folder: the names of its subdirectories and files, the names that
 * were not copied, and three counters. The lists start out empty rather than null. Callers add to
 * subDir and files through the getters, because those two lists have no setters. The counters are
 * set on their own and are not kept in step with the list sizes. toString is labelled SharedFolder
 * and shows only the name, subDir and files.
 */
package com.oracle.sites.upgrade.plugin.beans;

import java.util.ArrayList;
import java.util.List;

public class SummaryBean {

	private String folderName;
	/**
	 * Returned as the live list, so anything added through getSubDir or getFiles lands in this
	 * bean.
	 */
	private List<String> subDir = new ArrayList<String>();
	private List<String> files = new ArrayList<String>();
	private List<String> notCopied = new ArrayList<String>();
	private int filesAdded = 0;
	private int directoriesAdded = 0;
	private int filesNotAdded = 0;

	public List<String> getSubDir() {
		return subDir;
	}

	public List<String> getFiles() {
		return files;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * @return the notCopied
	 */
	public List<String> getNotCopied() {
		return notCopied;
	}

	/**
	 * @param notCopied the notCopied to set
	 */
	public void setNotCopied(List<String> notCopied) {
		// Replaces the list reference instead of copying it, so passing null makes getNotCopied
		// return null.
		this.notCopied = notCopied;
	}

	/**
	 * @return the filesAdded
	 */
	public int getFilesAdded() {
		return filesAdded;
	}

	/**
	 * @param filesAdded the filesAdded to set
	 */
	public void setFilesAdded(int filesAdded) {
		this.filesAdded = filesAdded;
	}

	/**
	 * @return the directoriesAdded
	 */
	public int getDirectoriesAdded() {
		return directoriesAdded;
	}

	/**
	 * @param directoriesAdded the directoriesAdded to set
	 */
	public void setDirectoriesAdded(int directoriesAdded) {
		this.directoriesAdded = directoriesAdded;
	}

	/**
	 * @return the filesNotAdded
	 */
	public int getFilesNotAdded() {
		return filesNotAdded;
	}

	/**
	 * @param filesNotAdded the filesNotAdded to set
	 */
	public void setFilesNotAdded(int filesNotAdded) {
		this.filesNotAdded = filesNotAdded;
	}

	@Override
	public String toString() {
		return "SharedFolder [folderName=" + folderName + ", subDir=" + subDir
				+ ", files=" + files + "]";
	}

}
