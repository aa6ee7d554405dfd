/*
 * Supplies the English text for the WebCenter Sites upgrade plugin as a fixed table that pairs
 * message keys with strings, which the inherited ComponentResourceBundle reaches through
 * getContents. The table holds two groups: status and error messages reported by the prerequisite,
 * readiness, examine and upgrade steps for the schema, configuration and directory migration, and
 * the labels, descriptions and help strings for the input fields listed under the OUI heading.
 * Nothing is computed at run time. The static table is built once when the class initializes, and
 * every lookup reads that same array. Some strings carry numbered placeholders that callers must
 * fill in by position.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * Adds only data to its parent and overrides getContents to hand over the table. Any lookup,
 * caching or fallback between locales is left to ComponentResourceBundle. A new message is added
 * by appending a row to contents; no other code here needs to change.
 */
public class SitesResourceBundle extends ComponentResourceBundle
{

  /**
   * Each row has exactly two elements, the key string first and the message second, because the
   * key-to-text pairing depends on that order. Keys are matched as exact strings, including case
   * and spaces, so "INVALID SHARED" must be requested with its space, unlike its neighbours that
   * use underscores. Braced numbers follow java.text.MessageFormat syntax and are filled by
   * argument position. For example, INVALID_INSTALL with "/opt/sites" and "11.1.1.8.0" reads
   * "/opt/sites directory is invalid 11.1.1.8.0 installation. Specify a valid installation
   * directory." The configChanges start and end messages take three arguments, and the
   * tokenChanges ones take two.
   */
  static final Object[][] contents = 
   {
   //Framework messages	  
   {"BAD_SITES_HOME", "The Sites-home specified is invalid"},
   {"SITES_UPGRADE_PREREQ", "User must provide the 11g user account details during Sites 12c configuration."},
   {"SITES_SOURCE_READ_ACCESS_PREREQ", "User has read access to directories and paths for source environment"},
   {"SITES_TARGET_WRITE_ACCESS_PREREQ", "User has write access to directories and paths for target environment"},
   {"SITES_RCU_SCHEMA_PREREQ", "For 11g upgrade, the tablespace requirements for TARGET schema are met."},
   {"WCSITES_TEST_SVR_TABLE_EXIST", "Test if the Service Registry table exist in database provided"},
   {"WCSITES_SVR_TABLE_DOESNT_EXIST", "Service Registry table does not exist in database provided. Please run RCU first and/or provide correct database name, then try again."},
   {"WCSITES_TEST_SITEPLAN_TABLE_EXIST", "Test if SitePlan table exist in 11G database provided"},
   {"WCSITES_SITEPLAN_TABLE_DOESNT_EXIST", "SitePlan table does not exist in database provided. Please check if the 11.1.1.8.0 schema provided is valid and try again."},
   {"WCSITES_SITEPLAN_TABLE_EXIST", "SitePlan table exist in 11G database provided."},
   {"WCSITES_FAILURE_UPGRADTION", "WebCenter Sites Upgradation has failed."},
   {"WCSITES_INVALID_VERSION", "Invalid Webcenter Sites version"},
   {"WCSITES_TEST_INVALID_VERSION", "Test if the version of the Webcenter Sites is valid"},
   {"WCSITES_TEST_ALREADY_UPGRADED", "Test if the Schema for WebCenter Sites is already Upgraded"},
   {"WCSITES_ALREADY_UPGRADED", "Schema for WebCenter Sites is already upgraded"},
   {"WCSITES_TEST_INVALID_DB_TYPE", "Test if the database type is Valid"},
   {"WCSITES_INVALID_DB_TYPE", "Database type is not Valid: {0}"},
   {"WCSITES_SQL_LOCATION_NOT_FOUND", "Database Scripts location not found"},
   {"WCSITES_UPGRADING_SCHEMA", "Upgrading Webcenter Sites Schema"},
   {"WCSITES_SCHMA_UPDATE_SUCCESS", "Sucessfully updated Schema"},
   {"WCSITES_DATA_UPDATE_SUCCESS", "Sucessfully Updated Data"},
   {"WCSITES_UPGRADE_ERROR", "An Error occurred during the Upgrade: {0}"},
   {"WCSITES_NEW_VERSION_ERROR", "Upgrade to {0} version is not supported "},
   {"WCSITES_SQL_ERROR", "SQL Error occurred during the upgrade: {0}"},
   {"WCSITES_SVR_ENTRY_DOESNOTEXISTS", "Schema version registry doesnt have the entry for the component: {0}"},
   {"WCSITES_INVALID_DESTINATION_INSTALL", "The target(12c) install should still be vanilla:Invalid sample tables {0}"},
   {"WCSITES_INCOMPLETE_DESTINATION_INSTALL", "The target(12c) installation is either incomplete or not valid"},
   {"WCSITES_TEST_VALID_DESTINATION_INSTALL", "Test if the 12c installation is valid"},
   {"WCSITES_VALID_DESTINATION_INSTALL", "The target(12c) installation is valid"},
   {"WCSITES_APPLYING_PATCH1_CHANGES", "Applying the Patch1 changes"},
   {"WCSITES_UPGRADING_SITES", "Upgrading Webcenter Sites"},
   {"WCSITES_UPGRADING_AVISPORTS", "Upgrading AVISports sample site"},
   {"WCSITES_UPGRADING_SAMPLES", "Upgrading Samples site"},
   {"WCSITES_UPGRADING_FSII", "Upgrading FirstSiteII site"},
   {"WCSITES_INVALID_DB_VERSION", "Invalid version of the database. Please update the database"},
   {"WCSITES_MISSING_TABLES", "Missing the required tables for the upgrade. Please check the tables in current installation version"},
   {"WCSITES_TEST_SOURCE_TABLES", "Test for the required tables for the 11G installation version"},
   {"WCSITES_MISSING_SOURCE_TABLES", "Missing the required tables for the upgrade. Please check the tables in 11G installation version"},
   {"WCSITES_TEST_DESTINATION_TABLES", "Test for the required tables for 12c installation version"},
   {"WCSITES_MISSING_DESTINATION_TABLES", "Missing the required tables for the upgrade. Please check the tables in 12c installation version"},
   {"WCSITES_MISSING_DBA_GRANTS", "Missing the DBA tables Grants for the upgrade"},
   {"WCSITES_SCHEMA_READINESS_COMPLETE", "Completed WCSITES Schema readiness tests"},
   {"WCSITES_SVR_TABLE_EXIST", "Service Registry table exists in database provided"},
   {"WCSITES_VALID_VERSION", "Schema version of the database is valid"},
   {"WCSITES_NOT_UPGRADED", "WCSITES schema need an Upgrade"},
   {"WCSITES_VALID_DB_TYPE", "Database type is valid"},
   {"WCSITES_RUNNING_SCHEMA_READINESS", "Running Schema readiness Check queries on the database"},
   {"WCSITES_RUNNING_REQ_TABLE_CHECK", "Running required Table check"},
   {"WCSITES_RUNNING_DBA_GRANTS", "Running DBA Grant check"},
   {"WCSITES_NOT_VANILLA_INSTALL", "The WebCenter Sites Installation was found to have Examples. Ensure that your installation does not contain any Sample Sites."},
   {"WCSITES_NOT_CONFIG_UPGRADED", "WCSITES config need an Upgrade"},
   {"WCSITES_RUNNING_DB_VERSION_CHECK", "Running DB version check"},
   {"WCSITES_RUNNING_DB_TYPE_CHECK", "Running DB type check"},
   {"WCSITES_RUNNING_SVR_TABLE_CHECK", "Running schema version registry table check"},
   {"WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "Running WCSITES component version check"},
   {"WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK", "Running WCSITES component Upgrade check"},
   {"WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "Running WCSITES install validation check"},
   {"WCSITES_RUNNING_DESTINATION_INSTALL_CHECK", "Running WCSITES destination install validation"},
   {"WCSITES_UPGRADE_EXAMINE_FAILURE", "WebCenter Sites Upgrade examine phase failed."},
   {"WCSITES_INVALID_JSON_FILE", "Invalid JSON File. JSON File doesn't contain ft.version."},
   
   
   
   //OUI messages
   {"WCSITES_CLUSTER_TABLE_LABEL", "WebCenter Sites Source Cluster Details"},
   {"WCSITES_CLUSTER_TABLE_DESC", "Enter cluster details of existing instance."},
   {"WCSITES_NODE_NAME_LABEL", "Node Name"},
   {"WCSITES_NODE_NAME_DESC",  "Node Name"},
   {"WCSITES_NODE_NAME_HELP", "Node Name"},
   {"WCSITES_NODE_NAME", "Node name"},
   {"WCSITES_SITES_INSTALL_NAME_LABEL", "Sites install"},
   {"WCSITES_SITES_INSTALL_NAME_DESC", "Sites install"},
   {"WCSITES_SITES_INSTALL_NAME_HELP", "Sites install"},
   {"WCSITES_SITES_INSTALL_NAME", "Sites install"},
   {"WCSITES_SITES_WEBAPP_NAME_LABEL", "Sites deployment directory"},
   {"WCSITES_SITES_WEBAPP_NAME_DESC", "Sites deployment directory"},
   {"WCSITES_SITES_WEBAPP_NAME_HELP", "Sites deployment directory"},
   {"WCSITES_SITES_WEBAPP_NAME", "Sites deployment directory"},
   {"WCSITES_SOURCE_INSTALL_DETAILS_LABEL", "WebCenter Sites Source Details"},
   {"WCSITES_SOURCE_INSTALL_DETAILS_DESC", "Enter locations of existing Sites install and web application directories."},
   {"WCSITES_UPGRADE_DETAILS_LABEL", "WebCenter Sites Source Version"},
   {"WCSITES_UPGRADE_DETAILS_DESC", "Select the version of your existing WebCenter Sites installation."},
   {"WCSITES_OLDER_VERSION_CHOICE",  "Select existing version"},
   {"WCSITES_11_G_INSTALL_VERSION", "11.1.1.8.0"},
   {"WCSITES_12_C_INSTALL_VERSION", "12.2.1.0.0 or Later"},
   {"WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL", "Source 11.1.1.8.0 Sites install directory"},
   {"WCSITES_SOURCE_INSTALL_DIR_NAME_DESC", "Source 11.1.1.8.0 Sites install directory"},
   {"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP", "Source 11.1.1.8.0 Sites install directory"},
   {"WCSITES_CONFIG_DIR_NAME_LABEL", "12c config directory"},
   {"WCSITES_CONFIG_DIR_NAME_DESC", "12c config directory"},
   {"WCSITES_CONFIG_DIR_NAME_HELP", "12c config directory"},
   {"WCSITES_JSON_FILE_LOC_LABEL", "12c wcs_properties.json file path (including file name)"},
   {"WCSITES_JSON_FILE_LOC_DESC", "12c wcs_properties.json file path (including file name)"},
   {"WCSITES_JSON_FILE_LOC_HELP", "12c wcs_properties.json file path (including file name)"},
   {"WCSITES_INSTALLED_DETAILS_LABEL", "WebCenter Sites Locations"},
   {"WCSITES_INSTALLED_DETAILS_DESC", "Enter the locations of the existing Sites home and shared directories, and the location of the 12c configuration files."},
   {"WCSITES_SOURCE_SHARED_DIR_NAME_LABEL", "Source 11.1.1.8.0 Sites shared directory"},
   {"WCSITES_SOURCE_SHARED_DIR_NAME_DESC", "Source 11.1.1.8.0 Sites shared directory"},
   {"WCSITES_SOURCE_SHARED_DIR_NAME_HELP", "Source 11.1.1.8.0 Sites shared directory"},
   {"WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL", "Source 11.1.1.8.0 Sites deployment directory"},
   {"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC", "Source 11.1.1.8.0 Sites deployment directory"},
   {"WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP", "Source 11.1.1.8.0 Sites deployment directory"},
   {"WCSITES_SOURCE_SCHEMA_LABEL", "WebCenter Sites Source Schema"},
   {"WCSITES_SOURCE_SCHEMA_DESC", "WebCenter Sites Source Schema"},
   {"WCSITES_TARGET_SCHEMA_LABEL", "WebCenter Sites Schema"},
   {"WCSITES_TARGET_SCHEMA_DESC", "WebCenter Sites Schema"},
   {"SQL_PREFIX_DETAILS_LABEL", "WebCenter Sites Source Schema prefix"},
   {"SQL_PREFIX_DETAILS_DESC", "Enter the database user Default Schema prefix for the source environment"},
   {"SQL_PREFIX_DETAILS_HELP", "Enter the database user Default Schema prefix for the source environment"},
   {"SQL_PREFIX_INPUT", "Provide WebCenter Sites Source database user Default Schema prefix"},
   {"SQL_PREFIX_HELP", "Provide WebCenter Sites Source database user Default Schema prefix"},
   {"WCSITES_CONFIG_EXAMINE_START", "Started examine of the {0} upgrade"},
   {"WCSITES_INVALID_CONFIG_LOCATION", "Invalid config location for {0}"},
   {"WCSITES_INVALID_SHARED_LOCATION", "Invalid shared location for {0}"},
   {"WCSITES_INVALID_NIO_LOCATION", "Cannot find the file in config location: {0}"},
   {"WCSITES_CONFIG_ALREADY_UPGRADED", "Config for WebCenter Sites is already Upgraded"},
   {"WCSITES_READY_FOR_UPGRADE", "WebCenter Sites Config is ready for upgrade"},
   {"WCSITES_INVALID_CONFIG_VERSION", "Invalid Webcenter Sites Config version"},
   {"WCSITES_CONFIG_UPGRADE_START", "Started Upgrade of {0}"},
   {"WCSITES_ADDED_JSON_KEY", "Added/Upgraded the JSON Key: {0}"},
   {"WCSITES_DELETED_JSON_KEY", "Deleted the JSON Key: {0}"},
   {"WCSITES_UPGRADE_JSON_NOT_FOUND", "JSON file required for the upgrade does not exist"},
   {"WCSITES_SHARED_FILES_PROGRESS", "Copying added/updated files in sites-shared"},
   {"WCSITES_UPGRADE_VERSION_PROGRESS", "Updating ft.version and oracle.wcsites.upgrade.history properties."},
   {"WCSITES_WEBXML_SUMMARY", "Generating web.xml summary."},
   {"WCSITES_PROPERTY_MIGRATION_MERGE", "Successfully merged all ini and property files"},
   {"WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "Failed to merge all ini and property files"},
   {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "Successfully removed properties that are not required"},
   {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL", "Failed to remove properties that are not required"},
   {"WCSITES_PROPERTY_MIGRATION_STATUS", "Property Migration status :: {0}"},
   {"WCSITES_PROPERTY_MIGRATION_SUCCESS", "Property Migration done successfully"},
   {"WCSITES_PROPERTY_MIGRATION_FAILED", "Property Migration failed"},
   {"WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "{0} Property Migration done successfully"},
   {"WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "{0} Property Migration failed"},
   {"WCSITES_XML_MIGRATION_PROGRESS", "XML Migration in progress"},
   {"WCSITES_XML_MIGRATION_FILENAME", "Migrating {0} file"},
   {"WCSITES_XML_MIGRATION_FAILED", "XML Migration failed"},
   {"WCSITES_XML_MIGRATION_SUCCESS", "XML Migration done successfully"},
   {"WCSITES_SHARED_MIGRATION_FAILED", "Shared Directory Migration failed"},
   {"WCSITES_SHARED_MIGRATION_SUCCESS", "Shared Directory Migration done successfully"},
   {"WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "Sites Install Directory Migration done successfully"},
   {"WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Sites Install Directory Migration failed"},
   {"WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "{0} Sites Install Directory Migration done successfully"},
   {"WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "{0} Sites INSTALL Directory Migration failed"},
   {"WCSITES_MIGRATION_SUCESS", "Successfully migrated Properties, sites-shared and sites-home"},
   {"WCSITES_NODE_MIGRATION_SUCESS", "Successfully migrated {0} Properties, sites-shared and sites-home"},
   {"PROPERTY_MIGRATION_PROGRESS", "Property Migration in progress"},
   {"PROPERTY_MIGRATION_FILTER_1_PROGRESS", "Deleting properties which are obsolete"},
   {"PROPERTY_MIGRATION_FILTER_2_PROGRESS", "Deleting properties whose values are obsolete"},
   {"PROPERTY_MIGRATION_IMPORT_PROGRESS", "Calling import utility to migrate properties"},
   {"NODE_PROPERTY_MIGRATION_PROGRESS", "{0} Property Migration in progress"},
   {"SHARED_DIR_MIGRATION_PROGRESS", "Shared Directory Migration in progress"},
   {"SHARED_DIR_MIGRATION_FOLDER_NAME", "Migrating {0} folder under shared directory"},
   {"SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Sites Install directory migration in progress"},
   {"SITES_INSTALL_DIR_MIGRATION_FOLDER", "Migrating {0} folder under install directory"},
   {"NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", "{0} Sites Install Directory Migration in progress"},
   {"NODE_MIGRATION_PROGRESS", "{0} Migration in progress"},
   {"INVALID_DIR", "{0} directory does not exist or is not a directory. Specify a valid directory."},
   {"INVALID_FILE", "{0} file does not exist or is not a file. Specify a valid file."},
   {"INVALID_INSTALL", "{0} directory is invalid {1} installation. Specify a valid installation directory."},
   {"INVALID SHARED", "{0} directory is invalid {1} sites shared. Specify a valid sites shared directory."},
   {"INVALID_WEBAPPS", "{0} is an invalid deployment directory. Specify a valid deployment directory."},
   {"INVALID_SITES_CONFIG", "{0} directory is invalid sites config directory. Specify a valid sites config directory."},
   {"INVALID_SITES_SHARED", "{0} directory is invalid sites shared directory. Specify a valid sites shared directory."},
   {"EMPTY_INPUT", "Enter {0} to proceed."},
   {"LEFT_NAV_JSP_SUCESS", "Successfully replaced SitePlan text with SiteNavigation in UI/Layout/LeftNavigationConfig.jsp for all available sites under CustomElements folder."},
   {"INVALID_ENTRY", "Copy file failed for entry {0} in file {1}."},
   {"WCSITES_SHARED_UPDATE_FAILED", "Updation of Shared directory contents failed. Check the log for errors."},
   {"WCSITES_SHARED_DELETE_FAILED", "Deletion of Shared directory contents failed. Check the log for errors."},
   {"WCSITES_PATH_NOT_FOUND", "Deletion attempt failed as the path does not exist for entry {0}"},
   {"WCSITES_UPGRADE_VERSION_SUCCESS", "Successfully upgraded version number in wcs_properties.json to {0}."},
   {"WCSITES_UPGRADE_VERSION_FAILED", "Error while upgrading version number in wcs_properties.json to {0}."},
   {"WCSITES_WEB_XML_SUMMARY_SUCCESS", "Successfully created summary report of differences between source and target web.xml"},
   {"WCSITES_WEB_XML_SUMMARY_FAILED", "Exception caught while creating summary report of differences between source and target web.xml . Exception : {0}"},
   {"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "Tables Added: {0}"},
   {"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "Tables Modified: {0}"},
   {"WCSITES_CONFIG_CONFIGFILES_START", "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} and configChangesListFile : {2}"},
   {"WCSITES_CONFIG_CONFIGFILES_END", "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} and configChangesListFile : {2}"},
   {"WCSITES_CONFIG_TOKENCHANGES_START", "--- START : tokenChanges() configPath : {0} and tokenChangesListFile : {1}"},
   {"WCSITES_CONFIG_TOKENCHANGES_END", "--- END : tokenChanges() configPath : {0} and tokenChangesListFile : {1}"},
   {"WCSITES_CONFIG_DELETEFILES_START", "--- START : deleteFiles() targetConfigPath : {0} and deleteListFile : {1}"},
   {"WCSITES_CONFIG_DELETEFILES_END", "--- END : deleteFiles() targetConfigPath : {0} and deleteListFile : {1}"},
   {"WCSITES_GENERAL_ERROR", "An Error occurred: {0}"},
   {"PROPERTY_MIGRATION_SUMMARY_REPORT", "Creating Property Migration summary report"},
   {"WCSITES_EXAMIN_COMPLETED", "WebCenter Sites Upgrade examine phase completed."},
   };
 
/**
 * Returns the static contents array itself, the same instance on every call, and makes no copy.
 * The rows therefore reach the parent in the order written above. Any change a caller makes to the
 * returned rows or their elements would also appear in later lookups. The field is package-private
 * as well, so classes in this package can read the table directly without going through this
 * method.
 */
public Object[][] getContents(){
    return contents;
    }
}
