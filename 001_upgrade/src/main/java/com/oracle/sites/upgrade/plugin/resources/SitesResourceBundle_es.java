/*
 * Supplies the Spanish texts for a WebCenter Sites upgrade plugin as one fixed table of key/value
 * pairs. A single static two-dimensional array holds every entry, and the only method returns that
 * array to the inherited resource-bundle logic. The keys cover prerequisite notices, schema and
 * installation readiness checks, wizard screen labels, and progress and failure messages for
 * property, XML, shared-directory and install-directory migration. Nothing here computes or
 * formats anything: placeholders such as {0} stay in the text for the caller to fill.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * Holds no instance state of its own. Every instance reports the same static table, so creating
 * more than one instance yields identical contents.
 */
public class SitesResourceBundle_es extends ComponentResourceBundle {

	/**
	 * Each row has two elements: the String key at index 0 and its Spanish String value at index
	 * 1. Keys are literal strings with no normalization, so a caller must use them exactly as
	 * written, including the space in "INVALID SHARED". Numbered placeholders run from {0} to {2}.
	 * For example, with the inputs a, b and c, WCSITES_CONFIG_CONFIGFILES_START reads "--- START :
	 * configChanges() sourceConfig : a, targetConfigPath : b y configChangesListFile : c". Check
	 * keys usually come in sets: a TEST_ or RUNNING_ text describes the check, and separate keys
	 * report each outcome. Wizard fields use _LABEL, _DESC and _HELP variants, which often share
	 * the same text.
	 */
	static final Object[][] contents = 
		{
				{"BAD_SITES_HOME" , "El directorio raíz de Sites especificado no es válido"},
				{"SITES_UPGRADE_PREREQ" , "El usuario debe proporcionar los detalles de la cuenta de usuario de 11g durante la configuración de Sites 12c."},
				{"SITES_SOURCE_READ_ACCESS_PREREQ" , "El usuario tiene acceso de lectura a los directorios y rutas de acceso del entorno de origen"},
				{"SITES_TARGET_WRITE_ACCESS_PREREQ" , "El usuario tiene acceso de escritura a los directorios y rutas de acceso del entorno de destino"},
				{"SITES_RCU_SCHEMA_PREREQ" , "Para actualizar la versión a 11g, se cumplen los requisitos de tablespace para el esquema TARGET."},
				{"WCSITES_TEST_SVR_TABLE_EXIST" , "Compruebe si existe la tabla de registro de servicio en la base de datos proporcionada"},
				{"WCSITES_SVR_TABLE_DOESNT_EXIST" , "La tabla de registro de servicio no existe en la base de datos proporcionada. Ejecute primero RCU y/o proporcione el nombre de la base de datos correcta y, a continuación, vuelva a intentarlo."},
				{"WCSITES_TEST_SITEPLAN_TABLE_EXIST" , "Compruebe si existe la tabla del plan de sitio en la base de datos 11G proporcionada"},
				{"WCSITES_SITEPLAN_TABLE_DOESNT_EXIST" , "La tabla del plan del sitio no existe en la base de datos proporcionada. Compruebe si el esquema 11.1.1.8.0 proporcionado es válido y vuelva a intentarlo."},
				{"WCSITES_SITEPLAN_TABLE_EXIST" , "La tabla del plan del sitio existe en la base de datos 11G proporcionada."},
				{"WCSITES_FAILURE_UPGRADTION", "Fallo al actualizar WebCenter Sites."},
				{"WCSITES_INVALID_VERSION", "Versión de Webcenter Sites no válida"},
				{"WCSITES_TEST_INVALID_VERSION", "Compruebe si la versión de Webcenter Sites es válida"},
				{"WCSITES_TEST_ALREADY_UPGRADED" , "Compruebe si ya se ha actualizado el esquema de Webcenter Sites"},
				{"WCSITES_ALREADY_UPGRADED", "Ya se ha actualizado el esquema de Webcenter Sites"},
				{"WCSITES_TEST_INVALID_DB_TYPE" , "Compruebe si el tipo de base de datos es válido"},
				{"WCSITES_INVALID_DB_TYPE", "El tipo de base de datos no es válido: {0}"},
				{"WCSITES_SQL_LOCATION_NOT_FOUND", "No se ha encontrado la ubicación de los scripts de base de datos"},
				{"WCSITES_UPGRADING_SCHEMA", "Actualizando el esquema de WebCenter Sites"},
				{"WCSITES_SCHMA_UPDATE_SUCCESS" , "El esquema se ha actualizado correctamente"},
				{"WCSITES_DATA_UPDATE_SUCCESS" , "Los datos se han actualizado correctamente"},
				{"WCSITES_UPGRADE_ERROR", "Se ha producido un error durante la actualización: {0}"},
				{"WCSITES_NEW_VERSION_ERROR" , "La actualización a la versión {0} no está soportada "},
				{"WCSITES_SQL_ERROR", "Se ha producido un error de SQL durante la actualización: {0}"},
				{"WCSITES_SVR_ENTRY_DOESNOTEXISTS", "El registro de la versión del esquema no tiene la entrada para el componente: {0}"},
				{"WCSITES_INVALID_DESTINATION_INSTALL", "La instalación de destino (12c) debería seguir siendo sencilla: Tablas de ejemplo no válidas {0}"},
				{"WCSITES_INCOMPLETE_DESTINATION_INSTALL", "La instalación de destino (12c) no se ha realizado completamente o no es válida"},
				{"WCSITES_TEST_VALID_DESTINATION_INSTALL" , "Compruebe si la instalación 12c es válida"},
				{"WCSITES_VALID_DESTINATION_INSTALL" , "La instalación de destino (12c) es válida"},
				{"WCSITES_APPLYING_PATCH1_CHANGES" , "Aplicando cambios de Patch1"},
				{"WCSITES_UPGRADING_SITES" , "Actualizando la versión de Webcenter Sites"},
				{"WCSITES_UPGRADING_AVISPORTS" , "Cambiando la versión del sitio de ejemplo de AVISports"},
				{"WCSITES_UPGRADING_SAMPLES" , "Actualizando sitio de ejemplos"},
				
				{"WCSITES_UPGRADING_FSII" , "Actualizando la versión del sitio FirstSiteII"},
				{"WCSITES_INVALID_DB_VERSION", "Versión no válida de la base de datos. Actualícela"},
				{"WCSITES_MISSING_TABLES", "Faltan las tablas necesarias para la actualización. Compruebe las tablas en la versión de instalación actual"},
				{"WCSITES_TEST_SOURCE_TABLES", "Compruebe las tablas necesarias para la versión de instalación 11G"},
				{"WCSITES_MISSING_SOURCE_TABLES", "Faltan las tablas necesarias para la actualización. Compruebe las tablas en la versión de instalación 11G"},
				{"WCSITES_TEST_DESTINATION_TABLES", "Compruebe las tablas necesarias para la versión de instalación 12c"},
				{"WCSITES_MISSING_DESTINATION_TABLES", "Faltan las tablas necesarias para la actualización. Compruebe las tablas en la versión de instalación 12c"},
				{"WCSITES_MISSING_DBA_GRANTS", "Faltan los permisos de las tablas de DBA para la actualización"},
				{"WCSITES_SCHEMA_READINESS_COMPLETE", "Pruebas de preparación del esquema de WCSITES completadas"},
				{"WCSITES_SVR_TABLE_EXIST", "La tabla de registro de servicio existe en la base de datos proporcionada"},
				{"WCSITES_VALID_VERSION", "La versión de esquema de la base de datos es válida"},
				{"WCSITES_NOT_UPGRADED", "El esquema de WCSITES necesita una actualización"},
				{"WCSITES_VALID_DB_TYPE", "El tipo de base de datos es válido"},
				{"WCSITES_RUNNING_SCHEMA_READINESS", "Ejecutando las consultas de comprobación de preparación de esquema en la base de datos"},
				{"WCSITES_RUNNING_REQ_TABLE_CHECK", "Ejecutando la comprobación de tabla necesaria"},
				{"WCSITES_RUNNING_DBA_GRANTS", "Ejecutando la comprobación de permisos de DBA"},
				{"WCSITES_NOT_VANILLA_INSTALL" , "Se ha detectado que la instalación de WebCenter Sites tiene ejemplos. Asegúrese de que la instalación no contenga sitios de ejemplo."},
				{"WCSITES_NOT_CONFIG_UPGRADED" , "La configuración de WCSITES necesita una actualización"},
				{"WCSITES_RUNNING_DB_VERSION_CHECK", "Ejecutando la comprobación de versión de base de datos"},
				{"WCSITES_RUNNING_DB_TYPE_CHECK", "Ejecutando la comprobación del tipo de base de datos"},
				{"WCSITES_RUNNING_SVR_TABLE_CHECK", "Ejecutando la comprobación de la tabla de registro de la versión de esquema"},
				{"WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "Ejecutando la comprobación de la versión de componente de WCSITES"},
				{"WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK" , "Ejecutando la comprobación de actualización de componente de WCSITES"},
				{"WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "Ejecutando la comprobación de validación de instalación de WCSITES"},
				{"WCSITES_RUNNING_DESTINATION_INSTALL_CHECK" , "Ejecutando la validación de instalación de destino de WCSITES"},
				{"WCSITES_UPGRADE_EXAMINE_FAILURE", "Fallo de la fase de examen de actualización de WebCenter Sites."},
				{"WCSITES_INVALID_JSON_FILE", "Archivo JSON no válido. No contiene la versión ft."},
				{"WCSITES_CLUSTER_TABLE_LABEL","Detalles de Cluster de Origen de WebCenter Sites"},
				{"WCSITES_CLUSTER_TABLE_DESC","Introducir detalles de cluster de la instancia existente."},
				{"WCSITES_NODE_NAME_LABEL","Nombre del Nodo"},
				{"WCSITES_NODE_NAME_DESC","Nombre del nodo"},
				{"WCSITES_NODE_NAME_HELP","Nombre del Nodo"},
				{"WCSITES_NODE_NAME","Nombre de Nodo"},
				{"WCSITES_SITES_INSTALL_NAME_LABEL" , "Instalación de Sites"},
				{"WCSITES_SITES_INSTALL_NAME_DESC" , "Instalación de Sites"},
				{"WCSITES_SITES_INSTALL_NAME_HELP" , "Instalación de Sites"},
				{"WCSITES_SITES_INSTALL_NAME" , "Instalación de Sites"},
				{"WCSITES_SITES_WEBAPP_NAME_LABEL" , "Directorio de despliegue de Sites"},
				{"WCSITES_SITES_WEBAPP_NAME_DESC" , "Directorio de despliegue de Sites"},
				{"WCSITES_SITES_WEBAPP_NAME_HELP" , "Directorio de despliegue de Sites"},
				{"WCSITES_SITES_WEBAPP_NAME" , "Directorio de despliegue de Sites"},
				{"WCSITES_SOURCE_INSTALL_DETAILS_LABEL","Detalles de Origen de WebCenter Sites"},
				{"WCSITES_SOURCE_INSTALL_DETAILS_DESC","Introduzca las ubicaciones de los directorios de la aplicación web e instalación de Sites existentes."},
				{"WCSITES_UPGRADE_DETAILS_LABEL","Versión de Origen de WebCenter Sites"},
				{"WCSITES_UPGRADE_DETAILS_DESC","Seleccione la versión de su instalación de WebCenter Sites existente."},
				{"WCSITES_OLDER_VERSION_CHOICE","Seleccionar Versión Existente"},
				{"WCSITES_11_G_INSTALL_VERSION","11.1.1.8.0"},
				{"WCSITES_12_C_INSTALL_VERSION","12.2.1.0.0 o Posterior"},
				{"WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL","Directorio de instalación de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_INSTALL_DIR_NAME_DESC", "Directorio de instalación de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP", "Directorio de instalación de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_CONFIG_DIR_NAME_LABEL","Directorio de configuración de 12c"},
				{"WCSITES_CONFIG_DIR_NAME_DESC", "Directorio de configuración de 12c"},
				{"WCSITES_CONFIG_DIR_NAME_HELP", "Directorio de configuración de 12c"},
				{"WCSITES_JSON_FILE_LOC_LABEL","Ruta de acceso del archivo 12c wcs_properties.json (nombre de archivo incluido)"},
				{"WCSITES_JSON_FILE_LOC_DESC", "Ruta de acceso del archivo 12c wcs_properties.json (nombre de archivo incluido)"},
				{"WCSITES_JSON_FILE_LOC_HELP", "Ruta de acceso del archivo 12c wcs_properties.json (nombre de archivo incluido)"},
				{"WCSITES_INSTALLED_DETAILS_LABEL","Ubicaciones de WebCenter Sites"},
				{"WCSITES_INSTALLED_DETAILS_DESC","Introduzca las ubicaciones de los directorios raíz y compartidos de Sites existentes y la ubicación de los archivos de configuración de 12c."},
				{"WCSITES_SOURCE_SHARED_DIR_NAME_LABEL","Directorio compartido de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_SHARED_DIR_NAME_DESC", "Directorio compartido de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_SHARED_DIR_NAME_HELP", "Directorio compartido de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL","Directorio de despliegue de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC", "Directorio de despliegue de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP", "Directorio de despliegue de 11.1.1.8.0 Sites de origen"},
				{"WCSITES_SOURCE_SCHEMA_LABEL", "Esquema de Origen de WebCenter Sites"},
				{"WCSITES_SOURCE_SCHEMA_DESC", "Esquema de Origen de WebCenter Sites"},
				{"WCSITES_TARGET_SCHEMA_LABEL", "Esquema de WebCenter Sites"},
				{"WCSITES_TARGET_SCHEMA_DESC", "Esquema de WebCenter Sites"},
				{"SQL_PREFIX_DETAILS_LABEL","Prefijo del Esquema de Origen de WebCenter Sites"},
				{"SQL_PREFIX_DETAILS_DESC","Introduzca el prefijo del esquema por defecto del usuario de base de datos para el entorno de origen"},
				{"SQL_PREFIX_DETAILS_HELP","Introduzca el prefijo del esquema por defecto del usuario de base de datos para el entorno de origen"},
				{"SQL_PREFIX_INPUT","Proporcione el prefijo del esquema por defecto del usuario de base de datos de origen de WebCenter Sites"},
				{"SQL_PREFIX_HELP","Proporcione el prefijo del esquema por defecto del usuario de base de datos de origen de WebCenter Sites"},
				{"WCSITES_CONFIG_EXAMINE_START", "Se ha empezado a examinar la actualización {0}" },
				{"WCSITES_INVALID_CONFIG_LOCATION", "Ubicación de configuración no válida para {0}" },
				{"WCSITES_INVALID_SHARED_LOCATION", "Ubicación compartida no válida para {0}" },
				{"WCSITES_INVALID_NIO_LOCATION", "No se ha encontrado el archivo en la ubicación de configuración: {0}" },
				{"WCSITES_CONFIG_ALREADY_UPGRADED", "Ya se ha actualizado la configuración de Webcenter Sites" },
				{"WCSITES_READY_FOR_UPGRADE", "La configuración de WebCenter Sites está lista para la actualización" },
				{"WCSITES_INVALID_CONFIG_VERSION", "Versión de configuración de Webcenter Sites no válida" },
				{"WCSITES_CONFIG_UPGRADE_START", "Actualización iniciada de {0}" },
				{"WCSITES_ADDED_JSON_KEY", "Clave de JSON agregada/actualizada: {0}" },
				{"WCSITES_DELETED_JSON_KEY", "Se ha suprimido la clave de JSON: {0}" },
				{"WCSITES_UPGRADE_JSON_NOT_FOUND", "El archivo de JSON necesario para la actualización no existe" },
				{"WCSITES_SHARED_FILES_PROGRESS", "Copiando los archivos agregados/actualizados en el directorio compartido de Sites" },
				{"WCSITES_UPGRADE_VERSION_PROGRESS", "Actualizando las propiedades de ft.version y oracle.wcsites.upgrade.history." },
				{"WCSITES_WEBXML_SUMMARY", "Generando resumen de web.xml." },
				{"WCSITES_PROPERTY_MIGRATION_MERGE", "Se han fusionado correctamente todos los archivos de propiedad e INI" },
				{"WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "Se ha producido un error al fusionar todos los archivos de propiedad e INI" },
				{"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "Se han eliminado correctamente todas las propiedades que no son necesarias" },
				{"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL", "Se ha producido un error al eliminar todas las propiedades que no son necesarias" },
				{"WCSITES_PROPERTY_MIGRATION_STATUS", "Estado de migración de propiedad :: {0}" },
				{"WCSITES_PROPERTY_MIGRATION_SUCCESS", "Se ha realizado la migración de la propiedad correctamente" },
				{"WCSITES_PROPERTY_MIGRATION_FAILED", "Fallo en la migración de la propiedad" },
				{"WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "Se ha realizado la migración de la propiedad {0} correctamente" },
				{"WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "Fallo en la migración de la propiedad {0}" },
				{"WCSITES_XML_MIGRATION_PROGRESS", "XML de migración en curso" },
				{"WCSITES_XML_MIGRATION_FILENAME", "Migrando archivo {0}" },
				{"WCSITES_XML_MIGRATION_FAILED", "Fallo al migrar XML" },
				{"WCSITES_XML_MIGRATION_SUCCESS", "La migración se ha realizado correctamente" },
				{"WCSITES_SHARED_MIGRATION_FAILED", "Fallo al migrar el directorio compartido" },
				{"WCSITES_SHARED_MIGRATION_SUCCESS", "La migración del directorio compartido se ha realizado correctamente" },
				{"WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "La migración del directorio de instalación de Sites se ha realizado correctamente" },
				{"WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Fallo al migrar el directorio de instalación de Sites" },
				{"WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "La migración del directorio de instalación de Sites {0} se ha realizado correctamente" },
				{"WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "Fallo al migrar el directorio de instalación de Sites {0}" },
				{"WCSITES_MIGRATION_SUCESS", "Las propiedades, el directorio compartido de Sites y el directorio raíz de Sites se han migrado correctamente" },
				{"WCSITES_NODE_MIGRATION_SUCESS", "Las propiedades de {0}, el directorio compartido de Sites y el directorio raíz de Sites se han migrado correctamente" },
				{"PROPERTY_MIGRATION_PROGRESS", "Migración de propiedad en curso" },
				{"PROPERTY_MIGRATION_FILTER_1_PROGRESS", "Eliminando propiedades obsoletas" },
				{"PROPERTY_MIGRATION_FILTER_2_PROGRESS", "Eliminando propiedades cuyos valores están obsoletos" },
				{"PROPERTY_MIGRATION_IMPORT_PROGRESS", "Llamando a la utilidad de importación para migrar las propiedades" },
				{"NODE_PROPERTY_MIGRATION_PROGRESS", "Migración de propiedad {0} en curso" },
				{"SHARED_DIR_MIGRATION_PROGRESS", "Migración del directorio compartido en curso" },
				{"SHARED_DIR_MIGRATION_FOLDER_NAME", "Migrando carpeta {0} en directorio compartido" },
				{"SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Migración del directorio de instalación de Sites en curso" },
				{"SITES_INSTALL_DIR_MIGRATION_FOLDER", "Migrando carpeta {0} en el directorio de instalación" },
				{"NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Migración del directorio de instalación de Sites {0} en curso" },
				{"NODE_MIGRATION_PROGRESS", "Migración de {0} en curso" },
				{"INVALID_DIR", "El directorio {0} no existe o no es un directorio. Especifique un directorio válido." },
				{"INVALID_FILE", "El archivo {0} no existe o no es un archivo. Especifique un archivo válido." },
				{"INVALID_INSTALL", "El directorio {0} es una instalación {1} no válida. Especifique un directorio de instalación válido." },
				{"INVALID SHARED", "El directorio {0} es un directorio {1} compartido de Sites no válido. Especifique un directorio compartido de Sites válido." },
				{"INVALID_WEBAPPS", "{0} es un directorio de despliegue no válido. Especifique un directorio de despliegue válido." },
				{"INVALID_SITES_CONFIG", "El directorio {0} es un directorio de configuración de Sites no válido. Especifique un directorio de configuración de Sites válido." },
				{"INVALID_SITES_SHARED", "El directorio {0} es un directorio compartido de Sites no válido. Especifique un directorio compartido de Sites válido." },
				{"EMPTY_INPUT","Introduzca {0} para continuar."},
				{"LEFT_NAV_JSP_SUCESS", "Se ha sustituido correctamente el texto de planificación del sitio por navegación de sitio en UI/Layout/LeftNavigationConfig.jsp para todos los sitios disponibles en la carpeta CustomElements."},
				{"INVALID_ENTRY", "Fallo al copiar el archivo para la entrada {0} en el archivo {1}." },
				{"WCSITES_SHARED_UPDATE_FAILED", "Fallo de actualización del contenido del directorio compartido. Compruebe el log para saber los errores." },
				{"WCSITES_SHARED_DELETE_FAILED", "Fallo al eliminar el contenido del directorio compartido. Compruebe el log para ver los errores." },
				{"WCSITES_PATH_NOT_FOUND", "Fallo al intentar suprimir porque no existe la ruta de acceso para la entrada {0}" },
				{"WCSITES_UPGRADE_VERSION_SUCCESS", "Se ha actualizado correctamente el número de versión en wcs_properties.json a {0}." },
				{"WCSITES_UPGRADE_VERSION_FAILED", "Error al actualizar el número de versión en wcs_properties.json a {0}." },
				{"WCSITES_WEB_XML_SUMMARY_SUCCESS", "Se ha creado correctamente un informe de resumen de diferencias entre web.xml de origen y de destino." },
				{"WCSITES_WEB_XML_SUMMARY_FAILED", "Se ha obtenido una excepción al crear un informe de resumen de diferencias entre web.xml de origen y de destino. Excepción : {0}" },
				{"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "Tablas Agregadas: {0}" },
				{"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "Tablas Modificadas :{0}" },
				{"WCSITES_CONFIG_CONFIGFILES_START", "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} y configChangesListFile : {2}"},
				{"WCSITES_CONFIG_CONFIGFILES_END", "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} y configChangesListFile : {2}"},
				{"WCSITES_CONFIG_TOKENCHANGES_START", "--- START : tokenChanges() configPath : {0} y tokenChangesListFile : {1}"},
				{"WCSITES_CONFIG_TOKENCHANGES_END", "--- END : tokenChanges() configPath : {0} y tokenChangesListFile : {1}"}
				
				
	};
	
	/**
	 * Returns the whole table in one call, in the row order declared above. This is the only
	 * method this class defines for exposing its entries.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every caller receives the same
		// object. Callers should treat it as read-only, because any change to a row would be seen
		// by all later calls.
		return contents;
	}

}
