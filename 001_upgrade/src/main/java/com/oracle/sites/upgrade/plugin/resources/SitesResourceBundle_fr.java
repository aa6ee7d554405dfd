/*
 * Supplies the French text for the Sites upgrade plugin's messages as a table of key and text
 * pairs, covering prerequisite notes, examine and upgrade progress, validation failures, screen
 * labels, migration status and debug trace lines. A single static array holds the data, and
 * getContents hands that array to the ComponentResourceBundle machinery, which does the lookups.
 * Some texts are fixed strings. Others hold numbered placeholders such as {0} and {1}, which the
 * caller fills in before display, so the number of arguments a caller passes must match the
 * placeholders in the matching text.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * The _fr suffix follows Java's locale naming for bundles, so this class serves French. Each key
 * it defines should match a key used by the caller, because a lookup succeeds only on an exact,
 * case-sensitive key match.
 */
public class SitesResourceBundle_fr extends ComponentResourceBundle {
	/**
	 * Returns the static table itself rather than a copy. Every caller therefore shares the same
	 * rows, and any change a caller makes to an inner array is seen by all later lookups. Each row
	 * must be a two-element array whose first element is the String key and whose second element
	 * is the text. A row with more or fewer elements breaks that shape, and that break can surface
	 * as a failure when the bundle is loaded.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Only the second element of each row is French; the first is the key and must stay unchanged.
	 * Rows whose text holds a placeholder write an apostrophe as a doubled quote.
	 * java.text.MessageFormat reads a single quote as the start of literal text, so the doubled
	 * form is needed there to print one apostrophe. For example, WCSITES_INVALID_DB_TYPE with the
	 * argument xyz shows as "Le type de base de données n'est pas valide : xyz". Rows without
	 * placeholders keep single apostrophes, so adding a {0} to such a row means doubling its
	 * apostrophes as well. INVALID_INSTALL takes two arguments: {0} is the directory and {1} is
	 * the install kind named in its text.
	 */
	static final Object[][] contents = {
			// Examine/Execute
			{ "BAD_SITES_HOME", "Le répertoire de base Sites spécifié n'est pas valide" },
			{ "SITES_UPGRADE_PREREQ","L'utilisateur doit fournir les détails du compte utilisateur 11g lors de la configuration de Sites 12c." },
			{ "SITES_SOURCE_READ_ACCESS_PREREQ","L'utilisateur dispose d'un accès en lecture aux répertoires et chemins de l'environnement source" },
			{ "SITES_TARGET_WRITE_ACCESS_PREREQ","L'utilisateur dispose d'un accès en écriture aux répertoires et chemins de l'environnement cible" },
			{ "SITES_RCU_SCHEMA_PREREQ","Pour la mise à niveau 11g, la configuration de tablespace requise pour le schéma TARGET est en place." },
			
			// Executing messages
			{"WCSITES_TEST_SVR_TABLE_EXIST", "Vérifiez que la table de registre de services existe dans la base de données fournie" },
			{ "WCSITES_SVR_TABLE_DOESNT_EXIST","La table de registre de services n'existe pas dans la base de données fournie. Exécutez d'abord RCU et/ou indiquez un nom de base de données correct, puis recommencez." },
			{"WCSITES_TEST_SITEPLAN_TABLE_EXIST", "Vérifiez que la table Plan de site existe dans la base de données 11g fournie" },
			{ "WCSITES_SITEPLAN_TABLE_DOESNT_EXIST","La table Plan de site n'existe pas dans la base de données fournie. Vérifiez que le schéma 11.1.1.8.0 fourni est valide et réessayez." },
			{ "WCSITES_SITEPLAN_TABLE_EXIST","La table Plan de site existe dans la base de données 11g fournie" },

			{ "WCSITES_FAILURE_UPGRADTION", "Echec de la mise à niveau de WebCenter Sites." },

			{ "WCSITES_INVALID_VERSION", "Version de WebCenter Sites non valide" },
			{ "WCSITES_TEST_INVALID_VERSION", "Vérifiez que la version de WebCenter Sites est valide" },
			{ "WCSITES_TEST_ALREADY_UPGRADED","Vérifiez que le schéma pour WebCenter Sites a déjà été mis à niveau" },
			{ "WCSITES_ALREADY_UPGRADED","Le schéma pour WebCenter Sites a déjà été mis à niveau" },

			{ "WCSITES_TEST_INVALID_DB_TYPE", "Vérifiez que le type de base de données est valide" },
			{ "WCSITES_INVALID_DB_TYPE", "Le type de base de données n''est pas valide : {0}" },
			{ "WCSITES_SQL_LOCATION_NOT_FOUND", "Emplacement des scripts de base de données introuvable" },

			{ "WCSITES_UPGRADING_SCHEMA", "Mise à niveau du schéma WebCenter Sites" },
			{ "WCSITES_SCHMA_UPDATE_SUCCESS", "Schéma mis à jour" },
			{ "WCSITES_DATA_UPDATE_SUCCESS", "Données mises à jour" },
			{ "WCSITES_UPGRADE_ERROR", "Une erreur est survenue lors de la mise à niveau : {0}" },
			{ "WCSITES_NEW_VERSION_ERROR","La mise à niveau vers la version {0} n''est pas prise en charge " },
			{ "WCSITES_SQL_ERROR", "Une erreur SQL est survenue lors de la mise à niveau : {0}" },
			{ "WCSITES_SVR_ENTRY_DOESNOTEXISTS", "Le registre de version de schéma ne possède pas l''entrée pour le composant : {0}" },

			{ "WCSITES_INVALID_DESTINATION_INSTALL","L''installation cible (12c) doit encore correspondre aux tables échantillon vanilla:Invalid {0}" },
			{ "WCSITES_INCOMPLETE_DESTINATION_INSTALL","L'installation cible (12c) est soit incomplète, soit non valide" },
			{ "WCSITES_TEST_VALID_DESTINATION_INSTALL","Vérifiez que l'installation 12c est valide" },

			{ "WCSITES_VALID_DESTINATION_INSTALL","L'installation cible (12c) est valide" },

			{ "WCSITES_APPLYING_PATCH1_CHANGES","Application des modifications du patch 1" },

			{ "WCSITES_UPGRADING_SITES", "Mise à niveau de WebCenter Sites" },
			{ "WCSITES_UPGRADING_AVISPORTS", "Mise à niveau de l'exemple de site AVISports" },
			{ "WCSITES_UPGRADING_SAMPLES", "Mise à niveau des exemples de site" },
			{ "WCSITES_UPGRADING_FSII", "Mise à niveau du site FirstSiteII" },

			{ "WCSITES_INVALID_DB_VERSION","Version non valide de la base de données. Mettez à jour la base de données" },
			{ "WCSITES_MISSING_TABLES","Absence des tables requises pour la mise à niveau. Vérifiez les tables dans la version d'installation en cours" },
			{ "WCSITES_TEST_SOURCE_TABLES","Vérifier les tables requises pour la version d'installation 11g" },
			{ "WCSITES_MISSING_SOURCE_TABLES","Absence des tables requises pour la mise à niveau. Vérifiez les tables dans la version d'installation 11g" },
			{ "WCSITES_TEST_DESTINATION_TABLES","Vérifier les tables requises pour la version d'installation 12c" },
			{"WCSITES_MISSING_DESTINATION_TABLES","Absence des tables requises pour la mise à niveau. Vérifiez les tables dans la version d'installation 12c" },
			{ "WCSITES_MISSING_DBA_GRANTS","Absence des autorisations des tables DBA pour la mise à niveau" },

			{ "WCSITES_SCHEMA_READINESS_COMPLETE", "Tests de préparation du schéma WCSITES effectués" },
			{ "WCSITES_SVR_TABLE_EXIST", "La table de registre de services existe dans la base de données fournie" },
			{ "WCSITES_VALID_VERSION", "La version du schéma de la base de données est valide" },
			{ "WCSITES_NOT_UPGRADED", "Le schéma WCSITES nécessite une mise à niveau" },
			{ "WCSITES_VALID_DB_TYPE", "Le type de base de données est valide" },

			// Progress flow
			{ "WCSITES_RUNNING_SCHEMA_READINESS","Exécution des requêtes de vérification de la préparation du schéma sur la base de données" },
			{ "WCSITES_RUNNING_REQ_TABLE_CHECK","Exécution de la vérification de table requise" },
			{ "WCSITES_RUNNING_DBA_GRANTS","Exécution de la vérification de l'autorisation DBA" },
			{ "WCSITES_NOT_VANILLA_INSTALL","L'installation WebCenter Sites contient des exemples. Assurez-vous que votre installation ne contient pas d'exemples de site." },
			{ "WCSITES_NOT_CONFIG_UPGRADED", "La configuration WCSITES nécessite une mise à niveau" },

			{ "WCSITES_RUNNING_DB_VERSION_CHECK", "Exécution de la vérification de version de base de données" },
			{ "WCSITES_RUNNING_DB_TYPE_CHECK", "Exécution de la vérification du type de base de données" },
			{ "WCSITES_RUNNING_SVR_TABLE_CHECK","Exécution de la vérification de la table de registre de version de schéma" },

			{ "WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "Exécution de la vérification de la version du composant WCSITES" },
			{ "WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK", "Exécution de la vérification de la mise à niveau du composant WCSITES" },
			{ "WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "Exécution de la vérification de la validation de l'installation WCSITES" },
			{ "WCSITES_RUNNING_DESTINATION_INSTALL_CHECK", "Exécution de la validation de l'installation de destination WCSITES" },

			{"WCSITES_UPGRADE_EXAMINE_FAILURE","Echec de la phase de vérification de la mise à niveau de WebCenter Sites." },

			// UI Labels
			// Prereq and JSON File Details
			{ "WCSITES_INVALID_JSON_FILE", "Fichier JSON non valide. Le fichier JSON ne contient pas ft.version." },

			// Cluster Table Label
			{ "WCSITES_CLUSTER_TABLE_LABEL", "Détails du cluster source WebCenter Sites" },
			{ "WCSITES_CLUSTER_TABLE_DESC","Saisissez les détails de cluster d'une instance existante." },

			// Node Name Label
			{"WCSITES_NODE_NAME_LABEL", "Nom du noeud" },
			{ "WCSITES_NODE_NAME_DESC", "Nom du noeud" },
			{ "WCSITES_NODE_NAME_HELP","Nom du noeud" },
			{ "WCSITES_NODE_NAME","Nom de noeud" },
			

			// Sites Install Dir Name types Label
			{ "WCSITES_SITES_INSTALL_NAME_LABEL", "Installation Sites" },
			{ "WCSITES_SITES_INSTALL_NAME_DESC","Installation Sites" },
			{"WCSITES_SITES_INSTALL_NAME_HELP", "Installation Sites"},
			{ "WCSITES_SITES_INSTALL_NAME"	, "Installation Sites" },
			
			// Sites webapp Name types Label
			{"WCSITES_SITES_WEBAPP_NAME_LABEL", "Répertoire de déploiement Sites" },
			{ "WCSITES_SITES_WEBAPP_NAME_DESC", "Répertoire de déploiement Sites" },
			{ "WCSITES_SITES_WEBAPP_NAME_HELP","Répertoire de déploiement Sites" },
			{"WCSITES_SITES_WEBAPP_NAME", "Répertoire de déploiement Sites"},

			// Sites installation details Label
			{ "WCSITES_SOURCE_INSTALL_DETAILS_LABEL","Détails source WebCenter Sites" },
			{ "WCSITES_SOURCE_INSTALL_DETAILS_DESC","Saisissez les emplacements des répertoires d'application Web et d'installation Sites." },

			// Sites Upgrade Details Label
			{ "WCSITES_UPGRADE_DETAILS_LABEL", "Version source de WebCenter Sites" },
			{ "WCSITES_UPGRADE_DETAILS_DESC","Sélectionnez la version de l'installation WebCenter Sites existante." },
			{ "WCSITES_OLDER_VERSION_CHOICE", "Sélectionner une version existante" },
			{ "WCSITES_11_G_INSTALL_VERSION", "11.1.1.8.0" },
			{ "WCSITES_12_C_INSTALL_VERSION", "12.2.1.0.0 ou plus tard" },

			{ "WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL", "Répertoire d'installation Sites 11.1.1.8.0 source" },
			{ "WCSITES_SOURCE_INSTALL_DIR_NAME_DESC","Répertoire d'installation Sites 11.1.1.8.0 source" },
			{"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP","Répertoire d'installation Sites 11.1.1.8.0 source" },
			{"WCSITES_CONFIG_DIR_NAME_LABEL","Répertoire de configuration 12c" },
			{ "WCSITES_CONFIG_DIR_NAME_DESC", "Répertoire de configuration 12c" },
			{ "WCSITES_CONFIG_DIR_NAME_HELP","Répertoire de configuration 12c" },
			{ "WCSITES_JSON_FILE_LOC_LABEL", "Chemin du fichier 12c wcs_properties.json (nom du fichier inclus)" },
			{ "WCSITES_JSON_FILE_LOC_DESC","Chemin du fichier 12c wcs_properties.json (nom du fichier inclus)" },
			{ "WCSITES_JSON_FILE_LOC_HELP", "Chemin du fichier 12c wcs_properties.json (nom du fichier inclus)" },

			// Installed Sites details Label
			{"WCSITES_INSTALLED_DETAILS_LABEL", "Emplacements WebCenter Sites" },
			{ "WCSITES_INSTALLED_DETAILS_DESC","Saisissez les emplacements des répertoires partagés et de base Sites, ainsi que l'emplacement des fichiers de configuration 12c." },

			// Sites shared directory Label
			{ "WCSITES_SOURCE_SHARED_DIR_NAME_LABEL", "Répertoire partagé Sites 11.1.1.8.0 source" },
			{"WCSITES_SOURCE_SHARED_DIR_NAME_DESC", "Répertoire partagé Sites 11.1.1.8.0 source" },
			{"WCSITES_SOURCE_SHARED_DIR_NAME_HELP", "Répertoire partagé Sites 11.1.1.8.0 source" },

			// Sites deployment directory Label
			{ "WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL", "Répertoire de déploiement Sites 11.1.1.8.0 source" },
			{"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC", "Répertoire de déploiement Sites 11.1.1.8.0 source" },
			{ "WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP", "Répertoire de déploiement Sites 11.1.1.8.0 source" },

			// Sites DB Schema Label
			{ "WCSITES_SOURCE_SCHEMA_LABEL", "Schéma source WebCenter Sites" },
			{ "WCSITES_SOURCE_SCHEMA_DESC", "Schéma source WebCenter Sites" },
			{ "WCSITES_TARGET_SCHEMA_LABEL", "Schéma WebCenter Sites" },
			{ "WCSITES_TARGET_SCHEMA_DESC", "Schéma WebCenter Sites" },

			//SQL PREFIX Details
			{"SQL_PREFIX_DETAILS_LABEL", "Préfixe de schéma source WebCenter Sites" },
			{ "SQL_PREFIX_DETAILS_DESC","Entrer le préfixe de schéma par défaut de l'utilisateur de base de données pour l'environnement source" },
			{"SQL_PREFIX_DETAILS_HELP","Entrer le préfixe de schéma par défaut de l'utilisateur de base de données pour l'environnement source" },

			//SQL PREFIX Labels
			{"SQL_PREFIX_INPUT","Indiquer le préfixe de schéma par défaut de l'utilisateur de base de données source WebCenter Sites" },
			{ "SQL_PREFIX_HELP","Indiquer le préfixe de schéma par défaut de l'utilisateur de base de données source WebCenter Sites" },

			// Config changes labels
			{"WCSITES_CONFIG_EXAMINE_START", "Examen de la mise à niveau {0} démarré" },
			{ "WCSITES_INVALID_CONFIG_LOCATION", "Emplacement de configuration non valide pour {0}" },
			{"WCSITES_INVALID_SHARED_LOCATION", "Emplacement partagé non valide pour {0}" },
			{ "WCSITES_INVALID_NIO_LOCATION", "Fichier introuvable dans l''emplacement de configuration : {0}" },
			// Config update messages
			{"WCSITES_CONFIG_ALREADY_UPGRADED", "La configuration pour WebCenter Sites a déjà été mise à niveau" },
			{"WCSITES_READY_FOR_UPGRADE", "La configuration de WebCenter Sites est prête pour la mise à niveau" },
			{"WCSITES_INVALID_CONFIG_VERSION", "Version de configuration de WebCenter Sites non valide" },
			{"WCSITES_CONFIG_UPGRADE_START", "Mise à niveau de {0} démarrée" },

			{"WCSITES_ADDED_JSON_KEY", "Clé JSON ajoutée/mise à niveau : {0}" },
			{ "WCSITES_DELETED_JSON_KEY", "Clé JSON supprimée : {0}" },
			{ "WCSITES_UPGRADE_JSON_NOT_FOUND", "Le fichier JSON requis pour la mise à niveau n'existe pas" },

			{"WCSITES_SHARED_FILES_PROGRESS","Copie de fichiers ajoutés/mis à jour dans le répertoire partagé Sites" },
			{"WCSITES_UPGRADE_VERSION_PROGRESS","Mise à jour des propriétés ft.version et oracle.wcsites.upgrade.history." },
			{"WCSITES_WEBXML_SUMMARY","Génération du récapitulatif web.xml." },

			//Property Migration messages
			{"WCSITES_PROPERTY_MIGRATION_MERGE", "Fusion de l'ensemble des fichiers de propriété et ini" },
			{ "WCSITES_PROPERTY_MIGRATION_MERGE_FAIL","Echec de la fusion de l'ensemble des fichiers de propriété et ini" },
			{"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "Suppression des propriétés non requises" },
			{ "WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL","Echec de la suppression des propriétés non requises" },
			{"WCSITES_PROPERTY_MIGRATION_STATUS", "Statut de la migration de propriété : {0}" },
			{ "WCSITES_PROPERTY_MIGRATION_SUCCESS","Migration de propriété effectuée" },
			{ "WCSITES_PROPERTY_MIGRATION_FAILED", "Echec de la migration de propriété" },
			{ "WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "Migration de propriété {0} effectuée" },
			 { "WCSITES_NODE_PROPERTY_MIGRATION_FAILED","Echec de la migration de propriété {0}" },

			//xml Migration Messages
			{"WCSITES_XML_MIGRATION_PROGRESS", "Migration XML en cours" },
			{ "WCSITES_XML_MIGRATION_FILENAME", "Migration du fichier {0}" },
			{ "WCSITES_XML_MIGRATION_FAILED", "Echec de la migration XML" },
			{ "WCSITES_XML_MIGRATION_SUCCESS", "Migration XML effectuée" },

			// Shared dir Migration Messages
			{ "WCSITES_SHARED_MIGRATION_FAILED", "Echec de la migration du répertoire partagé" },
			{ "WCSITES_SHARED_MIGRATION_SUCCESS", "Migration du répertoire partagé effectuée" },

			// Sites install dir Migration Messages
			{ "WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "Migration du répertoire d'installation Sites effectuée" },
			{ "WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Echec de la migration de répertoire d'installation Sites" },
			{ "WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "Migration du répertoire d''installation Sites {0} effectuée" },
			{ "WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "Echec de la migration du répertoire INSTALL Sites {0}" },
			

			// Overall migration messages
			{"WCSITES_MIGRATION_SUCESS", "Propriétés, répertoire partagé Sites et répertoire de base Sites migrés" },
			{ "WCSITES_NODE_MIGRATION_SUCESS","Propriétés, répertoire partagé Sites et répertoire de base Sites {0} migrés" },

			
			//Property Migration contents
			{"PROPERTY_MIGRATION_PROGRESS", "Migration de la propriété en cours" },
			{ "PROPERTY_MIGRATION_FILTER_1_PROGRESS","Suppression des propriétés obsolètes" },
			{ "PROPERTY_MIGRATION_FILTER_2_PROGRESS","Suppression des propriétés dont les valeurs sont obsolètes" },
			{ "PROPERTY_MIGRATION_IMPORT_PROGRESS","Appel de l'utilitaire d'import pour migrer des propriétés" },
				
			{ "NODE_PROPERTY_MIGRATION_PROGRESS", "Migration de la propriété {0} en cours" },

			// Shared migration Contents
			{ "SHARED_DIR_MIGRATION_PROGRESS", "Migration de répertoire partagé en cours" },
			{"SHARED_DIR_MIGRATION_FOLDER_NAME", "Migration du dossier {0} sous un répertoire partagé" },
			
			//Site Install migration contents
			{ "SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Migration du répertoire d'installation Sites en cours" },
			{"SITES_INSTALL_DIR_MIGRATION_FOLDER", "Migration du dossier {0} sous un répertoire d''installation" },
			{ "NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS","Migration du répertoire d''installation Sites {0} en cours" },
			// Node migration progress message
			{"NODE_MIGRATION_PROGRESS","Migration {0} en cours" },
			//invalid inputs provided
			{"INVALID_DIR","Le répertoire {0} n''existe pas ou n''est pas un répertoire. Indiquez un répertoire valide." },
			{"INVALID_FILE","Le fichier {0} n''existe pas ou n''est pas un fichier. Indiquez un fichier valide." },
			{"INVALID_INSTALL","Le répertoire {0} correspond à une installation {1} non valide. Indiquez un répertoire d''installation valide."},
			{"INVALID SHARED","Le répertoire {0} correspond à des répertoires partagés Sites {1} non valides. Indiquez un répertoire partagé Sites valide."},
			{"INVALID_WEBAPPS","{0} est un répertoire de déploiement non valide. Indiquez un répertoire de déploiement valide."},
			{"INVALID_SITES_CONFIG","Le répertoire {0} correspond à un répertoire de configuration Sites non valide. Indiquez un répertoire de configuration Sites valide."},
			{"INVALID_SITES_SHARED","Le répertoire {0} correspond à un répertoire partagé Sites non valide. Indiquez un répertoire partagé Sites valide."},
			//empty input provided
			{"EMPTY_INPUT","Saisissez {0} pour continuer."},
			{"LEFT_NAV_JSP_SUCESS","Le texte Plan de site a été remplacé par Navigation de site dans UI/Layout/LeftNavigationConfig.jsp pour tous les sites disponibles sous le dossier CustomElements."},
			{"INVALID_ENTRY","Echec de la copie du fichier pour l''entrée {0} dans le fichier {1}."},
			
			{"WCSITES_SHARED_UPDATE_FAILED", "Echec de la mise à jour du contenu du répertoire partagé. Recherchez les erreurs dans le journal."},
			{"WCSITES_SHARED_DELETE_FAILED", "Echec de la suppression du contenu du répertoire partagé. Recherchez les erreurs dans le journal."},
			{"WCSITES_PATH_NOT_FOUND", "Echec de la tentative de suppression car le chemin n''existe pas pour l''entrée {0}"},
			
			{"WCSITES_UPGRADE_VERSION_SUCCESS", "Numéro de version mis à niveau dans wcs_properties.json vers {0}."},
			{"WCSITES_UPGRADE_VERSION_FAILED", "Erreur lors de la mise à niveau du numéro de version dans wcs_properties.json vers {0}."},
			
			{"WCSITES_WEB_XML_SUMMARY_SUCCESS", "Création d'un rapport récapitulatif sur les différences entre web.xml source et cible"},
			{"WCSITES_WEB_XML_SUMMARY_FAILED", "Exception détectée lors de la création d''un rapport récapitulatif sur les différences entre web.xml source et cible. Exception : {0}"},
			
			{"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "Tables ajoutées : {0}"},
			{"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "Tables modifiées : {0}"},
			
			//Debug level
			{"WCSITES_CONFIG_CONFIGFILES_START","--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} et configChangesListFile : {2}"},
			{"WCSITES_CONFIG_CONFIGFILES_END","--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} et configChangesListFile : {2}"},
			
			{"WCSITES_CONFIG_TOKENCHANGES_START","--- START : tokenChanges() configPath : {0} et tokenChangesListFile : {1}"},
			{"WCSITES_CONFIG_TOKENCHANGES_END","--- END : tokenChanges() configPath : {0} et tokenChangesListFile : {1}"}
	};
}
