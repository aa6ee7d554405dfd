/*
 * Holds three T-SQL batch templates for SQL Server that copy rows from a source database table
 * into a destination table. Each template declares variables from placeholder tokens such as
 * <<SDB>>, <<SSCHEMA>>, <<STABLE>>, <<DDB>>, <<DSCHEMA>> and <<DTABLE>>. These tokens must be
 * replaced with real names before the text is sent to the server, because the constants only hold
 * text and do no substitution. The templates cover three cases: keyed copies checked for
 * conflicts, keyed copies with an explicit insert column list, and copies of tables without a
 * primary key.
 */
package com.oracle.sites.upgrade.plugin;

/**
 * This class contains string constants which represents the scripts to execute
 */
public class SitesPluginScripts {

	/**
	 * Copies source rows whose <<PK>> value is missing from the destination, then checks for key
	 * clashes. The check builds a column list over the destination table's columns, skipping ntext
	 * and image. Text columns are forced to the source database collation, ntext is converted to
	 * nvarchar(max), and image goes through varbinary(max) to nvarchar(max). It then counts source
	 * rows whose key appears in (destination EXCEPT source), which are keys whose row data differ.
	 * A null count or a count above zero raises a severity 15 error. The CATCH block prefixes
	 * every error with the destination table name. <<PK>> must name one column and is held in
	 * VARCHAR(max), so its COLLATE clause fits; every other placeholder value is held in VARCHAR(50).
	 */
	public static final String SQL_SERVER_DATA_MIGRATION_SCRIPT = "SET NOCOUNT ON\n" + 
			"DECLARE\n" + 
			"        @colName VARCHAR(max)='<<PK>>',\n" + 
			"        @primaryKeyCount VARCHAR(50),\n" + 
			"        @count varchar(50),\n" + 
			"        @destinationDbName VARCHAR(50)='<<DDB>>',\n" + 
			"        @destinationSchemaName VARCHAR(50)='<<DSCHEMA>>',\n" + 
			"        @destinationTableName VARCHAR(50)='<<DTABLE>>',\n" + 
			"        @sourceDbName VARCHAR(50)='<<SDB>>',\n" + 
			"        @sourceSchemaName VARCHAR(50)='<<SSCHEMA>>',\n" + 
			"        @sourceTableName VARCHAR(50)='<<STABLE>>',\n" + 
			"        @primaryKey varchar(50)='PRIMARY KEY',\n" + 
			"        @sourceCollation varchar(100);\n" + 
			"        \n" + 
			"BEGIN TRY\n" + 
			"\tSELECT @sourceCollation=CONVERT (varchar(100), DATABASEPROPERTYEX(''+@sourceDbName+'','collation'));\n" + 
			"\t--print @sourceCollation\n" + 
			"\tBEGIN\n" + 
			"\t\tBEGIN\n" + 
			"\t\t\tDeclare \n" + 
			"\t\t\t\t@collationForPK int;\n" + 
			"\t\t\tSELECT @collationForPK=COUNT(*) \n" + 
			"\t\t\tFROM INFORMATION_SCHEMA.COLUMNS\n" + 
			"\t\t\tWHERE TABLE_NAME = @destinationTableName\n" + 
			"\t\t\tAND TABLE_SCHEMA=@destinationSchemaName \n" + 
			"\t\t\tand  COLLATION_NAME is not null\n" + 
			"\t\t\tand COLumn_NAME=@colName;\n" + 
			"\t\t\t--print @collationForPK\n" + 
			"\t\t\tif(@collationForPK =1)\n" + 
			"\t\t\t\tset @colName=@colName+' COLLATE '+@sourceCollation+' '\n" + 
			"\t\t\tBEGIN\n" + 
			"\t\t\t\t--print 'Primary Key- Copying the data based on primary Key'\n" + 
			"\t\t\tDECLARE \n" + 
			"\t\t\t\t@copyQuery varchar(max)=' INSERT into ['+@destinationDbName+'].['+@destinationSchemaName+'].'+@destinationTableName+' \n" + 
			"\t\t\t\t\tSELECT  * FROM ['+@sourceDbName+'].['+@sourceSchemaName+'].'+@sourceTableName+'\n" + 
			"\t\t\t\t\tWHERE  '+@colName+'  NOT IN (SELECT '+@colName+' \n" + 
			"\t\t\t\t\tFROM ['+@destinationDbName+'].['+@destinationSchemaName+'].'+@destinationTableName+')'\n" + 
			"\t\t\t\t\t\n" + 
			"\t\t\t\t--print @copyQuery\n" + 
			"\t\t\texec (@copyQuery)\n" + 
			"\t\t\t--print 'Primary Key- Checking if the records of the primary key differ '\n" + 
			"\t\t\tDECLARE  \n" + 
			"\t\t\t\t\t@columnsQuery varchar(max)='';\n" + 
			"\t\t\t \n" + 
			"\t\t\tSELECT @columnsQuery=@columnsQuery + cast(COLUMN_NAME as varchar(128)) +'  COLLATE '+@sourceCollation+' as '+COLUMN_NAME+','\n" + 
			"\t\t\tFROM INFORMATION_SCHEMA.COLUMNS\n" + 
			"\t\t\tWHERE TABLE_NAME = @destinationTableName AND TABLE_SCHEMA=@destinationSchemaName AND  COLLATION_NAME is not null AND DATA_TYPE not in ('ntext','image')\n" + 
			"\t\t\t\n" + 
			"\t\t\tSELECT @columnsQuery=@columnsQuery + cast(COLUMN_NAME as varchar(128))+','\n" + 
			"\t\t\tFROM INFORMATION_SCHEMA.COLUMNS\n" + 
			"\t\t\tWHERE TABLE_NAME = @destinationTableName AND TABLE_SCHEMA=@destinationSchemaName and  COLLATION_NAME is null AND DATA_TYPE not in ('ntext','image')\n" + 
			"\t\t\t\n" + 
			"\t\t\t\n" + 
			"\t\t\tSELECT @columnsQuery=@columnsQuery +'convert(nvarchar(max),'+ cast(COLUMN_NAME as varchar(128)) +') COLLATE '+@sourceCollation+' as '+COLUMN_NAME+','\n" + 
			"\t\t\tFROM INFORMATION_SCHEMA.COLUMNS\n" + 
			"\t\t\tWHERE TABLE_NAME = @destinationTableName AND TABLE_SCHEMA=@destinationSchemaName AND  COLLATION_NAME is not  null\n" + 
			"\t\t\tAND DATA_TYPE='ntext'\n" + 
			"\t\t\t\n" + 
			"\t\t\tSELECT @columnsQuery=@columnsQuery +'CONVERT(nvarchar(max), CONVERT(VARBINARY(MAX),'+ cast(COLUMN_NAME as varchar(128)) +')) as '+COLUMN_NAME+','\n" + 
			"\t\t\tFROM INFORMATION_SCHEMA.COLUMNS\n" + 
			"\t\t\tWHERE TABLE_NAME = @destinationTableName AND TABLE_SCHEMA=@destinationSchemaName AND  COLLATION_NAME is null\n" + 
			"\t\t\tAND DATA_TYPE='image'\n" + 
			"\t\t\t\n" + 
			"\t\t\tset @columnsQuery =LEFT(@columnsQuery,LEN(@columnsQuery) - 1)\n" + 
			"\t\t\t\n" + 
			"\t\t\tDECLARE  \n" + 
			"\t\t\t\t@out_var varchar(max),\n" + 
			"\t\t\t\t@string nvarchar(max)='select @out_var=COUNT(*) from ['+@sourceDbName+'].['+@sourceSchemaName+'].'+@sourceTableName+'  where '+@colName+' in (\n" + 
			"\t\t\t\t\t\t\t\tselect '+@colName+' from (\n" + 
			"\t\t\t\t\t\t\t\tselect '+@columnsQuery+' from ['+@destinationDbName+'].['+@destinationSchemaName+'].'+@destinationTableName+' \n" + 
			"\t\t\t\t\t\t\t\texcept \n" + 
			"\t\t\t\t\t\t\t\tselect '+@columnsQuery+' from ['+@sourceDbName+'].['+@sourceSchemaName+'].'+@sourceTableName+') as id\n" + 
			"\t\t\t\t\t\t\t\t) ';\n" + 
			"\t\t\t--print @string\n" + 
			"\t\t\tEXECUTE sp_executesql \n" + 
			"\t\t\t\t@string, \n" + 
			"\t\t\t\tN'@out_var int OUTPUT', \n" + 
			"\t\t\t\t@out_var = @out_var output;\n" + 
			"\t\t\t--print @out_var\n" + 
			"\t\t\tIF(@out_var is null)\n" + 
			"\t\t\t\tRAISERROR ('CANNOT COMPARE THE RECORDS', -- Message text.\n" + 
			"\t\t\t\t\t\t15, -- Severity.\n" + 
			"\t\t\t\t\t\t1 -- State.\n" + 
			"\t\t\t\t\t\t);\n" + 
			"\t\t\tELSE IF(@out_var > 0)\n" + 
			"\t\t\t\tRAISERROR ('Columns with same primary key but with different data does exist.', -- Message text.\n" + 
			"\t\t\t\t\t\t15, -- Severity.\n" + 
			"\t\t\t\t\t\t1 -- State.\n" + 
			"\t\t\t\t\t\t);\n" + 
			"\t\t\t--ELSE\n" + 
			"\t\t\t\t--print 'Primary Key- The records of the primary key doesnt differ'\n" + 
			"\t\t\tEND\n" + 
			"\t\tEND\n" + 
			"\tEND\n" + 
			"END TRY\n" + 
			"BEGIN CATCH\n" + 
			"\tDECLARE @ErrorMessage NVARCHAR(4000);\n" + 
			"\tSELECT  @ErrorMessage = ERROR_MESSAGE();\n" + 
			"\tset @ErrorMessage='TABLE NAME-'+@destinationTableName+':: '+@ErrorMessage\n" + 
			"\tRAISERROR (@ErrorMessage, -- Message text.\n" + 
			"\t\t\t\t\t\t\t15, -- Severity.\n" + 
			"\t\t\t\t\t\t\t1 -- State.\n" + 
			"\t\t\t\t\t\t\t);\n" + 
			"end CATCH\n"; 
	
	public static final String SQL_SERVER_COPY_TABLE_WITH_DIFFERENT_COLUMNS = "DECLARE\n" + 
			"        @destinationDbName VARCHAR(50)='<<DDB>>',\n" + 
			"        @destinationSchemaName VARCHAR(50)='<<DSCHEMA>>',\n" + 
			"        @destinationTableName VARCHAR(50)='<<DTABLE>>',\n" + 
			"        @sourceDbName VARCHAR(50)='<<SDB>>',\n" + 
			"        @sourceSchemaName VARCHAR(50)='<<SSCHEMA>>',\n" + 
			"        @sourceTableName VARCHAR(50)='<<STABLE>>',\n" + 
			"        @columns varchar(max)=<<COLUMNS>>,\n" + 
			"        @sourceCollation varchar(100);       \n" + 
			"BEGIN\n" + 
			"\tSELECT @sourceCollation=CONVERT (varchar(100), DATABASEPROPERTYEX(''+@sourceDbName+'','collation'));\n" + 
			"\tDECLARE\n" + 
			"\t\t@whereClause varchar(max)='',\n" + 
			"\t\t@query1 nvarchar(max)=' SELECT @whereClause=@whereClause+ ''source.''+Col.column_name +'' COLLATE '+@sourceCollation+ ' = dest.''+Col.column_name +'' COLLATE '+@sourceCollation+' AND '' \n" + 
			"\t\t FROM ['+@sourceDbName+'].INFORMATION_SCHEMA.TABLE_CONSTRAINTS Tab,\n" + 
			"\t\t ['+@sourceDbName+'].INFORMATION_SCHEMA.CONSTRAINT_COLUMN_USAGE Col,\n" + 
			"\t\t ['+@sourceDbName+'].INFORMATION_SCHEMA.COLUMNS InCol\n" + 
			"\t\tWHERE Col.Constraint_Name = Tab.Constraint_Name\n" + 
			"\t\tAND Tab.TABLE_NAME=InCol.TABLE_NAME\n" + 
			"\t\tAND Tab.TABLE_SCHEMA=InCol.TABLE_SCHEMA\n" + 
			"\t\tAND Col.COLUMN_NAME=InCol.COLUMN_NAME\n" + 
			"\t\tAND Col.Table_Name = Tab.Table_Name\n" + 
			"\t\tAND Tab.CONSTRAINT_TYPE = ''PRIMARY KEY''\n" + 
			"\t\tAND Tab.TABLE_SCHEMA = '''+@sourceSchemaName+'''\n" + 
			"\t\tAND Col.Table_Name = '''+@sourceTableName+'''\n" + 
			"\t\tAND InCol.COLLATION_NAME is not null'\n" + 
			"\n" + 
			"\t\tEXECUTE sp_executesql\n" + 
			"\t\t\t\t@query1, \n" + 
			"\t\t\t\tN'@whereClause varchar(max) OUTPUT',\n" + 
			"\t\t\t\t@whereClause = @whereClause output;\n" + 
			"\t\tDECLARE\n" + 
			"\t\t@query2 nvarchar(max)=' SELECT @whereClause=@whereClause+ ''source.''+Col.column_name +''  = dest.''+Col.column_name +'' AND '' \n" + 
			"\t\t FROM ['+@sourceDbName+'].INFORMATION_SCHEMA.TABLE_CONSTRAINTS Tab,\n" + 
			"\t\t ['+@sourceDbName+'].INFORMATION_SCHEMA.CONSTRAINT_COLUMN_USAGE Col,\n" + 
			"\t\t ['+@sourceDbName+'].INFORMATION_SCHEMA.COLUMNS InCol\n" + 
			"\t\tWHERE Col.Constraint_Name = Tab.Constraint_Name\n" + 
			"\t\tAND Tab.TABLE_NAME=InCol.TABLE_NAME\n" + 
			"\t\tAND Tab.TABLE_SCHEMA=InCol.TABLE_SCHEMA\n" + 
			"\t\tAND Col.COLUMN_NAME=InCol.COLUMN_NAME\n" + 
			"\t\tAND Col.Table_Name = Tab.Table_Name\n" + 
			"\t\tAND Tab.CONSTRAINT_TYPE = ''PRIMARY KEY''\n" + 
			"\t\tAND Tab.TABLE_SCHEMA = '''+@sourceSchemaName+'''\n" + 
			"\t\tAND Col.Table_Name = '''+@sourceTableName+'''\n" + 
			"\t\tAND InCol.COLLATION_NAME is  null'\n" + 
			"\t\t--print @query2\t\n" + 
			"\t\tEXECUTE sp_executesql\n" + 
			"\t\t\t\t@query2, \n" + 
			"\t\t\t\tN'@whereClause varchar(max) OUTPUT',\n" + 
			"\t\t\t\t@whereClause = @whereClause output;\n" + 
			"\t\t--print @whereClause\n" + 
			"\t\tSET @whereClause=LEFT(@whereClause,LEN(@whereClause) - 4)\n" + 
			"\t\t--print @whereClause\n" + 
			"\t\tSELECT @sourceCollation=CONVERT (varchar(100), DATABASEPROPERTYEX(''+@sourceDbName+'','collation'));\n" + 
			"\t\t--print @sourceCollation\n" + 
			"\t\tDECLARE \n" + 
			"\t\t\t@queryString varchar(max)='INSERT INTO ['+@destinationDbName+'].['+@destinationSchemaName+'].['+@destinationTableName+'] ' +@columns +' SELECT * FROM ['+@sourceDbName+'].['+@sourceSchemaName+'].['+@sourceTableName+']'+' source WHERE NOT EXISTS (SELECT * FROM  ['+@destinationDbName+'].['+@destinationSchemaName+'].['+@destinationTableName+'] dest WHERE ' + @whereClause+')';\t\n" + 
			"\t\tBEGIN\n" + 
			"\t\t--print @queryString\n" + 
			"\t\tSET @queryString= replace(@queryString,'@sourceCollation',@sourceCollation )\n" + 
			"\t\t--print @queryString\n" + 
			"\t\texec(@queryString)\n" + 
			"\t\tEND\n" + 
			"END\n"; 
	
	/**
	 * Copies a whole table that has no primary key. The first EXEC runs SELECT INTO with WHERE
	 * 1=0, which creates the destination table with the source's column structure but no rows.
	 * SELECT INTO fails if the destination table already exists, so that table must be absent. The
	 * second EXEC inserts every source row with no filter or duplicate check, which makes the copy
	 * all-or-nothing per run rather than incremental like the keyed templates. SET NOCOUNT ON
	 * keeps row-count messages out of the results.
	 */
	public static final String SQL_SERVER_COPY_TABLE_WITHOUT_PRIMARYKEY = "SET NOCOUNT ON\n" + 
			"DECLARE\n" + 
			"\t@constraintString varchar(max)='',\n" + 
			"        @destinationDbName VARCHAR(50)='<<DDB>>',\n" + 
			"        @destinationSchemaName VARCHAR(50)='<<DSCHEMA>>',\n" + 
			"        @destinationTableName VARCHAR(50)='<<DTABLE>>',\n" + 
			"        @sourceDbName VARCHAR(50)='<<SDB>>',\n" + 
			"        @sourceSchemaName VARCHAR(50)='<<SSCHEMA>>',\n" + 
			"        @sourceTableName VARCHAR(50)='<<STABLE>>';\n" + 
			"\n" + 
			"EXEC('SELECT * INTO ['+@destinationDbName+'].['+@destinationSchemaName+'].['+@destinationTableName+'] \n" + 
			"\t\tFROM ['+@sourceDbName+'].['+@sourceSchemaName+'].['+@sourceTableName+'] WHERE 1=0')\n" + 
			"EXEC('insert INTO ['+@destinationDbName+'].['+@destinationSchemaName+'].['+@destinationTableName+'] \n" + 
			"\t select * FROM ['+@sourceDbName+'].['+@sourceSchemaName+'].['+@sourceTableName+']')\n"; 
	
}
