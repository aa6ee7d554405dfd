/*
 * Supplies the Simplified Chinese text for the upgrade plugin's messages, as a fixed table of key
 * and text pairs. The only method, getContents, hands back the static contents table, so every
 * lookup goes through that one array and there is no other state and no required call order. The
 * keys cover prerequisite descriptions, schema and database readiness checks, wizard field labels
 * and help text, and progress and result lines for migrating properties, XML, the shared directory
 * and the install directory. Texts that hold {0} or {1} take positional arguments, which the
 * caller supplies when the message is formatted.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * The _zh_CN suffix is the language and country tag that java.util.ResourceBundle reads from a
 * class name to choose a locale-specific bundle. If the ComponentResourceBundle base is resolved
 * through that mechanism, renaming the class would change which locale it serves. The class
 * declares no constructor and no instance fields, so it keeps no per-instance state. Its only
 * override is getContents.
 */
public class SitesResourceBundle_zh_CN
        extends ComponentResourceBundle {
  /**
   * Returns translated strings for Simplified Chinese locale
   *
   * @return translations for Simplified Chinese locale
   */
  public Object[][] getContents() {
    // Returns the same static array on every call, not a fresh copy, so all callers read one table
    // that is built once when the class is initialised. Each row has exactly two cells: a String
    // key at index 0 and its display text at index 1. A key with no row here has no Chinese text
    // in this class, so a new message key needs a matching row in this array before it can be
    // shown in this locale.
    return contents;
  }

  /**
   * Each key must be spelled exactly as callers pass it, including case and the space in INVALID
   * SHARED. The placeholders follow java.text.MessageFormat syntax. For example,
   * WCSITES_INVALID_DB_TYPE formatted with the argument X gives 数据库类型无效: X. INVALID_INSTALL takes
   * two arguments: the directory as {0} and the installation kind as {1}. Several field groups
   * repeat one text under LABEL, DESC, HELP and bare keys, and each variant still needs its own
   * row. Version literals such as 11.1.1.8.0, file names and method names, and the START and END
   * markers in the last four rows are kept as written inside the translated text.
   */
  static final Object[][] contents = {
            {"BAD_SITES_HOME","指定的 Sites 主目录无效"},
            {"SITES_UPGRADE_PREREQ","在 Sites 12c 配置期间, 用户必须提供 11g 用户帐户详细信息。"},
            {"SITES_SOURCE_READ_ACCESS_PREREQ", "用户对源环境的目录和路径具有读取访问权限"},
            {"SITES_TARGET_WRITE_ACCESS_PREREQ", "用户对目标环境的目录和路径具有写入访问权限"},
            {"SITES_RCU_SCHEMA_PREREQ", "对于 11g 升级, 已满足 TARGET 方案的表空间要求。"},
            {"WCSITES_TEST_SVR_TABLE_EXIST", "测试提供的数据库中是否存在服务注册表"},
            {"WCSITES_SVR_TABLE_DOESNT_EXIST", "提供的数据库中不存在服务注册表。请先运行 RCU 和/或提供正确的数据库名称, 然后重试。"},
            {"WCSITES_TEST_SITEPLAN_TABLE_EXIST", "测试提供的 11G 数据库中是否存在站点计划表"},
            {"WCSITES_SITEPLAN_TABLE_DOESNT_EXIST", "提供的数据库中不存在站点计划表。请检查提供的 11.1.1.8.0 方案是否有效并重试。"},
            {"WCSITES_SITEPLAN_TABLE_EXIST", "提供的 11G 数据库中存在站点计划表。"},
            {"WCSITES_FAILURE_UPGRADTION", "WebCenter Sites 升级失败。"},
            {"WCSITES_INVALID_VERSION", "无效的 Webcenter Sites 版本"},
            {"WCSITES_TEST_INVALID_VERSION", "测试 Webcenter Sites 的版本是否有效"},
            {"WCSITES_TEST_ALREADY_UPGRADED", "测试是否已升级 WebCenter Sites 的方案"},
            {"WCSITES_ALREADY_UPGRADED", "已升级 WebCenter Sites 的方案"},
            {"WCSITES_TEST_INVALID_DB_TYPE", "测试数据库类型是否有效"},
            {"WCSITES_INVALID_DB_TYPE", "数据库类型无效: {0}"},
            {"WCSITES_SQL_LOCATION_NOT_FOUND", "找不到数据库脚本位置"},
            {"WCSITES_UPGRADING_SCHEMA", "正在升级 Webcenter Sites 方案"},
            {"WCSITES_SCHMA_UPDATE_SUCCESS", "已成功更新方案"},
            {"WCSITES_DATA_UPDATE_SUCCESS", "已成功更新数据"},
            {"WCSITES_UPGRADE_ERROR", "升级期间出错: {0}"},
            {"WCSITES_NEW_VERSION_ERROR", "不支持升级到 {0} 版本 "},
            {"WCSITES_SQL_ERROR", "升级期间出现 SQL 错误: {0}"},
            {"WCSITES_SVR_ENTRY_DOESNOTEXISTS", "方案版本注册表不具有组件的条目: {0}"},
            {"WCSITES_INVALID_DESTINATION_INSTALL","target(12c) 安装应该仍为 vanilla:Invalid 示例表 {0}"},
            {"WCSITES_INCOMPLETE_DESTINATION_INSTALL","target(12c) 安装未完成或无效"},
            {"WCSITES_TEST_VALID_DESTINATION_INSTALL","测试 12c 安装是否有效"},
            {"WCSITES_VALID_DESTINATION_INSTALL","target(12c) 安装有效"},
            {"WCSITES_APPLYING_PATCH1_CHANGES","正在应用 Patch1 更改"},
            {"WCSITES_UPGRADING_SITES","正在升级 Webcenter Sites"},
            {"WCSITES_UPGRADING_AVISPORTS","正在升级 AVISports 示例站点"},
            {"WCSITES_UPGRADING_SAMPLES","升级示例站点"},
            {"WCSITES_UPGRADING_FSII","正在升级 FirstSiteII 站点"},
            {"WCSITES_INVALID_DB_VERSION","数据库版本无效。请更新数据库"},
            {"WCSITES_MISSING_TABLES","缺少升级所需的表。请检查当前安装版本中的表"},
            {"WCSITES_TEST_SOURCE_TABLES","11G 安装版本所需表的测试"},
            {"WCSITES_MISSING_SOURCE_TABLES","缺少升级所需的表。请检查 11G 安装版本中的表"},
            {"WCSITES_TEST_DESTINATION_TABLES","12c 安装版本所需表的测试"},
            {"WCSITES_MISSING_DESTINATION_TABLES","缺少升级所需的表。请检查 12c 安装版本中的表"},
            {"WCSITES_MISSING_DBA_GRANTS","缺少升级所需的 DBA 表授权"},
            {"WCSITES_SCHEMA_READINESS_COMPLETE","已完成 WCSITES 方案准备情况测试"},
            {"WCSITES_SVR_TABLE_EXIST","提供的数据库中存在服务注册表"},
            {"WCSITES_VALID_VERSION","数据库的方案版本有效"},
            {"WCSITES_NOT_UPGRADED","WCSITES 方案需要升级"},
            {"WCSITES_VALID_DB_TYPE","数据库类型有效"},
            {"WCSITES_RUNNING_SCHEMA_READINESS","正在对数据库运行方案准备情况检查查询"},
            {"WCSITES_RUNNING_REQ_TABLE_CHECK","正在运行所需的表检查"},
            {"WCSITES_RUNNING_DBA_GRANTS","正在运行 DBA 授权检查"},
            {"WCSITES_NOT_VANILLA_INSTALL","已发现 WebCenter Sites 安装具有示例。确保您的安装不包含任何示例站点。"},
            {"WCSITES_NOT_CONFIG_UPGRADED","WCSITES 配置需要升级"},
            {"WCSITES_RUNNING_DB_VERSION_CHECK","正在运行数据库版本检查"},
            {"WCSITES_RUNNING_DB_TYPE_CHECK","正在运行数据库类型检查"},
            {"WCSITES_RUNNING_SVR_TABLE_CHECK","正在运行方案版本注册表检查"},
            {"WCSITES_RUNNING_COMPONENT_VERSION_CHECK","正在运行 WCSITES 组件版本检查"},
            {"WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK","正在运行 WCSITES 组件升级检查"},
            {"WCSITES_RUNNING_COMPLETE_INSTALL_CHECK","正在运行 WCSITES 安装验证检查"},
            {"WCSITES_RUNNING_DESTINATION_INSTALL_CHECK","正在运行 WCSITES 目标安装验证"},
            {"WCSITES_UPGRADE_EXAMINE_FAILURE","WebCenter Sites 升级检查阶段失败。"},
            {"WCSITES_INVALID_JSON_FILE","JSON 文件无效。JSON 文件不包含 ft.version。"},
            {"WCSITES_CLUSTER_TABLE_LABEL","WebCenter Sites 源集群详细信息"},
            {"WCSITES_CLUSTER_TABLE_DESC","输入现有实例的集群详细信息。"},
            {"WCSITES_NODE_NAME_LABEL","节点名"},
            {"WCSITES_NODE_NAME_DESC","节点名"},
            {"WCSITES_NODE_NAME_HELP","节点名"},
            {"WCSITES_NODE_NAME","节点名"},
            {"WCSITES_SITES_INSTALL_NAME_LABEL","Sites 安装"},
            {"WCSITES_SITES_INSTALL_NAME_DESC","Sites 安装"},
            {"WCSITES_SITES_INSTALL_NAME_HELP","Sites 安装"},
            {"WCSITES_SITES_INSTALL_NAME","Sites 安装"},
            {"WCSITES_SITES_WEBAPP_NAME_LABEL","站点部署目录"},
            {"WCSITES_SITES_WEBAPP_NAME_DESC","站点部署目录"},
            {"WCSITES_SITES_WEBAPP_NAME_HELP","站点部署目录"},
            {"WCSITES_SITES_WEBAPP_NAME","站点部署目录"},
            {"WCSITES_SOURCE_INSTALL_DETAILS_LABEL","WebCenter Sites 源详细信息"},
            {"WCSITES_SOURCE_INSTALL_DETAILS_DESC","输入现有 Sites 安装和 Web 应用程序目录的位置。"},
            {"WCSITES_UPGRADE_DETAILS_LABEL","WebCenter Sites 源版本"},
            {"WCSITES_UPGRADE_DETAILS_DESC","选择现有 WebCenter Sites 安装的版本。"},
            {"WCSITES_OLDER_VERSION_CHOICE","选择现有版本"},
            {"WCSITES_11_G_INSTALL_VERSION", "11.1.1.8.0"},
            {"WCSITES_12_C_INSTALL_VERSION", "12.2.1.0.0 或更高版本"},
            {"WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL","源 11.1.1.8.0 Sites 安装目录"},
            {"WCSITES_SOURCE_INSTALL_DIR_NAME_DESC","源 11.1.1.8.0 Sites 安装目录"},
            {"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP","源 11.1.1.8.0 Sites 安装目录"},
            {"WCSITES_CONFIG_DIR_NAME_LABEL","12c 配置目录"},
            {"WCSITES_CONFIG_DIR_NAME_DESC","12c 配置目录"},
            {"WCSITES_CONFIG_DIR_NAME_HELP","12c 配置目录"},
            {"WCSITES_JSON_FILE_LOC_LABEL","12c wcs_properties.json 文件路径 (包括文件名)"},
            {"WCSITES_JSON_FILE_LOC_DESC","12c wcs_properties.json 文件路径 (包括文件名)"},
            {"WCSITES_JSON_FILE_LOC_HELP","12c wcs_properties.json 文件路径 (包括文件名)"},
            {"WCSITES_INSTALLED_DETAILS_LABEL","WebCenter Sites 位置"},
            {"WCSITES_INSTALLED_DETAILS_DESC","输入现有 Sites 主目录和共享目录的位置以及 12c 配置文件的位置。"},
            {"WCSITES_SOURCE_SHARED_DIR_NAME_LABEL","源 11.1.1.8.0 Sites 共享目录"},
            {"WCSITES_SOURCE_SHARED_DIR_NAME_DESC","源 11.1.1.8.0 Sites 共享目录"},
            {"WCSITES_SOURCE_SHARED_DIR_NAME_HELP","源 11.1.1.8.0 Sites 共享目录"},
            {"WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL","源 11.1.1.8.0 站点部署目录"},
            {"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC","源 11.1.1.8.0 站点部署目录"},
            {"WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP","源 11.1.1.8.0 站点部署目录"},
            {"WCSITES_SOURCE_SCHEMA_LABEL","WebCenter Sites 源方案"},
            {"WCSITES_SOURCE_SCHEMA_DESC","WebCenter Sites 源方案"},
            {"WCSITES_TARGET_SCHEMA_LABEL","WebCenter Sites 方案"},
            {"WCSITES_TARGET_SCHEMA_DESC","WebCenter Sites 方案"},
            {"SQL_PREFIX_DETAILS_LABEL","WebCenter Sites 源方案前缀"},
            {"SQL_PREFIX_DETAILS_DESC","输入源环境的数据库用户默认方案前缀"},
            {"SQL_PREFIX_DETAILS_HELP","输入源环境的数据库用户默认方案前缀"},
            {"SQL_PREFIX_INPUT","提供 WebCenter Sites 源数据库用户默认方案前缀"},
            {"SQL_PREFIX_HELP","提供 WebCenter Sites 源数据库用户默认方案前缀"},
            {"WCSITES_CONFIG_EXAMINE_START", "已开始检查 {0} 升级"},
            {"WCSITES_INVALID_CONFIG_LOCATION", "无效的 {0} 配置位置"},
            {"WCSITES_INVALID_SHARED_LOCATION", "无效的 {0} 共享位置"},
            {"WCSITES_INVALID_NIO_LOCATION", "在配置位置找不到文件: {0}"},
            {"WCSITES_CONFIG_ALREADY_UPGRADED", "已升级 WebCenter Sites 的配置"},
            {"WCSITES_READY_FOR_UPGRADE", "WebCenter Sites 配置已准备好升级"},
            {"WCSITES_INVALID_CONFIG_VERSION", "无效的 Webcenter Sites 配置版本"},
            {"WCSITES_CONFIG_UPGRADE_START", "已开始升级 {0}"},
            {"WCSITES_ADDED_JSON_KEY", "已添加/升级 JSON 关键字: {0}"},
            {"WCSITES_DELETED_JSON_KEY", "已删除 JSON 关键字: {0}"},
            {"WCSITES_UPGRADE_JSON_NOT_FOUND", "升级所需的 JSON 文件不存在"},
            {"WCSITES_SHARED_FILES_PROGRESS", "在站点共享中复制已添加/更新文件"},
            {"WCSITES_UPGRADE_VERSION_PROGRESS", "正在更新 ft.version 和 oracle.wcsites.upgrade.history 属性。"},
            {"WCSITES_WEBXML_SUMMARY", "正在生成 web.xml 概要。"},
            {"WCSITES_PROPERTY_MIGRATION_MERGE", "已成功合并所有 ini 和属性文件"},
            {"WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "无法合并所有 ini 和属性文件"},
            {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "已成功删除不需要的属性"},
            {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL", "无法删除不需要的属性"},
            {"WCSITES_PROPERTY_MIGRATION_STATUS", "属性移植状态: {0}"},
            {"WCSITES_PROPERTY_MIGRATION_SUCCESS", "属性移植已成功完成"},
            {"WCSITES_PROPERTY_MIGRATION_FAILED", "属性移植失败"},
            {"WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "{0} 属性移植已成功完成"},
            {"WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "{0} 属性移植失败"},
            {"WCSITES_XML_MIGRATION_PROGRESS", "XML 移植正在进行中"},
            {"WCSITES_XML_MIGRATION_FILENAME", "正在移植 {0} 文件"},
            {"WCSITES_XML_MIGRATION_FAILED", "XML 移植失败"},
            {"WCSITES_XML_MIGRATION_SUCCESS", "XML 移植已成功完成"},
            {"WCSITES_SHARED_MIGRATION_FAILED", "共享目录移植失败"},
            {"WCSITES_SHARED_MIGRATION_SUCCESS", "共享目录移植已成功完成"},
            {"WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "Sites 安装目录移植已成功完成"},
            {"WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Sites 安装目录移植失败"},
            {"WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "{0} Sites 安装目录移植已成功完成"},
            {"WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "{0} Sites 安装目录移植失败"},
            {"WCSITES_MIGRATION_SUCESS", "已成功移植属性, sites-shared 和 sites-home"},
            {"WCSITES_NODE_MIGRATION_SUCESS", "已成功移植 {0} 属性, sites-shared 和 sites-home"},
            {"PROPERTY_MIGRATION_PROGRESS", "属性移植正在进行中"},
            {"PROPERTY_MIGRATION_FILTER_1_PROGRESS", "正在删除过时的属性"},
            {"PROPERTY_MIGRATION_FILTER_2_PROGRESS", "正在删除其值过时的属性"},
            {"PROPERTY_MIGRATION_IMPORT_PROGRESS", "调用导入实用程序以移植属性"},
            {"NODE_PROPERTY_MIGRATION_PROGRESS", "{0} 属性移植正在进行中"},
            {"SHARED_DIR_MIGRATION_PROGRESS", "共享目录移植正在进行中"},
            {"SHARED_DIR_MIGRATION_FOLDER_NAME", "正在移植共享目录下的 {0} 文件夹"},
            {"SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Sites 安装目录移植正在进行中"},
            {"SITES_INSTALL_DIR_MIGRATION_FOLDER", "正在移植安装目录下的 {0} 文件夹"},
            {"NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", "{0} Sites 安装目录移植正在进行中"},
            {"NODE_MIGRATION_PROGRESS", "{0} 移植正在进行中"},
            {"INVALID_DIR", "{0} 目录不存在或不是目录。请指定有效目录。"},
            {"INVALID_FILE", "{0} 文件不存在或不是文件。请指定有效文件。"},
            {"INVALID_INSTALL", "{0} 目录是无效的 {1} 安装。请指定有效的安装目录。"},
            {"INVALID SHARED", "{0} 目录是无效的 {1} 站点共享目录。请指定有效的站点共享目录。"},
            {"INVALID_WEBAPPS", "{0} 是无效的部署目录。指定有效的部署目录。"},
            {"INVALID_SITES_CONFIG", "{0} 目录是无效的站点配置目录。请指定有效的站点配置目录。"},
            {"INVALID_SITES_SHARED", "{0} 目录是无效的站点共享目录。请指定有效的站点共享目录。"},
            {"EMPTY_INPUT", "输入 {0} 以继续。"},
            {"LEFT_NAV_JSP_SUCESS", "对于 CustomElements 文件夹下的所有可用站点, 已成功将 UI/Layout/LeftNavigationConfig.jsp 中的站点计划文本替换为站点导航。"},
            {"INVALID_ENTRY", "为文件 {1} 中的条目 {0} 复制文件失败。"},
            {"WCSITES_SHARED_UPDATE_FAILED", "更新共享目录内容失败。有关错误, 请查看日志。"},
            {"WCSITES_SHARED_DELETE_FAILED", "删除共享目录内容失败。有关错误, 请查看日志。"},
            {"WCSITES_PATH_NOT_FOUND", "删除尝试失败, 因为条目 {0} 的路径不存在"},
            {"WCSITES_UPGRADE_VERSION_SUCCESS", "已成功将 wcs_properties.json 中的版本号升级到 {0}。"},
            {"WCSITES_UPGRADE_VERSION_FAILED", "将 wcs_properties.json 中的版本号升级到 {0} 时出错。"},
            {"WCSITES_WEB_XML_SUMMARY_SUCCESS", "已成功创建源和目标 web.xml 之间的差异的概要报告"},
            {"WCSITES_WEB_XML_SUMMARY_FAILED", "创建源和目标 web.xml 之间的差异的概要报告时捕获到异常错误。异常错误: {0}"},
            {"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "已添加表: {0}"},
            {"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "已修改表: {0}"},
            {"WCSITES_CONFIG_CONFIGFILES_START", "--- START：configChanges() sourceConfig：{0}，targetConfigPath：{1}，configChangesListFile：{2}"},
            {"WCSITES_CONFIG_CONFIGFILES_END", "--- END：configChanges() sourceConfig：{0}，targetConfigPath：{1}，configChangesListFile：{2}"},
            {"WCSITES_CONFIG_TOKENCHANGES_START", "--- START：tokenChanges() configPath：{0}，tokenChangesListFile：{1}"},
            {"WCSITES_CONFIG_TOKENCHANGES_END", "--- END：tokenChanges() configPath：{0}，tokenChangesListFile：{1}"}
  };
}
