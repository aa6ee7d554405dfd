/*
 * Supplies Traditional Chinese text, keyed by fixed identifier strings, for the messages, prompts
 * and field labels of a WebCenter Sites upgrade plugin. All the text lives in one static table of
 * key and value pairs, and the single accessor hands that table out as it is, so looking up a key
 * gives back the Chinese string stored with it. The keys cover schema readiness checks,
 * configuration, property and directory migration steps, wizard field labels and error reports.
 * Each key must therefore match, character for character, the key the upgrade code asks for, while
 * the values are free to change as long as their placeholders are kept.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * The _zh_TW suffix follows the naming java.util.ResourceBundle uses to find the variant of a
 * bundle for Chinese as used in Taiwan. This class defines no lookup of its own, only the table
 * that getContents returns. It keeps no per-instance state, since its only data is the static
 * table, so any two instances give identical results and creating extra instances costs nothing
 * beyond the object itself.
 */
public class SitesResourceBundle_zh_TW extends
        ComponentResourceBundle
{
    /**
     * Returns the whole key and value table rather than a single message, so any search by key
     * happens in whatever code reads this array. Nothing is computed or filtered here: the result
     * is the same table on every call, and callers never receive a partial table or a rebuilt one.
     */
    public Object[][] getContents()
    {

        // The static field is returned as it is, not copied, so every instance and every call hand
        // out the same array object. The final modifier on the field only prevents the field from
        // being pointed at another array; the rows it holds are the very ones each caller
        // receives.
        return contents;
    }

    /**
     * Every inner array is a pair: element 0 is the key and element 1 is the Chinese text shown to
     * the user, so a row of another shape, or a key spelled differently from the one the caller
     * uses, would not match that caller's lookup. Placeholders such as {0} and {1} are numbered
     * slots for arguments, and a translation must keep the same numbers. For example, if
     * INVALID_FILE is filled with the single argument wcs_properties.json, that file name lands at
     * the very start of the sentence, before the words saying the file does not exist. Keys that
     * end in _LABEL, _DESC and _HELP form a set for one input field and often carry identical
     * text. Keys with TEST_ or RUNNING_ announce a check, and the result of that check has its own
     * key, such as WCSITES_SVR_TABLE_EXIST or WCSITES_SVR_TABLE_DOESNT_EXIST. Text split across
     * lines with + is joined at compile time into one constant string.
     */
    static final Object[][] contents =
    { { "BAD_SITES_HOME", "指定的 Sites-home 無效" },
      { "SITES_UPGRADE_PREREQ", "進行 Sites 12c 組態設定期間, "
            + "使用者必須提供 11g 使用者帳戶詳細資訊." },
      { "SITES_SOURCE_READ_ACCESS_PREREQ", "使用者具有來源環境之目錄和路徑的讀取存取權" },
      { "SITES_TARGET_WRITE_ACCESS_PREREQ", "使用者具有目標環境之目錄和路徑的寫入存取權" },
      { "SITES_RCU_SCHEMA_PREREQ", "針對 11g 升級, 符合 TARGET 綱要的表格空間需求." },
      { "WCSITES_TEST_SVR_TABLE_EXIST",
            "測試提供的資料庫中是否有「服務登錄」表格存在" },
      { "WCSITES_SVR_TABLE_DOESNT_EXIST",
            "提供的資料庫中沒有「服務登錄」表格存在. 請先執行 RCU 並 (或) 提供正確的資料庫名稱, 然後再試一次." },
      { "WCSITES_TEST_SITEPLAN_TABLE_EXIST",
            "測試提供的 11G 資料庫中是否有 SitePlan 表格存在" },
      { "WCSITES_SITEPLAN_TABLE_DOESNT_EXIST",
            "提供的資料庫中沒有 SitePlan 表格存在. 請檢查提供的 11.1.1.8.0 綱要是否有效, 然後再試一次." },
      { "WCSITES_SITEPLAN_TABLE_EXIST",
            "提供的 11G 資料庫中有 SitePlan 表格存在." },
      { "WCSITES_FAILURE_UPGRADTION", "WebCenter Sites 升級失敗." },
      { "WCSITES_INVALID_VERSION", "無效的 Webcenter Sites 版本" },
      { "WCSITES_TEST_INVALID_VERSION", "測試 Webcenter Sites 的版本是否有效" },
      { "WCSITES_TEST_ALREADY_UPGRADED", "測試 WebCenter Sites 的綱要是否已經升級" },
      { "WCSITES_ALREADY_UPGRADED", "WebCenter Sites 的綱要已經升級" },
      { "WCSITES_TEST_INVALID_DB_TYPE", "測試資料庫類型是否有效" },
      { "WCSITES_INVALID_DB_TYPE", "資料庫類型無效: {0}" },
      { "WCSITES_SQL_LOCATION_NOT_FOUND", "找不到「資料庫命令檔」位置" },
      { "WCSITES_UPGRADING_SCHEMA", "正在升級 Webcenter Sites 綱要" },
      { "WCSITES_SCHMA_UPDATE_SUCCESS", "已順利更新綱要" },
      { "WCSITES_DATA_UPDATE_SUCCESS", "已順利更新資料" },
      { "WCSITES_UPGRADE_ERROR", "升級時發生錯誤: {0}" },
      { "WCSITES_NEW_VERSION_ERROR", "不支援升級至版本 {0} " },
      { "WCSITES_SQL_ERROR", "升級時發生 SQL 錯誤: {0}" },
      { "WCSITES_SVR_ENTRY_DOESNOTEXISTS", "綱要版本登錄中沒有元件 {0} 的項目" },
      { "WCSITES_INVALID_DESTINATION_INSTALL",
            "目標 (12c) 安裝必須仍然有效: 無效的範例表格 {0}" },
      { "WCSITES_INCOMPLETE_DESTINATION_INSTALL", "目標 (12c) 安裝有可能不完整或無效" },
      { "WCSITES_TEST_VALID_DESTINATION_INSTALL", "測試 12c 安裝是否有效" },
      { "WCSITES_VALID_DESTINATION_INSTALL", "目標 (12c) 安裝有效" },
      { "WCSITES_APPLYING_PATCH1_CHANGES", "正在套用 Patch1 變更" },
      { "WCSITES_UPGRADING_SITES", "正在升級 Webcenter Sites" },
      { "WCSITES_UPGRADING_AVISPORTS", "正在升級 AVISports 範例網站" },
      { "WCSITES_UPGRADING_SAMPLES", "正在升級範例網站" },
      { "WCSITES_UPGRADING_FSII", "正在升級 FirstSiteII 網站" },
      { "WCSITES_INVALID_DB_VERSION", "無效的資料庫版本. 請更新資料庫." },
      { "WCSITES_MISSING_TABLES", "遺漏進行升級所需的必要表格. 請檢查目前安裝版本的表格." },
      { "WCSITES_TEST_SOURCE_TABLES", "測試 11G 安裝版本的必要表格" },
      { "WCSITES_MISSING_SOURCE_TABLES", "遺漏進行升級所需的必要表格. 請檢查 11G 安裝版本的表格." },
      { "WCSITES_TEST_DESTINATION_TABLES", "測試 12c 安裝版本的必要表格" },
      { "WCSITES_MISSING_DESTINATION_TABLES",
            "遺漏進行升級所需的必要表格. 請檢查 12c 安裝版本的表格." },
      { "WCSITES_MISSING_DBA_GRANTS", "遺漏升級的 DBA 表格授權" },
      { "WCSITES_SCHEMA_READINESS_COMPLETE", "已完成「WCSITES 綱要」整備度測試" },
      { "WCSITES_SVR_TABLE_EXIST",
            "提供的資料庫中有「服務登錄」表格存在" }, { "WCSITES_VALID_VERSION",
                                                "資料庫的綱要版本有效" },
      { "WCSITES_NOT_UPGRADED", "WCSITES 綱要需要升級" },
      { "WCSITES_VALID_DB_TYPE", "資料庫類型有效" },
      { "WCSITES_RUNNING_SCHEMA_READINESS", "正在資料庫上執行綱要整備度檢查查詢" },
      { "WCSITES_RUNNING_REQ_TABLE_CHECK", "正在執行必要表格檢查" },
      { "WCSITES_RUNNING_DBA_GRANTS", "正在執行 DBA 授權檢查" },
      { "WCSITES_NOT_VANILLA_INSTALL",
            "發現 WebCenter Sites 安裝含有範例. 請確定您的安裝未包含任何範例網站." },
      { "WCSITES_NOT_CONFIG_UPGRADED", "WCSITES 組態需要升級" },
      { "WCSITES_RUNNING_DB_VERSION_CHECK", "正在執行資料庫版本檢查" },
      { "WCSITES_RUNNING_DB_TYPE_CHECK", "正在執行資料庫類型檢查" },
      { "WCSITES_RUNNING_SVR_TABLE_CHECK", "正在執行綱要版本登錄表格檢查" },
      { "WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "正在執行 WCSITES 元件版本檢查" },
      { "WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK", "正在執行 WCSITES 元件升級檢查" },
      { "WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "正在執行 WCSITES 安裝驗證檢查" },
      { "WCSITES_RUNNING_DESTINATION_INSTALL_CHECK", "正在執行 WCSITES 目的地安裝驗證" },
      { "WCSITES_UPGRADE_EXAMINE_FAILURE", "WebCenter Sites 升級檢查階段失敗." },
      { "WCSITES_INVALID_JSON_FILE", "無效的 JSON 檔案. JSON 檔案未包含 ft.version." },
      { "WCSITES_CLUSTER_TABLE_LABEL", "WebCenter Sites 來源叢集詳細資訊" },
      { "WCSITES_CLUSTER_TABLE_DESC", "請輸入現有執行處理的叢集詳細資訊." },
      { "WCSITES_NODE_NAME_LABEL", "節點名稱" }, { "WCSITES_NODE_NAME_DESC",
                                             "節點名稱" },
      { "WCSITES_NODE_NAME_HELP", "節點名稱" }, { "WCSITES_NODE_NAME", "節點名稱" },
      { "WCSITES_SITES_INSTALL_NAME_LABEL", "Sites 安裝" },
      { "WCSITES_SITES_INSTALL_NAME_DESC", "Sites 安裝" },
      { "WCSITES_SITES_INSTALL_NAME_HELP", "Sites 安裝" },
      { "WCSITES_SITES_INSTALL_NAME", "Sites 安裝" },
      { "WCSITES_SITES_WEBAPP_NAME_LABEL", "Sites 部署目錄" },
      { "WCSITES_SITES_WEBAPP_NAME_DESC", "Sites 部署目錄" },
      { "WCSITES_SITES_WEBAPP_NAME_HELP", "Sites 部署目錄" },
      { "WCSITES_SITES_WEBAPP_NAME", "Sites 部署目錄" },
      { "WCSITES_SOURCE_INSTALL_DETAILS_LABEL", "WebCenter Sites 來源詳細資訊" },
      { "WCSITES_SOURCE_INSTALL_DETAILS_DESC",
            "請輸入現有 Sites 安裝和 Web 應用程式目錄的位置." },
      { "WCSITES_UPGRADE_DETAILS_LABEL", "WebCenter Sites 來源版本" },
      { "WCSITES_UPGRADE_DETAILS_DESC",
            "請選取您現有 WebCenter Sites 安裝的版本." },
      { "WCSITES_OLDER_VERSION_CHOICE", "選取現有版本" },
      { "WCSITES_11_G_INSTALL_VERSION", "11.1.1.8.0" },
      { "WCSITES_12_C_INSTALL_VERSION", "12.2.1.0.0 或更新版本" },
      { "WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL", "來源 11.1.1.8.0 Sites 安裝目錄" },
      { "WCSITES_SOURCE_INSTALL_DIR_NAME_DESC", "來源 11.1.1.8.0 Sites 安裝目錄" },
      { "WCSITES_SOURCE_INSTALL_DIR_NAME_HELP", "來源 11.1.1.8.0 Sites 安裝目錄" },
      { "WCSITES_CONFIG_DIR_NAME_LABEL", "12c 組態目錄" },
      { "WCSITES_CONFIG_DIR_NAME_DESC", "12c 組態目錄" },
      { "WCSITES_CONFIG_DIR_NAME_HELP", "12c 組態目錄" },
      { "WCSITES_JSON_FILE_LOC_LABEL",
            "12c wcs_properties.json 檔案路徑 (包括檔案名稱)" },
      { "WCSITES_JSON_FILE_LOC_DESC",
            "12c wcs_properties.json 檔案路徑 (包括檔案名稱)" },
      { "WCSITES_JSON_FILE_LOC_HELP",
            "12c wcs_properties.json 檔案路徑 (包括檔案名稱)" },
      { "WCSITES_INSTALLED_DETAILS_LABEL", "WebCenter Sites 位置" },
      { "WCSITES_INSTALLED_DETAILS_DESC",
            "請輸入現有 Sites 本位目錄和共用目錄的位置, 以及 12c 組態檔的位置." },
      { "WCSITES_SOURCE_SHARED_DIR_NAME_LABEL", "來源 11.1.1.8.0 Sites 共用目錄" },
      { "WCSITES_SOURCE_SHARED_DIR_NAME_DESC", "來源 11.1.1.8.0 Sites 共用目錄" },
      { "WCSITES_SOURCE_SHARED_DIR_NAME_HELP", "來源 11.1.1.8.0 Sites 共用目錄" },
      { "WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL", "來源 11.1.1.8.0 Sites 部署目錄" },
      { "WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC", "來源 11.1.1.8.0 Sites 部署目錄" },
      { "WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP", "來源 11.1.1.8.0 Sites 部署目錄" },
      { "WCSITES_SOURCE_SCHEMA_LABEL", "WebCenter Sites 來源綱要" },
      { "WCSITES_SOURCE_SCHEMA_DESC", "WebCenter Sites 來源綱要" },
      { "WCSITES_TARGET_SCHEMA_LABEL", "WebCenter Sites 綱要" },
      { "WCSITES_TARGET_SCHEMA_DESC", "WebCenter Sites 綱要" },
      { "SQL_PREFIX_DETAILS_LABEL", "WebCenter Sites 來源綱要前置碼" },
      { "SQL_PREFIX_DETAILS_DESC", "輸入來源環境的資料庫使用者預設綱要前置碼" },
      { "SQL_PREFIX_DETAILS_HELP", "輸入來源環境的資料庫使用者預設綱要前置碼" },
      { "SQL_PREFIX_INPUT", "提供 WebCenter Sites 來源資料庫使用者預設綱要前置碼" },
      { "SQL_PREFIX_HELP", "提供 WebCenter Sites 來源資料庫使用者預設綱要前置碼" },
      { "WCSITES_CONFIG_EXAMINE_START", "已開始檢查 {0} 升級" },
      { "WCSITES_INVALID_CONFIG_LOCATION", "{0} 的組態位置無效" },
      { "WCSITES_INVALID_SHARED_LOCATION", "{0} 的共用位置無效" },
      { "WCSITES_INVALID_NIO_LOCATION", "在組態位置中找不到檔案: {0}" },
      { "WCSITES_CONFIG_ALREADY_UPGRADED", "WebCenter Sites 組態已經升級" },
      { "WCSITES_READY_FOR_UPGRADE", "WebCenter Sites 組態已可升級" },
      { "WCSITES_INVALID_CONFIG_VERSION", "無效的 Webcenter Sites 組態版本" },
      { "WCSITES_CONFIG_UPGRADE_START", "已開始升級 {0}" },
      { "WCSITES_ADDED_JSON_KEY", "已新增/升級 JSON 索引鍵: {0}" },
      { "WCSITES_DELETED_JSON_KEY", "已刪除 JSON 索引鍵: {0}" },
      { "WCSITES_UPGRADE_JSON_NOT_FOUND", "進行升級所需的必要 JSON 檔案不存在" },
      { "WCSITES_SHARED_FILES_PROGRESS", "正在複製 sites-shared 中新增/已更新的檔案" },
      { "WCSITES_UPGRADE_VERSION_PROGRESS",
            "正在更新 ft.version 和 oracle.wcsites.upgrade.history 特性." },
      { "WCSITES_WEBXML_SUMMARY", "正在產生 web.xml 摘要." },
      { "WCSITES_PROPERTY_MIGRATION_MERGE", "已順利合併所有 ini 和特性檔案" },
      { "WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "無法合併所有 ini 和特性檔案" },
      { "WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES",
            "已順利移除不需要的特性" },
      { "WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL",
            "無法移除不需要的特性" },
      { "WCSITES_PROPERTY_MIGRATION_STATUS", "特性移轉狀態 :: {0}" },
      { "WCSITES_PROPERTY_MIGRATION_SUCCESS", "特性移轉已順利完成" },
      { "WCSITES_PROPERTY_MIGRATION_FAILED", "特性移轉失敗" },
      { "WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "{0} 特性移轉已順利完成" },
      { "WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "{0} 特性移轉失敗" },
      { "WCSITES_XML_MIGRATION_PROGRESS", "XML 移轉進行中" },
      { "WCSITES_XML_MIGRATION_FILENAME", "正在移轉 {0} 檔案" },
      { "WCSITES_XML_MIGRATION_FAILED", "XML 移轉失敗" },
      { "WCSITES_XML_MIGRATION_SUCCESS", "XML 移轉已順利完成" },
      { "WCSITES_SHARED_MIGRATION_FAILED", "共用目錄移轉失敗" },
      { "WCSITES_SHARED_MIGRATION_SUCCESS", "共用目錄移轉已順利完成" },
      { "WCSITES_SITES_INSTALL_MIGRATION_SUCCESS",
            "Sites 安裝目錄移轉已順利完成" },
      { "WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Sites 安裝目錄移轉失敗" },
      { "WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS",
            "{0} Sites 安裝目錄移轉已順利完成" },
      { "WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED",
            "{0} Sites 安裝目錄移轉失敗" },
      { "WCSITES_MIGRATION_SUCESS", "已順利移轉特性、sites-shared 以及 sites-home" },
      { "WCSITES_NODE_MIGRATION_SUCESS",
            "已順利移轉 {0} 特性、sites-shared 以及 sites-home" },
      { "PROPERTY_MIGRATION_PROGRESS", "特性移轉進行中" },
      { "PROPERTY_MIGRATION_FILTER_1_PROGRESS", "正在刪除已不再使用的特性" },
      { "PROPERTY_MIGRATION_FILTER_2_PROGRESS", "正在刪除其值已不再使用的特性" },
      { "PROPERTY_MIGRATION_IMPORT_PROGRESS", "正在呼叫匯入公用程式以移轉特性" },
      { "NODE_PROPERTY_MIGRATION_PROGRESS", "{0} 特性移轉進行中" },
      { "SHARED_DIR_MIGRATION_PROGRESS", "共用目錄移轉進行中" },
      { "SHARED_DIR_MIGRATION_FOLDER_NAME",
            "正在移轉共用目錄底下的 {0} 資料夾" },
      { "SITES_INSTALL_DIR_MIGRATION_PROGRESS", "Sites 安裝目錄移轉進行中" },
      { "SITES_INSTALL_DIR_MIGRATION_FOLDER",
            "正在移轉安裝目錄底下的 {0} 資料夾" },
      { "NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS",
            "{0} Sites 安裝目錄移轉進行中" },
      { "NODE_MIGRATION_PROGRESS", "{0} 移轉進行中" },
      { "INVALID_DIR", "{0} 目錄不存在或不是一個目錄. 請指定一個有效的目錄." },
      { "INVALID_FILE", "{0} 檔案不存在或不是一個檔案. 請指定一個有效的檔案." },
      { "INVALID_INSTALL",
            "{0} 目錄是無效的 {1} 安裝. 請指定一個有效的安裝目錄." },
      { "INVALID SHARED",
            "{0} 目錄是無效的 {1} Sites 共用目錄. 請指定一個有效的 Sites 共用目錄." },
      { "INVALID_WEBAPPS", "{0} 是無效的部署目錄. 請指定一個有效的部署目錄." },
      { "INVALID_SITES_CONFIG",
            "{0} 目錄是無效的 Sites 組態目錄. 請指定一個有效的 Sites 組態目錄." },
      { "INVALID_SITES_SHARED",
            "{0} 目錄是無效的 Sites 共用目錄. 請指定一個有效的 Sites 共用目錄." },
      { "EMPTY_INPUT", "請輸入 {0} 以繼續進行." },
      { "LEFT_NAV_JSP_SUCESS",
            "已順利針對 CustomElements 資料夾底下的所有可用網站, 將 UI/Layout/LeftNavigationConfig.jsp 中的 SitePlan 文字取代為 SiteNavigation." },
      { "INVALID_ENTRY",
            "由於檔案 {1} 中的項目 {0}, 因此複製檔案失敗." },
      { "WCSITES_SHARED_UPDATE_FAILED", "更新共用目錄內容失敗. 請查看日誌以瞭解發生的錯誤." },
      { "WCSITES_SHARED_DELETE_FAILED", "刪除共用目錄內容失敗. 請查看日誌以瞭解發生的錯誤." },
      { "WCSITES_PATH_NOT_FOUND",
            "項目 {0} 的路徑不存在, 因此刪除嘗試失敗" },
      { "WCSITES_UPGRADE_VERSION_SUCCESS",
            "已順利將 wcs_properties.json 中的版本號碼升級成 {0}." },
      { "WCSITES_UPGRADE_VERSION_FAILED",
            "將 wcs_properties.json 中的版本號碼升級成 {0} 時發生錯誤." },
      { "WCSITES_WEB_XML_SUMMARY_SUCCESS",
            "已順利建立來源與目標 web.xml 之間差異的摘要報表" },
      { "WCSITES_WEB_XML_SUMMARY_FAILED",
            "建立來源與目標 web.xml 之間差異的摘要報表時發生異常狀況. 異常狀況 : {0}" },
      { "WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "新增的表格: {0}" },
      { "WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "修改的表格: {0}" },
      { "WCSITES_CONFIG_CONFIGFILES_START",
            "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} 和 configChangesListFile : {2}" },
      { "WCSITES_CONFIG_CONFIGFILES_END",
            "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} 和 configChangesListFile : {2}" },
      { "WCSITES_CONFIG_TOKENCHANGES_START",
            "--- START : tokenChanges() configPath : {0} 和 tokenChangesListFile : {1}" },
      { "WCSITES_CONFIG_TOKENCHANGES_END",
            "--- END : tokenChanges() configPath : {0} 和 tokenChangesListFile : {1}" }
     };
}
