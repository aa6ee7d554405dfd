/*
 * Upgrade plugin that moves an existing content-server configuration onto a newer install, taking
 * one of two paths chosen by the UPGRADE_VERSION_CHOICE input. examine and readiness run
 * isReadyForUpgrade, which stores the target ft.version in upgradedVersion; upgrade then relies on
 * that field. The 11g path migrates properties, XML files, the shared folder and the home export
 * folders, either for one node or for each cluster node, and writes summary reports under a
 * timestamped log folder. The 12c path steps through VERSIONS_12C one release at a time, applying
 * per-release file lists and merging the product-home JSON into the installation JSON and
 * key-value store. The validate, table and optional-input overrides drive the input pages.
 */
package com.oracle.sites.upgrade.plugin;

import COM.FutureTense.Properties.KeyValueStoreProvider;
import COM.FutureTense.Properties.ProductConfiguration;
import COM.FutureTense.Properties.WritableKeyValueStore;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.oracle.sites.upgrade.plugin.beans.SummaryBean;
import com.oracle.sites.upgrade.util.WEBXMLDiffUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.update.exception.UpgradeException;
import oracle.ias.update.plan.PlanStep;
import oracle.ias.update.plugin.ReadinessMessageWriter;
import oracle.ias.update.plugin.UpgradePlugin;

import org.apache.commons.configuration2.PropertiesConfiguration;
import org.apache.commons.configuration2.PropertiesConfigurationLayout;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Members such as m_logger, getFile, getTableValue, the progress setters and the message writer
 * are not declared here, so they come from UpgradePlugin. Instances keep upgradedVersion and
 * olderVersion between calls, while summaryDir and sitesPluginUtil are static and shared by every
 * instance. VERSIONS_12C is ordered oldest first, because the 12c upgrade walks its indexes to
 * step from the installed release to the target.
 */
public class SitesPluginConfig extends UpgradePlugin{

	// Supported upgrade versions for Content 12c
	private final static String[] VERSIONS_12C = {
			"12.2.1.0.0",
		  "12.2.1.1.0",
			"12.2.1.2.0",
			"12.2.1.3.0",
			"12.2.1.4.0"
	};

	private final static String CONFIG = "config";
	/**
	 * Relative folder under the component home that holds one subfolder per source 12c release.
	 * upgradeTo12c appends the from-version to find that release's diff lists and, for 12.2.1.0.0,
	 * its classes, ruleset and visurl folders.
	 */
	private final static String JSON_UPGRADE_LOCATION = new StringBuffer("upgrade").append(File.separator)
														.append(CONFIG).append(File.separator)
														.append("wcsites").toString();
	/**
	 * Diff list names inside each per-release folder. doCopy reads each updated list as one path,
	 * or a source|target pair, per line, and doDelete reads the deleted list as one path per line.
	 * The sample-site lists are applied only when the matching examples flag in the bootstrap ini
	 * is true.
	 */
	private final static String ELEMENT_DIFF_FILE = "shared_updated.txt";
	private final static String DELETE_DIFF_FILE = "shared_deleted.txt";
	private final static String ELEMENT_DIFF_FILE_AVI = "shared_avisports_updated.txt";
	private final static String ELEMENT_DIFF_FILE_FSII = "shared_fsii_updated.txt";
	private final static String ELEMENT_DIFF_FILE_BLOGS = "shared_blogs_updated.txt";
	/**
	 * Joined to the config folder and published as the sites.nio.sharedServices system property in
	 * isReadyForUpgrade.
	 */
	private final static String NIO_SHARED_SERVICES_FILE = "NIOSharedServices.xml";
	/**
	 * Compared case-insensitively with the UPGRADE_VERSION_CHOICE custom choice to select the 11g
	 * or the 12c path.
	 */
	private final static String PLUGIN_ID_11G_RADIO = "WC_11G";
	private final static String PLUGIN_ID_12C_RADIO = "WC_12C";
	/**
	 * The cluster table's columns are read by index: 0 is the node name, 1 the old install
	 * directory, 2 the web application directory.
	 */
	private final static String PLUGIN_ID_CLUSTER_TABLE = "CLUSTER_TABLE";
	private final static String PLUGIN_ID_CONFIG_DIR ="CONFIG_DIR_NAME";
	private final static String PLUGIN_ID_EXISTING_INSTALL_DIR = "SOURCE_INSTALL_DIR_NAME";
	private final static String PLUGIN_ID_EXISTING_WEBAPP_DIR = "SOURCE_WEBAPP_DIR_NAME";
	private final static String PLUGIN_ID_EXISTING_SHARED_DIR = "SOURCE_SHARED_DIR_NAME";
	/**
	 * Input id of the installation JSON properties file, which every path in this class reads
	 * through SitesPluginUtil.getJSONProperties.
	 */
	private final static String PLUGIN_ID_JSON_FILE = "JSON_FILE_LOC";
	/**
	 * Column and page tags that getInitialValue and validate use to prefill cells and to show or
	 * hide input pages.
	 */
	private final static String NODE_NAME = "NODE_NAME";
	private final static String UPGRADE_DETAILS = "UPGRADE_DETAILS";
	private final static String OLD_INSTALLED_DETAILS = "SOURCE_INSTALL_DETAILS";
	/**
	 * Key-value store used by updateJSON and deleteProperties. It is fetched lazily from
	 * KeyValueStoreProvider on first use and then reused.
	 */
	private WritableKeyValueStore kvStore;
	/**
	 * Target release, read from ft.version in the product-home template JSON. Only
	 * isReadyForUpgrade assigns it, so upgrade needs examine or readiness to have run on
	 * this instance first.
	 */
	private String upgradedVersion;
	/**
	 * Source release on the 11g path, fixed to 11.1.1.8.0 and used both in the summary folder name
	 * and in the version update call.
	 */
	private String olderVersion;

	/**
	 * Joins paths with a forward slash on every platform. migrateProperties also uses it to split
	 * the node name off a per-node temp path.
	 */
	private static final String FILE_APPENDER = "/";
	/**
	 * Work files in the temp directory: the merged old properties, the copy after deleted keys are
	 * dropped, and the final set after keys not to be ported are dropped. migrateProperties
	 * deletes all three before each run.
	 */
	private static final String PROPERTIES_11G = "wcs_properties_11g.ini";
	private static final String PROPERTIES_12C = "wcs_properties_12c.ini";
	private static final String PROPERTIES_12C_TEMP = "wcs_properties_12c_stage.ini";
	/**
	 * Consumed through SitesPluginUtil.makeList, which combines it with the base directories that
	 * migrateProperties passes in.
	 */
	private static final String INCLUDE_FILES_LIST = "/property-migration/includeFiles.txt"; // This file will provide list of 11G properties
																													  // source files that should be included
	private static final String INCLUDE_XMLS_LIST = "/property-migration/includeXMLs.txt";  // This file will provide list of xml properties
																																									 // source files that should be included
	private static final String DELETED_LIST_FILE = "/property-migration/JSONDeletedProperties.txt"; // Deleted properties
	/**
	 * Read twice: as the second exclusion filter in migrateProperties, and as the key list for the
	 * not-ported section in propertyMigrationSummary.
	 */
	private static final String NOT_TO_BE_PORTED_LIST_FILE = "/property-migration/JSONNoPortingProperties.txt"; // Not To be Migrated Properties
	/**
	 * Per-release list names. upgrade prefixes each with /config/<from-version>, so 12.2.1.3.0
	 * gives /config/12.2.1.3.0/config.txt.
	 */
	private static final String CONFIG_CHANGES = "/config.txt"; 
	private static final String TOKEN_CHANGES = "/tokenReplaceList.txt";
	private static final String DELETE_FILES ="/deleteFiles.txt";

	// Summary file names
	private final static String HOME_DIR_SUMMARY_FILE = "HomeMigration_Summary.txt";
	/**
	 * Report file names. The property and home reports go to the per-node folder on cluster runs,
	 * while the shared and web.xml reports go to the top-level summary folder.
	 */
	private final static String SHARED_DIR_SUMMARY_FILE = "SharedMigration_Summary.txt";
	private final static String PROPERTY_MIGRATION_SUMMARY = "PropertyMigration_Summary.txt";
	private final static String WEB_XML_SUMMARY_FILE = "WebXml_Summary.txt";
	/**
	 * Category that deleteProperties both skips and assigns just before it deletes a key.
	 */
	private final static String PRODUCT_CONFIGURATION_CATEGORY_CUSTOM = "Custom";

	/**
	 * Static field set by the 11g branch of upgrade and read by webXMLSummary, so that branch must
	 * assign it before the web.xml report is written.
	 */
	private static String summaryDir;
	/**
	 * Shared helper instance. Some helpers are called through it and others statically on the
	 * class.
	 */
	private static SitesPluginUtil sitesPluginUtil = new SitesPluginUtil();
	/**
	 * Maps each placeholder found in token-replaced config files to the installation JSON key
	 * whose value replaces it in tokenChanges.
	 */
	private static final Map<String, String> TOKENS_MAP;
	static {
		TOKENS_MAP = new HashMap<>();
		TOKENS_MAP.put("@CSConnectPrefix@", "wcsites.app.protocol");
		TOKENS_MAP.put("@hostname@", "wcsites.app.host");
		TOKENS_MAP.put("@portnumber@", "wcsites.app.port");
		TOKENS_MAP.put("@context-path@", "wcsites.app.contextroot");
	}

	public SitesPluginConfig(PlanStep planStep) {
		super(planStep);

	}

	/**
	 * Maps the three result strings of isReadyForUpgrade(false) to plugin statuses. A
	 * FileNotFoundException, IOException or UpgradeException is logged and becomes FAILURE.
	 */
	@Override
	public UpgradePlugin.PluginStatus examine() {
		try{
			String pluginStatus = isReadyForUpgrade(false);
			switch (pluginStatus) {
				case "SUCCESS":
					m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_READY_FOR_UPGRADE"));
					return PluginStatus.SUCCESS;
				case "FAILURE":
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_EXAMINE_FAILURE"));
					return PluginStatus.FAILURE;
				case "ALREADY_UPGRADED":
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_CONFIG_ALREADY_UPGRADED"));
					return PluginStatus.ALREADY_UPGRADED;
				default:
					break;
			}
		}
		catch(FileNotFoundException fnfe){
			m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_ERROR",fnfe.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}
		catch (IOException ioe) {
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}
		catch (UpgradeException ue) {
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ue.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}
		// Reached only through the default branch, that is, for a result string other than the
		// three handled above.
		return UpgradePlugin.PluginStatus.SUCCESS;
	}

	/**
	 * Returns SUCCESS, FAILURE or ALREADY_UPGRADED as a string. When isReadiness is true, a
	 * rejection reason is also written to the readiness message writer. Besides checking, it sets
	 * the sites.nio.sharedServices system property and this.upgradedVersion.
	 */
	public String isReadyForUpgrade(boolean isReadiness) throws FileNotFoundException, IOException, UpgradeException{

		String configFolder = getFile(PLUGIN_ID_CONFIG_DIR);
		ReadinessMessageWriter rms=getMessageWriter();
		System.setProperty("sites.nio.sharedServices", new StringBuilder(configFolder).append(File.separator 
						   + NIO_SHARED_SERVICES_FILE).toString());
		String jsonPath = getFile(PLUGIN_ID_JSON_FILE);
		// Product-home template JSON. Its ft.version is the release being upgraded to, and a null
		// result from getJSONPropertyObj leads straight to FAILURE.
		final String preJsonFilePath = getComponentOracleHome() + File.separator + "webcentersites" + File.separator + "sites-home" 
		+ File.separator + "template" + File.separator + "config" + File.separator + "wcs_properties.json";
		final ProductConfiguration productConfiguration = SitesPluginUtil.getJSONPropertyObj("ft.version",preJsonFilePath);

		if(productConfiguration != null){
			this.upgradedVersion = productConfiguration.getValue();
			// When neither upgrade choice is selected, both branches are skipped and the method
			// returns SUCCESS.
			if(is11GUpgrade()){
				olderVersion = "11.1.1.8.0";
				// Are we upgrading a vanilla Sites install ?
					boolean hasSamples = isVanilla(configFolder);
					if (!hasSamples)
					{
						if (isReadiness)
						{
							rms.writeInfoMessage(getPluginsString("WCSITES_NOT_VANILLA_INSTALL"));
						}
							m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_NOT_VANILLA_INSTALL"));
							return "FAILURE";
					}

				Map<String, ProductConfiguration> jsonProperties = SitesPluginUtil.getJSONProperties(jsonPath);
				final String upgradeHistory = "oracle.wcsites.upgrade.history";
				// The history value is comma-separated and only its last entry is compared, so
				// 11.1.1.8.0,12.2.1.4.0 gives 12.2.1.4.0. A value without a comma is never taken
				// as a history match here.
				if(jsonProperties.containsKey(upgradeHistory)){
					final ProductConfiguration pc = jsonProperties.get(upgradeHistory);
					final String historyValue = pc.getValue();
					String latestHistoryVersion = "";
					if(historyValue.contains(",")){
						latestHistoryVersion = historyValue.substring(historyValue.lastIndexOf(",")+1, historyValue.length());
					}
					if(isUpgraded(latestHistoryVersion)){
						return "ALREADY_UPGRADED";
					}
				}
			}
			else if(is12CUpgrade()){
				// Validate 12C Versions
				final List<String> validVersions = Arrays.asList(VERSIONS_12C);
				// Position of the target in VERSIONS_12C. A value of -1 means the template reports
				// a release this plugin cannot step to.
				final int steps = validVersions.indexOf(this.upgradedVersion);
				// If version is not supported, then just return as a FAILURE.
				if(steps == -1){
					if(isReadiness){
						rms.writeInfoMessage(getPluginsString("WCSITES_NEW_VERSION_ERROR",this.upgradedVersion));
					}
					getLogger().log(ODLLevel.ERROR, getPluginsString("WCSITES_NEW_VERSION_ERROR",this.upgradedVersion));
					return "FAILURE";
				}

				final Map<String, ProductConfiguration> jsonProperties = SitesPluginUtil.getJSONProperties(jsonPath);
				final String key = "ft.version";
				// The installation's own ft.version, which must be present. If it equals the
				// target, ignoring case, the configuration counts as already upgraded.
				final String version = jsonProperties.get(key).getValue();
				/**
				 * Verify if it is already upgraded.
				 */
				if(isUpgraded(version)){
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_CONFIG_ALREADY_UPGRADED"));
					return "ALREADY_UPGRADED";
				}
			}
			return "SUCCESS";
		}
		else{
			m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_INVALID_JSON_FILE"));
			return "FAILURE";
		}

	}

	/**
	 *
	 * @param configFolder
	 * @return true if no sample site is enabled in bootstrap ini file
	 * @throws IOException
	 */
	public boolean isVanilla(String configFolder) throws FileNotFoundException, IOException
	{
		// Bootstrap keys of the sample sites, each expected in wcs_properties_bootstrap.ini. The
		// method returns false as soon as one reads true after trimming and ignoring case, so "
		// TRUE " counts. A result of true means no sample is enabled.
		final List<String> samplesArray = new ArrayList<>();
				samplesArray.add("oracle.wcsites.examples.fsii");
				samplesArray.add("oracle.wcsites.examples.avisports");
				samplesArray.add("oracle.wcsites.examples.Samples");

		// Retrieve the Bootstrap file
		File bootstrapIniFile = new File(configFolder + File.separator + "wcs_properties_bootstrap.ini");
		Properties bootstrapProps = new Properties();
		try (FileInputStream bootstrapInput = new FileInputStream(bootstrapIniFile))
		{
			bootstrapProps.load(bootstrapInput);
		}

		for (String sampleSite : samplesArray)
		{
			final String sampleSiteBoolean = bootstrapProps.getProperty(sampleSite);
			if (sampleSiteBoolean.trim().equalsIgnoreCase("true"))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * True only when version is non-null and equals upgradedVersion, ignoring case.
	 */
	private boolean isUpgraded(String version){
		if(version != null && version.equalsIgnoreCase(this.upgradedVersion)){
			return true;
		}
		return false;
	}


	/**
	 * Runs the branch for the selected choice. Exceptions caught inside a branch are logged and
	 * turned into FAILURE, and with no choice selected the method returns SUCCESS without changing
	 * anything.
	 */
	@Override
	public UpgradePlugin.PluginStatus upgrade() {
		if (is11GUpgrade()) {
			olderVersion = "11.1.1.8.0";
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_CONFIG_UPGRADE_START", "11g"));
			try{
					// Paths come from two sources: the input pages (config, JSON, old shared) and
					// the installation JSON, whose wcsites.home and wcsites.shared keys must be
					// present.
					String sitesConfig = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_CONFIG_DIR));
					String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
					Map<String, ProductConfiguration> jsonProperties = SitesPluginUtil.getJSONProperties(jsonPath);
					String sitesSharedOld = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_SHARED_DIR));
					String sitesHomeNew = SitesPluginUtil.filterPath(jsonProperties.get("wcsites.home").getValue());
					String sitesShared = SitesPluginUtil.filterPath(jsonProperties.get("wcsites.shared").getValue());
					String tempDir = SitesPluginUtil.filterPath(getTempDirectory());
					// Each run gets a new folder, e.g. <log
					// dir>/wcsites_upgrade/config<timestamp>/11.1.1.8.0, created with its parents.
					// Per-node folders are later made one level below it.
					summaryDir = getLogDirectory() + File.separator + "wcsites_upgrade" + File.separator + CONFIG + SitesPluginUtil.getCurrentTimeStamp() + File.separator + olderVersion;
					File folderStructure = new File(summaryDir);
					if(!folderStructure.exists())
						folderStructure.mkdirs();
					// The cluster nodes listed in the installation JSON decide the mode. An empty
					// array means a single-node migration driven by the install and webapp inputs.
					String[] clusterArray = SitesPluginUtil.getClusterNodes(jsonPath);
					// Check whether it is a Single Node Machine
					if (clusterArray.length != 0)
					{
						// Cluster Membership Migration
							final int divisor = clusterArray.length + 1;
							// The progress range is split into node count plus one shares, so 3
							// nodes give 100 / 4 = 25. The share is also passed to
							// migrateClusterMember to size its sub-steps.
							int percentDiv = 100 / divisor;
							// Treating it as a Cluster Install
							for (int clusterMember = 0; clusterMember < clusterArray.length; clusterMember++)
							{
									// Rows are processed in order, and migrateClusterMember treats
									// row 0 as the primary node.
									String nodeName = getTableValue(PLUGIN_ID_CLUSTER_TABLE, clusterMember, 0);
									String sitesInstallOld = SitesPluginUtil.filterPath(getTableValue(PLUGIN_ID_CLUSTER_TABLE, clusterMember, 1));
									String webAppsPath = SitesPluginUtil.filterPath(getTableValue(PLUGIN_ID_CLUSTER_TABLE, clusterMember, 2));
									setProgressText(getPluginsString("NODE_MIGRATION_PROGRESS", nodeName));

									// Perform the Node Migration
									boolean status = migrateClusterMember(clusterMember, nodeName, sitesInstallOld, sitesSharedOld, webAppsPath,
											sitesHomeNew, sitesConfig, jsonPath, sitesShared, summaryDir, tempDir, percentDiv);
									// The first node that fails stops the whole upgrade with
									// FAILURE.
									if (!status)
									{
										return PluginStatus.FAILURE;
									}

									// Set the increment value
									setProgressPercent(percentDiv * (clusterMember + 1));
							}
							// After the Individual Cluster nodes are done, adjust the Local Properties
							boolean status = SitesPluginUtil.deleteDuplicateLocalValues(jsonPath, clusterArray.length);
							if (!status)
							{
								return PluginStatus.FAILURE;
							}

							// Web XML Summary
							setProgressText(getPluginsString("WCSITES_WEBXML_SUMMARY"));
							// The web.xml comparison uses the first row's web application
							// directory.
							webXMLSummary(SitesPluginUtil.filterPath(getTableValue(PLUGIN_ID_CLUSTER_TABLE, 0, 2)));
					}
					// If it is not a Cluster Membership Migration, Proceed with the existing Single Node Migration
					else
					{
							String sitesInstallOld = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_INSTALL_DIR));
							String webAppsPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_WEBAPP_DIR));

							// Perform a Single Node Migration
							boolean status = migrateSingleNode(sitesInstallOld, sitesSharedOld, webAppsPath, sitesHomeNew,
									sitesConfig, jsonPath, sitesShared, summaryDir, tempDir);
							if (!status)
							{
								return PluginStatus.FAILURE;
							}

							// Web XML Summary
							setProgressText(getPluginsString("WCSITES_WEBXML_SUMMARY"));
							webXMLSummary(webAppsPath);
					}

					//Delete SitePlan.xml
					String sitePlanXmlLoc = sitesShared + FILE_APPENDER + "Storage/AssetType/SitePlan.xml";
					SitesPluginUtil.deleteFiles(sitePlanXmlLoc);

					setProgressText(getPluginsString("WCSITES_UPGRADE_VERSION_PROGRESS"));
					// The version record is written only after every migration step above has
					// succeeded.
					boolean upgradedStatus = sitesPluginUtil.updateCurrentVersion(jsonPath, olderVersion, upgradedVersion, getComponentOracleHome());
					if(!upgradedStatus){
						m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_VERSION_FAILED", upgradedVersion));
						return PluginStatus.FAILURE;
					}
					m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_UPGRADE_VERSION_SUCCESS", upgradedVersion));
			}
			catch(IOException ioe){
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()), ioe);
				return PluginStatus.FAILURE;
			}
			catch(UpgradeException ue){
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ue.getMessage()), ue);
				return PluginStatus.FAILURE;
			}
			catch(Exception ex){
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ex.getMessage()), ex);
				return PluginStatus.FAILURE;
			}
		} else if (is12CUpgrade()) {

				m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_CONFIG_UPGRADE_START", "12C"));

				try{

					String configPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_CONFIG_DIR));
					// Set the sites.config property before reading the JSON properties
					String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
					File jsonFile = new File(jsonPath);
					String jsonParentPath = jsonFile.getParentFile().getAbsolutePath();
					// The JSON file's parent directory becomes the sites.config system property
					// before any JSON read or key-value store access in this branch.
					System.setProperty("sites.config", jsonParentPath);

					final Map<String, ProductConfiguration> jsonProperties = SitesPluginUtil.getJSONProperties(jsonPath);
					final String key = "ft.version";
					// Installed release, e.g. 12.2.1.2.0. It fixes where the stepping loop starts
					// and is the from-version later passed to updateCurrentVersion.
					final String initialOlderVersion = jsonProperties.get(key).getValue();
					String upgradeFrmVersion = initialOlderVersion;

					final List<String> validVersions = Arrays.asList(VERSIONS_12C);
					final int steps = validVersions.indexOf(this.upgradedVersion);
					// Rejects a target release that VERSIONS_12C does not list, just as
					// isReadyForUpgrade does.
					if(steps == -1){
						getLogger().log(ODLLevel.ERROR, getPluginsString("WCSITES_NEW_VERSION_ERROR",this.upgradedVersion));
						return PluginStatus.FAILURE;
					}

					// Configuration file changes
					boolean success = false;
					// One iteration per release hop. With 12.2.1.2.0 installed (index 2) and
					// 12.2.1.4.0 as target (index 4), i takes 2 and 3: upgradeTo12c runs with
					// 12.2.1.2.0 and step count 2, then with 12.2.1.3.0 and 1. The step count
					// divides that call's progress values.
					for(int i = validVersions.indexOf(initialOlderVersion); i<steps; i++){
						success =upgradeTo12c(upgradeFrmVersion,steps-i);
						// Release-specific file edits, keyed on the release being upgraded from.
						// They run after upgradeTo12c has done that hop's shared-folder and JSON
						// work.
						switch(upgradeFrmVersion){
							// Copies the listed template config files over the config folder,
							// replaces placeholders in the listed files, then deletes the listed
							// files. Because the copy runs first, any file that is both copied and
							// token-listed has its placeholders filled in the fresh copy.
							case "12.2.1.3.0":
								// Installed 12.2.1.3 version
								String productHomeConfig=getComponentOracleHome() + File.separator + "webcentersites" + File.separator + "sites-home" 
									+ File.separator + "template" + File.separator + "config" + File.separator;
									configChanges(productHomeConfig,configPath + File.separator,"/" + CONFIG + "/" + upgradeFrmVersion + CONFIG_CHANGES);
								tokenChanges(configPath + File.separator,"/" + CONFIG + "/" + upgradeFrmVersion + TOKEN_CHANGES,jsonProperties);
								deleteFiles(configPath + File.separator, "/" + CONFIG + "/" + upgradeFrmVersion + DELETE_FILES);
								break;
							case "12.2.1.2.0":
								if(upgradeFrmVersion.equals("12.2.1.2.0"))
								{
									// Adds the LDAP protocol key to the bootstrap ini with an
									// empty value and a comment. Loading and saving through
									// PropertiesConfigurationLayout keeps the file's other
									// comments and their order.
									String bootstrapStrFile = configPath + File.separator + "wcs_properties_bootstrap.ini";
		      						PropertiesConfiguration config = new PropertiesConfiguration();
		      						final PropertiesConfigurationLayout layout = config.getLayout();
		      						try (InputStreamReader bootstrapReader = new InputStreamReader(new FileInputStream(bootstrapStrFile))) {
		      							layout.load(config, bootstrapReader);
		      						}
									config.setProperty("oracle.wcsites.ldap.protocol","");
				                    layout.setComment("oracle.wcsites.ldap.protocol", "Protocol which is used for connect to LDAP server ldap(default) or ldaps");
				                    try (FileWriter bootstrapWriter = new FileWriter(bootstrapStrFile)) {
				                    	layout.save(config, bootstrapWriter);
				                    }
								}
								// The Spring schema references are also rewritten when the last
								// upgrade-history entry is 12.2.1.2.0. For a history with a single
								// entry, lastIndexOf gives -1, so the whole value is compared.
								String historyVal = (jsonProperties.containsKey("oracle.wcsites.upgrade.history"))
										? jsonProperties.get("oracle.wcsites.upgrade.history").getValue() : null;
								if(historyVal != null && !historyVal.isEmpty()){
									String lastUpgradedTo = historyVal.substring(historyVal.lastIndexOf(",")+1, historyVal.length());
									if(lastUpgradedTo.equals("12.2.1.2.0")){
										changeSpringVersions(configPath);
									}
								}
								break;
							case "12.2.1.1.0":
								// SPRING UPGRADE
								changeSpringVersions(configPath);
								break;
							default:
								break;
						}
						if(!success){
							return PluginStatus.FAILURE;	
						}
						// The next hop starts from the following list entry, so 12.2.1.3.0 follows
						// 12.2.1.2.0.
						upgradeFrmVersion = validVersions.get(i+1);
					}
					// After the last hop, ticketGrantingTicketCookieGenerator.xml is removed from
					// the config folder if present.
					String ticketGenerator = configPath + File.separator + "ticketGrantingTicketCookieGenerator.xml";
					Files.deleteIfExists(Paths.get(ticketGenerator));
					// Records a single move from the release installed at the start to the target,
					// not each hop.
					boolean upgradedStatus = sitesPluginUtil.updateCurrentVersion(jsonPath, initialOlderVersion, upgradedVersion, getComponentOracleHome());
					if(!upgradedStatus){
						m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_VERSION_FAILED", upgradedVersion));
						return PluginStatus.FAILURE;
					}
					m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_UPGRADE_VERSION_SUCCESS", upgradedVersion));
					setProgressPercent(100);
				}
				catch(IOException e){
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()),e);
					return PluginStatus.FAILURE;
				}
				catch(UpgradeException ue){
						m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ue.getMessage()), ue);
						return UpgradePlugin.PluginStatus.FAILURE;
				}
				catch (ConfigurationException ce) {
						m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ce.getMessage()), ce);
						return UpgradePlugin.PluginStatus.FAILURE;
				}
		}

		return UpgradePlugin.PluginStatus.SUCCESS;
	}

	/**
	 * Rewrites customBeans.xml and deployerConfigContext.xml in the config folder line by line.
	 * Spring beans and tx schema references move from 2.0 or 3.2 to 4.3, and the unversioned util
	 * schema moves to 4.3. A line gets at most one substitution, the first matching test below.
	 * Both files must exist, otherwise the IOException ends the upgrade with FAILURE.
	 */
	private void changeSpringVersions(final String configPath) throws IOException
	{
		final String[] fileNames = {
						configPath + File.separator + "customBeans.xml",
						configPath + File.separator + "deployerConfigContext.xml"
		};

		for (int f=0; f<fileNames.length; f++)
		{
			final String fileName = fileNames[f];
			final List<String> newLines = new ArrayList<>();
			for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8))
			{
					if(line.contains("spring-beans-2.0"))
					{
							newLines.add(line.replace("spring-beans-2.0", "spring-beans-4.3"));
							continue;
					}

					if(line.contains("spring-tx-2.0"))
					{
							newLines.add(line.replace("spring-tx-2.0", "spring-tx-4.3"));
							continue;
					}

					if(line.contains("spring-beans-3.2"))
					{
							newLines.add(line.replace("spring-beans-3.2", "spring-beans-4.3"));
							continue;
					}

					if(line.contains("spring-tx-3.2"))
					{
							newLines.add(line.replace("spring-tx-3.2", "spring-tx-4.3"));
							continue;
					}

					if(line.contains("spring-util.xsd"))
					{
							newLines.add(line.replace("spring-util.xsd", "spring-util-4.3.xsd"));
							continue;
					}

					newLines.add(line);
			}
			// The whole file is rewritten as UTF-8. Running the method twice changes nothing more,
			// since no 4.3 name matches any of the tests.
			Files.write(Paths.get(fileName), newLines, StandardCharsets.UTF_8);
		}
	}

	/**
	 * Copies each file named in the list from the template config folder to the same relative name
	 * in the target config folder, replacing what is there. Names are appended directly to the
	 * folder strings, which both end with a separator.
	 */
	private void configChanges(String sourceConfig, String targetConfigPath,
								String configChangesListFile) throws FileNotFoundException, IOException{

    	m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_CONFIGFILES_START",
								new Object[]{sourceConfig,targetConfigPath,configChangesListFile}));

		List<String> filesToBeUpdated=SitesPluginUtil.getListFromTextFile(configChangesListFile);

		for(String filename: filesToBeUpdated){
			Path source = Paths.get(sourceConfig + filename);
			Path target = Paths.get(targetConfigPath + filename);
			boolean notExists = Files.notExists(target);
			if(notExists){
				// Creates the target path itself, with its parents, as a directory.
				// REPLACE_EXISTING then lets the copy replace that empty directory with the file,
				// so missing parent folders end up created.
				Files.createDirectories(target);
			}
			Files.copy(source,target,StandardCopyOption.REPLACE_EXISTING);
		}
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_CONFIGFILES_END",
								new Object[]{sourceConfig,targetConfigPath,configChangesListFile}));
	}

	/**
	 * Deletes each listed name under the config folder. Names that do not exist are ignored, and a
	 * non-empty directory raises an IOException.
	 */
	private void deleteFiles(String targetConfigPath,
								String deleteListFile) throws FileNotFoundException, IOException{

    	m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_DELETEFILES_START",
								new Object[]{targetConfigPath,deleteListFile}));

		List<String> filesToBeUpdated=SitesPluginUtil.getListFromTextFile(deleteListFile);

		for(String filename: filesToBeUpdated){
			Path target = Paths.get(targetConfigPath + filename);
			Files.deleteIfExists(target);
		}
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_DELETEFILES_END",
								new Object[]{targetConfigPath,deleteListFile}));
	}

	/**
	 * For every listed file, replaces the four TOKENS_MAP placeholders with the installation's
	 * JSON values, stripped of every slash, and writes the file back as UTF-8. All four JSON keys
	 * must be present.
	 */
	private void tokenChanges(String configPath,String tokenChangesListFile,
								Map<String, ProductConfiguration> jsonProperties) throws FileNotFoundException, IOException{

		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_TOKENCHANGES_START",
								new Object[]{configPath,tokenChangesListFile}));

		List<String> filesToBeUpdated=SitesPluginUtil.getListFromTextFile(tokenChangesListFile);

		for(String filename: filesToBeUpdated){
					Path path = Paths.get(configPath + filename);
					Charset charset = StandardCharsets.UTF_8;
					String content = new String(Files.readAllBytes(path), charset);

					for (Map.Entry<String,String> token : TOKENS_MAP.entrySet()) {
							String tokenKey = token.getKey();
							String tokenVal = token.getValue();
							String replaceVal = jsonProperties.get(tokenVal).getValue();
							// Replace / with empty string
							replaceVal = replaceVal.replaceAll("/","");
							content = content.replaceAll(tokenKey, replaceVal);
					}
					Files.write(path, content.getBytes(charset));
		}
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_CONFIG_TOKENCHANGES_END",
								new Object[]{configPath,tokenChangesListFile}));
	}

	/**
	 * One release hop on the 12c path. It copies updated shared files from the bootstrap
	 * sites-shared folder under the component home into the installation's shared folder,
	 * following the hop's diff lists, then deletes the listed removed files, then merges the
	 * product-home JSON into the installation properties. It returns false when a copy or a delete
	 * fails and true otherwise. stepCount is the number of hops left, this one included.
	 */
	public boolean upgradeTo12c(String upgradeFrmVersion, int stepCount) throws UpgradeException, IOException,ConfigurationException
	{
		String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
		final Map<String, ProductConfiguration> jsonProperties = SitesPluginUtil.getJSONProperties(jsonPath);
		// The installation's shared folder comes from wcsites.shared in the installation JSON.
		final String sharedFolder = jsonProperties.get("wcsites.shared").getValue();

		//New install shared folder
		final String newSharedFolder = getComponentOracleHome() + File.separator + "webcentersites"
				 + File.separator + "sites-home"+ File.separator + "bootstrap" + File.separator + "sites-shared";

		final StringBuilder baseFolder = new StringBuilder(getComponentOracleHome() + File.separator 
        + JSON_UPGRADE_LOCATION + File.separator + upgradeFrmVersion);

		// Form the diff files location for this version
		String elementDiffLocation = baseFolder + File.separator + ELEMENT_DIFF_FILE;
		String deleteDiffLocation = baseFolder + File.separator + DELETE_DIFF_FILE;
		String aviUpdateLocation = baseFolder + File.separator + ELEMENT_DIFF_FILE_AVI;
		String fsiiUpdateLocation = baseFolder + File.separator + ELEMENT_DIFF_FILE_FSII;
		String blogsUpdateLocation = baseFolder + File.separator + ELEMENT_DIFF_FILE_BLOGS;


		setProgressText(getPluginsString("WCSITES_SHARED_FILES_PROGRESS"));
		//Get bootstrap ini location
		final String iniPath = getFile(PLUGIN_ID_CONFIG_DIR)+ File.separator + "wcs_properties_bootstrap.ini";
		// Only a hop from 12.2.1.0.0 with the avisports example enabled copies the classes,
		// ruleset and visurl folders from that release's upgrade folder into the shared folder,
		// keeping file dates.
		if(upgradeFrmVersion.equals("12.2.1.0.0")){
			if(sitesPluginUtil.getPropertyFromFile("oracle.wcsites.examples.avisports",iniPath).trim().equals("true")){
				// Copy custom files
				final String sharedUpgDir = getComponentOracleHome()+File.separator+"upgrade"+File.separator
						 +CONFIG+File.separator+"wcsites"+File.separator+"12.2.1.0.0";
				FileUtils.copyDirectory(new File(sharedUpgDir+File.separator+"classes"), new File(sharedFolder+File.separator+"classes"), true);
				FileUtils.copyDirectory(new File(sharedUpgDir+File.separator+"ruleset"), new File(sharedFolder+File.separator+"ruleset"), true);
				FileUtils.copyDirectory(new File(sharedUpgDir+File.separator+"visurl"), new File(sharedFolder+File.separator+"visurl"), true);
			}
		}

		// Argument order matters: the installation's shared folder is the destination and the
		// bootstrap copy is the source. The example-site lists run only after the general list
		// succeeded, each gated by its own bootstrap flag, and the first failure skips the rest.
		boolean copyStatus=doCopy(Paths.get(sharedFolder), Paths.get(newSharedFolder), Paths.get(elementDiffLocation),
														  StandardCopyOption.REPLACE_EXISTING);
		if(copyStatus){
			if(sitesPluginUtil.getPropertyFromFile("oracle.wcsites.examples.avisports",iniPath).trim().equals("true")){
				//AVISPORTS
				copyStatus=doCopy(Paths.get(sharedFolder), Paths.get(newSharedFolder), Paths.get(aviUpdateLocation),
														  StandardCopyOption.REPLACE_EXISTING);
			}
		}
		if(copyStatus ){
			if(sitesPluginUtil.getPropertyFromFile("oracle.wcsites.examples.fsii",iniPath).trim().equals("true")){
				//FSII
				copyStatus=doCopy(Paths.get(sharedFolder), Paths.get(newSharedFolder), Paths.get(fsiiUpdateLocation),
														  StandardCopyOption.REPLACE_EXISTING);
			}
		}

		if(copyStatus ){
			if(sitesPluginUtil.getPropertyFromFile("oracle.wcsites.examples.blogs",iniPath).trim().equals("true")){
				//BLOGS
				copyStatus=doCopy(Paths.get(sharedFolder), Paths.get(newSharedFolder), Paths.get(blogsUpdateLocation),
														  StandardCopyOption.REPLACE_EXISTING);
			}
		}

		// shared files update failure
		if(!copyStatus){
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_SHARED_UPDATE_FAILED",upgradedVersion));
			return false;
		}	

		// Progress values are divided by the hops still left, so with 2 hops left they become 20,
		// 25 and 44.
		setProgressPercent(40/stepCount);
		boolean deleteStatus=doDelete(Paths.get(sharedFolder), Paths.get(deleteDiffLocation));
		if(!deleteStatus){
			// shared files deletion failure
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_SHARED_DELETE_FAILED",upgradedVersion));
			return false;
		}	

		setProgressPercent(50/stepCount);
		setProgressText(getPluginsString("WCSITES_UPGRADE_VERSION_PROGRESS"));

		setProgressPercent(88/stepCount);
		// Get the JSON
		final String productHomeJsonFile = getComponentOracleHome() + File.separator + "webcentersites" + File.separator + "sites-home" 
		+ File.separator + "template" + File.separator + "config" + File.separator + "wcs_properties.json";
		// Update wcs_properties.json
		updateJSON(jsonPath, productHomeJsonFile);
		return true;
	}

	/**
	 * Compares the old web application's WEB-INF/web.xml with the web.xml bundled on the classpath
	 * at /xml/web.xml and writes the result to WebXml_Summary.txt under the static summaryDir. The
	 * old report is deleted first. When either input is missing nothing is written, and comparison
	 * errors are logged without failing the upgrade.
	 */
	public void webXMLSummary(String oldWebAppDir) throws IOException
	{
		String oldXml = oldWebAppDir + File.separator + "WEB-INF" + File.separator + "web.xml";
		InputStream inputStream = SitesPluginConfig.class.getResourceAsStream("/xml/web.xml");
		File oldXmlFile = new File(oldXml);

		String summaryReportLoc = summaryDir + File.separator + WEB_XML_SUMMARY_FILE;
		SitesPluginUtil.deleteFiles(summaryReportLoc);
		if (oldXmlFile.exists() && inputStream != null)
		{
			try
			{
				WEBXMLDiffUtil xmlDiffUtil = new WEBXMLDiffUtil();
				xmlDiffUtil.compare(oldXml, inputStream, summaryReportLoc);
				m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_WEB_XML_SUMMARY_SUCCESS"));
			}
			catch (Exception e)
			{
				m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_WEB_XML_SUMMARY_FAILED", e.getMessage()), e);
			}
		}
	}

	/**
	 * Migrates one cluster node. Row 0 runs the full sequence: properties, XML files, shared
	 * folder, home folders. Other rows migrate only their properties and home folders. Each node
	 * gets its own summary and temp subfolder named after it, and migrateProperties later recovers
	 * the node name from that temp path.
	 */
	public boolean migrateClusterMember(int clusterMember, String nodeName, String sitesInstallOld, String sitesSharedOld,
										String webAppsPath, String sitesHomeNew, String sitesConfig, String jsonPath,
										String sitesShared, String summaryDir, String tempDir, int percentDiv) throws UpgradeException,
										FileNotFoundException, IOException, Exception
	{
		// Set a modified Summary Directory
		StringBuilder builder = new StringBuilder();
		// Created with mkdir, so the parent summaryDir and tempDir must already exist. upgrade
		// creates summaryDir with mkdirs.
		String modifiedSummaryDir = builder.append(SitesPluginUtil.filterPath(summaryDir)).append(FILE_APPENDER).append(nodeName).toString();
		File modifiedSummaryDirFile = new File(modifiedSummaryDir);
		if (!modifiedSummaryDirFile.exists())
		{
			modifiedSummaryDirFile.mkdir();
		}

		// Set a modified Temp Directory
		String modifiedTempDir = SitesPluginUtil.filterPath(tempDir) + FILE_APPENDER + nodeName;
		File modifiedTempDirFile = new File(modifiedTempDir);
		if (!modifiedTempDirFile.exists())
		{
			modifiedTempDirFile.mkdir();
		}

		// Check whether the clustersync ucm ini location exists
		String wccIniLocation = new StringBuilder().append(sitesSharedOld).append(FILE_APPENDER).append("clustersync")
				.append(FILE_APPENDER).append("ucm").append(FILE_APPENDER).append("ini").toString();
		File wccIniFile = new File(wccIniLocation);
		if (!wccIniFile.exists())
		{
			wccIniLocation = null;
		}

		// If secondary nodes, do the property migration phases
		if (clusterMember != 0)
		{
			// A secondary node splits its share in two, so 25 gives 12 per step.
			int percentFurther = percentDiv / 2;
			setProgressText(getPluginsString("NODE_PROPERTY_MIGRATION_PROGRESS", nodeName));
			// Secondary nodes pass null for the ini folder, so only the primary's merge includes
			// it.
			boolean propertyMigrationStatus = migrateProperties(sitesInstallOld, sitesSharedOld, webAppsPath, sitesHomeNew,
					sitesConfig, jsonPath, null, modifiedTempDir, true);
			setProgressPercent(percentFurther);
			percentFurther = percentFurther + percentDiv / 2;
			if (!propertyMigrationStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_NODE_PROPERTY_MIGRATION_FAILED", nodeName));
				return false;
			}
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", nodeName));
			// Compares jsonPath.bak with the current JSON, so the report lists changes made since
			// that backup.
			propertyMigrationSummary(jsonPath + ".bak", jsonPath, modifiedSummaryDir, modifiedTempDir);

			// Do the Sites Home Directory Migration
			setProgressText(getPluginsString("NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", nodeName));
			boolean homeDirStatus = migrateHomeDir(sitesInstallOld, jsonPath, modifiedSummaryDir, modifiedTempDir);
			setProgressPercent(percentFurther);
			if (!homeDirStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", nodeName));
				return false;
			}
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", nodeName));
			m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_NODE_MIGRATION_SUCESS", nodeName));
			return true;
		}
		// If Primary Node, then do the Entire Migration
		else
		{
			// The primary splits its share in four for its four steps, so 25 gives 6.
			int percentFurther = percentDiv / 4;
			setProgressText(getPluginsString("NODE_PROPERTY_MIGRATION_PROGRESS", nodeName));
			// Backup the new JSON file, as if need be, a restore would have to be done.
			sitesPluginUtil.backupFile(jsonPath);
			boolean propertyMigrationStatus = migrateProperties(sitesInstallOld, sitesSharedOld, webAppsPath, sitesHomeNew,
					sitesConfig, jsonPath, wccIniLocation, modifiedTempDir, true);
			setProgressPercent(percentFurther);
			percentFurther = percentFurther + percentDiv / 4;
			if (!propertyMigrationStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_NODE_PROPERTY_MIGRATION_FAILED", nodeName));
				return false;
			}
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", nodeName));
			propertyMigrationSummary(jsonPath + ".bak", jsonPath, modifiedSummaryDir, modifiedTempDir);

			// XML Migration
			String classesPath = webAppsPath + "/WEB-INF/classes";
			String classesCustom = new StringBuilder().append(classesPath).append(FILE_APPENDER).append("custom").toString();
			setProgressText(getPluginsString("WCSITES_XML_MIGRATION_PROGRESS"));
			List<String> xmlFilePaths = SitesPluginUtil.makeList(INCLUDE_XMLS_LIST, classesPath, classesCustom);
			boolean xmlStatus = migrateXMLs(xmlFilePaths, sitesConfig);
			setProgressPercent(percentFurther);
			percentFurther = percentFurther + percentDiv / 4;
			if (!xmlStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_XML_MIGRATION_FAILED"));
				return false;
			}
			m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_XML_MIGRATION_SUCCESS"));

			// Do the Sites Shared Directory Migration
			setProgressText(getPluginsString("SHARED_DIR_MIGRATION_PROGRESS", nodeName));
			// Receives the top-level summaryDir, not the node folder, so the shared report is
			// written once per run.
			boolean sharedStatus = migrateSharedDir(sitesSharedOld, sitesShared, summaryDir);
			setProgressPercent(percentFurther);
			percentFurther = percentFurther + percentDiv / 4;
			if (!sharedStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_SHARED_MIGRATION_FAILED"));
				return false;
			}
			m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_SHARED_MIGRATION_SUCCESS"));

			// Do the Sites Home Directory Migration
			setProgressText(getPluginsString("NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", nodeName));
			boolean homeDirStatus = migrateHomeDir(sitesInstallOld, jsonPath, modifiedSummaryDir, modifiedTempDir);
			setProgressPercent(percentFurther);
			percentFurther = percentFurther + percentDiv / 4;
			if (!homeDirStatus)
			{
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", nodeName));
				return false;
			}
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", nodeName));
			m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_NODE_MIGRATION_SUCESS", nodeName));
			return true;
		}

	}

	/**
	 * Runs the four migration steps for one installation in a fixed order: properties, XML files,
	 * shared folder, home folders. It stops at the first failure and sets progress to 25, 50, 75
	 * and 100 after each step. The home-folder step may read the merged old properties that the
	 * property step leaves in tempDir.
	 */
	public boolean migrateSingleNode(String sitesInstallOld, String sitesSharedOld, String webAppsPath, String sitesHomeNew,
									 String sitesConfig, String jsonPath, String sitesShared, String summaryDir, String tempDir)
									 throws UpgradeException, FileNotFoundException, IOException, Exception
	{
		setProgressText(getPluginsString("PROPERTY_MIGRATION_PROGRESS"));

		// Check whether the clustersync ucm ini location exists
		String wccIniLocation = new StringBuilder().append(sitesSharedOld).append(FILE_APPENDER).append("clustersync")
				.append(FILE_APPENDER).append("ucm").append(FILE_APPENDER).append("ini").toString();
		File wccIniFile = new File(wccIniLocation);
		if (!wccIniFile.exists())
		{
			wccIniLocation = null;
		}

		//Do the Property Migration Phase
		boolean propertyMigrationStatus = migrateProperties(sitesInstallOld, sitesSharedOld, webAppsPath, sitesHomeNew,
				sitesConfig, jsonPath, wccIniLocation, tempDir, false);
		setProgressPercent(25);
		if (!propertyMigrationStatus)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_PROPERTY_MIGRATION_FAILED"));
			return false;
		}
		m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_PROPERTY_MIGRATION_SUCCESS"));
		setProgressText(getPluginsString("PROPERTY_MIGRATION_SUMMARY_REPORT"));
		// Needs the merged old properties file that migrateProperties left in tempDir for its
		// not-ported section.
		propertyMigrationSummary(jsonPath + ".bak", jsonPath, summaryDir, tempDir);

		// XML Migration
		String classesPath = webAppsPath + "/WEB-INF/classes";
		String classesCustom = new StringBuilder().append(classesPath).append(FILE_APPENDER).append("custom").toString();
		setProgressText(getPluginsString("WCSITES_XML_MIGRATION_PROGRESS"));
		List<String> xmlFilePaths = SitesPluginUtil.makeList(INCLUDE_XMLS_LIST, classesPath, classesCustom);
		boolean xmlStatus = migrateXMLs(xmlFilePaths, sitesConfig);
		setProgressPercent(50);
		if (!xmlStatus)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_XML_MIGRATION_FAILED"));
			return false;
		}
		m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_XML_MIGRATION_SUCCESS"));

		// Do the Sites Shared Directory Migration
		setProgressText(getPluginsString("SHARED_DIR_MIGRATION_PROGRESS"));
		boolean sharedStatus = migrateSharedDir(sitesSharedOld, sitesShared, summaryDir);
		setProgressPercent(75);
		if (!sharedStatus)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_SHARED_MIGRATION_FAILED"));
			return false;
		}
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_SHARED_MIGRATION_SUCCESS"));

		// Do the Sites Home Directory Migration
		setProgressText(getPluginsString("SITES_INSTALL_DIR_MIGRATION_PROGRESS"));
		boolean homeDirStatus = migrateHomeDir(sitesInstallOld, jsonPath, summaryDir, tempDir);
		setProgressPercent(100);
		if (!homeDirStatus)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_SITES_INSTALL_MIGRATION_FAILED"));
			return false;
		}
		m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_SITES_INSTALL_MIGRATION_SUCCESS"));
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_MIGRATION_SUCESS"));
		return true;
	}

	/**
	 * Builds the new properties in stages through temp files. The included source files are merged
	 * into wcs_properties_11g.ini, deleted keys are dropped into the stage file, and keys not to
	 * be ported are dropped into wcs_properties_12c.ini. Paths and prefixes are then adjusted
	 * before the import into the JSON. The method returns true only when the import succeeded; any
	 * earlier failure or exception leaves it false, and a failed import calls restore on the JSON.
	 */
	public boolean migrateProperties(String sitesInstallOld, String sitesSharedOld, String webAppsPath, String sitesHomeNew,
										 String sitesConfig, String jsonPath, String wccIniLocation, String tempDir, boolean clusterMember)
	{
		boolean importStatus, mergeStatus;
		String sitesInstallOminstall = sitesInstallOld + "/ominstallinfo";
		String sitesInstallBin = sitesInstallOld + "/bin";
		String classesPath = webAppsPath + "/WEB-INF/classes";
		boolean deletePropStatus = false;
		boolean noPortingPropStatus = false;
		importStatus = false;
		mergeStatus = false;
		try
		{
			List<String> filePaths;
			if (wccIniLocation != null)
			{
				// Base directories for the include list: the old install, WEB-INF/classes,
				// ominstallinfo, bin and, when present, the clustersync ini folder.
				filePaths = SitesPluginUtil.makeList(INCLUDE_FILES_LIST, sitesInstallOld, classesPath, sitesInstallOminstall, sitesInstallBin, wccIniLocation);
			}
			else
			{
				filePaths = SitesPluginUtil.makeList(INCLUDE_FILES_LIST, sitesInstallOld, classesPath, sitesInstallOminstall, sitesInstallBin);
			}


			//Delete already present 12c properties before migration
			sitesPluginUtil.deleteFiles(tempDir + FILE_APPENDER + PROPERTIES_11G, tempDir + FILE_APPENDER + PROPERTIES_12C_TEMP, tempDir + FILE_APPENDER + PROPERTIES_12C);
			mergeStatus = sitesPluginUtil.mergeFiles(filePaths, tempDir + FILE_APPENDER + PROPERTIES_11G);
			if (mergeStatus)
			{
				m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_PROPERTY_MIGRATION_MERGE"));
				setProgressText(getPluginsString("PROPERTY_MIGRATION_FILTER_1_PROGRESS"));
				deletePropStatus = sitesPluginUtil.excludeProperties(tempDir + FILE_APPENDER + PROPERTIES_11G, tempDir + FILE_APPENDER + PROPERTIES_12C_TEMP, DELETED_LIST_FILE);
				if (deletePropStatus)
				{
					setProgressText(getPluginsString("PROPERTY_MIGRATION_FILTER_2_PROGRESS"));
					noPortingPropStatus = sitesPluginUtil.excludeProperties(tempDir + FILE_APPENDER + PROPERTIES_12C_TEMP, tempDir + FILE_APPENDER + PROPERTIES_12C, NOT_TO_BE_PORTED_LIST_FILE);
					// These adjustments run whenever the first filter succeeded, but the import
					// below runs only when the second filter succeeded too.
					sitesPluginUtil.filterOldPaths(sitesSharedOld, sitesInstallOld, SitesPluginUtil.filterPath(SitesPluginUtil.getJSONProperties(jsonPath).get("wcsites.shared").getValue()), sitesHomeNew, tempDir + FILE_APPENDER + PROPERTIES_12C);
					sitesPluginUtil.addPropertySitePrefix(webAppsPath, tempDir + FILE_APPENDER + PROPERTIES_12C,jsonPath);
					if (wccIniLocation != null)
					{
						sitesPluginUtil.wccRenditionProperties(tempDir + FILE_APPENDER + PROPERTIES_12C);
					}
					if (noPortingPropStatus)
					{
						m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES"));
						// Single-node runs import through callImportExportUtil; cluster runs
						// import each node through importClusterDetails.
						if(!clusterMember){
							setProgressText(getPluginsString("PROPERTY_MIGRATION_IMPORT_PROGRESS"));
							importStatus = sitesPluginUtil.callImportExportUtil(sitesConfig, tempDir + FILE_APPENDER + PROPERTIES_12C, jsonPath);
						}
						else{
							setProgressText(getPluginsString("PROPERTY_MIGRATION_IMPORT_PROGRESS"));
							// The node name is the last segment of tempDir, so /tmp/upg/node2
							// gives node2. This matches how migrateClusterMember builds the
							// per-node temp folder.
							String nodename = tempDir.substring(tempDir.lastIndexOf(FILE_APPENDER)+1, tempDir.length());
							importStatus = sitesPluginUtil.importClusterDetails(jsonPath, tempDir+ FILE_APPENDER + PROPERTIES_12C, nodename);
						}
						if (!importStatus)
						{
							sitesPluginUtil.restore(jsonPath);
						}
					}
				}
				else
				{
						m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL"));
				}
			}
			else
			{
				importStatus = false;
				m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_PROPERTY_MIGRATION_MERGE_FAIL"));
			}
		}
		catch (FileNotFoundException fnfe)
		{
			importStatus = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", fnfe.getMessage()), fnfe);
		}
		catch (IOException ioe)
		{
			importStatus = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()), ioe);
		}
		catch (Exception e)
		{
			importStatus = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", e.getMessage()), e);
		}
		m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_PROPERTY_MIGRATION_STATUS", importStatus));
		return importStatus;
	}

	/**
	 * Compares two JSON property files and writes three sections to PropertyMigration_Summary.txt.
	 * Replaced keys are in both files with values that differ ignoring case; added keys are only
	 * in the new file; not-ported keys come from the no-porting list and are present in both the
	 * new JSON and the merged old properties in tempDir. Old {a=1, b=2} and new {a=1, b=3, c=4}
	 * give b replaced and c added. Errors are logged, not thrown.
	 */
	public void propertyMigrationSummary(String oldJSON, String newJSON, String summaryDir, String tempDir)
	{
		try
		{
			summaryDir = SitesPluginUtil.filterPath(summaryDir);
			// Get Old (11g) keys
			Map<String, ProductConfiguration> oldJSONMap = SitesPluginUtil.getJSONProperties(oldJSON);
			// Get the New (12c) keys
			Map<String, ProductConfiguration> newJSONMap = SitesPluginUtil.getJSONProperties(newJSON);
			// Create a Copy of NewJSONMap and remove keys which previously (11g) existed
			Map<String, ProductConfiguration> copyNewJSONMap = new HashMap<>();
			for (Map.Entry<String, ProductConfiguration> entry : newJSONMap.entrySet())
			{
				copyNewJSONMap.put(entry.getKey(), entry.getValue());
			}

			Map<String, String> addedProperties = new HashMap<>();
			Map<String, String> replacedProperties = new HashMap<>();
			Map<String, String> notPortedProperties = new HashMap<>();
			int addedCount = 0;
			int replacedCount = 0;
			int notPorted = 0;

			// Retrieve the Replaced (11g -> 12c Property modifications) Values
			for (Map.Entry<String, ProductConfiguration> entry : oldJSONMap.entrySet())
			{
				if (newJSONMap.containsKey(entry.getKey()))
				{
					copyNewJSONMap.remove(entry.getKey());
					final ProductConfiguration oldJsonBean = entry.getValue();
					final ProductConfiguration newJsonBean = newJSONMap.get(entry.getKey());
					if (!newJsonBean.getValue().equalsIgnoreCase(oldJsonBean.getValue()))
					{
						replacedCount++;
						replacedProperties.put("KEY : " + oldJsonBean.getKey(), ", REPLACED TO VALUE : " + newJsonBean.getValue()
								+ ", REPLACED FROM OLD VALUE : " + oldJsonBean.getValue());
					}
				}
			}

			//Retrieve the Added (11g -> 12c Property modifications values
			for (Map.Entry<String, ProductConfiguration> entry : copyNewJSONMap.entrySet())
			{
				addedCount++;
				addedProperties.put("KEY : " + entry.getKey(), ", VALUE : " + entry.getValue().getValue());
			}

			// Retrieve the Not Ported (11g -> 12c Property modifications) Values
			List<String> notPortedList = SitesPluginUtil.getListFromTextFile(NOT_TO_BE_PORTED_LIST_FILE);
			File oldFile = new File(tempDir + FILE_APPENDER + PROPERTIES_11G);
			Properties oldInstallProperties = new Properties();
			try (FileInputStream oldInput = new FileInputStream(oldFile))
			{
				oldInstallProperties.load(oldInput);
			}
			for (String key : notPortedList)
			{
				if (newJSONMap.containsKey(key) && oldInstallProperties.containsKey(key))
				{
					notPorted++;
					notPortedProperties.put("KEY : " + key, ", CURRENT VALUE : " + newJSONMap.get(key).getValue() + ", 11g VALUE : "
							+ oldInstallProperties.getProperty(key));
				}
			}

			// Print the Summary
			String filename = summaryDir + FILE_APPENDER + PROPERTY_MIGRATION_SUMMARY;
			// The old report is removed first, then the sections are written in order: added,
			// replaced, not ported.
			sitesPluginUtil.deleteFiles(filename);
			sitesPluginUtil.printSummary(addedProperties, filename, addedCount, "added");
			sitesPluginUtil.printSummary(replacedProperties, filename, replacedCount, "replaced");
			sitesPluginUtil.printSummary(notPortedProperties, filename, notPorted, "not ported");
		}
		catch (JsonGenerationException jsonEx)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", jsonEx.getMessage()), jsonEx);
		}
		catch (JsonMappingException jsonEx)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", jsonEx.getMessage()), jsonEx);
		}
		catch (IOException ioe)
		{
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()), ioe);
		}
	}

	/**
	 * Handles each XML path by its file name. MobilityService.xml and every other name are merged
	 * with the config folder's copy and written back, each with its own flags to
	 * replaceExistingXML. RestResources.xml is only copied, and only when it sits in a folder
	 * named custom, into the config folder's custom subfolder. The method always returns true;
	 * failures surface as exceptions.
	 */
	public boolean migrateXMLs(List<String> xmlFilePaths, String config) throws ParserConfigurationException, SAXException,
	IOException, XPathExpressionException, TransformerConfigurationException, TransformerException
	{
		for (String path : xmlFilePaths)
		{
			// Takes the name after the last slash, so paths must use forward slashes, as the
			// callers build them.
			String filename = path.substring(path.lastIndexOf("/") + 1, path.length());
			if (filename.equalsIgnoreCase("MobilityService.xml"))
			{
				setProgressText(getPluginsString("WCSITES_XML_MIGRATION_FILENAME", filename));
				Document newXmlDoc = sitesPluginUtil.merge(filename, path, config + "/" + filename);
				File targetFile = new File(config + "/" + filename);
				sitesPluginUtil.replaceExistingXML(newXmlDoc, targetFile, false, true);
			}
			else if (filename.equalsIgnoreCase("RestResources.xml"))
			{
				setProgressText(getPluginsString("WCSITES_XML_MIGRATION_FILENAME", filename));
				File file = new File(path);
				String parentPath = SitesPluginUtil.filterPath(file.getParent());
				String parentName = parentPath.substring(parentPath.lastIndexOf("/") + 1, parentPath.length());
				if (parentName.equalsIgnoreCase("custom")) // Custom folder
				{
					File source = new File(path);
					File target = new File(config + "/custom/" + filename);
					sitesPluginUtil.copyFile(source, target);
				}
			}
			else
			{
				setProgressText(getPluginsString("WCSITES_XML_MIGRATION_FILENAME", filename));
				Document newXmlDoc = sitesPluginUtil.merge(filename, path, config + "/" + filename);
				File targetFile = new File(config + "/" + filename);
				sitesPluginUtil.replaceExistingXML(newXmlDoc, targetFile, true, false);
			}
		}
		return true;
	}

	/**
	 * Copies the old shared folder's top-level entries into the new one. elements, Storage and
	 * ruleset go through overrideFolder with false; classes, clustersync, lock, lucene,
	 * tempobjects and utilities are skipped; all other entries go through overrideFolder with
	 * true. Duplicates in the new folder are cleaned first, SitePlan.xml is replaced afterward and
	 * a summary is written. Any IOException sets the result to false, but the remaining entries
	 * are still processed.
	 */
	public boolean migrateSharedDir(String oldShared, String newShared, String summaryDir)
	{
		boolean status = true;
		final String[] noAction = { "classes", "clustersync", "lock", "lucene", "tempobjects", "utilities"};
		// Entry names are matched exactly, including case.
		final String[] newInstallpriority = { "elements", "Storage", "ruleset"};
		final List<String> noActionList = Arrays.asList(noAction);
		final List<String> newInstallPriorityList = Arrays.asList(newInstallpriority);
		File shared = new File(oldShared);
		String filename = summaryDir + FILE_APPENDER + SHARED_DIR_SUMMARY_FILE;
		sitesPluginUtil.deleteFiles(filename);
		try
		{
			SitesPluginUtil.cleanDuplicatesInLocation(new File(newShared), filename, newShared);
		}
		catch (IOException ioe)
		{
			status = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
		}
		List<SummaryBean> summary = new ArrayList<SummaryBean>();
		SummaryBean currentFolder;
		// Lists only the old shared folder's direct children; overrideFolder handles each one as a
		// whole.
		String[] files = shared.list();
		for (String file : files)
		{
			File src = new File(oldShared + "/" + file);
			File dest = new File(newShared + "/" + file);
			//Shared File Migration priority for elements,Storage and ruleset. In this case we are overwriting with the new install files
			if(newInstallPriorityList.contains(file))
			{
				setProgressText(getPluginsString("SHARED_DIR_MIGRATION_FOLDER_NAME", file));
				try
				{
					currentFolder = new SummaryBean();
					currentFolder.setFolderName(src.getAbsolutePath());
					SitesPluginUtil.overrideFolder(src, dest, false, currentFolder, "sites-shared");
					summary.add(currentFolder);
				}
				catch (IOException ioe)
				{
					status = false;
					m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
				}
			}
			else if(!(noActionList.contains(file)))
			{
				setProgressText(getPluginsString("SHARED_DIR_MIGRATION_FOLDER_NAME", file));
				try
				{
					currentFolder = new SummaryBean();
					currentFolder.setFolderName(src.getAbsolutePath());
					sitesPluginUtil.overrideFolder(src, dest, true, currentFolder, "sites-shared");
					summary.add(currentFolder);
				}
				catch (IOException ioe)
				{
					status = false;
					m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
				}
			}
		}

		try
		{
			// Replace SitePlan.xml
			sitesPluginUtil.replaceSitePlan(newShared);
			m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("LEFT_NAV_JSP_SUCESS"));
			sitesPluginUtil.iterateSharedFolder(summary, filename, "sites-shared");
		}
		catch (IOException ioe)
		{
			status = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
		}
		return status;
	}

	/**
	 * Migrates the old install's export folder and its envision subfolder to the folders named by
	 * cs.pgexportfolder and cs.csdtfolder in the new JSON. When the old export folder is missing,
	 * its location is read from cs.pgexportfolder in the merged old properties in tempDir, and a
	 * missing envision folder is looked up under cs.csdtfolder. The home summary is written even
	 * after a failed copy.
	 */
	public boolean migrateHomeDir(String oldHome, String jsonPath, String summaryDir, String tempDir)
	{
		boolean status = true;
		File sourceExport;
		File destExport;
		File sourceExportEnvision;
		File destExportEnvision;
		SummaryBean exportSummary;
		SummaryBean envisionSummary;
		List<SummaryBean> summary = new ArrayList<SummaryBean>();
		FileInputStream propertiesInput;
		Properties properties = new Properties();
		try
		{
			String sourceExportPath = oldHome + "/"+ "export";
			String sourceExportEnvisionPath = sourceExportPath;
			sourceExport = new File(sourceExportPath);
			sourceExportEnvision = new File(sourceExportEnvisionPath, "envision");
			if (!sourceExport.exists()) // Pre Install Case
			{
				// This case depends on migrateProperties having already written the merged old
				// properties to tempDir.
				File propertiesFile = new File(tempDir + FILE_APPENDER + PROPERTIES_11G);
				propertiesInput = new FileInputStream(propertiesFile);
				properties.load(propertiesInput);
				propertiesInput.close();
				String oldExportPath = properties.getProperty("cs.pgexportfolder");
				sourceExportPath = SitesPluginUtil.filterPath(oldExportPath);
				sourceExport = new File(sourceExportPath);
			}
			if(!sourceExportEnvision.exists())
			{
				if (properties.isEmpty()) properties.load(new FileInputStream(tempDir + FILE_APPENDER + PROPERTIES_11G));
				String oldEnvisionPath = properties.getProperty("cs.csdtfolder");
				sourceExportEnvisionPath = SitesPluginUtil.filterPath(oldEnvisionPath);
				sourceExportEnvision = new File(sourceExportEnvisionPath, "envision");
			}

			Map<String, ProductConfiguration> newJSONMap = SitesPluginUtil.getJSONProperties(jsonPath);
			// Both keys must be present in the new JSON.
			String destExportPath = newJSONMap.get("cs.pgexportfolder").getValue();
			String destEnvisionPath = newJSONMap.get("cs.csdtfolder").getValue();
			destExport = new File(destExportPath);
			destExportEnvision = new File(destEnvisionPath, "envision");
			// Created with mkdir, so the cs.csdtfolder parent must already exist.
			if (!destExportEnvision.exists())
			{
				destExportEnvision.mkdir();
			}

			// Export Folder Migration
			setProgressText(getPluginsString("SITES_INSTALL_DIR_MIGRATION_FOLDER", "export"));
			exportSummary = new SummaryBean();
			sitesPluginUtil.overrideFolder(sourceExport, destExport, true,exportSummary, "sites-home");
			exportSummary.setFolderName(sourceExport.getAbsolutePath());
			summary.add(exportSummary);

			// Envision Folder Migration
			setProgressText(getPluginsString("SITES_INSTALL_DIR_MIGRATION_FOLDER", "envision"));
			envisionSummary = new SummaryBean();
			sitesPluginUtil.overrideFolder(sourceExportEnvision, destExportEnvision, true, envisionSummary, "sites-home");
			envisionSummary.setFolderName(sourceExportEnvision.getAbsolutePath());
			summary.add(envisionSummary);
		}
		catch (FileNotFoundException fnfe)
		{
			status = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", fnfe.getMessage()));
		}
		catch (IOException ioe)
		{
			status = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
		}
		try
		{
			String filename = summaryDir + FILE_APPENDER + HOME_DIR_SUMMARY_FILE;
			sitesPluginUtil.deleteFiles(filename);
			// The summary list holds only the folders migrated before any failure.
			sitesPluginUtil.iterateSharedFolder(summary, filename, "sites-home");
		}
		catch (IOException ioe)
		{
			status = false;
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR", ioe.getMessage()));
		}
		return status;
	}

	/**
	 * Runs the same check as examine, but each outcome is also written to the readiness message
	 * writer. isReadyForUpgrade(true) writes its own reason first, so a refusal can produce two
	 * messages.
	 */
	public UpgradePlugin.PluginStatus readiness()
	{
		ReadinessMessageWriter rms = getMessageWriter();
		try{
			String pluginStatus = isReadyForUpgrade(true);
			switch (pluginStatus) {
				case "SUCCESS":
					rms.writeInfoMessage(getPluginsString("WCSITES_NOT_CONFIG_UPGRADED"));
					m_logger.log(ODLLevel.NOTIFICATION, getPluginsString("WCSITES_READY_FOR_UPGRADE"));
					return PluginStatus.SUCCESS;
				case "FAILURE":
					rms.writeInfoMessage(getPluginsString("WCSITES_UPGRADE_EXAMINE_FAILURE"));
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_EXAMINE_FAILURE"));
					return PluginStatus.FAILURE;
				case "ALREADY_UPGRADED":
					rms.writeInfoMessage(getPluginsString("WCSITES_CONFIG_ALREADY_UPGRADED"));
					m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_CONFIG_ALREADY_UPGRADED"));
					return PluginStatus.ALREADY_UPGRADED;
				default:
					break;
			}
		}
		catch(FileNotFoundException fnfe){
			rms.writeInfoMessage(getPluginsString("WCSITES_GENERAL_ERROR",fnfe.getMessage()));
			m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_GENERAL_ERROR",fnfe.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}
		catch (IOException ioe) {
			rms.writeInfoMessage(getPluginsString("WCSITES_GENERAL_ERROR",ioe.getMessage()));
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_GENERAL_ERROR", ioe.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}
		catch (UpgradeException ue) {
			rms.writeInfoMessage(getPluginsString("WCSITES_GENERAL_ERROR",ue.getMessage()));
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_GENERAL_ERROR", ue.getMessage()));
			return UpgradePlugin.PluginStatus.FAILURE;
		}

		return UpgradePlugin.PluginStatus.SUCCESS;
	}
	
	// ************************* Plugin Utility Section ***************************** //
	
	@Override
	public int getTableRowCount(String tableName) throws UpgradeException {
		// The cluster table's row count is the number of cluster nodes in the installation JSON,
		// and its page is shown only when that count is non-zero. Other tables and read errors
		// give 0.
		int numberOfRows = 0;
		if(tableName.equalsIgnoreCase(PLUGIN_ID_CLUSTER_TABLE))
		{
			String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
			try {
				String[] clusterArray = SitesPluginUtil.getClusterNodes(jsonPath);
				numberOfRows = clusterArray.length;
				
				// Make sure the Cluster Table is enabled, if cluster nodes exist
				if (clusterArray.length != 0)
				{
					updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, true);
				}
				else
				{
					updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, false);
				}
			} catch (IOException e) {
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()));
			}
		}
		return numberOfRows;
	}

	@Override
	public String getInitialValue(String tableName, String columnName, int row) throws UpgradeException {
		// Prefills the node-name column from the same cluster node array, indexed by row, so row
		// must stay below the node count. Every other cell starts empty.
		if(tableName.equalsIgnoreCase(PLUGIN_ID_CLUSTER_TABLE) && columnName.equalsIgnoreCase(NODE_NAME))
		{
			String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
			try {
				String[] clusterArray = SitesPluginUtil.getClusterNodes(jsonPath);
				return clusterArray[row];
			} catch (IOException e) {
				m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()));
			}

		}
	    return "";
	}

	@Override
	public void validate(String tag) throws UpgradeException {
		
		// Checks one input tag at a time and throws UpgradeException with a message on failure.
		// The UPGRADE_DETAILS and JSON file tags also switch between the single-node and cluster
		// input pages, depending on whether the JSON lists cluster nodes.
		if (tag.equalsIgnoreCase(UPGRADE_DETAILS)) {

			if (is11GUpgrade()) {
				try {
					String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
					String[] clusterArray = SitesPluginUtil.getClusterNodes(jsonPath);
					
					// If Single, Make the nodes hidden, make the Old Details Visible
					if (clusterArray.length == 0)
					{
						updateOptionalInputPage(OLD_INSTALLED_DETAILS, true);
						updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, false);
					}
					
					// If Cluster, Disable Old Install Details, make the Cluster Nodes visible
					else
					{
						updateOptionalInputPage(OLD_INSTALLED_DETAILS, false);
						updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, true);
					}
					// The 11g path enables the old shared folder input; the 12c path disables it.
					updateOptionalCustomInput(PLUGIN_ID_EXISTING_SHARED_DIR, true);
				} catch (IOException ioe) {
					m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",ioe.getMessage()));
				}
			} else if(is12CUpgrade()){
				updateOptionalInputPage(OLD_INSTALLED_DETAILS, false);
				updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, false);
				updateOptionalCustomInput(PLUGIN_ID_EXISTING_SHARED_DIR,false);
			}
		}
		
		if (tag.equalsIgnoreCase(PLUGIN_ID_CLUSTER_TABLE)) {
			
			// The row count is recomputed from the JSON, which also refreshes the table page's
			// visibility.
			int rows = getTableRowCount(PLUGIN_ID_CLUSTER_TABLE);
			
			// Each row needs an install folder holding futuretense_xcel.ini and an ominstallinfo
			// folder. When that cell is blank, it needs instead an existing web application folder
			// with WEB-INF.
			for (int i = 0; i < rows; ++i)
			{	
				String sitesOldHome = getTableValue(PLUGIN_ID_CLUSTER_TABLE, i, 1);
				String webAppsOld = getTableValue(PLUGIN_ID_CLUSTER_TABLE, i, 2);
				
				// If Sites Install Directory is not specified, check for WebApps default existence
				if (sitesOldHome == null || sitesOldHome.isEmpty())
				{
					if (webAppsOld != null && !webAppsOld.isEmpty())
					{
						// Check if the WebApp directory is valid
						boolean exists = SitesPluginUtil.directoryExists(webAppsOld);
						if (exists)
						{
							String web_inf = new StringBuilder().append(webAppsOld).append("/").append("WEB-INF").toString();
							if (!SitesPluginUtil.directoryExists(web_inf))
							{
								throw new UpgradeException(
										getPluginsString("INVALID_WEBAPPS", webAppsOld));
							}
						}
						else
						{
							throw new UpgradeException(
									getPluginsString("EMPTY_INPUT", getPluginsString("WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL")));
						}
					}
					// Invalid Input
					else
					{
						throw new UpgradeException(
								getPluginsString("EMPTY_INPUT", getPluginsString("WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL")));
					}
				}
				
				else
				{
						// Check if the Sites Install is valid
					boolean exists = SitesPluginUtil.directoryExists(sitesOldHome);
					if (!exists)
					{
						throw new UpgradeException(
								getPluginsString("INVALID_DIR",sitesOldHome, getTableValue(PLUGIN_ID_CLUSTER_TABLE, i, 0)));
					}
					String futuretense = new StringBuilder().append(sitesOldHome).append("/")
									.append("futuretense_xcel.ini").toString();
					String ominstallinfo = new StringBuilder().append(sitesOldHome).append("/")
							.append("ominstallinfo").toString();
					if (!SitesPluginUtil.fileExists(futuretense) ||
							!SitesPluginUtil.directoryExists(ominstallinfo))
					{
						throw new UpgradeException(
								getPluginsString("INVALID_INSTALL", sitesOldHome, "11g", getTableValue(PLUGIN_ID_CLUSTER_TABLE, i, 0)));
					}
				}
			}
		} else if (tag.equalsIgnoreCase(PLUGIN_ID_EXISTING_INSTALL_DIR))
		{
			// Same install check as for the cluster rows: the folder must contain
			// futuretense_xcel.ini and ominstallinfo.
			String sitesOldHome = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_INSTALL_DIR));
			if (sitesOldHome == null || sitesOldHome.isEmpty())
			{
					throw new UpgradeException(
							getPluginsString("EMPTY_INPUT", getPluginsString("WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL")));
			}
			boolean exists = SitesPluginUtil.directoryExists(sitesOldHome);
			if (exists)
			{
				String futuretense = new StringBuilder().append(sitesOldHome).append("/").append("futuretense_xcel.ini")
						.toString();
				String ominstallinfo = new StringBuilder().append(sitesOldHome).append("/").append("ominstallinfo")
						.toString();
				if (!(SitesPluginUtil.fileExists(futuretense) && SitesPluginUtil.directoryExists(ominstallinfo)))
				{
					throw new UpgradeException(getPluginsString("INVALID_INSTALL", sitesOldHome, "11g"));
				}
			}
			else
			{
				throw new UpgradeException(getPluginsString("INVALID_DIR", sitesOldHome));
			}
		}

		else if (tag.equalsIgnoreCase(PLUGIN_ID_CONFIG_DIR))
		{
			// A config folder is accepted only when it holds both cas-cache.xml and cs-cache.xml.
			String sitesConfig = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_CONFIG_DIR));
			if (sitesConfig == null || sitesConfig.isEmpty())
			{
				throw new UpgradeException(
						getPluginsString("EMPTY_INPUT", getPluginsString("WCSITES_CONFIG_DIR_NAME_LABEL")));
			}
			boolean exists = SitesPluginUtil.directoryExists(sitesConfig);
			if (exists)
			{
				String casCache = new StringBuilder().append(sitesConfig).append("/").append("cas-cache.xml")
						.toString();
				String csCache = new StringBuilder().append(sitesConfig).append("/").append("cs-cache.xml").toString();
				if (!(SitesPluginUtil.fileExists(casCache) && SitesPluginUtil.fileExists(csCache)))
				{
					throw new UpgradeException(getPluginsString("INVALID_SITES_CONFIG", sitesConfig));
				}
			}
			else
			{
				throw new UpgradeException(getPluginsString("INVALID_DIR", sitesConfig));
			}
		}

		else if (tag.equalsIgnoreCase(PLUGIN_ID_EXISTING_WEBAPP_DIR))
		{
			String webApps = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_WEBAPP_DIR));
			if (webApps == null || webApps.isEmpty())
			{
				throw new UpgradeException(getPluginsString("EMPTY_INPUT",
								getPluginsString("WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL")));
			}
			boolean exists = SitesPluginUtil.directoryExists(webApps);
			if (exists)
			{
				String web_inf = new StringBuilder().append(webApps).append("/").append("WEB-INF").toString();
				if (!SitesPluginUtil.directoryExists(web_inf))
				{
					throw new UpgradeException(getPluginsString("INVALID_WEBAPPS", webApps));
				}
			}
			else
			{
				throw new UpgradeException(getPluginsString("INVALID_DIR", webApps));
			}
		}

		else if (tag.equalsIgnoreCase(PLUGIN_ID_EXISTING_SHARED_DIR)){
			String sitesShared = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_EXISTING_SHARED_DIR));
			// A blank shared folder is accepted only on the 12c path. A folder that is given must
			// contain Storage and workflow.
			if(sitesShared == null || sitesShared.isEmpty())
			{
				// Check whether 12C upgrade is being done
				if (!is12CUpgrade())
				{
					throw new UpgradeException(getPluginsString("EMPTY_INPUT",
							getPluginsString("WCSITES_SOURCE_SHARED_DIR_NAME_LABEL")));
				}
			}
			else
			{
				boolean exists = SitesPluginUtil.directoryExists(sitesShared);
				if (exists)
				{
					String storage = new StringBuilder().append(sitesShared).append("/").append("Storage").toString();
					String workflow = new StringBuilder().append(sitesShared).append("/").append("workflow").toString();
					if (!(SitesPluginUtil.directoryExists(storage) && SitesPluginUtil.directoryExists(workflow)))
					{
						throw new UpgradeException(getPluginsString("INVALID_SITES_SHARED", sitesShared));
					}
				}
				else
				{
					throw new UpgradeException(getPluginsString("INVALID_DIR", sitesShared));
				}
			}
		}

		else if (tag.equalsIgnoreCase(PLUGIN_ID_JSON_FILE)){
			String jsonPath = SitesPluginUtil.filterPath(getFile(PLUGIN_ID_JSON_FILE));
			if (jsonPath == null || jsonPath.isEmpty())
			{
				throw new UpgradeException(
						getPluginsString("EMPTY_INPUT", getPluginsString("WCSITES_JSON_FILE_LOC_LABEL")));
			}
			else
			{
				// The file must exist and its cluster nodes must be readable; a read error is
				// reported as an invalid file.
				if (SitesPluginUtil.fileExists(jsonPath))
				{
					try
					{
						String[] nodesArray = SitesPluginUtil.getClusterNodes(jsonPath);
						int nodeCount = nodesArray.length;
						if(nodeCount > 0)
						{
							updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, true);
							updateOptionalInputPage(OLD_INSTALLED_DETAILS, false);
						}
						else
						{
							updateOptionalInputPage(PLUGIN_ID_CLUSTER_TABLE, false);
							updateOptionalInputPage(OLD_INSTALLED_DETAILS, true);
						}
					}
					catch (IOException e)
					{
						m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()));
						throw new UpgradeException(
								getPluginsString("INVALID_FILE", jsonPath));
					}
				}
				else {
					throw new UpgradeException(
							getPluginsString("INVALID_FILE", jsonPath));
				}
			}
		}
	}

	@Override
	public boolean isOptionalInputRequired(String tagname) throws UpgradeException {
		// The old shared folder input is required only for 11g upgrades.
		boolean status = false;
		if (tagname.equalsIgnoreCase(PLUGIN_ID_EXISTING_SHARED_DIR))
		{
			if(is11GUpgrade())
				status = true;
			else
				status = false;
		}
		return status;
	}
	
	// ****************************** Plugin Helper Section ***************************** //
	
	private boolean is11GUpgrade(){
		// A failed lookup of the choice is logged and treated as not selected, so is11GUpgrade and
		// is12CUpgrade can both be false.
		try {
			return PLUGIN_ID_11G_RADIO.equalsIgnoreCase(getCustomChoice("UPGRADE_VERSION_CHOICE"));
		} catch (UpgradeException e) {
			m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()),e);
		}
		return false;
	}
	
	private boolean is12CUpgrade(){
		try {
			return PLUGIN_ID_12C_RADIO.equalsIgnoreCase(getCustomChoice("UPGRADE_VERSION_CHOICE"));
		} catch (UpgradeException e) {
			m_logger.log(ODLLevel.ERROR,getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()),e);
		}
		return false;
	}

	/**
	 * Copies files from newElementpath into oldElementpath following a list with one entry per
	 * line: either one relative path used on both sides, or source|target. Entries are appended to
	 * the roots as strings, so each must start with a separator, e.g.
	 * /elements/a.jsp|/elements/b.jsp. Both roots must exist. A missing source, an IO error or a
	 * missing list makes the result false, but later entries are still copied.
	 */
	public boolean doCopy(Path oldElementpath, Path newElementpath, Path diffFilePath,
						  StandardCopyOption copyOption) {
		boolean retVal = true;
		try{
			if(Files.exists(oldElementpath) && Files.exists(newElementpath)){
				if(diffFilePath==null){
					Files.copy(newElementpath, oldElementpath, copyOption);
				}
				else{
					if (Files.isRegularFile(diffFilePath)) {
						List<String> entries = Files.readAllLines(diffFilePath);
						for (String entry : entries) {
							try {
								String subPath = entry.trim();
								// split takes a regular expression, so the bar is escaped. A line
								// without a bar gives one element, used for both sides.
								String[] subPaths = subPath.split("\\|");
								String sourcePath = subPaths[0];
								String targetPath;
								if (subPaths.length == 1) {
									targetPath = subPaths[0];
								} else {
									targetPath = subPaths[1];
								}
								if (Files.isRegularFile(Paths.get(newElementpath + sourcePath))) {
									if(!Files.exists(Paths.get(oldElementpath + targetPath).getParent())){
										Files.createDirectories(Paths.get(oldElementpath + targetPath).getParent());
									}

									// The target and any comma-numbered variants already present
									// are all overwritten. Only when none exists is the plain
									// target path written.
									ArrayList<Path> oldPaths = getDuplicates(Paths.get(oldElementpath + targetPath));
									if (oldPaths.size() == 0) {
										Files.copy(Paths.get(newElementpath + sourcePath),
												Paths.get(oldElementpath + targetPath),
												copyOption);
									} else {
										for (Path oldPath : oldPaths) {
											Files.copy(Paths.get(newElementpath + sourcePath),
													oldPath,
													copyOption);
										}
									}
								} else {
									// It might be a case, new source file is not exist to override existing file.
									m_logger.log(ODLLevel.ERROR, getPluginsString("INVALID_ENTRY", entry, diffFilePath.toString()));
									retVal = false;
								}
							} catch (IOException e) {
								m_logger.log(ODLLevel.ERROR, e.getMessage());
								retVal=false;
							}

						}
					} else {
						m_logger.log(ODLLevel.ERROR, getPluginsString("INVALID_FILE",diffFilePath.toString()));
						retVal=false;
					}
				}
			}
			else{
				if(!Files.exists(oldElementpath)){
					m_logger.log(ODLLevel.ERROR, getPluginsString("INVALID_DIR",oldElementpath.toString()));
				}
				if(!Files.exists(newElementpath)){
					m_logger.log(ODLLevel.ERROR, getPluginsString("INVALID_DIR",newElementpath.toString()));
				}
				if(!Files.isRegularFile(diffFilePath)){
					m_logger.log(ODLLevel.ERROR, getPluginsString("INVALID_FILE",diffFilePath.toString()));
				}
				retVal=false;
			}
		}
		catch(Exception e){
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",new Object[]{e.getStackTrace()}));
			retVal=false;
		}
		return retVal;
	}

	/**
	 * Deletes each path in the list, resolved against sharedPath, recursively and together with
	 * any comma-numbered variants found by getDuplicates. A missing path only logs a warning. A
	 * list that is not a regular file deletes nothing and still returns true; only an exception
	 * returns false.
	 */
	public boolean doDelete(Path sharedPath, Path diffFilePath) {
		try {
			if (Files.isRegularFile(diffFilePath)) {
				List<String> entries = Files.readAllLines(diffFilePath);
				for (String entry : entries) {
					if(Files.exists(Paths.get(sharedPath + entry.trim()))){
						ArrayList<Path> oldPaths = getDuplicates(Paths.get(sharedPath + entry.trim()));
						if (oldPaths.size() == 0) {
							SitesPluginUtil.deleteRecursive(Paths.get(sharedPath + entry.trim()));
						} else {
							for (Path oldPath : oldPaths) {
								SitesPluginUtil.deleteRecursive(oldPath);
							}
						}
					}
					else{
						m_logger.log(ODLLevel.WARNING,getPluginsString("WCSITES_PATH_NOT_FOUND",entry.trim()));
					}
					}

				}

			return true;
		}catch(Exception e){
			m_logger.log(ODLLevel.ERROR,e.getMessage());
			return false;
		}
	}

	/**
	 * Get all file versions.
	 * @param filePath
	 * @return
	 */
	public ArrayList<Path> getDuplicates(Path filePath) {
		// Collects the file itself and same-named copies in its folder that have a comma and a
		// digit before the extension, so page.jsp also collects page,1234.jsp. A parent folder
		// that cannot be read is logged and gives an empty list.
		final ArrayList<Path> duplicatePaths = new ArrayList<>();
		String fileName = filePath.getFileName().toString();
		String numberedPattern = FilenameUtils.getBaseName(fileName)+"[,][0-9]*."+FilenameUtils.getExtension(fileName);
		String plainPattern = FilenameUtils.getBaseName(fileName)+"."+FilenameUtils.getExtension(fileName);
		PathMatcher matcher =
				FileSystems.getDefault().getPathMatcher("glob:**/{"+numberedPattern+","+plainPattern+"}");
		try (DirectoryStream<Path> dirStream =
					 Files.newDirectoryStream(filePath.getParent(), matcher::matches)) {
			dirStream.forEach(path -> duplicatePaths.add(path));
		}
		catch (IOException e) {
			m_logger.log(ODLLevel.ERROR, getPluginsString("WCSITES_UPGRADE_ERROR",e.getMessage()),e);
		}
		return duplicatePaths;
	}

	/**
	 * Updates, adds and deletes the installation JSON properties based on the product home JSON properties.
	 *
	 * @throws JsonGenerationException
	 * @throws JsonMappingException
	 * @throws IOException
	 */
	public void updateJSON(String installationJsonPath, String productHomeJsonPath)
			throws JsonGenerationException, JsonMappingException, IOException {

		// Create a backup of JSON file before update
		Files.copy(Paths.get(installationJsonPath), Paths.get(installationJsonPath + ".bak"),StandardCopyOption.REPLACE_EXISTING);

		// Get the product home keys
		final Map<String, ProductConfiguration> prodHomeJsonMap=SitesPluginUtil.getJSONProperties(productHomeJsonPath);

		// Get the installation keys
		final Map<String, ProductConfiguration> installJsonMap=SitesPluginUtil.getJSONProperties(installationJsonPath);

		// Merge the JSON properties
		final Set<String> prodHomeKeySet=prodHomeJsonMap.keySet();
		// The .bak copy made above is overwritten on each call, so after several 12c hops it holds
		// the JSON as it was before the last hop. Product-home keys that the helper reports as
		// tokenized are skipped. Other keys are added when the installation lacks them, or merged
		// through updateProdConfig, which keeps the installation's value.
		String key;
		for(Iterator<String> iter=prodHomeKeySet.iterator();iter.hasNext();){
			key=iter.next();
			if(SitesPluginUtil.isTokenized(key)){
				continue;
			}
			if(installJsonMap.get(key)==null){
				installJsonMap.put(key, prodHomeJsonMap.get(key));
			}else{
				// Key exists, update it
				installJsonMap.put(key, updateProdConfig(installJsonMap.get(key),prodHomeJsonMap.get(key)));
			}
		}

		// Fetched once and kept in the field, which deleteProperties also uses.
		if(null==kvStore){
			kvStore = KeyValueStoreProvider.getSimplifiedWritableStore();
		}

		// After getting all the updates write the same to the KV Properties
		final Set<String> installJsonKeySet=installJsonMap.keySet();
		// Every installation entry is saved, not only the changed ones.
		for(Iterator<String> iter=installJsonKeySet.iterator();iter.hasNext();){
			key=iter.next();
			setProgressText(getPluginsString("WCSITES_ADDED_JSON_KEY",key));
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_ADDED_JSON_KEY",key));
			// Saving finishes before deleteProperties runs, which then removes keys from
			// installJsonMap.
			kvStore.save(installJsonMap.get(key));
		}

		// Delete the JSON properties
		deleteProperties(installJsonMap,prodHomeJsonMap);
	}

	/**
	 * Lays product-home metadata over the installation's entry and returns that same object. Valid
	 * values and the hide, readonly, restart and deprecated flags are always copied. Default
	 * value, category, subcategory and description are copied only when not tokenized, and the
	 * stored value is left unchanged.
	 */
	public ProductConfiguration updateProdConfig(ProductConfiguration oldPc,
												 ProductConfiguration newPc){
		oldPc.setValid_values(newPc.getValid_values());

		if(!SitesPluginUtil.isTokenized(newPc.getDefaultValue())){
			oldPc.setDefaultValue(newPc.getDefaultValue());
		}

		if(!SitesPluginUtil.isTokenized(newPc.getCategory())){
			oldPc.setCategory(newPc.getCategory());
		}
		if(!SitesPluginUtil.isTokenized(newPc.getSubcategory())){
			oldPc.setSubcategory(newPc.getSubcategory());
		}

		oldPc.setHide(newPc.isHide());
		oldPc.setReadonly(newPc.isReadonly());
		oldPc.setRestart_required(newPc.isRestart_required());
		oldPc.setDeprecated(newPc.isDeprecated());

		if(!SitesPluginUtil.isTokenized(newPc.getDescription())){
			oldPc.setDescription(newPc.getDescription());
		}

		return oldPc;

	}

	public void deleteProperties(Map<String, ProductConfiguration> installJsonMap,
								 Map<String, ProductConfiguration> prodHomeJsonMap){
		final Set<String> newKeySet=prodHomeJsonMap.keySet();
		final Set<String> oldKeySet=installJsonMap.keySet();
		// removeAll on the key-set view removes the shared keys from installJsonMap itself, so
		// afterwards that map holds only keys the product home lacks.
		oldKeySet.removeAll(newKeySet);
		ProductConfiguration pc;
		String key;
		for (final Iterator<String> iter = oldKeySet.iterator() ; iter.hasNext() ; )
		{
			key = iter.next();
			pc = installJsonMap.get(key);
			// Keys in the Custom category are kept, and so is any key whose @key@ form the product
			// home defines, so x.y survives when @x.y@ exists.
			if(pc.getCategory().equals(PRODUCT_CONFIGURATION_CATEGORY_CUSTOM)){
				continue;
			}
			if(newKeySet.contains("@"+key+"@")){
				continue;
			}

			if(null==kvStore){
				kvStore = KeyValueStoreProvider.getSimplifiedWritableStore();
			}

			pc.setCategory(PRODUCT_CONFIGURATION_CATEGORY_CUSTOM);
			// First set the category to custom and save
			kvStore.save(pc);
			// Delete the common-property
			kvStore.delete(pc.getKey());

			setProgressText(getPluginsString("WCSITES_DELETED_JSON_KEY",key));
			m_logger.log(ODLLevel.TRACE, getPluginsString("WCSITES_DELETED_JSON_KEY",key));
		}
	}
}
