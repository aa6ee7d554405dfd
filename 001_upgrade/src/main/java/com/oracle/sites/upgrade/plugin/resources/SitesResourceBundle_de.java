/*
 * Supplies the German text for an upgrade tool's messages as a fixed table that maps string keys
 * to string values. The keys cover prerequisite texts, readiness checks (a "test" message, then a
 * result or failure message), progress and result notices for schema, data, configuration,
 * property, XML and directory migration, and the labels, descriptions and help texts of the input
 * screens. Some values hold numbered placeholders such as {0}, {1} and {2}, so the code that shows
 * them has to supply that many arguments. Keys are the only link to the callers, and getContents
 * hands out the single static table.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * Holds no instance state, so every instance exposes the same static table. Overriding getContents
 * is the whole job of the class, and a key is only found here if it matches the caller's key
 * string exactly, including case and separators.
 */
public class SitesResourceBundle_de extends ComponentResourceBundle {

    /**
     * Returns the key/value rows the inherited bundle code reads. It does no work and no lookup of
     * its own, so any call, however early or often, gets the same array.
     */
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so a caller that writes into a row or
        // replaces a row changes the text every later lookup sees.
        return contents;
    }

    /**
     * Each inner array is one row of exactly two elements, the key string first and the text
     * second. Swapping them or adding a third element would break the pairing the consumer
     * expects. The final modifier only fixes the reference, so the rows can still be changed in
     * place. Rows ending in LABEL, DESC and HELP come in sets for one input field, and some sets
     * repeat the same text in each. Placeholder rows need their arguments in order: for the
     * database type failure, an argument X fills {0} at the end, after the colon, giving the fixed
     * German text followed by X. The config-file start and end rows take three arguments in the
     * order source config, target config path, list file. The last row has no trailing comma, so a
     * new row appended after it needs one added first.
     */
    static final Object[][] contents ={
                    {"BAD_SITES_HOME", "Das angegebene Sites-Home ist ungültig." }, 

                    {"SITES_UPGRADE_PREREQ", "Benutzer muss während der Sites 12c-Konfiguration die 11g-Benutzeraccountdetails angeben."}, 
                    {"SITES_SOURCE_READ_ACCESS_PREREQ", "Benutzer hat Lesezugriff auf Verzeichnisse und Pfade für Quellumgebung"},   
                    {"SITES_TARGET_WRITE_ACCESS_PREREQ", "Benutzer hat Schreibzugriff auf Verzeichnisse und Pfade für Zielumgebung"},       

                    {"SITES_RCU_SCHEMA_PREREQ", "Für das Upgrade auf 11g sind die Tablespace-Anforderungen für das TARGET-Schema erfüllt."},
                    {"WCSITES_TEST_SVR_TABLE_EXIST", "Testen, ob die Service-Registry-Tabelle in der bereitgestellten Datenbank vorhanden ist"},
                    {"WCSITES_SVR_TABLE_DOESNT_EXIST", "Service-Registry-Tabelle in angegebener Datenbank nicht vorhanden. Führen Sie zuerst RCU aus, und/oder geben Sie den korrekten Datenbanknamen an. Wiederholen Sie den Vorgang dann."}, 
                    {"WCSITES_TEST_SITEPLAN_TABLE_EXIST", "Testen, ob SitePlan-Tabelle in bereitgestellter 11G-Datenbank vorhanden ist"}, 
                    {"WCSITES_SITEPLAN_TABLE_DOESNT_EXIST", "SitePlan-Tabelle ist in bereitgestellter Datenbank nicht vorhanden. Prüfen Sie, ob das angegebene 11.1.1.8.0-Schema gültig ist, und wiederholen Sie den Vorgang."}, 
                    {"WCSITES_SITEPLAN_TABLE_EXIST", "SitePlan-Tabelle ist in bereitgestellter 11G-Datenbank vorhanden."},
                    {"WCSITES_FAILURE_UPGRADTION", "WebCenter Sites-Upgrade war nicht erfolgreich."},
                    {"WCSITES_INVALID_VERSION", "Ungültige Webcenter Sites-Version"},
                    {"WCSITES_TEST_INVALID_VERSION", "Testen, ob WebCenter Sites-Version gültig ist"},
                    {"WCSITES_TEST_ALREADY_UPGRADED", "Testen, ob Schema für WebCenter Sites bereits upgegradet wurde"},
                    {"WCSITES_ALREADY_UPGRADED", "Schema für WebCenter Sites ist bereits upgegradet"},
                    {"WCSITES_TEST_INVALID_DB_TYPE", "Testen, ob Datenbanktyp gültig ist"},
                    {"WCSITES_INVALID_DB_TYPE", "Datenbanktyp ist nicht gültig: {0}"},
                    {"WCSITES_SQL_LOCATION_NOT_FOUND", "Speicherort von Datenbankskripten nicht gefunden"},
                    {"WCSITES_UPGRADING_SCHEMA", "WebCenter Sites-Schema wird upgegradet" },
                    {"WCSITES_SCHMA_UPDATE_SUCCESS", "Schema erfolgreich aktualisiert" },
                    {"WCSITES_DATA_UPDATE_SUCCESS", "Daten erfolgreich aktualisiert" },
                    {"WCSITES_UPGRADE_ERROR", "Beim Upgrade ist ein Fehler aufgetreten: {0}" },
                    {"WCSITES_NEW_VERSION_ERROR", "Upgrade auf Version {0} wird nicht unterstützt" },
                    {"WCSITES_SQL_ERROR", "Beim Upgrade ist ein SQL-Fehler aufgetreten: {0}" }, 
                    {"WCSITES_SVR_ENTRY_DOESNOTEXISTS", "Schemaversions-Registry enthält keinen Eintrag für die Komponente: {0}"},
                    {"WCSITES_INVALID_DESTINATION_INSTALL", "Die Zielinstallation (12c) muss weiterhin Vanilla sein: Ungültige Beispieltabellen {0}"},
                    {"WCSITES_INCOMPLETE_DESTINATION_INSTALL", "Die Zielinstallation (12c) ist entweder unvollständig oder nicht gültig"},
                    {"WCSITES_TEST_VALID_DESTINATION_INSTALL", "Testen, ob die 12c-Installation gültig ist"},
                    {"WCSITES_VALID_DESTINATION_INSTALL", "Die Zielinstallation (12c) ist gültig"},
                    {"WCSITES_APPLYING_PATCH1_CHANGES", "Änderungen von Patch1 werden eingespielt"},
                    {"WCSITES_UPGRADING_SITES", "WebCenter Sites wird upgegradet"},
                    {"WCSITES_UPGRADING_AVISPORTS", "AVISports-Beispielsite wird upgegradet"},
                    {"WCSITES_UPGRADING_SAMPLES", "Beispielsite wird upgegradet" },
                    {"WCSITES_UPGRADING_FSII", "FirstSiteII-Site wird upgegradet" },
                    {"WCSITES_INVALID_DB_VERSION", "Ungültige Version der Datenbank. Aktualisieren Sie die Datenbank."},
                    {"WCSITES_MISSING_TABLES", "Obligatorische Tabellen für das Upgrade fehlen. Prüfen Sie die Tabellen in der aktuellen Installationsversion."},
                    {"WCSITES_TEST_SOURCE_TABLES", "Testen auf obligatorische Tabellen für die 11G-Installationsversion"},
                    {"WCSITES_MISSING_SOURCE_TABLES", "Obligatorische Tabellen für das Upgrade fehlen. Prüfen Sie die Tabellen in der 11G-Installationsversion."},
                    {"WCSITES_TEST_DESTINATION_TABLES", "Testen auf obligatorische Tabellen für 12c-Installationsversion"},
                    {"WCSITES_MISSING_DESTINATION_TABLES", "Obligatorische Tabellen für das Upgrade fehlen. Prüfen Sie die Tabellen in der 12c-Installationsversion"},
                    {"WCSITES_MISSING_DBA_GRANTS", "Berechtigungen der DBA-Tabellen für das Upgrade fehlen"},

                    {"WCSITES_SCHEMA_READINESS_COMPLETE", "Bereitschaftstests von WCSITES-Schema abgeschlossen"},
                    {"WCSITES_SVR_TABLE_EXIST", "Service-Registry-Tabelle ist in angegebener Datenbank vorhanden"},
                    {"WCSITES_VALID_VERSION", "Schemaversion der Datenbank ist gültig"},
                    {"WCSITES_NOT_UPGRADED", "WCSITES-Schema muss upgegradet werden"},
                    {"WCSITES_VALID_DB_TYPE", "Datenbanktyp ist gültig."},
                    {"WCSITES_RUNNING_SCHEMA_READINESS", "Bereitschaftsprüfung für Schema wird ausgeführt, Abfragen in Datenbank prüfen"},
                    {"WCSITES_RUNNING_REQ_TABLE_CHECK", "Erforderliche Tabellenprüfung wird ausgeführt"},
                    {"WCSITES_RUNNING_DBA_GRANTS", "DBA-Berechtigungsprüfung wird ausgeführt"},
                    {"WCSITES_NOT_VANILLA_INSTALL", "Es wurde festgestellt, dass die WebCenter Sites-Installation Beispiele enthält. Stellen Sie sicher, dass die Installation keine Beispielsites enthält." },
                    {"WCSITES_NOT_CONFIG_UPGRADED", "WCSITES-Konfiguration muss upgegradet werden"},
                    {"WCSITES_RUNNING_DB_VERSION_CHECK", "DB-Versionsprüfung wird ausgeführt"},
                    {"WCSITES_RUNNING_DB_TYPE_CHECK", "DB-Typprüfung wird ausgeführt"},
                    {"WCSITES_RUNNING_SVR_TABLE_CHECK", "Prüfung von Schemaversions-Registry-Tabelle wird ausgeführt"},
                    {"WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "Prüfung von WCSITES-Komponentenversion wird ausgeführt"},
                    {"WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK", "Prüfung von WCSITES-Komponentenupgrade wird ausgeführt"},
                    {"WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "Validierungsprüfung von WCSITES-Installation wird ausgeführt"},
                    {"WCSITES_RUNNING_DESTINATION_INSTALL_CHECK", "Validierung von WCSITES-Zielinstallation wird ausgeführt"},
                    {"WCSITES_UPGRADE_EXAMINE_FAILURE", "Prüfungsphase von WebCenter Sites-Upgrade war nicht erfolgreich."},
                    {"WCSITES_INVALID_JSON_FILE", "Ungültige JSON-Datei. JSON-Datei enthält ft.version nicht."},

                    {"WCSITES_CLUSTER_TABLE_LABEL",         "WebCenter Sites - Quellclusterdetails" },  
                    {"WCSITES_CLUSTER_TABLE_DESC",          "Geben Sie Clusterdetails der vorhandenen Instanz ein." },                       
                    {"WCSITES_NODE_NAME_LABEL",             "Knotenname" },
                    {"WCSITES_NODE_NAME_DESC",              "Knotenname" },
                    {"WCSITES_NODE_NAME_HELP",              "Knotenname" },
                    {"WCSITES_NODE_NAME",					"Knotenname" },                    

                    {"WCSITES_SITES_INSTALL_NAME_LABEL",    "Sites-Installation" },
                    {"WCSITES_SITES_INSTALL_NAME_DESC",     "Sites-Installation" },
                    {"WCSITES_SITES_INSTALL_NAME_HELP",     "Sites-Installation" },
                    {"WCSITES_SITES_INSTALL_NAME",			"Sites-Installation" },                    

                    {"WCSITES_SITES_WEBAPP_NAME_LABEL",     "Sites-Deployment-Verzeichnis" },    
                    {"WCSITES_SITES_WEBAPP_NAME_DESC",      "Sites-Deployment-Verzeichnis" },
                    {"WCSITES_SITES_WEBAPP_NAME_HELP",      "Sites-Deployment-Verzeichnis" },                     
                    {"WCSITES_SITES_WEBAPP_NAME",			"Sites-Deployment-Verzeichnis" },                    

                    {"WCSITES_SOURCE_INSTALL_DETAILS_LABEL","WebCenter Sites - Quelldetails" }, 
                    {"WCSITES_SOURCE_INSTALL_DETAILS_DESC", "Geben Sie die Speicherorte von vorhandenen Verzeichnissen der Sites- Installation und -Webanwendung an." },                     

                    {"WCSITES_UPGRADE_DETAILS_LABEL",       "WebCenter Sites - Quellversion" }, 
                    {"WCSITES_UPGRADE_DETAILS_DESC",        "Wählen Sie die Version der vorhandenen WebCenter Sites-Installation."}, 
                    {"WCSITES_OLDER_VERSION_CHOICE",               "Vorhandene Version auswählen" },     
                    {"WCSITES_11_G_INSTALL_VERSION",                 "11.1.1.8.0" },
                    {"WCSITES_12_C_INSTALL_VERSION",                 "12.2.1.0.0 oder höher" },                    

                    {"WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL",        "Installationsverzeichnis von 11.1.1.8.0-Quellsites" },  
                    {"WCSITES_SOURCE_INSTALL_DIR_NAME_DESC",         "Installationsverzeichnis von 11.1.1.8.0-Quellsites" }, 
                    {"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP",         "Installationsverzeichnis von 11.1.1.8.0-Quellsites" },
                    
                    {"WCSITES_CONFIG_DIR_NAME_LABEL",               "12c-Konfigurationsverzeichnis" },  
                    {"WCSITES_CONFIG_DIR_NAME_DESC",                "12c-Konfigurationsverzeichnis" }, 
                    {"WCSITES_CONFIG_DIR_NAME_HELP",                "12c-Konfigurationsverzeichnis" },    

                    {"WCSITES_JSON_FILE_LOC_LABEL",               "Pfad von 12c wcs_properties.json-Datei (einschließlich Dateiname)" },  
                    {"WCSITES_JSON_FILE_LOC_DESC",                "Pfad von 12c wcs_properties.json-Datei (einschließlich Dateiname)" }, 
                    {"WCSITES_JSON_FILE_LOC_HELP",                "Pfad von 12c wcs_properties.json-Datei (einschließlich Dateiname)" },                     
                    
                    {"WCSITES_INSTALLED_DETAILS_LABEL",             "WebCenter Sites-Speicherorte" }, 
                    {"WCSITES_INSTALLED_DETAILS_DESC",              "Geben Sie die Speicherorte der vorhandenen Sites-Home-Verzeichnisse und freigegebenen Verzeichnisse und den Speicherort der 12c-Konfigurationsdateien an" }, 


                    {"WCSITES_SOURCE_SHARED_DIR_NAME_LABEL",        "Freigegebenes Verzeichnis von 11.1.1.8.0-Quellsites" }, 
                    {"WCSITES_SOURCE_SHARED_DIR_NAME_DESC",         "Freigegebenes Verzeichnis von 11.1.1.8.0-Quellsites" }, 
                    {"WCSITES_SOURCE_SHARED_DIR_NAME_HELP",         "Freigegebenes Verzeichnis von 11.1.1.8.0-Quellsites" }, 

                    {"WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL",        "Deployment-Verzeichnis von 11.1.1.8.0-Quellsites" },     
                    {"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC",         "Deployment-Verzeichnis von 11.1.1.8.0-Quellsites" }, 
                    {"WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP",         "Deployment-Verzeichnis von 11.1.1.8.0-Quellsites" }, 

                    {"WCSITES_SOURCE_SCHEMA_LABEL",                 "WebCenter Sites - Quellschema" }, 
                    {"WCSITES_SOURCE_SCHEMA_DESC",                  "WebCenter Sites - Quellschema" }, 

                    {"WCSITES_TARGET_SCHEMA_LABEL",                 "WebCenter Sites-Schema" }, 
                    {"WCSITES_TARGET_SCHEMA_DESC",                  "WebCenter Sites-Schema" }, 
                    
                    {"SQL_PREFIX_DETAILS_LABEL",                    "Präfix von WebCenter Sites-Quellschema" },
                    {"SQL_PREFIX_DETAILS_DESC",                     "Geben Sie das Präfix des Standardschemas des Datenbankbenutzers für die Quellumgebung ein." },  
                    {"SQL_PREFIX_DETAILS_HELP",                     "Geben Sie das Präfix des Standardschemas des Datenbankbenutzers für die Quellumgebung ein." },

                    {"SQL_PREFIX_INPUT",             	    		"Geben Sie das Präfix des Standardschemas des WebCenter Sites-Quelldatenbankbenutzers an" },
                    {"SQL_PREFIX_HELP",             	    		"Geben Sie das Präfix des Standardschemas des WebCenter Sites-Quelldatenbankbenutzers an" },

                    {"WCSITES_CONFIG_EXAMINE_START", "Prüfung des {0}-Upgrades wurde gestartet" },
                    {"WCSITES_INVALID_CONFIG_LOCATION", "Ungültiger Konfigurationsspeicherort für {0}" },
                    {"WCSITES_INVALID_SHARED_LOCATION", "Ungültiger freigegebener Speicherort für {0}" },
                    {"WCSITES_INVALID_NIO_LOCATION", "Die Datei kann im Konfigurationsspeicherort nicht gefunden werden: {0}" },
                    {"WCSITES_CONFIG_ALREADY_UPGRADED", "Konfiguration für WebCenter Sites ist bereits upgegradet" },
                    {"WCSITES_READY_FOR_UPGRADE", "WebCenter Sites-Konfiguration ist für Upgrade bereit" },
                    {"WCSITES_INVALID_CONFIG_VERSION", "Ungültige Webcenter Sites-Konfigurationsversion"},
                    {"WCSITES_CONFIG_UPGRADE_START", "Upgrade von {0} wurde gestartet"},
                    {"WCSITES_ADDED_JSON_KEY",          "JSON-Schlüssel wurde hinzugefügt/upgegradet: {0}" },
                    {"WCSITES_DELETED_JSON_KEY",          "JSON-Schlüssel wurde gelöscht: {0}" },
                    {"WCSITES_UPGRADE_JSON_NOT_FOUND", "Die für das Upgrade erforderliche JSON-Datei ist nicht vorhanden" },
                    {"WCSITES_SHARED_FILES_PROGRESS", "Hinzugefügte/aktualisierte Dateien werden in sites-shared kopiert" },
                    {"WCSITES_UPGRADE_VERSION_PROGRESS", "Eigenschaften ft.version und oracle.wcsites.upgrade.history werden aktualisiert." },
                    {"WCSITES_WEBXML_SUMMARY",             "Web.xml-Zusammenfassung wird generiert."},
                    {"WCSITES_PROPERTY_MIGRATION_MERGE", "Alle Ini- und Property-Dateien wurden erfolgreich zusammengeführt" },
                    {"WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "Nicht alle Ini- und Property-Dateien konnten zusammengeführt werden" },
                    {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "Nicht erforderliche Eigenschaften wurden erfolgreich entfernt" },
                    {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL", "Nicht erforderliche Eigenschaften konnten nicht entfernt werden" },
                    {"WCSITES_PROPERTY_MIGRATION_STATUS", "Migrationsstatus der Eigenschaft: {0}" },
                    {"WCSITES_PROPERTY_MIGRATION_SUCCESS", "Eigenschaftsmigration erfolgreich durchgeführt" },
                    {"WCSITES_PROPERTY_MIGRATION_FAILED", "Eigenschaftsmigration nicht erfolgreich" },
                    {"WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "{0}-Eigenschaftsmigration erfolgreich durchgeführt" },
                    {"WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "{0}-Eigenschaftsmigration nicht erfolgreich" },
                    {"WCSITES_XML_MIGRATION_PROGRESS", "XML-Migration wird durchgeführt" },
                    {"WCSITES_XML_MIGRATION_FILENAME", "{0}-Datei wird migriert" },
                    {"WCSITES_XML_MIGRATION_FAILED", "XML-Migration nicht erfolgreich" },
                    {"WCSITES_XML_MIGRATION_SUCCESS", "XML-Migration erfolgreich durchgeführt" },
                    {"WCSITES_SHARED_MIGRATION_FAILED", "Migration von freigegebenem Verzeichnis nicht erfolgreich" },
                    {"WCSITES_SHARED_MIGRATION_SUCCESS", "Migration von freigegebenem Verzeichnis erfolgreich durchgeführt" },
                    {"WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "Migration von Sites-Installationsverzeichnis erfolgreich durchgeführt" },
                    {"WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Migration von Sites-Installationsverzeichnis nicht erfolgreich" },
                    {"WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "{0}-Migration von Sites-Installationsverzeichnis erfolgreich durchgeführt" },
                    {"WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "{0}-Migration von Sites-Installationsverzeichnis nicht erfolgreich" },
                    {"WCSITES_MIGRATION_SUCESS", "Eigenschaften, sites-shared und sites-home erfolgreich migriert" },
                    {"WCSITES_NODE_MIGRATION_SUCESS", "{0}-Eigenschaften, sites-shared und sites-home erfolgreich migriert" },
                    {"PROPERTY_MIGRATION_PROGRESS", "Eigenschaftsmigration wird durchgeführt" },
                    {"PROPERTY_MIGRATION_FILTER_1_PROGRESS", "Veraltete Eigenschaften werden gelöscht" },
                    {"PROPERTY_MIGRATION_FILTER_2_PROGRESS", "Eigenschaften, deren Werte veraltet sind, werden gelöscht" },
                    {"PROPERTY_MIGRATION_IMPORT_PROGRESS", "Importutility zur Migration von Eigenschaften wird aufgerufen" },
                    {"NODE_PROPERTY_MIGRATION_PROGRESS", "{0}-Eigenschaftsmigration wird durchgeführt" },
                    {"SHARED_DIR_MIGRATION_PROGRESS", "Migration von freigegebenem Verzeichnis wird durchgeführt" },
                    {"SHARED_DIR_MIGRATION_FOLDER_NAME", "Migration von {0}-Ordner unter freigegebenem Verzeichnis wird durchgeführt" },
                    {"SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Migration von Sites-Installationsverzeichnis wird durchgeführt" },
                    {"SITES_INSTALL_DIR_MIGRATION_FOLDER", "Migration von {0}-Ordner unter Installationsverzeichnis wird durchgeführt" },
                    {"NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Migration von {0}-Sites-Installationsverzeichnis wird durchgeführt" },
                    {"NODE_MIGRATION_PROGRESS", "{0}-Migration wird durchgeführt" },
                    {"INVALID_DIR", "{0}-Verzeichnis ist nicht vorhanden oder ist kein Verzeichnis. Geben Sie ein gültiges Verzeichnis an." },
                    {"INVALID_FILE", "{0}-Datei ist nicht vorhanden oder ist keine Datei. Geben Sie eine gültige Datei an." },
                    {"INVALID_INSTALL", "{0}-Verzeichnis ist eine ungültige {1}-Installation. Geben Sie ein gültiges Installationsverzeichnis an." },
                    {"INVALID SHARED", "{0}-Verzeichnis ist ein ungültiges freigegebenes {1}-Sitesverzeichnis. Geben Sie ein gültiges freigegebenes Sitesverzeichnis an."},
                    {"INVALID_WEBAPPS", "{0} ist ein ungültiges Deployment-Verzeichnis. Geben Sie ein gültiges Deployment-Verzeichnis an." },
                    {"INVALID_SITES_CONFIG", "{0}-Verzeichnis ist ein ungültiges Sites-Konfigurationsverzeichnis. Geben Sie ein gültiges Sites-Konfigurationsverzeichnis an."  },
                    {"INVALID_SITES_SHARED", "{0}-Verzeichnis ist ein ungültiges freigegebenes Sites-Verzeichnis. Geben Sie ein gültiges freigegebenes Sites-Verzeichnis an." },
                    {"EMPTY_INPUT", "Geben Sie {0} ein, um fortzufahren." },
                    {"LEFT_NAV_JSP_SUCESS", "SitePlan-Text wurde erfolgreich durch SiteNavigation in UI/Layout/LeftNavigationConfig.jsp für alle verfügbaren Sites unter dem CustomElements-Ordner ersetzt." },
                    {"INVALID_ENTRY", "Kopieren von Datei für Eintrag {0} in Datei {1} nicht erfolgreich." },
                    {"WCSITES_SHARED_UPDATE_FAILED", "Inhalt von freigegebenem Verzeichnis konnte nicht aktualisiert werden. Prüfen Sie das Log auf Fehler." },
                    {"WCSITES_SHARED_DELETE_FAILED", "Inhalt von freigegebenem Verzeichnis konnte nicht gelöscht werden. Prüfen Sie das Log auf Fehler." },
                    {"WCSITES_PATH_NOT_FOUND", "Löschversuch war nicht erfolgreich, weil der Pfad für Eintrag {0} nicht vorhanden ist." },
                    {"WCSITES_UPGRADE_VERSION_SUCCESS", "Versionsnummer in wcs_properties.json konnte nicht auf {0} upgegradet werden." },
                    {"WCSITES_UPGRADE_VERSION_FAILED", "Fehler beim Upgraden von Versionsnummer in wcs_properties.json auf {0}." },
                    {"WCSITES_WEB_XML_SUMMARY_SUCCESS", "Zusammenfassender Bericht der Unterschiede zwischen Quell- und Ziel-Web.xml wurde erfolgreich erstellt" },
                    {"WCSITES_WEB_XML_SUMMARY_FAILED", "Ausnahme beim Erstellen von zusammenfassendem Bericht der Unterschiede zwischen Quell- und Ziel-Web.xml abgefangen. Ausnahme: {0}"  },
                    {"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "Hinzugefügte Tabellen: {0}" },
                    {"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "Geänderte Tabellen: {0}" },

                    {"WCSITES_CONFIG_CONFIGFILES_START", "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} und configChangesListFile : {2}" },
                    {"WCSITES_CONFIG_CONFIGFILES_END", "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} und configChangesListFile : {2}" },
                    {"WCSITES_CONFIG_TOKENCHANGES_START", "--- START : tokenChanges() configPath : {0} und tokenChangesListFile : {1}" },
                    {"WCSITES_CONFIG_TOKENCHANGES_END", "--- END : tokenChanges() configPath : {0} und tokenChangesListFile : {1}" }                    
    };
}
