/*
 * Supplies Brazilian Portuguese text for the Sites upgrade plugin as a fixed table of key and
 * message pairs. One static table holds every message, and the single accessor returns that same
 * table to whatever reads the bundle, so the keys here are the shared names between the upgrade
 * code and its localized output. The messages cover prerequisite statements, schema and
 * configuration readiness checks, wizard field labels with their descriptions and help text, and
 * progress and result lines for the property, XML, shared directory and install directory
 * migrations. Some values carry positional placeholders such as {0} and {1}, which a caller fills
 * in when it formats the message.
 */
package com.oracle.sites.upgrade.plugin.resources;

import oracle.ias.update.plugin.ComponentResourceBundle;

/**
 * Holds only data and one accessor, with no instance state, so every instance returns the same
 * content. The _pt_BR suffix follows the language and country naming form that
 * java.util.ResourceBundle uses when it searches for a locale-specific class of a base bundle
 * name, and under that scheme the suffix is what ties this class to Brazilian Portuguese. Many
 * input fields use a family of keys that share a stem and end in _LABEL, _DESC and _HELP. Most
 * checks pair a WCSITES_RUNNING_ or WCSITES_TEST_ line, announcing the step, with a separate line
 * that reports the outcome.
 */
public class SitesResourceBundle_pt_BR extends ComponentResourceBundle {
  /**
   * Each row is a two-element array with the String key first and the Portuguese String second.
   * Keys are matched exactly as written, so changing the spelling of a key here separates this
   * translation from any lookup that uses the old key. The number of placeholders matters:
   * INVALID_INSTALL takes two arguments, with {0} for the directory and {1} for the word placed
   * before inválida. Formatted with java.text.MessageFormat and the argument X,
   * WCSITES_INVALID_DB_TYPE becomes O tipo de Banco de Dados não é Válido: X, while values without
   * braces come back unchanged.
   */
  static final Object[][] contents = new Object[][]{
    { "BAD_SITES_HOME", "O diretório home do Sites especificado é inválido" },
    { "SITES_UPGRADE_PREREQ", "O usuário deve fornecer os detalhes da conta de usuário da versão 11g durante a configuração do Sites 12c." },
    { "SITES_SOURCE_READ_ACCESS_PREREQ", "O usuário tem acesso de leitura aos diretórios e caminhos do ambiente de origem" },
    { "SITES_TARGET_WRITE_ACCESS_PREREQ", "O usuário tem acesso de gravação aos diretórios e caminhos do ambiente de destino" },
    { "SITES_RCU_SCHEMA_PREREQ", "Para um upgrade da versão 11g, os requisitos de tablespace para o esquema TARGET foram atendidos." },
    { "WCSITES_TEST_SVR_TABLE_EXIST", "Testar se a tabela Registro de Serviços existe no banco de dados fornecido" },
    { "WCSITES_SVR_TABLE_DOESNT_EXIST", "A tabela Registro de Serviços não existe no banco de dados fornecido. Execute o RCU primeiro e/ou forneça o nome do banco de dados correto e tente novamente." },
    { "WCSITES_TEST_SITEPLAN_TABLE_EXIST", "Testar se a tabela SitePlan existe no banco de dados 11G fornecido" },
    { "WCSITES_SITEPLAN_TABLE_DOESNT_EXIST", "A tabela SitePlan não existe no banco de dados fornecido. Verifique se o esquema 11.1.1.8.0 fornecido é válido e tente novamente." },
    { "WCSITES_SITEPLAN_TABLE_EXIST", "A tabela SitePlan já existe no banco de dados 11G fornecido." },
    { "WCSITES_FAILURE_UPGRADTION", "Falha no Upgrade do WebCenter Sites." },
    { "WCSITES_INVALID_VERSION", "A versão do Webcenter Sites é Inválida" },
    { "WCSITES_TEST_INVALID_VERSION", "Testar se a versão do Webcenter Sites é válida" },
    { "WCSITES_TEST_ALREADY_UPGRADED", "Testar se o Esquema do WebCenter Sites já foi Submetido a Upgrade" },
    { "WCSITES_ALREADY_UPGRADED", "O Esquema do WebCenter Sites já foi submetido a upgrade" },
    { "WCSITES_TEST_INVALID_DB_TYPE", "Testar se o tipo de banco de dados é Válido" },
    { "WCSITES_INVALID_DB_TYPE", "O tipo de Banco de Dados não é Válido: {0}" },
    { "WCSITES_SQL_LOCATION_NOT_FOUND", "O local dos Scripts do Banco de Dados não foi encontrado" },
    { "WCSITES_UPGRADING_SCHEMA", "Fazendo Upgrade do Esquema do Webcenter Sites" },
    { "WCSITES_SCHMA_UPDATE_SUCCESS", "Esquema atualizado com Sucesso" },
    { "WCSITES_DATA_UPDATE_SUCCESS", "Dados Atualizados com Sucesso" },
    { "WCSITES_UPGRADE_ERROR", "Erro durante o Upgrade: {0}" },
    { "WCSITES_NEW_VERSION_ERROR", "O upgrade para a versão {0} não é suportado " },
    { "WCSITES_SQL_ERROR", "Erro de SQL durante o upgrade: {0}" },
    { "WCSITES_SVR_ENTRY_DOESNOTEXISTS", "O registro da versão do esquema não contém a entrada para o componente: {0}" },
    { "WCSITES_INVALID_DESTINATION_INSTALL", "A instalação do alvo (12c) ainda deve ser vanilla: Amostras de tabelas inválidas {0}" },
    { "WCSITES_INCOMPLETE_DESTINATION_INSTALL", "A instalação do alvo (12c) está incompleta ou é inválida" },
    { "WCSITES_TEST_VALID_DESTINATION_INSTALL", "Testar se a instalação do 12c é válida" },
    { "WCSITES_VALID_DESTINATION_INSTALL", "A instalação do alvo (12c) é válida" },
    { "WCSITES_APPLYING_PATCH1_CHANGES", "Aplicando as alterações do Patch1" },
    { "WCSITES_UPGRADING_SITES", "Fazendo upgrade do Webcenter Sites" },
    { "WCSITES_UPGRADING_AVISPORTS", "Fazendo upgrade do site de amostra AVISports" },
    { "WCSITES_UPGRADING_SAMPLES", "Fazendo upgrade do site de Amostras" },
    { "WCSITES_UPGRADING_FSII", "Fazendo Upgrade do site FirstSiteII" },
    { "WCSITES_INVALID_DB_VERSION", "Versão inválida do banco de dados. Atualize o banco de dados" },
    { "WCSITES_MISSING_TABLES", "As tabelas necessárias para o upgrade não foram encontradas. Verifique as tabelas na versão de instalação atual" },
    { "WCSITES_TEST_SOURCE_TABLES", "Testar as tabelas necessárias da versão de instalação do 11G" },
    { "WCSITES_MISSING_SOURCE_TABLES", "As tabelas necessárias para o upgrade não foram encontradas. Verifique as tabelas na versão de instalação do 11G" },
    { "WCSITES_TEST_DESTINATION_TABLES", "Testar as tabelas necessárias da versão de instalação do 12c" },
    { "WCSITES_MISSING_DESTINATION_TABLES", "As tabelas necessárias para o upgrade não foram encontradas. Verifique as tabelas na versão de instalação do 12c" },
    { "WCSITES_MISSING_DBA_GRANTS", "As Concessões de tabelas do DBA não foram encontradas para o upgrade" },
    { "WCSITES_SCHEMA_READINESS_COMPLETE", "Os testes de prontidão do Esquema WCSITES foram concluídos" },
    { "WCSITES_SVR_TABLE_EXIST", "A tabela Registro de Serviços já existe no banco de dados fornecido" },
    { "WCSITES_VALID_VERSION", "A versão do esquema do banco de dados é válida" },
    { "WCSITES_NOT_UPGRADED", "O esquema WCSITES precisa de um Upgrade" },
    { "WCSITES_VALID_DB_TYPE", "O tipo de banco de dados é válido" },
    { "WCSITES_RUNNING_SCHEMA_READINESS", "Executando consultas de Verificação de prontidão do Esquema no banco de dados" },
    { "WCSITES_RUNNING_REQ_TABLE_CHECK", "Executando verificação obrigatória da Tabela" },
    { "WCSITES_RUNNING_DBA_GRANTS", "Executando verificação de Concessão do DBA" },
    { "WCSITES_NOT_VANILLA_INSTALL", "A Instalação do WebCenter Sites contém Exemplos. Verifique se sua instalação não contém Amostras de Sites." },
    { "WCSITES_NOT_CONFIG_UPGRADED", "A configuração WCSITES precisa de um Upgrade" },
    { "WCSITES_RUNNING_DB_VERSION_CHECK", "Executando a verificação da versão do BD" },
    { "WCSITES_RUNNING_DB_TYPE_CHECK", "Executando a verificação do tipo do BD" },
    { "WCSITES_RUNNING_SVR_TABLE_CHECK", "Executando a verificação da tabela de registro da versão do esquema" },
    { "WCSITES_RUNNING_COMPONENT_VERSION_CHECK", "Executando a verificação da versão do componente WCSITES" },
    { "WCSITES_RUNNING_COMPONENT_UPGRADE_CHECK", "Executando a verificação do Upgrade do componente WCSITES" },
    { "WCSITES_RUNNING_COMPLETE_INSTALL_CHECK", "Executando a verificação da validação da instalação do WCSITES" },
    { "WCSITES_RUNNING_DESTINATION_INSTALL_CHECK", "Executando a validação da instalação do destino do WCSITE" },
    { "WCSITES_UPGRADE_EXAMINE_FAILURE", "Falha na fase de exame do Upgrade do WebCenter Sites." },
    { "WCSITES_INVALID_JSON_FILE", "Arquivo JSON Inválido. O Arquivo JSON não contém ft.version." },
    { "WCSITES_CLUSTER_TABLE_LABEL", "Detalhes do Cluster de Origem do WebCenter Sites" },
    { "WCSITES_CLUSTER_TABLE_DESC", "Informe os detalhes do cluster da instância existente." },
    { "WCSITES_NODE_NAME_LABEL", "Nome do Nó" },
    { "WCSITES_NODE_NAME_DESC", "Nome do Nó" },
    { "WCSITES_NODE_NAME_HELP", "Nome do Nó" },
    { "WCSITES_NODE_NAME", "Nome do nó" },
    { "WCSITES_SITES_INSTALL_NAME_LABEL", "Instalação do Sites" },
    { "WCSITES_SITES_INSTALL_NAME_DESC", "Instalação do Sites" },
    { "WCSITES_SITES_INSTALL_NAME_HELP", "Instalação do Sites" },
    { "WCSITES_SITES_INSTALL_NAME", "Instalação do Sites" },
    { "WCSITES_SITES_WEBAPP_NAME_LABEL", "Diretório de implantação do Sites" },
    { "WCSITES_SITES_WEBAPP_NAME_DESC", "Diretório de implantação do Sites" },
    { "WCSITES_SITES_WEBAPP_NAME_HELP", "Diretório de implantação do Sites" },
    { "WCSITES_SITES_WEBAPP_NAME", "Diretório de implantação do Sites" },
    { "WCSITES_SOURCE_INSTALL_DETAILS_LABEL", "Detalhes da Origem do WebCenter Sites" },
    { "WCSITES_SOURCE_INSTALL_DETAILS_DESC", "Informe os locais dos diretórios existentes de instalação e de aplicativos Web do Sites." },
    { "WCSITES_UPGRADE_DETAILS_LABEL", "Versão da Origem do WebCenter Sites" },
    { "WCSITES_UPGRADE_DETAILS_DESC", "Selecione a versão da sua instalação existente do WebCenter Sites." },
    { "WCSITES_OLDER_VERSION_CHOICE", "Selecionar versão existente" },
    { "WCSITES_11_G_INSTALL_VERSION", "11.1.1.8.0" },
    { "WCSITES_12_C_INSTALL_VERSION", "12.2.1.0.0 ou Posterior" },
    { "WCSITES_SOURCE_INSTALL_DIR_NAME_LABEL", "Diretório de instalação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_INSTALL_DIR_NAME_DESC", "Diretório de instalação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_INSTALL_DIR_NAME_HELP", "Diretório de instalação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_CONFIG_DIR_NAME_LABEL", "Diretório de configuração do 12c" },
    { "WCSITES_CONFIG_DIR_NAME_DESC", "Diretório de configuração do 12c" },
    { "WCSITES_CONFIG_DIR_NAME_HELP", "Diretório de configuração do 12c" },
    { "WCSITES_JSON_FILE_LOC_LABEL", "Caminho do arquivo wcs_properties.json 12c (incluindo o nome do arquivo)" },
    { "WCSITES_JSON_FILE_LOC_DESC", "Caminho do arquivo wcs_properties.json 12c (incluindo o nome do arquivo)" },
    { "WCSITES_JSON_FILE_LOC_HELP", "Caminho do arquivo wcs_properties.json 12c (incluindo o nome do arquivo)" },
    { "WCSITES_INSTALLED_DETAILS_LABEL", "Locais do WebCenter Sites" },
    { "WCSITES_INSTALLED_DETAILS_DESC", "Informe os locais do diretório compartilhado e do diretório home do Sites existentes e o local dos arquivos de configuração do 12c." },
    { "WCSITES_SOURCE_SHARED_DIR_NAME_LABEL", "Diretório compartilhado de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_SHARED_DIR_NAME_DESC", "Diretório compartilhado de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_SHARED_DIR_NAME_HELP", "Diretório compartilhado de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_WEBAPP_DIR_NAME_LABEL", "Diretório de implantação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_WEBAPP_DIR_NAME_DESC", "Diretório de implantação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_WEBAPP_DIR_NAME_HELP", "Diretório de implantação de origem do Sites 11.1.1.8.0" },
    { "WCSITES_SOURCE_SCHEMA_LABEL", "Esquema da Origem do WebCenter Sites" },
    { "WCSITES_SOURCE_SCHEMA_DESC", "Esquema da Origem do WebCenter Sites" },
    { "WCSITES_TARGET_SCHEMA_LABEL", "Esquema do WebCenter Sites" },
    { "WCSITES_TARGET_SCHEMA_DESC", "Esquema do WebCenter Sites" },
    { "SQL_PREFIX_DETAILS_LABEL", "Prefixo de Esquema da Origem do WebCenter Sites" },
    { "SQL_PREFIX_DETAILS_DESC", "Informe o prefixo de Esquema Padrão do usuário do banco de dados para o ambiente de origem" },
    { "SQL_PREFIX_DETAILS_HELP", "Informe o prefixo de Esquema Padrão do usuário do banco de dados para o ambiente de origem" },
    { "SQL_PREFIX_INPUT", "Informe o prefixo de Esquema Padrão do usuário do banco de dados de Origem do WebCenter Sites" },
    { "SQL_PREFIX_HELP", "Informe o prefixo de Esquema Padrão do usuário do banco de dados de Origem do WebCenter Sites" },
    { "WCSITES_CONFIG_EXAMINE_START", "Iniciada a verificação do upgrade {0}" },
    { "WCSITES_INVALID_CONFIG_LOCATION", "Local de configuração inválido para {0}" },
    { "WCSITES_INVALID_SHARED_LOCATION", "Local compartilhado inválido para {0}" },
    { "WCSITES_INVALID_NIO_LOCATION", "Não é possível localizar o arquivo no local de configuração: {0}" },
    { "WCSITES_CONFIG_ALREADY_UPGRADED", "A Configuração do WebCenter Sites já foi submetida a Upgrade" },
    { "WCSITES_READY_FOR_UPGRADE", "A Configuração do WebCenter Sites está pronta para upgrade" },
    { "WCSITES_INVALID_CONFIG_VERSION", "A versão de Configuração do Webcenter Sites é Inválida" },
    { "WCSITES_CONFIG_UPGRADE_START", "Iniciado o Upgrade de {0}" },
    { "WCSITES_ADDED_JSON_KEY", "Chave JSON Adicionada/Submetida a Upgrade: {0}" },
    { "WCSITES_DELETED_JSON_KEY", "Chave JSON Excluída: {0}" },
    { "WCSITES_UPGRADE_JSON_NOT_FOUND", "O arquivo JSON necessário para o upgrade não existe" },
    { "WCSITES_SHARED_FILES_PROGRESS", "Copiando arquivos adicionados/atualizados em sites-shared" },
    { "WCSITES_UPGRADE_VERSION_PROGRESS", "Atualizando as propriedades ft.version e oracle.wcsites.upgrade.history." },
    { "WCSITES_WEBXML_SUMMARY", "Gerando resumo do arquivo web.xml." },
    { "WCSITES_PROPERTY_MIGRATION_MERGE", "Todos os arquivos ini e de propriedades foram mesclados com sucesso" },
    { "WCSITES_PROPERTY_MIGRATION_MERGE_FAIL", "Falha ao mesclar todos os arquivos ini e de propriedades" },
    { "WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES", "Propriedades não obrigatórias removidas com sucesso" },
    { "WCSITES_PROPERTY_MIGRATION_REMOVE_PROPERTIES_FAIL", "Falha ao remover as propriedades não obrigatórias" },
    { "WCSITES_PROPERTY_MIGRATION_STATUS", "Status de Migração da Propriedade: {0}" },
    { "WCSITES_PROPERTY_MIGRATION_SUCCESS", "A Migração da Propriedade foi concluída com sucesso" },
    { "WCSITES_PROPERTY_MIGRATION_FAILED", "Falha na Migração da Propriedade" },
    { "WCSITES_NODE_PROPERTY_MIGRATION_SUCCESS", "A Migração da Propriedade {0} foi concluída com sucesso" },
    { "WCSITES_NODE_PROPERTY_MIGRATION_FAILED", "Falha na Migração da Propriedade {0}" },
    { "WCSITES_XML_MIGRATION_PROGRESS", "Migração de XML em andamento" },
    { "WCSITES_XML_MIGRATION_FILENAME", "Arquivo de migração {0}" },
    { "WCSITES_XML_MIGRATION_FAILED", "Falha na Migração do XML" },
    { "WCSITES_XML_MIGRATION_SUCCESS", "A Migração do XML foi concluída com sucesso" },
    { "WCSITES_SHARED_MIGRATION_FAILED", "Falha na Migração do Diretório Compartilhado" },
    { "WCSITES_SHARED_MIGRATION_SUCCESS", "A Migração do Diretório Compartilhado foi concluída com sucesso" },
    { "WCSITES_SITES_INSTALL_MIGRATION_SUCCESS", "A Migração do Diretório de Instalação do Sites foi concluída com sucesso" },
    { "WCSITES_SITES_INSTALL_MIGRATION_FAILED", "Falha na Migração do Diretório de Instalação do Sites" },
    { "WCSITES_NODE_SITES_INSTALL_MIGRATION_SUCCESS", "A Migração do Diretório de Instalação do Sites {0} foi concluída com sucesso" },
    { "WCSITES_NODE_SITES_INSTALL_MIGRATION_FAILED", "Falha na Migração do Diretório INSTALL do Sites {0}" },
    { "WCSITES_MIGRATION_SUCESS", "Propriedades migradas com sucesso, sites-shared e sites-home" },
    { "WCSITES_NODE_MIGRATION_SUCESS", "Propriedades {0} migradas com sucesso, sites-shared e sites-home" },
    { "PROPERTY_MIGRATION_PROGRESS", "Migração de Propriedade em andamento" },
    { "PROPERTY_MIGRATION_FILTER_1_PROGRESS", "Excluindo propriedades que se tornaram obsoletas" },
    { "PROPERTY_MIGRATION_FILTER_2_PROGRESS", "Excluindo propriedades cujos valores são obsoletos" },
    { "PROPERTY_MIGRATION_IMPORT_PROGRESS", "Chamando o utilitário de importação para migrar propriedades" },
    { "NODE_PROPERTY_MIGRATION_PROGRESS", "Migração da Propriedade {0} em andamento" },
    { "SHARED_DIR_MIGRATION_PROGRESS", "Migração do Diretório Compartilhado em andamento" },
    { "SHARED_DIR_MIGRATION_FOLDER_NAME", "Migrando a pasta {0} no diretório compartilhado" },
    { "SITES_INSTALL_DIR_MIGRATION_PROGRESS", "A migração do diretório de instalação do Sites está em andamento" },
    { "SITES_INSTALL_DIR_MIGRATION_FOLDER", "Migrando a pasta {0} no diretório de instalação" },
    { "NODE_SITES_INSTALL_DIR_MIGRATION_PROGRESS", "A Migração do Diretório de Instalação do Sites {0} está em andamento" },
    { "NODE_MIGRATION_PROGRESS", "Migração de {0} em andamento" },
    { "INVALID_DIR", "O diretório {0} não existe ou não é um diretório. Especifique um diretório válido." },
    { "INVALID_FILE", "O arquivo {0} não existe ou não é um arquivo. Especifique um arquivo válido." },
    { "INVALID_INSTALL", "O diretório {0} corresponde a uma instalação {1} inválida. Especifique um diretório de instalação válido." },
    { "INVALID SHARED", "O diretório {0} corresponde a um sites-shared inválido {1}. Especifique um diretório sites-shared válido." },
    { "INVALID_WEBAPPS", "{0} é um diretório de implantação inválido. Especifique um diretório de implantação válido." },
    { "INVALID_SITES_CONFIG", "{0} é um diretório de configuração de sites inválido. Especifique um diretório de configuração de sites válido." },
    { "INVALID_SITES_SHARED", "{0} é um diretório sites-shared inválido. Especifique um diretório sites-shared válido." },
    { "EMPTY_INPUT", "Digite {0} para continuar." },
    { "LEFT_NAV_JSP_SUCESS", "O texto SitePlan foi substituído com sucesso por SiteNavigation em UI/Layout/LeftNavigationConfig.jsp para todos os sites disponíveis na pasta CustomElements." },
    { "INVALID_ENTRY", "Falha ao copiar o arquivo para a entrada {0} no arquivo {1}." },
    { "WCSITES_SHARED_UPDATE_FAILED", "Falha na atualização do conteúdo do diretório Compartilhado. Verifique o log para saber os erros." },
    { "WCSITES_SHARED_DELETE_FAILED", "Falha na exclusão do conteúdo do diretório Compartilhado. Verifique o log para saber os erros." },
    { "WCSITES_PATH_NOT_FOUND", "Falha na tentativa de exclusão, pois o caminho não existe para a entrada {0}" },
    { "WCSITES_UPGRADE_VERSION_SUCCESS", "Upgrade do número da versão no arquivo wcs_properties.json para {0} feito com sucesso." },
    { "WCSITES_UPGRADE_VERSION_FAILED", "Erro ao fazer upgrade do número da versão no arquivo wcs_properties.json para {0}." },
    { "WCSITES_WEB_XML_SUMMARY_SUCCESS", "O relatório resumido de diferenças entre o web.xml de origem e destino foi criado com sucesso" },
    { "WCSITES_WEB_XML_SUMMARY_FAILED", "Exceção gerada ao criar o relatório resumido de diferenças entre o web.xml de origem e destino. Exceção: {0}" },
    { "WCSITES_SCHEMA_SUMMARY_TABLES_ADDED", "Tabelas Adicionadas: {0}" },
    { "WCSITES_SCHEMA_SUMMARY_TABLES_MODIFIED", "Tabelas Modificadas: {0}" },
    { "WCSITES_CONFIG_CONFIGFILES_START", "--- START : configChanges() sourceConfig : {0}, targetConfigPath : {1} e configChangesListFile : {2}" },
    { "WCSITES_CONFIG_CONFIGFILES_END", "--- END : configChanges() sourceConfig : {0}, targetConfigPath : {1} e configChangesListFile : {2}" },
    { "WCSITES_CONFIG_TOKENCHANGES_START", "--- START : tokenChanges() configPath : {0} e tokenChangesListFile : {1}" },
    { "WCSITES_CONFIG_TOKENCHANGES_END", "--- END : tokenChanges() configPath : {0} e tokenChangesListFile : {1}" } };

  /**
   * Returns the static contents array itself, so every call on every instance yields the identical
   * array object and rows. The table is built once when the class is initialized, and this call
   * does no work beyond handing back that reference.
   */
  public Object[][] getContents() {
    return contents;
  }
}
