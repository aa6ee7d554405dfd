/*
 * Supplies the Korean text for the Sites upgrade plugin's messages as one fixed table of key and
 * text pairs, exposed through getContents. The table covers prerequisite notes, schema and
 * database readiness checks, label, description and help texts for input fields, migration
 * progress, success and failure reports, and a few trace lines that name configChanges() and
 * tokenChanges(). Nothing is built at run time: the class-level array is filled once when the
 * class is initialized, and every call to getContents hands back that same array. Many texts carry
 * numbered placeholders such as {0} and {1} in java.text.MessageFormat pattern syntax, and this
 * class leaves them unfilled.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * <p/>
 * String resources in Korean.
 *
 */
public class SitesResourceBundle_ko extends ComponentResourceBundle {
	/**
	 * Does no lookup, selection or formatting of its own; it only exposes the whole key and text
	 * table, so a new message is added as a row in contents rather than by changing this method.
	 * The Korean text is fixed here, so this method always returns it whatever locale the caller
	 * is running under.
	 */
	public Object[][] getContents() {
		// Returns the same array object on every call, not a copy. A caller that writes into it,
		// or into one of its rows, therefore changes the text that every later caller sees. The
		// final modifier on the field fixes only the reference, not the cells.
		return contents;
	}

  static final Object[][] contents =
  {
		{"BAD_SITES_HOME", "지정된 Sites-home이 부적합합니다."},
	  {"SITES_UPGRADE_PREREQ", "사이트 12c 구성 중에 사용자가 11g 사용자 계정 세부정보를 제공해야 합니다."},
	  {"SITES_SOURCE_READ_ACCESS_PREREQ", "사용자가 소스 환경의 디렉토리 및 경로에 대한 읽기 액세스 권한을 가지고 있습니다."},
	  {"SITES_TARGET_WRITE_ACCESS_PREREQ", "사용자가 대상 환경의 디렉토리 및 경로에 대한 쓰기 액세스 권한을 가지고 있습니다."},
	  {"SITES_RCU_SCHEMA_PREREQ", "11g 업그레이드의 경우 TARGET 스키마에 대한 테이블스페이스 요구사항이 충족되었습니다."},
	  {"WCSITES_TEST_SVR_TABLE_EXIST", "제공된 데이터베이스에 서비스 레지스트리 테이블이 존재하는지 테스트합니다."},
	  {"WCSITES_SVR_TABLE_DOESNT_EXIST", "제공된 데이터베이스에 서비스 레지스트리 테이블이 존재하지 않습니다. 먼저 RCU를 실행하거나 올바른 데이터베이스 이름을 제공한 후 다시 시도하십시오."},
	  {"WCSITES_TEST_SITEPLAN_TABLE_EXIST", "제공된 11G 데이터베이스에 SitePlan 테이블이 존재하는지 테스트합니다."},
	  {"WCSITES_SITEPLAN_TABLE_DOESNT_EXIST", "제공된 데이터베이스에 SitePlan 테이블이 존재하지 않습니다. 제공된 11.1.1.8.0 스키마가 적합한지 확인한 후 다시 시도하십시오."},
	  {"WCSITES_SITEPLAN_TABLE_EXIST", "제공된 11G 데이터베이스에 SitePlan 테이블이 존재합니다."},
	  {"WCSITES_FAILURE_UPGRADTION", "WebCenter Sites 업그레이드를 실패했습니다."},
	  {"WCSITES_INVALID_VERSION", "Webcenter Sites 버전이 부적합합니다."},
	  {"WCSITES_TEST_INVALID_VERSION", "Webcenter Sites의 버전이 적합한지 테스트합니다."},
	  {"WCSITES_TEST_ALREADY_UPGRADED", "WebCenter Sites의 스키마가 이미 업그레이드되었는지 테스트합니다."},
	  {"WCSITES_ALREADY_UPGRADED", "WebCenter Sites의 스키마가 이미 업그레이드되었습니다."},
	  {"WCSITES_TEST_INVALID_DB_TYPE", "데이터베이스 유형이 적합한지 테스트합니다."},
	  {"WCSITES_INVALID_DB_TYPE", "데이터베이스 유형이 부적합함: {0}"},
	  {"WCSITES_SQL_LOCATION_NOT_FOUND", "데이터베이스 스크립트 위치를 찾을 수 없습니다."},
	  {"WCSITES_UPGRADING_SCHEMA", "Webcenter Sites 스키마 업그레이드 중"},
	  {"WCSITES_SCHMA_UPDATE_SUCCESS", "스키마가 성공적으로 업데이트되었습니다."},
	  {"WCSITES_DATA_UPDATE_SUCCESS", "데이터가 성공적으로 업데이트되었습니다"},
	  {"WCSITES_UPGRADE_ERROR", "업그레이드 중 오류 발생: {0}"},
	  {"WCSITES_NEW_VERSION_ERROR", "{0} 버전으로 업그레이드는 지원되지 않습니다. "},
	  {"WCSITES_SQL_ERROR", "업그레이드 중 SQL 오류 발생: {0}"},
        {"WCSITES_SVR_ENTRY_DOESNOTEXISTS",            "스키마 버전 레지스트리에 다음 구성요소에 대한 항목이 없음: {0}"},
	    {"WCSITES_INVALID_DESTINATION_INSTALL",            "대상(12c) 설치는 바닐라여야 함: 샘플 테이블 {0}이(가) 부적합합니다."},
	    {"WCSITES_INCOMPLETE_DESTINATION_INSTALL",            "대상(12c) 설치가 불완전하거나 부적합합니다."},
	    {"WCSITES_TEST_VALID_DESTINATION_INSTALL",            "12c 설치가 적합한지 테스트합니다."},
	    {"WCSITES_VALID_DESTINATION_INSTALL",            "대상(12c) 설치가 적합합니다."},
	    {"WCSITES_APPLYING_PATCH1_CHANGES",            "Patch1 변경사항 적용 중"},
        {"WCSITES_UPGRADING_SITES",            "Webcenter Sites 업그레이드 중"},
        {"WCSITES_UPGRADING_AVISPORTS",            "AVISports 샘플 사이트 업그레이드 중"},
        {"WCSITES_UPGRADING_SAMPLES",            "샘플 사이트 업그레이드 중"},
        {"WCSITES_UPGRADING_FSII",            "FirstSiteII 사이트 업그레이드 중"},
        {"WCSITES_INVALID_DB_VERSION",            "데이터베이스 버전이 부적합합니다. 데이터베이스를 업데이트하십시오."},
		{"WCSITES_MISSING_TABLES",            "업그레이드를 위한 필수 테이블이 누락되었습니다. 현재 설치 버전에서 테이블을 확인하십시오."},
	{"WCSITES_TEST_SOURCE_TABLES",            "11G 설치 버전의 필수 테이블에 대한 테스트"},
	{"WCSITES_MISSING_SOURCE_TABLES",            "업그레이드를 위한 필수 테이블이 누락되었습니다. 11G 설치 버전에서 테이블을 확인하십시오."},
	{"WCSITES_TEST_DESTINATION_TABLES",            "12c 설치 버전의 필수 테이블에 대한 테스트"},
	{"WCSITES_MISSING_DESTINATION_TABLES",            "업그레이드를 위한 필수 테이블이 누락되었습니다. 12c 설치 버전에서 테이블을 확인하십시오."},
	{"WCSITES_MISSING_DBA_GRANTS",            "업그레이드를 위한 DBA 테이블 권한 부여가 누락되었습니다."},
	{"WCSITES_SCHEMA_READINESS_COMPLETE",            "WCSITES 스키마 준비 테스트가 완료되었습니다."},
	{"WCSITES_SVR_TABLE_EXIST",            "제공된 데이터베이스에 서비스 레지스트리 테이블이 존재합니다."},
	{"WCSITES_VALID_VERSION",            "데이터베이스의 스키마 버전이 적합합니다."},
    {"WCSITES_NOT_UPGRADED",            "WCSITES 스키마를 업그레이드해야 합니다."},
    {"WCSITES_VALID_DB_TYPE",            "데이터베이스 유형이 적합합니다."},
    {"WCSITES_RUNNING_SCHEMA_READINESS",            "데이터베이스에서 스키마 준비 검사 질의를 실행하는 중입니다."},
    {"WCSITES_RUNNING_REQ_TABLE_CHECK",            "필수 테이블 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_DBA_GRANTS",            "DBA 권한 부여 검사를 실행하는 중입니다."},
    {"WCSITES_NOT_VANILLA_INSTALL",            "WebCenter Sites 설치에 예제가 있습니다. 설치에 샘플 사이트가 없어야 합니다."},
	{"WCSITES_NOT_CONFIG_UPGRADED",            "WCSITES 구성을 업그레이드해야 합니다."},
    {"WCSITES_RUNNING_DB_VERSION_CHECK",            "DB 버전 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_DB_TYPE_CHECK",            "DB 유형 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_SVR_TABLE_CHECK",            "스키마 버전 레지스트리 테이블 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_COMPONENT_VERSION_CHECK",            "WCSITES 구성요소 버전 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK",            "WCSITES 구성요소 업그레이드 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_COMPLETE_INSTALL_CHECK",            "WCSITES 설치 검증 검사를 실행하는 중입니다."},
    {"WCSITES_RUNNING_DESTINATION_INSTALL_CHECK",            "WCSITES 대상 설치 검증을 실행하는 중입니다."},
    {"WCSITES_UPGRADE_EXAMINE_FAILURE",            "WebCenter Sites 업그레이드 검사 단계를 실패했습니다."},
	{"WCSITES_INVALID_JSON_FILE",            "부적합한 JSON 파일입니다. JSON 파일에 ft.version이 없습니다."},

    // feature specific strings
    {"WCSITES_CLUSTER_TABLE_LABEL",            "WebCenter Sites 소스 클러스터 세부정보"},
	{"WCSITES_CLUSTER_TABLE_DESC",            "기존 인스턴스의 클러스터 세부정보를 입력하십시오."},
	{"WCSITES_NODE_NAME_LABEL",            "노드 이름"},
    {"WCSITES_NODE_NAME_DESC",            "노드 이름"},
    {"WCSITES_NODE_NAME_HELP",            "노드 이름"},
	{"WCSITES_NODE_NAME",            "노드 이름"},
	{"WCSITES_SITES_INSTALL_NAME_LABEL",            "Sites 설치"},
    {"WCSITES_SITES_INSTALL_NAME_DESC",            "Sites 설치"},
    {"WCSITES_SITES_INSTALL_NAME_HELP",            "Sites 설치"},
	{"WCSITES_SITES_INSTALL_NAME",            "Sites 설치"},
	{"WCSITES_SITES_WEBAPP_NAME_LABEL",            "Sites 배치 디렉토리"},
    {"WCSITES_SITES_WEBAPP_NAME_DESC",            "Sites 배치 디렉토리입니다."},
    {"WCSITES_SITES_WEBAPP_NAME_HELP",            "Sites 배치 디렉토리"},
	{"WCSITES_SITES_WEBAPP_NAME",            "Sites 배치 디렉토리"},
	{"WCSITES_SOURCE_INSTALL_DETAILS_LABEL",            "WebCenter Sites 소스 세부정보"},
	{"WCSITES_SOURCE_INSTALL_DETAILS_DESC",            "기존 Sites 설치 및 웹 애플리케이션 디렉토리의 위치를 입력하십시오."},
	{"WCSITES_UPGRADE_DETAILS_LABEL",            "WebCenter Sites 소스 버전"},
	{"WCSITES_UPGRADE_DETAILS_DESC",            "기존 WebCenter Sites 설치의 버전을 선택하십시오."},
	{"WCSITES_OLDER_VERSION_CHOICE",            "기존 버전 선택"},
	{"WCSITES_11_G_INSTALL_VERSION",            "11.1.1.8.0"},
	{"WCSITES_12_C_INSTALL_VERSION",            "12.2.1.0.0 이상"},
	{"WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL",            "소스 11.1.1.8.0 Sites 설치 디렉토리"},
	{"WCSITES_SOURCE_INSTALL_DIR_NAME_DESC",            "소스 11.1.1.8.0 Sites 설치 디렉토리"},
	{"WCSITES_SOURCE_INSTALL_DIR_NAME_HELP",            "소스 11.1.1.8.0 Sites 설치 디렉토리"},
	{"WCSITES_CONFIG_DIR_NAME_LABEL",            "12c 구성 디렉토리"},
	{"WCSITES_CONFIG_DIR_NAME_DESC",            "12c 구성 디렉토리"},
	{"WCSITES_CONFIG_DIR_NAME_HELP",            "12c 구성 디렉토리"},
	{"WCSITES_JSON_FILE_LOC_LABEL",            "12c wcs_properties.json 파일 경로(파일 이름 포함)"},
	{"WCSITES_JSON_FILE_LOC_DESC",            "12c wcs_properties.json 파일 경로(파일 이름 포함)입니다."},
	{"WCSITES_JSON_FILE_LOC_HELP",            "12c wcs_properties.json 파일 경로(파일 이름 포함)입니다."},

	{"WCSITES_INSTALLED_DETAILS_LABEL",            "WebCenter Sites 위치"},
	{"WCSITES_INSTALLED_DETAILS_DESC",            "기존 Sites 홈 및 공유 디렉토리의 위치와 12c 구성 파일의 위치를 입력하십시오."},
	{"WCSITES_SOURCE_SHARED_DIR_NAME_LABEL",            "소스 11.1.1.8.0 Sites 공유 디렉토리"},
	{"WCSITES_SOURCE_SHARED_DIR_NAME_DESC",            "소스 11.1.1.8.0 Sites 공유 디렉토리"},
	{"WCSITES_SOURCE_SHARED_DIR_NAME_HELP",            "소스 11.1.1.8.0 Sites 공유 디렉토리"},
	{"WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL",            "소스 11.1.1.8.0 Sites 배치 디렉토리"},
	{"WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC",            "소스 11.1.1.8.0 Sites 배치 디렉토리입니다."},
	{"WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP",            "소스 11.1.1.8.0 Sites 배치 디렉토리"},
	{"WCSITES_SOURCE_SCHEMA_LABEL",            "WebCenter Sites 소스 스키마"},
	{"WCSITES_SOURCE_SCHEMA_DESC",            "WebCenter Sites 소스 스키마"},
	{"WCSITES_TARGET_SCHEMA_LABEL",            "WebCenter Sites 스키마"},
	{"WCSITES_TARGET_SCHEMA_DESC",            "WebCenter Sites 스키마"},
	{"SQL_PREFIX_DETAILS_LABEL",            "WebCenter Sites 소스 스키마 접두어"},
	{"SQL_PREFIX_DETAILS_DESC",            "소스 환경에 대한 데이터베이스 사용자 기본 스키마 접두어를 입력합니다."},
	{"SQL_PREFIX_DETAILS_HELP",            "소스 환경에 대한 데이터베이스 사용자 기본 스키마 접두어를 입력합니다."},
	{"SQL_PREFIX_INPUT",            "WebCenter Sites 소스 데이터베이스 사용자 기본 스키마 접두어 제공"},
	{"SQL_PREFIX_HELP",            "WebCenter Sites 소스 데이터베이스 사용자 기본 스키마 접두어를 제공합니다."},
	{"WCSITES_CONFIG_EXAMINE_START",            "{0} 업그레이드 검사가 시작되었습니다."},
	{"WCSITES_INVALID_CONFIG_LOCATION",            "{0}의 구성 위치가 부적합니다."},
	{"WCSITES_INVALID_SHARED_LOCATION",            "{0}의 공유 위치가 부적합니다."},
	{"WCSITES_INVALID_NIO_LOCATION",            "구성 위치에서 다음 파일을 찾을 수 없음: {0}"},
	{"WCSITES_CONFIG_ALREADY_UPGRADED",            "WebCenter Sites의 구성이 이미 업그레이드되었습니다."},
	{"WCSITES_READY_FOR_UPGRADE",            "WebCenter Sites 구성이 업그레이드할 준비가 되었습니다."},
	{"WCSITES_INVALID_CONFIG_VERSION",            "Webcenter Sites 구성 버전이 부적합합니다."},
	{"WCSITES_CONFIG_UPGRADE_START",            "{0} 업그레이드가 시작되었습니다."},
	{"WCSITES_ADDED_JSON_KEY",            "JSON 키가 추가/업그레이드됨: {0}"},
	{"WCSITES_DELETED_JSON_KEY",            "JSON 키가 삭제됨: {0}"},
    {"WCSITES_UPGRADE_JSON_NOT_FOUND",            "업그레이드에 필요한 JSON 파일이 존재하지 않습니다."},
	{"WCSITES_SHARED_FILES_PROGRESS",            "sites-shared에서 추가/업데이트된 파일을 복사하는 중입니다."},
    {"WCSITES_UPGRADE_VERSION_PROGRESS",            "ft.version 및 oracle.wcsites.upgrade.history 속성을 업데이트하는 중입니다."},
    {"WCSITES_WEBXML_SUMMARY",            "web.xml 요약을 생성하는 중입니다."},
    {"WCSITES_PROPERTY_MIGRATION_MERGE",            "모든 ini 및 속성 파일이 성공적으로 병합되었습니다."},
	{"WCSITES_PROPERTY_MIGRATION_MERGE_FAIL",            "모든 ini 및 속성 파일을 병합하는 데 실패했습니다."},
    {"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES",            "필수가 아닌 속성이 성공적으로 제거되었습니다."},
	{"WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL",            "필수가 아닌 속성을 제거하는 데 실패했습니다."},
	{"WCSITES_PROPERTY_MIGRATION_STATUS",            "속성 이전 상태 :: {0}"},
	{"WCSITES_PROPERTY_MIGRATION_SUCCESS",            "속성 이전이 성공적으로 수행되었습니다."},
	{"WCSITES_PROPERTY_MIGRATION_FAILED",            "속성 이전을 실패했습니다."},
	{"WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS",            "{0} 속성 이전이 성공적으로 수행되었습니다."},
	{"WCSITES_NODE_PROPERTY_MIGRATION_FAILED",            "{0} 속성 이전을 실패했습니다."},
	{"WCSITES_XML_MIGRATION_PROGRESS",            "XML 이전이 진행 중입니다."},
	{"WCSITES_XML_MIGRATION_FILENAME",            "{0} 파일을 이전하는 중입니다."},
	{"WCSITES_XML_MIGRATION_FAILED",            "XML 이전을 실패했습니다."},
	{"WCSITES_XML_MIGRATION_SUCCESS",            "XML 이전이 성공적으로 수행되었습니다."},
    {"WCSITES_SHARED_MIGRATION_FAILED",            "공유 디렉토리 이전을 실패했습니다."},
	{"WCSITES_SHARED_MIGRATION_SUCCESS",            "공유 디렉토리 이전이 성공적으로 수행되었습니다."},
	{"WCSITES_SITES_INSTALL_MIGRATION_SUCCESS",            "Sites 설치 디렉토리 이전이 성공적으로 수행되었습니다."},
	{"WCSITES_SITES_INSTALL_MIGRATION_FAILED",            "Sites 설치 디렉토리 이전을 실패했습니다."},
	{"WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS",            "{0} Sites 설치 디렉토리 이전이 성공적으로 수행되었습니다."},
	{"WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED",            "{0} Sites 설치 디렉토리 이전을 실패했습니다."},
    {"WCSITES_MIGRATION_SUCESS",            "sites-shared 및 sites-home 속성이 성공적으로 이전되었습니다."},
    {"WCSITES_NODE_MIGRATION_SUCESS",            "{0} 속성 sites-shared 및 sites-home이 성공적으로 이전되었습니다."},

    {"PROPERTY_MIGRATION_PROGRESS",            "속성 이전이 진행 중입니다."},

    {"PROPERTY_MIGRATION_FILTER_1_PROGRESS",            "더 이상 사용되지 않는 속성을 삭제하는 중입니다."},

	{"PROPERTY_MIGRATION_FILTER_2_PROGRESS",            "더 이상 사용되지 않는 값을 갖는 속성을 삭제하는 중입니다."},

	{"PROPERTY_MIGRATION_IMPORT_PROGRESS",            "속성 이전을 위해 임포트 유틸리티를 호출하는 중입니다."},

	{"NODE_PROPERTY_MIGRATION_PROGRESS",            "{0} 속성 이전이 진행 중입니다."},

	{"SHARED_DIR_MIGRATION_PROGRESS",            "공유 디렉토리 이전이 진행 중입니다."},
	{"SHARED_DIR_MIGRATION_FOLDER_NAME",            "공유 디렉토리에서 {0} 폴더를 이전하는 중입니다."},
	{"SITES_INSTALL_DIR_MIGRATION_PROGRESS",            "Sites 설치 디렉토리 이전이 진행 중입니다."},
	{"SITES_INSTALL_DIR_MIGRATION_FOLDER",            "설치 디렉토리에서 {0} 폴더를 이전하는 중입니다."},
	{"NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS",            "{0} Sites 설치 디렉토리 이전이 진행 중입니다."},
    {"NODE_MIGRATION_PROGRESS",            "{0} 마이그레이션이 진행 중입니다."},
	{"INVALID_DIR",            "{0} 디렉토리가 존재하지 않거나 디렉토리가 아닙니다. 적합한 디렉토리를 지정하십시오."},
	{"INVALID_FILE",            "{0} 파일이 존재하지 않거나 파일이 아닙니다. 적합한 파일을 지정하십시오."},
    {"INVALID_INSTALL",            "{0} 디렉토리가 부적합한 {1} 설치입니다. 적합한 설치 디렉토리를 지정하십시오."},
    {"INVALID SHARED",            "{0} 디렉토리가 부적합한 {1} 사이트 공유입니다. 적합한 사이트 공유 디렉토리를 지정하십시오."},
    {"INVALID_WEBAPPS",            "{0}은(는) 부적합한 배치 디렉토리입니다. 적합한 배치 디렉토리를 지정하십시오."},
	{"INVALID_SITES_CONFIG",            "{0} 디렉토리가 부적합한 사이트 구성 디렉토리입니다. 적합한 사이트 구성 디렉토리를 지정하십시오."},
	{"INVALID_SITES_SHARED",            "{0} 디렉토리가 부적합한 사이트 공유 디렉토리입니다. 적합한 사이트 공유 디렉토리를 지정하십시오."},
	{"EMPTY_INPUT",            "계속하려면 {0}을(를) 입력하십시오."},
	{"LEFT_NAV_JSP_SUCESS",            "CustomElements 폴더 아래에 있는 사용 가능한 모든 사이트에 대해 UI/Layout/LeftNavigationConfig.jsp에서 SitePlan 텍스트를 SiteNavigation으로 성공적으로 바꿨습니다."},
	{"INVALID_ENTRY",            "{1} 파일에서 {0} 항목에 대한 파일 복사를 실패했습니다."},
	{"WCSITES_SHARED_UPDATE_FAILED",            "공유 디렉토리 콘텐츠 업데이트를 실패했습니다. 오류는 로그를 확인하십시오."},
	{"WCSITES_SHARED_DELETE_FAILED",            "공유 디렉토리 콘텐츠 삭제를 실패했습니다. 오류는 로그를 확인하십시오."},
	{"WCSITES_PATH_NOT_FOUND",            "{0} 항목에 대한 경로가 존재하지 않아 삭제 시도를 실패했습니다."},
	{"WCSITES_UPGRADE_VERSION_SUCCESS",            "wcs_properties.json에서 버전 번호가 {0}(으)로 성공적으로 업그레이드되었습니다."},
	{"WCSITES_UPGRADE_VERSION_FAILED",           "wcs_properties.json에서 버전 번호를 {0}(으)로 업그레이드하는 중 오류가 발생했습니다."},
   {"WCSITES_WEB_XML_SUMMARY_SUCCESS",            "소스 및 대상 web.xml 간 차이점에 대한 요약 보고서가 성공적으로 생성되었습니다."},
     {"WCSITES_WEB_XML_SUMMARY_FAILED",            "소스 및 대상 web.xml 간 차이점에 대한 요약 보고서를 생성하는 중 예외사항이 발생했습니다. 예외사항: {0}"},
    {"WCSITES_SCHEMA_SUMMARY_TABLES_ADDED",            "테이블 추가: {0}"},
	{"WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED",            "테이블 수정: {0}"},
    {"WCSITES_CONFIG_CONFIGFILES_START",            "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} 및 configChangesListFile : {2}"},
    {"WCSITES_CONFIG_CONFIGFILES_END",            "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} 및 configChangesListFile : {2}"},
    {"WCSITES_CONFIG_TOKENCHANGES_START",            "--- START : tokenChanges() configPath : {0} 및 tokenChangesListFile : {1}"},
    {"WCSITES_CONFIG_TOKENCHANGES_END",            "--- END : tokenChanges() configPath : {0} 및 tokenChangesListFile : {1}"},
  };
}
