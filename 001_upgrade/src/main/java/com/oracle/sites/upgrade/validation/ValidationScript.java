/*
 * Runs one of two checks, chosen from standard input. Option 1 calls getConnection, which gathers
 * login details, sets the shared schema, setCaps and dbValidationFile fields and opens a JDBC
 * connection. main then walks every table of that schema, resolves each column starting with url
 * against the table's defdir from SystemInfo, and writes file paths that don't exist to a text
 * summary. Option 2 hands an existing web.xml and a bundled classpath copy to
 * WEBXMLDiffUtil.compare, which writes the difference summary.
 */
package com.oracle.sites.upgrade.validation;

import com.oracle.sites.upgrade.util.WEBXMLDiffUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class provides a summary of URL columns of a WebCenter Database in comparison 
 * with the file path as a text file. <br><br>
 * A typical troubleshooting scenario is as follows:<br>
 * An inconsistent state between file system and database may occur if a URL stored
 *  in the database references a not existing file
 */
public class ValidationScript {

	/**
	 * Schema pattern for the metadata lookups. getConnection replaces the empty default with the
	 * entered username, upper-cased on Oracle and DB2, so it must run before getTableSet and
	 * getColumnList.
	 */
	private static String schema = "";
	/**
	 * True for Oracle and DB2, where the SystemInfo column names in the defdir query are
	 * upper-cased; false for SQL Server, where they stay lower case.
	 */
	private static boolean setCaps=false;
	/**
	 * Bare file name until getConnection prefixes it with the chosen summary folder; each call
	 * adds the prefix again, so getConnection is meant to run once per run.
	 */
	private static String dbValidationFile = "Validation.txt";
	private static String webDifferenceFile = "webXMLSummary.txt";
	/**
	 * Cache from table name to its defdir. It holds only non-empty values, so a table with no
	 * SystemInfo entry is queried again for each of its url columns.
	 */
	private static final Map<String, String> defDirMappings = new HashMap<String, String>();

	public static void main(String[] arg) {

		try {
			// Determine validation type
			Scanner scan = new Scanner(System.in);
			System.out.println("What would you like to run validation for :");
			System.out.println("1. Summary of validation of database and config location - Checks for any inconsistency between database and shared file system");
			System.out.println("2. Summary of changes done on 11.1.1.8.0 web.xml - Applies only in case of upgrade from 11.1.1.8.0 to 12.2.1.1.0"); 
			
			// Reads one whole line and parses it as the menu choice; any number other than 1 or 2
			// reaches the default message.
			int validationType = Integer.parseInt(scan.nextLine());
			switch (validationType) {
			case 1:
				Connection conn = getConnection();
				DatabaseMetaData metaData = conn.getMetaData();
				// Deletion happens after getConnection, so it targets the folder-prefixed summary
				// path and the append-mode writer below starts from an empty file.
				deleteFiles(dbValidationFile);
				Map<String, List<String>> invalidFilesMap = new HashMap<String, List<String>>();

				Set<String> allTables = getTableSet(metaData, schema);
				for (String tableName : allTables) {
					Collection<String> columns = getColumnList(tableName, metaData, schema);
					for (String column : columns) {
						// Case-insensitive prefix match, so a column such as URLBODY or urltext is
						// checked and every other column is ignored.
						if (column.toLowerCase().startsWith("url")) {
							System.out.println("Table Name " + tableName + " contains column " + column);
							
							// Look up the defdir value of the table in SystemInfo
							String defdir="";
							if (defDirMappings.containsKey(tableName)) {
								defdir = defDirMappings.get(tableName);
							} else {
								String defdirVar = "defdir";
								String tblname = "tblname";
								if(setCaps) {
									defdirVar = defdirVar.toUpperCase();
						            tblname = tblname.toUpperCase();
								}
								
								// Matches the table name case-insensitively by upper-casing both
								// sides. If several rows match, the loop below keeps the last
								// defdir read.
								PreparedStatement ps1 = conn.prepareStatement("select " + defdirVar + " from SystemInfo where UPPER("+tblname+") = ?");
								ps1.setString(1, tableName.toUpperCase());
								ResultSet rs1 = ps1.executeQuery();
								while(rs1.next()) {
									defdir = rs1.getString(1);
								}
								
								rs1.close();
								ps1.close();
								// A null defdir counts as none, like a table with no SystemInfo row.
								if (defdir == null) {
									defdir = "";
								}
								
								// Only a found, non-empty defdir is cached. Otherwise defdir keeps
								// whatever the query left and is still used as the path prefix.
								if(defdir != null && !defdir.isEmpty()) {
									defDirMappings.put(tableName, defdir);
								}
							}
							
							// Reads every row of one url column. Null values are skipped, and each
							// remaining value is joined to the table's defdir.
							PreparedStatement ps = conn.prepareStatement("select " + column + " from " + tableName);
							ResultSet rs = ps.executeQuery();

							while (rs.next()) {

								String urlValue = rs.getString(1);
								if (urlValue != null) {
									
									String fileLocation = "";
									// Both parts switch to forward slashes and are concatenated
									// with no separator added; for example, defdir C:\shared\ and
									// value a\b.txt give C:/shared/a/b.txt.
									fileLocation = filterPath(defdir) + filterPath(urlValue);
									File location = new File(fileLocation);

									// A path that does not exist is recorded under its table, and
									// the table's list is created on its first miss, so the report
									// groups missing files per table.
									if (!location.exists()) {
										if (invalidFilesMap.containsKey(tableName)) {
											List<String> invalidLocations = invalidFilesMap.get(tableName);
											invalidLocations.add(fileLocation);
											invalidFilesMap.put(tableName, invalidLocations);
										} else {
											List<String> invalidLocations = new ArrayList<String>();
											invalidLocations.add(fileLocation);
											invalidFilesMap.put(tableName, invalidLocations);
										}
									}
								}
							}
							rs.close();
							ps.close();
						}
					}
				}

				StringBuilder content = new StringBuilder();
				FileWriter fileWriter = new FileWriter(dbValidationFile, true);
				BufferedWriter bufferWriter = new BufferedWriter(fileWriter);

				if (invalidFilesMap.size() > 0) {
					content.append(
							"Inconsistencies detected. \n The following entries in the WebCenter Sites database did not find a matching file path: \n");
				} else {
					content.append("No inconsistencies detected.\n");
				}

				for (Map.Entry<String, List<String>> entry : invalidFilesMap.entrySet()) {
					content.append("\nTable name '" + entry.getKey() + "' - Following files does not exist \n");
					List<String> invalidFileLocation = entry.getValue();
					for (String file : invalidFileLocation) {
						content.append(file + "\n");
					}
				}
				
				bufferWriter.append(content.toString());
				bufferWriter.close();
				fileWriter.close();
				conn.close();

				System.out.println(
						"Sucessfully completed Validation. Please check the Summary generated in the location: " + dbValidationFile);
				break;
			case 2:
				System.out.println("Enter location of 11.1.1.8.0 sites/cs webApp :");
				String webApp = scan.nextLine();
				System.out.println("webApp : "+webApp);
				File webAppFile = new File(webApp);
				if (webAppFile.exists()) {
					File webInf = new File(webApp+File.separator+"WEB-INF");
					if (webInf.exists()) {
						String oldXml = webApp+File.separator+"WEB-INF"+File.separator+"web.xml";
						
						InputStream inputStream = ValidationScript.class.getResourceAsStream("/xml/web.xml");				
						File oldXmlFile = new File(oldXml);

						// The comparison runs only when both the web.xml under WEB-INF and the
						// classpath resource /xml/web.xml are found. compare receives the old
						// file's path, the resource stream and the output name.
						if (oldXmlFile.exists() && inputStream!=null) {
							try {
								WEBXMLDiffUtil xmlDiffUtil = new WEBXMLDiffUtil();
								// Any earlier summary is removed first. This name is passed as
								// given, unlike dbValidationFile, which gets the chosen folder
								// prefixed.
								deleteFiles(webDifferenceFile);
								xmlDiffUtil.compare(oldXml, inputStream, webDifferenceFile);
								System.out.println("Successfully created summary file with name "+webDifferenceFile);
								
							} catch (Exception e) {
								System.out.println("Caught exception while creating summary report of differences of old and new web.xml : " + e.getMessage());
							}
						}
						if (inputStream != null) {
							inputStream.close();
						}
					} else {
						System.out.println("Please enter valid location of 11.1.1.8.0 sites/cs webApp");
					}
				} else {
					System.out.println("Please enter valid location of 11.1.1.8.0 sites/cs webApp");
				}
				break;
				
			default:
				System.out.println("Please enter valid input and try again!!");
				break;
				
			}
		} catch (ClassNotFoundException cnfe) {
			System.out.println("Class Not Found Exception :: " + cnfe.getMessage());
		} catch (SQLException sqe) {
			System.out.println("SQLException :: " + sqe.getMessage());
		} catch (IOException ioe) {
			System.out.println("IOException :: " + ioe.getMessage());
		}

	}

	/**
	 * Return database connection.
	 * 
	 * @return Connection
	 * 
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static Connection getConnection() throws ClassNotFoundException, SQLException, FileNotFoundException, IOException {

		Connection conn = null;
		
		// Prompts in a fixed order: database type, username, password, host and port. Then comes
		// an Oracle SID or service name, or a database name for the other types, and finally the
		// summary folder.
		Scanner scan = new Scanner(System.in);
		System.out.print("Enter database Type : \n");
		System.out.println("1. Oracle");
		System.out.println("2. MSSQL");
		System.out.println("3. DB2");
		int dbType = Integer.parseInt(scan.nextLine());
		
		System.out.print("Enter username (12c Sites RCU User (Ex :- DEV_WCSITES): ");
        String username = scan.nextLine();
 
        // System.console() returns null when there is no interactive console, so this prompt needs
        // a terminal; the typed password is not echoed.
        char[] pwd = System.console().readPassword("Enter password : ");
        String password = new String(pwd);
 
        System.out.print("Enter DB hostname : ");
        String hostname = scan.nextLine();
        
        System.out.print("Enter DB portnumber : ");
        String portnumber = scan.nextLine();
        
        String sid = null;
        String serviceName = null;
        String dbname = null;
        if(dbType == 1) {
        	System.out.println("Choose connection type for Oracle DB:");
        	System.out.println("1. SID");
        	System.out.println("2. Service Name");

        	int connType = Integer.parseInt(scan.nextLine());

        	if (connType == 1) {
				System.out.print("Enter Oracle SID : ");
				sid = scan.nextLine();
			} else if (connType == 2) {
				System.out.print("Enter Oracle Service Name : ");
				serviceName = scan.nextLine();
			} else {
				System.out.println("Invalid connection type.");
				System.exit(0);
			}

        } else {
        	System.out.print("Enter database name : ");
            dbname = scan.nextLine();
        }
        // The username doubles as the schema pattern for the metadata calls in main.
        schema = username;
        System.out.print("Enter the location where the summary file to be generated : ");
        String summaryPath = scan.nextLine();
        // An empty folder answer waits for one keystroke and exits. A folder that doesn't exist is
        // created along with its parents.
        if(summaryPath.length()==0) {
        	System.out.println("Please enter a valid Location for the Summary file. Enter any key to exit.");
			System.in.read();
			System.exit(0);
        }

        File folderStructure = new File(summaryPath);
		if (!folderStructure.exists())
		    folderStructure.mkdirs();
		
		dbValidationFile= folderStructure+File.separator+dbValidationFile;
	
        switch(dbType) {
        case 1:
            String url = null;
            // A service name selects the //host:port/service form; otherwise the SID form is used,
            // so host h, port p and SID s give jdbc:oracle:thin:@h:p:s.
            if(serviceName!=null) {
                url = "jdbc:oracle:thin:@//" + hostname + ":" + portnumber + "/" + serviceName;
            } else {
                  url = "jdbc:oracle:thin:@" + hostname + ":" + portnumber + ":" + sid;
            }
            System.out.println("Connection string is : " + url);
            // Loads the driver class by name, throwing ClassNotFoundException if it is absent from
            // the classpath.
            Class.forName("oracle.jdbc.driver.OracleDriver");
            conn = DriverManager.getConnection(url, username, password);
            setCaps=true;
            break;
        case 2:
            String url2 = "jdbc:weblogic:sqlserver://"+hostname+":"+portnumber+";DatabaseName=" + dbname;
            Class.forName("weblogic.jdbc.sqlserver.SQLServerDriver");
            conn = DriverManager.getConnection(url2,username,password);
            setCaps=false;
            break;
      
        case 3:
            String url3 = "jdbc:weblogic:db2://" + hostname + ":" + portnumber + ";DatabaseName=" + dbname;
            Class.forName("weblogic.jdbc.db2.DB2Driver");
            conn = DriverManager.getConnection(url3, username, password);
            setCaps=true;
            break;
        default:
            System.out.println("Invalid input");
            System.exit(0);
            break;
        }
        // Oracle and DB2 keep an unquoted user's schema name in upper case, whatever case was typed.
        if (setCaps) {
            schema = schema.toUpperCase();
        }

        // Closing this Scanner also closes System.in, so no console input can be read after this
        // call.
        scan.close();

        System.out.println("Successful in getting connection");

		return conn;
	}

	/**
	 * Method to filter path to replace '\' with '/'
	 * 
	 * @param filePath
	 * @return filePath
	 */
	public static String filterPath(String filePath) {

		// Converts backslashes to forward slashes, so a\b\c becomes a/b/c, and returns a string
		// without a backslash unchanged. The argument must not be null.
		if (filePath.contains("\\")) {
			return filePath.replace("\\", "/");
		}
		return filePath;
	}

	/**
	 * Method to delete files if they already exists in the filesystem
	 * 
	 * @param fileNames
	 */
	public static void deleteFiles(String... fileNames) {
		for (String fileName : fileNames) {
			File file = new File(fileName);
			// Only existing regular files are removed. Directories and missing names are skipped,
			// and the result of delete is not checked.
			if (file.exists() && file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * Method to get the column list of a table.
	 * 
	 * @param table_name
	 * @param metaData
	 * @param schema
	 * @return columnList
	 */
	private static Collection<String> getColumnList(String table_name, DatabaseMetaData metaData, String schema) {
		Collection<String> columnList = new ArrayList<String>();
		try {
			
			// A null catalog and column pattern return all columns of the table within the schema.
			// On SQLException, the columns gathered so far are returned.
			ResultSet res = metaData.getColumns(null, schema, table_name, null);
			while (res.next()) {
				columnList.add(res.getString("COLUMN_NAME"));
			}
			
			res.close();
		} catch (SQLException e) {
			System.out.println("SQL Exception :: " + e.getMessage());
		}
		return columnList;
	}

	/**
	 * Method to get all table names of a database.
	 * 
	 * @param md
	 * @param schema
	 * @return tableSet
	 */
	private static Set<String> getTableSet(DatabaseMetaData md, String schema) {
		SortedSet<String> tableSet = new TreeSet<String>();
		try {
			
			// Lists tables of every type in the schema. The TreeSet gives main a sorted order with
			// no duplicates.
			ResultSet rs = md.getTables(null, schema, null, null);
			while (rs.next()) {
				// Column 3 of getTables is TABLE_NAME in JDBC. TEMPOBJECTS is left out in any
				// letter case.
				String tableName = rs.getString(3);
				if (!tableName.equalsIgnoreCase("TEMPOBJECTS")) {
					tableSet.add(tableName);
				}
			}
			
			rs.close();

		} catch (SQLException e) {
			// The error is only printed, so main goes on with whatever tables were collected,
			// possibly none.
			System.out.println("SQL Exception :: " + e.getMessage());
		}
		return tableSet;
	}
}
