/*
 * Migrates configuration between product installs: it edits flat property and ini files, rewrites
 * a JSON array of ProductConfiguration records, merges older custom XML files into newer default
 * XML, copies shared folder trees while counting results in a SummaryBean, and prunes timestamped
 * duplicate files. The JSON editors share one cycle: getJSONProperties loads the file into an
 * insertion-ordered map, the method changes records, and convertToList plus Jackson writes the
 * whole file back. The static editFileList is filled by editFile and read by
 * getEditFileListSummary, so content edits must run before iterateSharedFolder writes its report.
 * backupFile and restore pair through a fixed .bak suffix.
 */
package com.oracle.sites.upgrade.plugin;

import COM.FutureTense.Properties.KeyValueStoreImportExport;
import COM.FutureTense.Properties.ProductConfiguration;
import COM.FutureTense.Properties.PropertiesConfiguration;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.oracle.sites.upgrade.plugin.beans.RuleBean;
import com.oracle.sites.upgrade.plugin.beans.SummaryBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.update.LoggingManager;
import oracle.ias.update.UpgradeLogger;

import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>Utility class to contain common methods used by Sites plugin.</p>
 */
public class SitesPluginUtil {

	
	/**
	 * Both values are used only by LoggingManager.create for the instance logger below.
	 */
	private static final String RESOURCE_BUNDLE = "com.oracle.sites.upgrade.plugin.resources.SitesResourceBundle";
	private static final String MESSAGE_CLASS = "WCSITES.SITES_CONFIG";


	/**
	 * Per-instance logger; only instance methods such as iterateSharedFolder can use it, so the
	 * static helpers here send nothing through it.
	 */
	private final UpgradeLogger logger = LoggingManager.create(MESSAGE_CLASS, RESOURCE_BUNDLE);

	/* Property Constants */
	private static final String BACKUP_EXT = ".bak";
	/**
	 * Slash used to join every path built here; filterPath turns backslashes into it so that
	 * string comparisons on paths, as in cleanDuplicatesInLocation and migrateXMLs, see one
	 * separator.
	 */
	private static final String FILE_APPENDER = "/";

	/**
	 * Shared by all instances and filled by editFile with one line per changed file; nothing in
	 * this class clears it, so entries pile up for the life of the JVM and its size is reported as
	 * the count of changed files.
	 */
	public static List<String> editFileList = new ArrayList<String>();
	/**
	 * Cache XML names for which iterateNodes leaves out the path attribute of a diskStore element
	 * when copying old attributes; the static block below fills it once.
	 */
	public static List<String> cacheFiles = new ArrayList<String>();

	static {
		cacheFiles.add("cas-cache.xml");
		cacheFiles.add("cs-cache.xml");
		cacheFiles.add("linked-cache.xml");
		cacheFiles.add("ss-cache.xml");
	}

	/**
	 * Method to check, whether the provided folders exists or not at the provided location.
	 * 
	 * @param directory
	 *            Parent directory location
	 * @param subDirectories
	 *            Sub folder names that need to be checked.
	 * @return true if provided folders exists at given location, false otherwise.
	 */
	public static boolean checkForSubFolder(String directory, String... subDirectories) {
		// Starts true, so an empty subDirectories array yields true; the first missing entry ends
		// the loop. For directory /a with names b and c, a missing /a/c gives false. Files.exists
		// accepts any entry, so a plain file of that name also counts as present.
		boolean status = true;

		for (String subDirectory : subDirectories) {
			if (!Files.exists(Paths.get(directory + File.separator + subDirectory))) {
				status = false;
				break;
			}
		}
		return status;
	}

	/**
	 * Delete the provided files if it exists.
	 * 
	 * @param fileNames
	 *            Absolute paths of files that need to be remove.
	 */
	public static void deleteFiles(String... fileNames) {
		// Each name is checked on its own; missing paths and directories are skipped, and the
		// boolean returned by delete is not used.
		for (String fileName : fileNames) {
			File file = new File(fileName);
			if (file.exists() && file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * Call the Properties utility class main method and import properties.
	 * 
	 * @param sitesConfig
	 *            sitesConfig variable whose value needs to be specified as oracle.core.ojdl.logging.config.file
	 *            property.
	 * @param iniPath
	 *            Absolute path of properties ini file
	 * @param jsonPath
	 *            Absolute path of properties json file
	 * @return true if import is successful.
	 * @throws IOException
	 */
	public boolean callImportExportUtil(String sitesConfig, String iniPath, String jsonPath)
	        throws IOException {
		// Runs the key-value store import for one ini file. The ini path is made absolute and
		// given forward slashes, then JVM-wide system properties are set, among them sites.config
		// as the JSON file's parent directory and the logging config inside sitesConfig; they stay
		// set after the call. The JSON file is backed up first and the import runs only when that
		// backup succeeds, so a missing JSON file returns false without importing.
		boolean status = false;
		iniPath = new File(iniPath).getAbsolutePath();
		iniPath = filterPath(iniPath);
		System.setProperty("verbose", "no");
		System.setProperty("java.protocol.handler.pkgs", "");
		// jsonPath needs a parent directory component, since that directory, not the file, becomes
		// sites.config.
		String jsonParentPath = new File(jsonPath).getParentFile().getAbsolutePath();
		System.setProperty("sites.config", jsonParentPath);
		System.setProperty(
		        "oracle.core.ojdl.logging.config.file",
		        sitesConfig + FILE_APPENDER + "logging-config.xml");
		System.setProperty("sites.log", "sites.utilities.log");
		// The backup lands at jsonPath plus .bak, replacing any older one, so restore(jsonPath)
		// can bring back the JSON as it was before the import.
		boolean backupStatus = backupFile(jsonPath);
		if (backupStatus) {
			String args[] = { "import", iniPath };
			// status becomes true once the import call returns normally; exceptions from it
			// propagate to the caller.
			KeyValueStoreImportExport.main(args);
			status = true;
		}
		return status;
	}

	/**
	 * Method to import value to corresponding properties in json file from the provided property file.
	 * 
	 * @param jsonPath
	 *            Absolute path of json file
	 * @param propertyFile
	 *            Absolute path of the property File from which details need to be imported
	 * @param nodeName
	 *            Node name along with port
	 * @return true if import successful, false otherwise.
	 * @throws IOException
	 * @throws JsonMappingException
	 * @throws JsonGenerationException
	 */
	public boolean importClusterDetails(String jsonPath, String propertyFile, String nodeName)
	        throws JsonGenerationException, JsonMappingException, IOException {
		// Stores one node's value for every key of a flat properties file, keyed by nodeName
		// inside each record's local-server map, and marks the record non-global. For a.b=5 and
		// nodeName n1, the record's local values gain n1=5. The whole JSON file is rewritten at
		// the end; status is always true and failures surface only as exceptions.
		boolean status = true;
		Map<String, ProductConfiguration> jsonProperties = getJSONProperties(jsonPath);
		File file = new File(propertyFile);
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		Enumeration element = properties.propertyNames();
		while (element.hasMoreElements()) {
			String key = (String) element.nextElement();
			if (jsonProperties.containsKey(key)) {
				ProductConfiguration pc = jsonProperties.get(key);
				Map localServer = pc.getLocalServerValues();
				// An empty map is replaced by a new LinkedHashMap holding the first node entry; a
				// non-empty one is updated in place, and an existing entry for nodeName is
				// overwritten.
				if (localServer.isEmpty()) {
					Map createdLocalServer = new LinkedHashMap();
					createdLocalServer.put(nodeName, properties.get(key));
					pc.setLocalServerValues(createdLocalServer);
					pc.setGlobal(false);
				} else {
					localServer.put(nodeName, properties.get(key));
					pc.setLocalServerValues(localServer);
					pc.setGlobal(false);
				}
				// Putting an existing key back keeps its place in the LinkedHashMap, so records
				// stay in their original JSON order.
				jsonProperties.put(key, pc);
			} else {
				// Keys absent from the JSON become new records in category Custom with empty value
				// and default, appended after all existing records.
				ProductConfiguration pc = new ProductConfiguration();
				Map createdLocalServer = new LinkedHashMap();
				createdLocalServer.put(nodeName, properties.get(key));
				pc.setKey(key);
				pc.setValue("");
				pc.setDefaultValue("");
				pc.setCategory("Custom");
				pc.setSubcategory("");
				pc.setGlobal(false);
				pc.setLocalServerValues(createdLocalServer);
				pc.setHide(false);
				pc.setReadonly(false);
				pc.setRestart_required(false);
				pc.setDeprecated(false);
				pc.setDescription(null);
				jsonProperties.put(key, pc);
			}
		}
		List<ProductConfiguration> jsonList = convertToList(jsonProperties);
		ObjectMapper mapper = new ObjectMapper();
		// Overwrites the JSON file in place with the full pretty-printed list; no backup is made
		// here.
		mapper.writerWithDefaultPrettyPrinter().writeValue(new File(jsonPath), jsonList);
		return status;
	}

	/**
	 * Method to delete duplicated local values and set the value in global.
	 * 
	 * @param jsonPath
	 *            Absolute path of the json file
	 * @param nodeCount
	 *            Number of nodes in the cluster
	 * @return true if deletion of local values and set them to Global are successful.
	 * @throws IOException
	 * @throws JsonMappingException
	 * @throws JsonGenerationException
	 */
	public static boolean deleteDuplicateLocalValues(String jsonPath, int nodeCount)
	        throws JsonGenerationException, JsonMappingException, IOException {
		// Collapses per-node values into one global value when every cluster node holds the same
		// one. With nodeCount 2, {n1=x, n2=x} becomes global with value x and an empty local map,
		// while {n1=x} or {n1=x, n2=y} stays local and is marked non-global. Records with no local
		// values are left as they are. The whole JSON file is rewritten and status is always true.
		boolean status = true;
		Map<String, ProductConfiguration> jsonProperties = getJSONProperties(jsonPath);

		for (Entry<String, ProductConfiguration> jsonProperty : jsonProperties.entrySet()) {
			String key = jsonProperty.getKey();
			ProductConfiguration jsonObject = jsonProperty.getValue();
			Map<String, String> localServerValues = jsonObject.getLocalServerValues();
			boolean isGlobal = jsonObject.isGlobal();
			if (!localServerValues.isEmpty()) {
				// A record with fewer node entries than nodeCount cannot cover every node, so it
				// is set non-global and the comparison is skipped.
				if (localServerValues.values().toArray().length < nodeCount) {
					isGlobal = false;
					jsonObject.setGlobal(isGlobal);
					jsonProperties.put(key, jsonObject);
					continue;
				}
				// The first value seeds the comparison and each later one must equal it; a null on
				// either side is passed over, so if every value is null the flag keeps the
				// record's earlier global setting.
				String previousNodeValue = (String) (localServerValues.values().toArray()[0]);
				for (Entry<String, String> localServerValue : localServerValues.entrySet()) {
					String currentNodeValue = localServerValue.getValue();
					if ((previousNodeValue == null) || (currentNodeValue == null)) {
						continue;
					} else if (!currentNodeValue.equals(previousNodeValue)) {
						isGlobal = false;
						break;
					} else {
						isGlobal = true;
						previousNodeValue = currentNodeValue;
					}
				}
				if (isGlobal) {
					// Emptying the local map and setting the common value moves the setting from
					// per-node to global.
					jsonObject.setLocalServerValues(Collections.<String, String>emptyMap());
					jsonObject.setGlobal(isGlobal);
					jsonObject.setValue(previousNodeValue);
					jsonProperties.put(key, jsonObject);
				}
			}
		}
		List<ProductConfiguration> jsonList = convertToList(jsonProperties);
		ObjectMapper mapper = new ObjectMapper();
		mapper.writerWithDefaultPrettyPrinter().writeValue(new File(jsonPath), jsonList);
		return status;

	}

	/**
	 * Method to create a back up for the provide file.
	 * 
	 * @param sourceLoc
	 *            whose backup needs to be taken
	 * @return true if backup is taken successfully.
	 * @throws IOException
	 */
	public boolean backupFile(String sourceLoc) throws IOException {
		// Copies sourceLoc to sourceLoc plus .bak and returns true; a missing path or a directory
		// returns false and copies nothing. The older backup is deleted first because Files.copy
		// without REPLACE_EXISTING throws FileAlreadyExistsException when the target is present.
		boolean status = false;
		if (fileExists(sourceLoc)) {
			String sourceLocFiltered = filterPath(sourceLoc);
			Path source = Paths.get(sourceLocFiltered);
			String targetLoc = sourceLoc + BACKUP_EXT;
			Path target = Paths.get(targetLoc);
			deleteFiles(targetLoc);
			Files.copy(source, target);
			status = true;
		}

		return status;
	}

	/**
	 * Method to restore from a back up file to original file.
	 * 
	 * @param restoreFile
	 * @return true if restore is successful
	 * @throws IOException
	 */
	public boolean restore(String restoreFile) throws IOException {
		// Puts the .bak copy back over restoreFile and then removes the .bak file; when
		// restoreFile does not exist nothing happens and false is returned. The original is
		// deleted before the copy, so the .bak file must exist for a file to remain afterwards.
		File targetFile = new File(restoreFile);
		boolean status = false;
		if (targetFile.exists()) {
			targetFile.delete();
			Path source = Paths.get(restoreFile + BACKUP_EXT);
			Path target = Paths.get(restoreFile);
			Files.copy(source, target);
			status = true;
			File backupFile = new File(restoreFile + BACKUP_EXT);
			backupFile.delete();
		}
		return status;
	}

	/**
	 * Method to take the files names from specified location.
	 * 
	 * @param paths
	 *            Path to get the list of files.
	 * @return List of file names
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static List<String> makeList(String includeFile, String... paths) throws FileNotFoundException, IOException {
		// includeFile is a classpath resource read by getListFromTextFile, not a file system path.
		// From each folder in paths, files whose extension is properties, xml or ini and whose
		// exact name is on the include list come back as folder/name, so folder conf with a.ini
		// listed gives conf/a.ini. Each path must be an existing directory, since listFiles
		// returns null otherwise.
		List<String> fileNames = new ArrayList<String>();
		List<String> include = getListFromTextFile(includeFile);
		for (String path : paths) {
			File folder = new File(path);
			for (File fileEntry : folder.listFiles()) {
				// The extension is the text after the last dot: a.b.xml gives xml, and a name with
				// no dot gives index 0 and so the whole name.
				String ext = fileEntry.getName().substring(fileEntry.getName().lastIndexOf(".") + 1,
				        fileEntry.getName().length());
				if (fileEntry.isFile() && (ext.equals("properties") || ext.equals("xml") || ext.equals("ini"))) {
					if (include.contains(fileEntry.getName())) {
						fileNames.add(path + FILE_APPENDER + fileEntry.getName());
					}
				}
			}
		}
		return fileNames;

	}

	/**
	 * Method to filter file name separators.
	 * 
	 * @param filePath
	 *            Absolute file path.
	 * @return Filtered file path.
	 */
	public static String filterPath(String filePath) {
		// null comes back as null; otherwise every backslash becomes a slash, so C:\a\b turns into
		// C:/a/b.
		if (filePath == null) {
			return filePath;
		}
		if (filePath.contains("\\")) {
			return filePath.replace("\\", "/");
		}
		return filePath;
	}

	/**
	 * Method to merge the list of files into one file
	 * 
	 * @param propertiesList
	 *            List of file names.
	 * @param fileName
	 *            Absolute path for merged file name.
	 * @return true if merge is successful, false otherwise.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public boolean mergeFiles(List<String> propertiesList, String fileName) throws FileNotFoundException, IOException {
		// Concatenates the files into fileName, each preceded by a line "# Appending file" plus
		// its name and followed by a newline; the hash makes that header a comment when the result
		// is loaded as properties. The RandomAccessFile and its channel share one position, so
		// writeBytes and the transfer in doWrite land one after another in order. The rw mode
		// creates the file if it is missing.
		boolean status = false;
		RandomAccessFile outFile = new RandomAccessFile(fileName, "rw");
		FileChannel outChannel = outFile.getChannel();
		for (String entry : propertiesList) {
			File file = new File(entry);
			outFile.writeBytes("# Appending file " + file.getName() + "\n");
			doWrite(outChannel, file);
			outFile.writeBytes("\n");
		}
		outFile.close();
		outChannel.close();
		status = true;
		return status;
	}

	/**
	 * Method to read specified file and write into the new file path.
	 * 
	 * @param channel
	 *            Composite file on which contents need to appended.
	 * @param file
	 *            Source file object whose content need to appended in composite file.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doWrite(WritableByteChannel channel, File file) throws FileNotFoundException, IOException {
		// Copies the whole input from offset 0 into channel at the channel's current position;
		// only the input is closed here, the target channel stays open for the caller.
		RandomAccessFile inFile = new RandomAccessFile(file, "r");
		FileChannel inChannel = inFile.getChannel();
		inChannel.transferTo(0, inChannel.size(), channel);
		inFile.close();
		inChannel.close();
	}

	/**
	 * Method to remove excluded properties from a properties file.
	 * 
	 * @param oldFileName
	 *            Till 11g properties ini file path.
	 * @param newFileName
	 *            Modified properties ini file path.
	 * @param excludeListFile
	 *            Excluded properties list file path.
	 * @return status true if excluding properties is successful.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public boolean excludeProperties(String oldFileName, String newFileName, String excludeListFile)
	        throws FileNotFoundException, IOException {
		// Loads oldFileName, drops every key named in the exclude resource, and stores the rest to
		// newFileName, leaving the old file unchanged. Names on the list that the file lacks are
		// ignored. Properties.store adds a timestamp comment, escapes keys and values, and writes
		// keys in hash-table order rather than input order.
		boolean status = false;
		File oldFile = new File(oldFileName);
		File newFile = new File(newFileName);
		Properties properties = new Properties();
		List<String> excludeItems = getListFromTextFile(excludeListFile);
		try (FileInputStream in = new FileInputStream(oldFile)) {
			properties.load(in);
		}
		for (String excludeItem : excludeItems) {
			if (properties.containsKey(excludeItem)) {
				properties.remove(excludeItem);
			}
		}
		OutputStream out = new FileOutputStream(newFile);
		properties.store(out, null);
		out.close();
		status = true;
		return status;
	}

	/**
	 * Method to exclude files not for migration
	 * 
	 * @param filePaths
	 *            List of file paths
	 * @param fileName
	 *            Exclusion file name
	 * @return list after excluding.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public List<String> excludeSelectedFileNames(List<String> filePaths, String fileName)
	        throws FileNotFoundException, IOException {
		// Removes from a copy so the original list can be iterated without a
		// ConcurrentModificationException, and the input list is left unchanged. The compared name
		// is the text after the last slash, so paths need forward slashes as filterPath gives
		// them; conf/a.xml is dropped when a.xml is listed.
		List<String> copyFilePaths = new ArrayList<String>(filePaths);
		List<String> exclude = getListFromTextFile(fileName);
		for (String filePath : filePaths) {
			String name = filePath.substring(filePath.lastIndexOf(FILE_APPENDER) + 1, filePath.length());
			if (exclude.contains(name)) {
				copyFilePaths.remove(filePath);
			}
		}

		return copyFilePaths;
	}

	/**
	 * Method to load list from text file
	 * 
	 * @param filename
	 *            Absolute file path
	 * @return list of string
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static List<String> getListFromTextFile(String filename) throws FileNotFoundException, IOException {
		// filename names a classpath resource resolved by Class.getResourceAsStream, relative to
		// this class's package unless it starts with a slash. Each line becomes one entry as is,
		// blank lines and surrounding spaces included, decoded with the platform default charset.
		// The resource must exist, since a null stream cannot be wrapped in a reader.
		ArrayList<String> list = new ArrayList<String>();
		InputStream is = SitesPluginUtil.class.getResourceAsStream(filename);
		BufferedReader inFile = new BufferedReader(new InputStreamReader(is));
		String inLine;
		while ((inLine = inFile.readLine()) != null) {
			list.add(inLine);
		}
		inFile.close();
		return list;
	}

	/**
	 * Method to check whether file exists or not at provided location.
	 * 
	 * @param fileName
	 *            Absolute file path
	 * @return true if file exists, false otherwise.
	 */
	public static boolean fileExists(String fileName) {
		File file = new File(fileName);
		// True only for an existing regular file; a directory of that name gives false.
		if (file.exists() && file.isFile()) {
			return true;
		}
		return false;
	}

	/**
	 * Method to check whether directory exists or not at provided location.
	 * 
	 * @param location
	 *            Absolute location path
	 * @return true if file exists, false otherwise.
	 */
	public static boolean directoryExists(String location) {
		File file = new File(location);
		// True only for an existing directory; a regular file of that name gives false.
		if (file.exists() && file.isDirectory()) {
			return true;
		}
		return false;
	}

	/**
	 * Method to convert List of Objects to Map.
	 * 
	 * @param productConfigurations
	 *            List of ProductConfiguration objects whose key needs to be converted.
	 * @return map
	 */
	public static Map<String, ProductConfiguration> convertToMap(List<ProductConfiguration> productConfigurations) {
		// Backed by a HashMap, so record order is lost, unlike getJSONProperties; when two records
		// share a key the later one wins.
		Map<String, ProductConfiguration> map = new HashMap<String, ProductConfiguration>();
		for (ProductConfiguration jsonBean : productConfigurations) {
			map.put(jsonBean.getKey(), jsonBean);
		}
		return map;
	}

	/**
	 * Method to convert Map to List.
	 * 
	 * @param map
	 *            Map from which list needs to be converted.
	 * @return list
	 */
	public static List<ProductConfiguration> convertToList(Map<String, ProductConfiguration> map) {
		// The list follows the map's iteration order, so a map from getJSONProperties writes
		// records back in their original JSON order.
		List<ProductConfiguration> pcList = new ArrayList<ProductConfiguration>();
		for (Entry<String, ProductConfiguration> entry : map.entrySet()) {
			pcList.add(entry.getValue());
		}
		return pcList;
	}

	/**
	 * Prints summary to the given summary file.
	 * 
	 * @param properties
	 *            Map containing keys that need to be displayed in summary.
	 * @param filename
	 *            Name of the summary file.
	 * @param count
	 *            Number of properties shown in the summary.
	 * @throws IOException
	 */
	public static void printSummary(Map<String, String> properties, String filename, int count, String function)
	        throws IOException {
		// Appends a block to filename, creating the file if needed: a dashed rule, a total line
		// built from function and count, one line per entry, and a closing rule. Key and value are
		// joined with nothing between them, so key a.b with value " : x" prints "a.b : x". count
		// is printed as given and is not checked against the map size.
		StringBuilder content = new StringBuilder();
		FileWriter fileWriter = new FileWriter(filename, true);
		BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
		content.append("\n--------------------------------------------------------------------------------\n");
		content.append("\nTotal number of properties " + function + " : " + count + "\n\n");
		for (Entry<String, String> entry : properties.entrySet()) {
			content.append(entry.getKey() + entry.getValue() + "\n");
		}
		content.append("\n--------------------------------------------------------------------------------\n");
		bufferWriter.append(content.toString());
		bufferWriter.close();
		fileWriter.close();
	}

	/**
	 * Method to filter(Removes) 11g paths from a properties ini file and replace it with 12c paths.
	 * 
	 * @param oldSitesShared
	 *            Absolute path of old sites-shared location.
	 * @param oldSitesInstall
	 *            Absolute path of old sites-install location.
	 * @param newSitesShared
	 *            Absolute path of new clustershare location.
	 * @param newSitesHome
	 *            Absolute path of new sites-home location.
	 * @param iniFileLoc
	 *            Absolute path of current properties ini file location.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void filterOldPaths(String oldSitesShared, String oldSitesInstall, String newSitesShared,
	        String newSitesHome, String iniFileLoc) throws FileNotFoundException, IOException {
		// Rewrites install paths inside the ini file. Each value has its backslashes turned into
		// slashes before the checks, so the old locations must be given with forward slashes to
		// match. The old shared location is tried before the old install location and at most one
		// of them is replaced per value; values matching neither keep their original text,
		// backslashes included.
		Properties ini = new Properties();
		try (FileInputStream in = new FileInputStream(iniFileLoc)) {
			ini.load(in);
		}
		Enumeration e = ini.propertyNames();
		while (e.hasMoreElements()) {
			// propertyNames returns a snapshot of the keys, so removing one inside this loop does
			// not disturb the enumeration.
			String key = (String) e.nextElement();
			String value = filterPath(ini.getProperty(key));
			if (value.contains(oldSitesShared)) {
				value = value.replace(oldSitesShared, newSitesShared);
				ini.setProperty(key, value);
			} else if (value.contains(oldSitesInstall)) {
				value = value.replace(oldSitesInstall, newSitesHome);
				ini.setProperty(key, value);
			}
			// The cs.documentation entry is dropped only when its trimmed value equals one fixed
			// value; any other value is kept.
			if (key.equals("cs.documentation") && value.trim().equals("http://support.vendor.example")) {
				ini.remove(key);
			}
		}
		// The file is rewritten in place through Properties.store, so original key order and
		// comments are not kept.
		OutputStream out = new FileOutputStream(iniFileLoc);
		ini.store(out, null);
		out.close();
	}

	/**
	 * Adds 11g SitePrefix names to 12c site.prefix properties.
	 * 
	 * @param webAppsPath
	 * @param iniFileLoc
	 * @param newJsonPath
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static void addPropertySitePrefix(String webAppsPath, String iniFileLoc, String newJsonPath)
	        throws FileNotFoundException, IOException, ParserConfigurationException, SAXException {
		// Merges the old SitePrefix setting from WEB-INF/web.xml under webAppsPath with the
		// site.prefix value in the new JSON and writes the union into the ini file as site.prefix.
		// The ini file is rewritten in every case and keeps its existing site.prefix when either
		// source value is empty.
		String webXmlPath = webAppsPath + "/WEB-INF/web.xml";
		String sitePrefix11g = "";
		String sitePrefix12c = "";
		String sitePrefixModified = null;
		StringBuilder sitePrefixMerged = new StringBuilder();
		String jsonPropertyName = "site.prefix";
		// Element children of every init-param go into one insertion-ordered set, so document
		// order is kept and the element after a SitePrefix name is its value.
		Set<Node> paramNameValue = new LinkedHashSet<Node>();
		Map<String, ProductConfiguration> jsonMap = getJSONProperties(newJsonPath);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// external entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(new File(webXmlPath));
		document.normalizeDocument();
		boolean matchFound = false;
		NodeList initParams = document.getElementsByTagName("init-param");
		for (int n = 0; n < initParams.getLength(); n++) {
			Node initParam = initParams.item(n);
			if (initParam.hasChildNodes()) {
				NodeList childNodes = initParam.getChildNodes();
				for (int j = 0; j < childNodes.getLength(); j++) {
					Node childNode = childNodes.item(j);
					if (childNode.getNodeType() == Node.ELEMENT_NODE) {
						paramNameValue.add(childNode);
					}
				}
			}
		}
		// Once an element's trimmed text equals SitePrefix, ignoring case, the next element's text
		// is taken as the old value; if that name is the last element the old value stays empty
		// and no merge happens.
		for (Node node : paramNameValue) {
			if (matchFound) {
				sitePrefix11g = node.getTextContent().trim();
				break;
			}
			if (node.getTextContent().trim().equalsIgnoreCase("SitePrefix")) {
				matchFound = true;
			}
		}
		if (jsonMap.containsKey("site.prefix")) {
			ProductConfiguration jsonObject = jsonMap.get(jsonPropertyName);
			sitePrefix12c = jsonObject.getValue();
			// Both comma lists are split into one HashSet, which removes duplicates but not
			// surrounding spaces and has no fixed order: a,b and b,c yield a, b and c joined by
			// commas in hash order.
			if ((sitePrefix12c != null) && (sitePrefix11g != null) && (!sitePrefix12c.isEmpty())
			        && (!sitePrefix11g.isEmpty())) {
				StringTokenizer token12c = new StringTokenizer(sitePrefix12c, ",");
				StringTokenizer token11g = new StringTokenizer(sitePrefix11g, ",");
				HashSet<String> modifiedList = new HashSet<String>();
				while (token12c.hasMoreElements()) {
					modifiedList.add((String) token12c.nextElement());
				}
				while (token11g.hasMoreElements()) {
					modifiedList.add((String) token11g.nextElement());
				}
				for (String v : modifiedList) {
					sitePrefixMerged.append(v + ",");
				}
				// Drops the trailing comma left by the loop above.
				sitePrefixModified = sitePrefixMerged.substring(0, sitePrefixMerged.length() - 1);
			}
		}
		Properties ini = new Properties();
		try (FileInputStream in = new FileInputStream(iniFileLoc)) {
			ini.load(in);
		}
		if (sitePrefixModified != null) {
			ini.put(jsonPropertyName, sitePrefixModified);
		}
		OutputStream out = new FileOutputStream(iniFileLoc);
		ini.store(out, null);
		out.close();
	}

	/**
	 * Method to convert multiple wcc renditions to single rendition.
	 * 
	 * @param properties12cIni
	 *            Absolute path of 12c properties ini file
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void wccRenditionProperties(String properties12cIni)
	        throws FileNotFoundException, IOException {
		// Folds every key containing wcc.rendition into one wcc.renditions entry whose value joins
		// their values with semicolons; all source keys, an existing wcc.renditions included, are
		// removed. Values join in enumeration order, which follows the hash table rather than the
		// file, so wcc.rendition.1=a and wcc.rendition.2=b give a;b or b;a. With no such keys,
		// wcc.renditions is written with an empty value.
		Properties ini = new Properties();
		try (FileInputStream in = new FileInputStream(properties12cIni)) {
			ini.load(in);
		}
		String wccRenditionKey = "wcc.renditions";
		String wccRenditionsVal = "";
		Enumeration e = ini.propertyNames();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			if (key.contains("wcc.rendition")) {
				String value = ini.getProperty(key);
				if (wccRenditionsVal.isEmpty()) {
					wccRenditionsVal = value;
				} else {
					wccRenditionsVal = wccRenditionsVal + ";" + value;
				}
				ini.remove(key);
			}
		}
		ini.put(wccRenditionKey, wccRenditionsVal);
		OutputStream out = new FileOutputStream(properties12cIni);
		ini.store(out, null);
		out.close();
	}

	/**
	 * <p>
	 * Replaces the tokens found in the script with their values.
	 * </p>
	 * 
	 * @param script
	 *            to be modified with the valid fields
	 * @param tokens
	 *            Tokens to be replaced with valid fields
	 * @return String of the modified script
	 */
	public String prepareScript(final String script, final Map tokens) {
		// Replaces every occurrence of a token key in script with that token's value. Keys become
		// one regex alternation, so they are read as regular expressions, and each value passes
		// through appendReplacement, where dollar signs and backslashes have special meaning. The
		// matched text must equal its key exactly for the lookup to succeed: with tokens {@A@=1},
		// x@A@y becomes x1y. tokens must not be empty.
		String patternString = createPatternString(tokens);
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(script);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(sb, tokens.get(matcher.group(1)).toString());
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * <p>
	 * Create regex pattern to be used to search for tokens
	 * </p>
	 * 
	 * @param tokens
	 * @return
	 */
	public String createPatternString(final Map tokens) {
		// Builds (k1|k2|...) from the keys in map iteration order, the prefix variable putting a
		// bar before every key but the first. Group 1 is then the whole matched key, which
		// prepareScript looks up. When keys overlap, the earlier alternative wins at a given
		// position, so the order of @A@ and @A@B decides which one matches.
		StringBuilder pattern = new StringBuilder("");
		pattern.append("(");
		String prefix = "";
		for (Object token : tokens.keySet()) {
			pattern.append(prefix);
			prefix = "|";
			pattern.append(token.toString());
		}
		pattern.append(")");
		return pattern.toString();
	}

	/**
	 * Method to override the folder/files from one location to another.
	 * 
	 * @argument source specifies the source folder whose content needs to be copied to target folder
	 * @argument destination specifies the destination folder where the source content needs to be copied
	 * @param Boolean
	 *            override to specify whether to override files at conflict
	 * @param sharedFolder
	 *            summary bean used in summary
	 * @throws IOException
	 */
	public static void overrideFolder(File source, File destination, boolean override, SummaryBean sharedFolder,
	        String migratingFolder) throws IOException {
		// Copies source into destination recursively and records every outcome in sharedFolder. A
		// missing destination directory is created, listed in the summary, filled with
		// FileUtils.copyDirectory, and not walked further. An existing destination is walked child
		// by child, and files are copied unless override is false and the target exists.
		// migratingFolder switches on extra rules for sites-home and sites-shared; null is treated
		// as an empty string.
		if (migratingFolder == null) {
			migratingFolder = "";
		}
		if (source.isDirectory()) {
			if (!destination.exists()) {
				// A SitePlan source whose destination is missing is redirected to a sibling
				// SiteNavigation folder under the destination's parent, and its children are then
				// copied one by one into that folder; an existing SitePlan destination is not
				// redirected.
				if (!source.getName().equals("SitePlan")) {
					destination.mkdir();
					List<String> sharedSubDir = sharedFolder.getSubDir();
					sharedSubDir.add(destination.getAbsolutePath());
					int dirCount = sharedFolder.getDirectoriesAdded();
					dirCount++;
					sharedFolder.setDirectoriesAdded(dirCount);
					FileUtils.copyDirectory(source, destination);
					// Content copied by copyDirectory bypasses the per-file rules below: no
					// envision skip, no TRIK check, no FW_Application override and no file counts;
					// only directoriesAdded grows.
					return;// the whole directory is already copied, so no further recursion is needed.
				} else {
					destination = new File(filterPath(destination.getParent()) + "/SiteNavigation");
					if (!destination.exists()) {
						destination.mkdir();
						List<String> sharedSubDir = sharedFolder.getSubDir();
						sharedSubDir.add(destination.getAbsolutePath());
						int dirCount = sharedFolder.getDirectoriesAdded();
						dirCount++;
						sharedFolder.setDirectoriesAdded(dirCount);
					}
				}
			}

			// source.list gives bare names; each is resolved against both source and destination,
			// so the tree shape is kept.
			String[] files = source.list();

			for (String file : files) {
				File src = new File(source, file);
				File dest = new File(destination, file);
				// The skip applies only when migrating sites-home, the current source folder is
				// named export and the child is named envision exactly.
				if (migratingFolder.equals("sites-home") && (source.getName().equals("export"))
				        && (src.getName().equals("envision"))) { // do not migrate these files
					continue;
				}
				if (file.equalsIgnoreCase("FW_Application")) {// always override FW_Application folder
					overrideFolder(src, dest, true, sharedFolder, migratingFolder);
				} else {
					overrideFolder(src, dest, override, sharedFolder, migratingFolder);
				}
			}
		} else {
			// Reached for plain files: with override false and an existing target, the target path
			// goes on the not-copied list, its counter grows, and the file is left as it is.
			if (!override && destination.exists()) {
				List<String> notCopied = sharedFolder.getNotCopied();
				notCopied.add(destination.getAbsolutePath());
				int filesNotAddedCount = sharedFolder.getFilesNotAdded();
				filesNotAddedCount++;
				sharedFolder.setFilesNotAdded(filesNotAddedCount);
			} else {
				List<String> sharedFile = sharedFolder.getFiles();// Override(Copy) file
				if (migratingFolder.equals("sites-shared")) {
					// For sites-shared, files whose names carry the TRIK marker (see
					// endsWithSubString) are neither copied nor counted; others are copied over
					// the destination and added to the file list and count.
					boolean endsWithTrik = endsWithSubString(Paths.get(source.getAbsolutePath()), ".TRIK");
					if (!endsWithTrik) {
						boolean match = checkMatch(source, destination, override);
						if ((!override && !destination.exists()) || (!match) || (match && override)) {
							copyFile(source, destination);
							sharedFile.add(destination.getAbsolutePath());
							int filesAddedCount = sharedFolder.getFilesAdded();
							filesAddedCount++;
							sharedFolder.setFilesAdded(filesAddedCount);
						}
					}
				} else {
					// Outside sites-shared every file reaching this branch is copied and counted.
					copyFile(source, destination);
					sharedFile.add(destination.getAbsolutePath());
					int filesAddedCount = sharedFolder.getFilesAdded();
					filesAddedCount++;
					sharedFolder.setFilesAdded(filesAddedCount);
				}
			}
		}
	}

	/**
	 * <p>
	 * Method to check file name ends with specified substring.
	 * </p>
	 * 
	 * @param filePath
	 * @param endString
	 * @return Return true if file name ends with provided substring.
	 */
	public static boolean endsWithSubString(Path filePath, String endString) {
		// Tests the file name against a glob built from endString and the name's own extension.
		// For endString .TRIK, a.TRIK.txt and a.TRIK,123.txt match, while a.txt does not.
		// endString and the extension go into the glob unescaped, so glob characters in them keep
		// their special meaning.
		String fileName = filePath.getFileName().toString();
		String numberedPattern = endString + "[,][0-9]*." + FilenameUtils.getExtension(fileName);
		String plainPattern = endString + "." + FilenameUtils.getExtension(fileName);
		PathMatcher matcher;
		matcher = FileSystems.getDefault().getPathMatcher("glob:**{" + numberedPattern + "," + plainPattern + "}");
		return matcher.matches(filePath.getFileName());
	}

	/**
	 * <p>
	 * Method to copy a file from source to destination
	 * </p>
	 * 
	 * @param source
	 * @param destination
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void copyFile(File source, File destination) throws FileNotFoundException, IOException {
		InputStream in = new FileInputStream(source);
		OutputStream out = new FileOutputStream(destination);
		// Streams source into destination through a 1 KB buffer; FileOutputStream creates or
		// truncates the destination, and timestamps and permissions are not carried over. read
		// returns -1 at the end, which ends the loop.
		byte[] buffer = new byte[1024];
		int length;
		// copy the file content in bytes
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		in.close();
		out.close();
	}

	/**
	 * <p>
	 * If there is already a file exists in destination whose absolute name equals the file name(with and with out ",timestamp") in source
	 * then skip copying that file to destination. Or if there is no files exist in destination whose absolute path equals the file name in
	 * source copy the file.
	 * </p>
	 * 
	 * @param source
	 * @param destination
	 * @param normalOverride
	 * @return true if a file with the same absolute name exists in the destination folder, false otherwise.
	 */
	public static boolean checkMatch(final File source, final File destination, boolean normalOverride) {
		// Reduces the source name with getAbsoluteFileName and looks in the destination's parent
		// folder for any file with the same reduced name. For source page,1700.html, a folder
		// holding page,1800.html or page.html gives true. The destination's parent must exist,
		// since listFiles returns null for a missing folder.
		boolean isMatched = false;
		final String srcActualName = getAbsoluteFileName(source.getName());// get file name without the part after the comma
		String destParentPath = destination.getParent();
		File destParentLoc = new File(destParentPath);
		//using file filter to get the files in destParentLoc with the same absolute name
		FilenameFilter textFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				String absoluteName = getAbsoluteFileName(name);
				if (absoluteName.equals(srcActualName)) {
					return true;
				}
				return false;
			}
		};
		File[] destFilesList = destParentLoc.listFiles(textFilter); // matched files in destination

		for (File destFile : destFilesList) {

			String destActualName = getAbsoluteFileName(destFile.getName());
			if (destActualName.equals(srcActualName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <p>
	 * Recursively go through files in given specified location and delete file if the file has any duplicates.
	 * </p>
	 * 
	 * @param source
	 *            specifies the source folder from where duplicates need to be deleted
	 * @param sitesShared
	 * @throws IOException
	 */
	public static void cleanDuplicatesInLocation(File source, String filename, String sitesShared) throws IOException {
		// Walks the tree under source and passes each file whose name contains a comma to
		// deleteIfDuplicates, which logs deletions to filename. ccurl and thumbnails folders
		// directly under sitesShared are skipped, as is a SiteNavigation folder inside a folder
		// named Storage. sitesShared is compared, ignoring case, with each folder's forward-slash
		// absolute path, so it must be absolute and use forward slashes.
		if (source.isDirectory()) {
			String[] files = source.list();
			boolean isSourceSitesShared = filterPath(source.getAbsolutePath()).equalsIgnoreCase(sitesShared);
			for (String file : files) {
				boolean isCcurl = file.equalsIgnoreCase("ccurl") && isSourceSitesShared;
				boolean isThumbnails = file.equalsIgnoreCase("thumbnails") && isSourceSitesShared;
				boolean isSiteNavStorage = file.equalsIgnoreCase("SiteNavigation")
				        && source.getName().equalsIgnoreCase("Storage");
				if (isCcurl || isThumbnails || isSiteNavStorage) {
					continue;
				}
				File subSource = new File(source, file);
				// An earlier deleteIfDuplicates call in this loop can remove siblings that
				// source.list still named, so each entry is checked again before use.
				if (subSource.exists()) {
					if (subSource.isDirectory()) {
						cleanDuplicatesInLocation(subSource, filename, sitesShared);
					} else {
						if (subSource.getName().contains(",")) {
							deleteIfDuplicates(subSource, filename);
						}
					}
				}
			}
		}
	}

	/**
	 * <p>
	 * Deletes file if there is any duplicates for the specified file(source)
	 * </p>
	 * 
	 * @param src
	 * @param filename
	 * @throws IOException
	 */
	public static void deleteIfDuplicates(File src, String filename) throws IOException {
		// Among src and its siblings sharing its reduced name, keeps the one modified last and
		// deletes the rest, appending one line per deletion to filename. For page,1.html at time
		// 100, page.html at 150 and page,2.html at 200, only page,2.html stays. Only a strictly
		// newer time replaces the keeper, so a sibling tied with src is deleted and src stays.
		final String compareFileName = getAbsoluteFileName(src.getName());//get file name without timestamp.
		String parentPath = src.getParent();
		File parentLoc = new File(parentPath);
		if (!parentLoc.exists() || !directoryExists(parentLoc.getAbsolutePath())) {// file is deleted by previous call or directory not present
			return;
		}
		//using file filter to get the files in parentLoc with the same absolute name
		FilenameFilter textFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				String absoluteName = getAbsoluteFileName(name);
				if (absoluteName.equals(compareFileName)) {
					return true;
				}
				return false;
			}
		};
		// The filter also accepts src itself, so the list holds the whole group, src included.
		List<File> listFiles = new LinkedList<File>(Arrays.asList(parentLoc.listFiles(textFilter)));
		File latestFile = src;
		for (File listFile : listFiles) {
			if (listFile.lastModified() > latestFile.lastModified()) {
				latestFile = listFile;
			}
		}
		for (File listFile : listFiles) {
			if (!listFile.equals(latestFile)) {
				deleteFiles(listFile.getAbsolutePath());
				String log = "deleted file " + listFile.getAbsolutePath() + "\n";
				// The log file is opened in append mode for each deletion and closed right after.
				FileWriter fileWriter = new FileWriter(filename, true);
				BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
				bufferWriter.append(log);
				bufferWriter.close();
				fileWriter.close();
			}
		}
	}

	/**
	 * <p>
	 * Method to get the absolute name by filtering the filename
	 * </p>
	 * 
	 * @param filename
	 *            file name whose absolute name needs to be returned
	 * @return String as filter file name.
	 */
	public static String getAbsoluteFileName(String filename) {
		String absoluteFileName = filename;

		// Cuts the name from the first comma up to the extension and keeps the extension:
		// page,123.html gives page.html, page,123 gives page, and a name without a comma comes
		// back unchanged. The extension is the text after the last dot, as
		// FilenameUtils.getExtension returns it.
		if (absoluteFileName.contains(",")) {
			//If the file has any extension filter the file name that comes after comma and append the file name with extension part if any.
			String ext = FilenameUtils.getExtension(absoluteFileName);
			if (ext != null && !ext.isEmpty()) {
				absoluteFileName = absoluteFileName.substring(0, absoluteFileName.indexOf(",")) + "." + ext;
			} else {
				absoluteFileName = absoluteFileName.substring(0, absoluteFileName.indexOf(","));
			}
		}
		return absoluteFileName;
	}

	/**
	 * Method to get map of JSON properties
	 * 
	 * @param jsonPath
	 *            Absolute path of the json file
	 * @return Map of JSON properties whose key is properties key
	 * @throws IOException
	 * @throws JsonMappingException
	 * @throws JsonGenerationException
	 */
	public static Map<String, ProductConfiguration> getJSONProperties(String jsonPath) throws JsonGenerationException,
	        JsonMappingException, IOException {
		// The JSON must be a top-level array of ProductConfiguration records. They go into a
		// LinkedHashMap keyed by getKey, so file order is kept; a repeated key takes the later
		// record but keeps the first position, so a later write-back holds one record per key.
		ObjectMapper mapper = new ObjectMapper();
		List<ProductConfiguration> jsonProperties = mapper.readValue(new File(jsonPath),
		        new TypeReference<List<ProductConfiguration>>() {
		        });
		Map<String, ProductConfiguration> jsonMap = new LinkedHashMap<String, ProductConfiguration>();
		for (ProductConfiguration jsonBean : jsonProperties) {
			jsonMap.put(jsonBean.getKey(), jsonBean);
		}
		return jsonMap;
	}

	/**
	 * Method to get JsonObject of the given property key.
	 * 
	 * @param key
	 *            Property key whose JSON object required
	 * @param jsonPath
	 *            Absolute path of the JSON file
	 * @return JSONObject of the property key.
	 * @throws IOException
	 * @throws JsonMappingException
	 * @throws JsonGenerationException
	 */
	public static ProductConfiguration getJSONPropertyObj(String key, String jsonPath)
	        throws JsonGenerationException, JsonMappingException, IOException {
		// The file is read before the key is checked, so a missing or malformed file throws even
		// for a null key; a null, empty or unknown key gives null.
		Map<String, ProductConfiguration> jsonProperties = getJSONProperties(jsonPath);
		if ((key == null) || (key.isEmpty())) {
			return null;
		}
		return jsonProperties.get(key);
	}

	/**
	 * Method to get the cluster node details
	 * 
	 * @param jsonPath
	 *            Absolute paths of JSON file
	 * @return list of cluster nodes.
	 * @throws IOException
	 * @throws JsonMappingException
	 * @throws JsonGenerationException
	 */
	public static String[] getClusterNodes(String jsonPath) throws JsonGenerationException, JsonMappingException,
	        IOException {
		// cluster.nodes must be present with a non-null value. An empty value gives an empty
		// array; otherwise it is split on commas without trimming, so n1:1,n2:2 gives two entries,
		// and trailing empty entries are dropped by split.
		Map<String, ProductConfiguration> jsonMap = getJSONProperties(jsonPath);
		String clusterNodes = jsonMap.get("cluster.nodes").getValue();
		if (clusterNodes.isEmpty()) {
			return new String[] {};
		}
		return clusterNodes.split(",");
	}

	/**
	 * Method to iterate shared content summary list
	 * 
	 * @param summary
	 *            list
	 * @param fileName
	 *            Summary file
	 * @param migrationFolder
	 *            Migration folder name
	 * @throws IOException
	 */
	public void iterateSharedFolder(List<SummaryBean> summary, String fileName, String migrationFolder)
	        throws IOException {
		// Writes a report for all SummaryBeans, appending it to fileName and sending each part to
		// the logger at TRACE. A bean's section and its count are added only when the matching
		// list is non-empty, so a count held by a bean with an empty list is not included in the
		// totals. The report then lists editFileList through getEditFileListSummary and ends with
		// totals, which are also logged at NOTIFICATION.
		StringBuilder content = new StringBuilder();
		FileWriter fileWriter = new FileWriter(fileName, true);
		BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
		int filesAdded = 0;
		int filesNotAdded = 0;
		int dirAdded = 0;
		for (SummaryBean folder : summary) {
			logger.log(ODLLevel.TRACE, "\n\n--------------------------------------------------------------------\n");
			content.append("\n\n--------------------------------------------------------------------\n");
			logger.log(ODLLevel.TRACE, folder.getFolderName() + "\n");
			content.append(folder.getFolderName() + "\n");
			logger.log(ODLLevel.TRACE, "--------------------------------------------------------------------\n");
			content.append("--------------------------------------------------------------------\n");
			if (!folder.getSubDir().isEmpty()) {
				logger.log(ODLLevel.TRACE, "\nSub Directories copied as is : \n");
				content.append("\nSub Directories copied as is : \n");
				logger.log(ODLLevel.TRACE, "--------------------------\n");
				content.append("--------------------------\n");
				dirAdded += folder.getDirectoriesAdded();
				for (String subDir : folder.getSubDir()) {
					content.append(subDir + "\n");
					logger.log(ODLLevel.TRACE, subDir + "\n");
				}
			}
			if (!folder.getNotCopied().isEmpty()) {
				logger.log(ODLLevel.TRACE, "\nFiles those are not overridden : \n");
				content.append("\nFiles those are not overridden : \n");
				logger.log(ODLLevel.TRACE, "------------------------------------\n");
				content.append("------------------------------------\n");
				filesNotAdded += folder.getFilesNotAdded();
				for (String file : folder.getNotCopied()) {
					logger.log(ODLLevel.TRACE, file + "\n");
					content.append(file + "\n");
				}
			}
			if (!folder.getFiles().isEmpty()) {
				logger.log(ODLLevel.TRACE, "\nFiles added : \n");
				content.append("\nFiles added : \n");
				logger.log(ODLLevel.TRACE, "---------------\n");
				content.append("---------------\n");
				filesAdded += folder.getFilesAdded();
				for (String file : folder.getFiles()) {
					logger.log(ODLLevel.TRACE, file + "\n");
					content.append(file + "\n");
				}
			}
		}
		// A null folder name becomes empty, so the totals line then starts with " Migration
		// Summary".
		if (migrationFolder == null) {
			migrationFolder = "";
		}

		content.append("\n\n--------------------------------------------------------------------\n");
		content.append("List of Files where the content is changed\n");
		content.append("--------------------------------------------------------------------\n\n");
		content.append(getEditFileListSummary());

		// The changed-file total is the size of the static editFileList, so it counts every entry
		// the list holds at this point, not only edits for this folder.
		String finalSummary = migrationFolder + " Migration Summary: \nTotal number of Directories added : " + dirAdded
		        + "\nTotal number of Files added : " + filesAdded
		        + "\nTotal number of Files those are not overriden : " + filesNotAdded
		        + "\nNumber of files where content is changed: " + editFileList.size() + "\n";

		logger.log(ODLLevel.TRACE, "\n\n" + finalSummary);
		content.append("\n\n" + finalSummary);

		logger.log(ODLLevel.NOTIFICATION, finalSummary);
		bufferWriter.append(content.toString());
		bufferWriter.close();
		fileWriter.close();
	}

	/**
	 * Method to start migration of all the upgraded custom XMLs. This method considers OOB 12c XML has all default values updated
	 * and merges the custom values in the XMl file if found any.
	 * 
	 * @param xmlFilePaths
	 *            List of path of the customized xmls
	 * @param config
	 *            destination location where to place the customized xmls
	 * @return true if migration of the xmls is successful.
	 * @throws TransformerException
	 * @throws TransformerConfigurationException
	 * @throws XPathExpressionException
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static boolean migrateXMLs(List<String> xmlFilePaths, String config) throws ParserConfigurationException,
	        SAXException, IOException, XPathExpressionException, TransformerConfigurationException, TransformerException {
		// Picks a strategy by the name after the last slash: MobilityService.xml is merged and
		// written with a declaration and a DOCTYPE; RestResources.xml is only copied, to
		// config/custom, when its parent folder is named custom, and skipped otherwise; every
		// other file is merged into config/name and written without a declaration. The default
		// file under config must already exist, since merge parses it. Returns true once all paths
		// are processed; failures throw.
		for (String path : xmlFilePaths) {
			String filename = path.substring(path.lastIndexOf(FILE_APPENDER) + 1, path.length());
			if (filename.equalsIgnoreCase("MobilityService.xml")) {
				Document newXmlDoc = merge(filename, path, config + FILE_APPENDER + filename);
				File targetFile = new File(config + FILE_APPENDER + filename);
				replaceExistingXML(newXmlDoc, targetFile, false, true);
			} else if (filename.equalsIgnoreCase("RestResources.xml")) {
				File file = new File(path);
				// filterPath gives the parent forward slashes so its last folder name can be cut
				// after the last slash; config/custom must already exist for the copy.
				String parentPath = filterPath(file.getParent());
				String parentName = parentPath.substring(parentPath.lastIndexOf(FILE_APPENDER) + 1, parentPath.length());
				if (parentName.equalsIgnoreCase("custom")) {
					File source = new File(path);
					File target = new File(config + "/custom/" + filename);
					copyFile(source, target);
				}
			} else {
				Document newXmlDoc = merge(filename, path, config + FILE_APPENDER + filename);
				File targetFile = new File(config + FILE_APPENDER + filename);
				replaceExistingXML(newXmlDoc, targetFile, true, false);
			}
		}
		return true;
	}

	/**
	 * Method to call iteratenodes to merge two xmls.
	 * 
	 * @param filename
	 *            Name of the XML file
	 * @param oldXml
	 *            Absolute path of 11g custom xml file
	 * @param newXml
	 *            Absolute path of the new default xml file
	 * @return DOM of the merged xml
	 * @throws XPathExpressionException
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document merge(String filename, String oldXml, String newXml) throws ParserConfigurationException,
	        SAXException, IOException, XPathExpressionException {
		// Parses the new default XML and the old custom XML with one builder, external general and
		// parameter entities disabled, and merges the old root's children into the new document;
		// for MobilityService.xml, loading of the external DTD is also off. The starting XPath is
		// the old root's name, so if the two roots differ in name no old child finds a match and
		// every element child is appended to the new root.
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setIgnoringElementContentWhitespace(true);
		// external entities are not resolved
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		if (filename.equalsIgnoreCase("MobilityService.xml")) {
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Document newXmlDoc = docBuilder.parse(newXml);
		newXmlDoc.normalizeDocument();

		Document oldXmlDoc = docBuilder.parse(oldXml);
		oldXmlDoc.normalizeDocument();

		Element newRoot = newXmlDoc.getDocumentElement();
		Element oldRoot = oldXmlDoc.getDocumentElement();

		newXmlDoc = iterateNodes(filename, oldRoot, newRoot, newXmlDoc, FILE_APPENDER + oldRoot.getNodeName());
		return newXmlDoc;
	}

	/**
	 * Method to iterate 11g xml nodes and merge properties with 12c XML nodes.
	 * 
	 * @param filename
	 *            Name of the XML file
	 * @param oldRoot
	 *            DOM root of 11g customization XML
	 * @param newRoot
	 *            DOM root of 12c default XML
	 * @param newXmlDoc
	 *            DOM of 12c default XML
	 * @param expression
	 *            XPath to check whether the node exist in 12c default XML
	 * @return DOM of the 12c XML
	 * @throws XPathExpressionException
	 */
	public static Document iterateNodes(String filename, Node oldRoot, Node newRoot, Document newXmlDoc,
	        String expression) throws XPathExpressionException {
		// Merges the element children of oldRoot into the new document. For each child an XPath is
		// built from element names alone, such as /root/item, and evaluated on the whole new
		// document, so it can return every element on that name path, not only children of
		// newRoot. A matched candidate receives the old attributes and has the old children merged
		// into it recursively; unmatched elements are appended to newRoot as deep copies.
		NodeList childNodes = oldRoot.getChildNodes();
		for (int n = 0; n < childNodes.getLength(); n++) {
			Node oldChildNode = childNodes.item(n);
			XPathFactory xPathFactory = XPathFactory.newInstance();
			XPath xpath = xPathFactory.newXPath();

			String exp = expression + FILE_APPENDER + oldChildNode.getNodeName();
			// Only element children are handled, so the text content of an old element, such as a
			// value between its tags, is not carried over; attributes and child elements are.
			if (oldChildNode.getNodeType() == Node.ELEMENT_NODE) {
				NodeList newChildNodeList = (NodeList) xpath.compile(exp).evaluate(newXmlDoc, XPathConstants.NODESET);
				// No element on this path in the new document means the old element has no
				// counterpart, handled by the final else.
				if (newChildNodeList.getLength() != 0) {
					// to check multiple nodes with the same parent 
					NodeList multipleOldNodeslist = ((Element) oldChildNode.getParentNode())
					        .getElementsByTagName(oldChildNode.getNodeName());
					// multipleOldNodeslist counts elements of this name anywhere below the old
					// parent, nested ones included, since getElementsByTagName searches all
					// descendants; it decides below whether an unmatched element is appended.
					boolean match = false;
					for (int i = 0; i < newChildNodeList.getLength(); i++) {
						if (oldChildNode.getNodeName().equalsIgnoreCase(newChildNodeList.item(i).getNodeName())) {
							// to take care of the nodes which have class, name, ref or id attribute with same value both in 11g and 12c
							// makes sure that we merge 11g property values to its corresponding 12c elements
							String newAttValue = "";
							String oldAttValue = "";
							Node newChildNode = newChildNodeList.item(i);
							// The first attribute the new element has among class, name, ref and
							// id is the one compared; if it has none, both sides stay empty and
							// the first candidate matches. An old element lacking that attribute
							// gives an empty string from getAttribute.
							if (((Element) newChildNode).hasAttribute("class")) {
								newAttValue = ((Element) newChildNode).getAttribute("class");
								oldAttValue = ((Element) oldChildNode).getAttribute("class");
							} else if (((Element) newChildNode).hasAttribute("name")) {
								newAttValue = ((Element) newChildNode).getAttribute("name");
								oldAttValue = ((Element) oldChildNode).getAttribute("name");
							} else if (((Element) newChildNode).hasAttribute("ref")) {
								newAttValue = ((Element) newChildNode).getAttribute("ref");
								oldAttValue = ((Element) oldChildNode).getAttribute("ref");
							} else if (((Element) newChildNode).hasAttribute("id")) {
								newAttValue = ((Element) newChildNode).getAttribute("id");
								oldAttValue = ((Element) oldChildNode).getAttribute("id");
							}
							if (oldAttValue.equalsIgnoreCase(newAttValue)) {
								Element oldChildElement = (Element) oldChildNode;
								if (oldChildElement.hasAttributes()) {
									NamedNodeMap oldChildAttributes = oldChildElement.getAttributes();
									// Every old attribute overwrites the new one, with three
									// exceptions: diskPersistent becomes false for the AssetCache
									// cache in cs-cache.xml and for the dependencyRepository and
									// notifier caches in cas-cache.xml, and the path attribute of
									// a diskStore element is skipped for names in cacheFiles, so
									// the new file's value remains.
									for (int oAtt = 0; oAtt < oldChildAttributes.getLength(); oAtt++) {
										//diskPersistent is set to false for these caches in the 12c XML
										if (oldChildAttributes.item(oAtt).getNodeName().equals("diskPersistent")
										        && filename.equals("cs-cache.xml")
										        && oldChildElement.getNodeName().equals("cache")
										        && oldChildElement.getAttribute("name").equals("AssetCache")) {
											((Element) newChildNodeList.item(i)).setAttribute(oldChildAttributes.item(oAtt)
											        .getNodeName(), "false");
										} else if (oldChildAttributes.item(oAtt).getNodeName().equals("diskPersistent")
										        && filename.equals("cas-cache.xml")
										        && oldChildElement.getNodeName().equals("cache")
										        && (oldChildElement.getAttribute("name").equals("dependencyRepository")
										                || oldChildElement.getAttribute("name").equals("notifier"))) {
											((Element) newChildNodeList.item(i)).setAttribute(oldChildAttributes.item(oAtt)
											        .getNodeName(), "false");
										}// to make sure 11g <diskStore path=""> attribute value not exist in 12c XML, which is to specify location path of cache files.
										else if (!oldChildAttributes.item(oAtt).getNodeName().equals("path")
										        || !cacheFiles.contains(filename)
										        || !oldChildElement.getNodeName().equals("diskStore")) {
											((Element) newChildNodeList.item(i)).setAttribute(oldChildAttributes.item(oAtt)
											        .getNodeName(), oldChildAttributes.item(oAtt).getNodeValue());
										}
									}
								}
								// Recursion continues from the matched new element with the
								// extended XPath, so nested old elements are compared against
								// candidates on the deeper name path.
								if (oldChildNode.hasChildNodes()) { //to go for further iteration if the element value as some children elements.
									newXmlDoc = iterateNodes(filename, oldChildNode, newChildNode, newXmlDoc, exp);
								}
								// The first matching candidate ends the search; later candidates
								// are not examined.
								match = true;
								break;
							}
						} else { // to take care of the nodes which have distinct node name for both 11g and 12c
							continue;
						}
					}
					// An unmatched old element is appended as a deep copy unless each side holds
					// exactly one element of that name, in which case it is dropped: old name=a
					// against new name=b, each alone, leaves only b.
					if (!((((newChildNodeList.getLength() == 1) && multipleOldNodeslist.getLength() == 1)) || match)) {
						// cloneNode leaves the old tree intact and adoptNode moves the copy into
						// the new document; appending a node owned by another document would throw
						// a DOMException.
						newRoot.appendChild(newXmlDoc.adoptNode(oldChildNode.cloneNode(true)));
					} else {
						continue;
					}

				} else { // this case happens only when 11g nodes does not exist in 12c default XML
					newRoot.appendChild(newXmlDoc.adoptNode(oldChildNode.cloneNode(true)));
				}
			}

		}
		return newXmlDoc;
	}

	/**
	 * Replaces merged DOM to XML file
	 * 
	 * @param doc
	 *            dom of the merged XML
	 * @param file
	 *            path of the XML to write the merged DOM
	 * @param omitXMLDec
	 *            boolean whether to omit xml declaration in xml.
	 * @param mobilityServices
	 *            true for Mobility Services migration(To add Doc type in XML).
	 * @throws TransformerException
	 * @throws TransformerConfigurationException
	 */
	public static void replaceExistingXML(Document doc, File file, boolean omitXMLDec, boolean mobilityServices)
	        throws TransformerConfigurationException, TransformerException {
		// Serialises doc over file with indentation, requesting four spaces per level through the
		// indent-amount output property. omitXMLDec drops the XML declaration. For
		// mobilityServices a public and system DOCTYPE are set and the document is marked
		// standalone before output.
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
		if (omitXMLDec) {
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		}
		if (mobilityServices) {
			transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//SPRING//DTD BEAN//EN");
			transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://www.springframework.org/dtd/spring-beans.dtd");
			doc.setXmlStandalone(true);
		}
		DOMSource source = new DOMSource(doc);
		Result result = new StreamResult(file);
		transformer.transform(source, result);
	}

	/**
	 * Method to migrate WCC matcher and mapper Rules if any.
	 * 
	 * @param oldShared
	 * @return
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static Map<String, RuleBean> migrateWCC(String oldShared) throws FileNotFoundException, IOException {
		// Reads rule files from oldShared/clustersync/ucm/ini and returns one RuleBean per rule,
		// keyed by rule name in order of first appearance. An absent folder, or one without the
		// mapper file, gives an empty map, since matcher data is only attached to rules created
		// from mapper lines.
		String wccFilesLocation = oldShared + FILE_APPENDER + "clustersync" + FILE_APPENDER + "ucm" + FILE_APPENDER
		        + "ini";
		String wccMatcher = "";
		String wccMapper = "";
		Map<String, RuleBean> wccConnectorRules = new LinkedHashMap<String, RuleBean>();
		File wccLocationFile = new File(wccFilesLocation);
		if (wccLocationFile.exists()) {
			File[] wccFiles = wccLocationFile.listFiles();
			// Names are compared ignoring case; if both spellings of a name exist, the one listed
			// later wins.
			for (File wccFile : wccFiles) {
				if (wccFile.getName().equalsIgnoreCase("wcc-matchers.ini")) {
					wccMatcher = wccFile.getAbsolutePath();
				} else if (wccFile.getName().equalsIgnoreCase("wcc-mappers.ini")) {
					wccMapper = wccFile.getAbsolutePath();
				}
			}
			if (!(wccMapper == null || wccMapper.isEmpty())) {
				//for mappers rules
				String line;
				BufferedReader input = new BufferedReader(new FileReader(wccMapper));
				while ((line = input.readLine()) != null) {
					// Each non-comment line with an equals sign is split at its first equals sign,
					// and the key at its first dot into rule name and field: R1.title=doc adds
					// title=doc to rule R1, and further R1 lines are joined with newlines. Every
					// key must contain a dot, since substring with index -1 throws otherwise.
					if (!line.startsWith("#") && line.contains("=")) {
						String key = line.substring(0, line.indexOf("="));
						String value = line.substring(line.indexOf("=") + 1, line.length());
						String ruleName = key.substring(0, key.indexOf("."));
						String actualKey = key.substring(key.indexOf(".") + 1, key.length());
						if (wccConnectorRules.containsKey(ruleName)) {
							RuleBean ruleBean = wccConnectorRules.get(ruleName);
							ruleBean.setRulemapper(ruleBean.getRulemapper() + "\n" + actualKey + "=" + value);
							wccConnectorRules.put(ruleName, ruleBean);
						} else {
							RuleBean ruleBean = new RuleBean();
							ruleBean.setRulename(ruleName);
							ruleBean.setRulemapper(actualKey + "=" + value);
							wccConnectorRules.put(ruleName, ruleBean);
						}
					}
				}
				input.close();
			}
			if (!(wccMatcher == null || wccMatcher.isEmpty())) {
				// for matching rules
				BufferedReader in = new BufferedReader(new FileReader(wccMatcher));
				// Comment lines are dropped first so headers and body lines can be walked by
				// index.
				LinkedList<String> wccMatcherList = new LinkedList<String>();
				String line = "";
				while ((line = in.readLine()) != null) {
					if (!line.startsWith("#")) {
						wccMatcherList.add(line);
					}
				}
				for (int i = 0; i < wccMatcherList.size(); i++) {
					String sLine = wccMatcherList.get(i);
					// A line with a colon is a header of the form name:state:description, split at
					// its first two colons, so it needs at least two; the following lines without
					// a colon are trimmed and joined with newlines as the matcher. R1:enabled:Docs
					// followed by a=1 and b=2 gives R1 state true, description Docs, and matcher
					// a=1 and b=2 on two lines.
					if (sLine.contains(":")) {
						String ruleNameMatcher = sLine.substring(0, sLine.indexOf(":"));
						String temp = sLine.substring(sLine.indexOf(":") + 1, sLine.length());
						String ruleEnabled = temp.substring(0, temp.indexOf(":"));
						String ruleDesc = temp.substring(temp.indexOf(":") + 1, temp.length());
						String ruleMatcher = "";
						i++;
						while (i < wccMatcherList.size()) {
							String sNextLine = wccMatcherList.get(i);
							if (sNextLine.contains(":")) {
								// Stepping back one line lets the outer loop's increment land on
								// the next header instead of skipping it.
								i--;
								break;
							}
							if (ruleMatcher.isEmpty()) {
								ruleMatcher = sNextLine.trim();
							} else {
								ruleMatcher = ruleMatcher + "\n" + sNextLine.trim();
							}
							i++;
						}
						// Headers for rules missing from the mapper file are read and discarded.
						// Any state other than enabled, in any letter case, gives false.
						if (wccConnectorRules.containsKey(ruleNameMatcher)) {
							RuleBean ruleBean = wccConnectorRules.get(ruleNameMatcher);
							if (ruleEnabled.equalsIgnoreCase("enabled")) {
								ruleBean.setRuleenabled("true");
							} else {
								ruleBean.setRuleenabled("false");
							}
							ruleBean.setRuledesc(ruleDesc);
							ruleBean.setRulematcher(ruleMatcher);
						}
					}
				}
				in.close();
			}
		}
		return wccConnectorRules;
	}

	/**
	 * Method to replace site plan with site navigation in elements folder.
	 * 
	 * @param newShared
	 */
	public static void replaceSitePlan(String newShared) throws IOException {
		// Replaces the old navigation name in two passes: the tree-tab label inside
		// CustomElements, then the type attribute text across the whole elements tree, which also
		// contains CustomElements. Neither string holds a regex metacharacter, so editFile's
		// replaceAll matches them literally, and each changed file is recorded in editFileList.
		String elementsPath = newShared + FILE_APPENDER + "elements";
		String customElementsSharedPath = elementsPath + FILE_APPENDER + "CustomElements";
		editDirectory(customElementsSharedPath, "CSSystem:TreeTabs:Site Plan", "CSSystem:TreeTabs:Site Navigation");
		editDirectory(elementsPath, "type=\"SitePlan\"", "type=\"SiteNavigation\"");
	}

	/**
	 * Method to edit files
	 * 
	 * @param fileLoc
	 * @param oldContent
	 * @param newContent
	 * @throws IOException
	 */
	public static void editFile(String fileLoc, String oldContent, String newContent) throws IOException {
		// Replaces text in one file and records it in editFileList; a missing file is skipped. The
		// content is read whole and decoded as UTF-8. The contains check is literal, but
		// replaceAll reads oldContent as a regular expression and newContent as a replacement
		// string. The file is written back only when the text was found, with one editFileList
		// entry per call.
		Path path = Paths.get(fileLoc);
		Charset charset = StandardCharsets.UTF_8;
		File filePath = new File(fileLoc);
		if (!filePath.exists()) {
			return;
		}
		String content = new String(Files.readAllBytes(path), charset);
		if (content.contains(oldContent)) {
			editFileList.add(fileLoc + ": [" + oldContent + "] changed with [" + newContent + "] ");
			content = content.replaceAll(oldContent, newContent);
			Files.write(path, content.getBytes(charset));
		}
	}

	/**
	 * To update current version of the product.
	 * 
	 * @param jsonPath
	 * @param upgradedFromVersion
	 * @param upgradedToVersion
	 * @param componentHome
	 * @return boolean true if updation of current version is successful, false otherwise.
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws ConfigurationException
	 */
	public boolean updateCurrentVersion(String jsonPath, String upgradedFromVersion, String upgradedToVersion, String componentHome)
	        throws FileNotFoundException, IOException, ConfigurationException {
		// Records the upgrade in the JSON: the history property gets upgradedToVersion appended
		// after a comma, or is created as a Custom record holding
		// upgradedFromVersion,upgradedToVersion; ft.version takes upgradedToVersion as value and
		// default; wcsites.home points at componentHome/webcentersites/sites-home with forward
		// slashes. History A,B plus C becomes A,B,C, and each call appends again. ft.version and
		// wcsites.home must already exist. The JSON is rewritten in full and status is always
		// true.
		boolean status = true;
		String wcsitesUpgrade = "oracle.wcsites.upgrade.history";
		Map<String, ProductConfiguration> jsonProperties = getJSONProperties(jsonPath);
		ProductConfiguration wcsitesUpgradePC;

		if (jsonProperties.containsKey(wcsitesUpgrade)) {
			wcsitesUpgradePC = jsonProperties.get(wcsitesUpgrade);
			String value = wcsitesUpgradePC.getValue();
			value = value + "," + upgradedToVersion;
			wcsitesUpgradePC.setValue(value);
		} else {
			wcsitesUpgradePC = new ProductConfiguration();
			wcsitesUpgradePC.setKey(wcsitesUpgrade);
			wcsitesUpgradePC.setValue(upgradedFromVersion + "," + upgradedToVersion);
			wcsitesUpgradePC.setDefaultValue("");
			wcsitesUpgradePC.setCategory("Custom");
			wcsitesUpgradePC.setSubcategory("");
			wcsitesUpgradePC.setGlobal(false);
			wcsitesUpgradePC.setLocalServerValues(Collections.<String, String>emptyMap());
			wcsitesUpgradePC.setHide(false);
			wcsitesUpgradePC.setReadonly(false);
			wcsitesUpgradePC.setRestart_required(false);
			wcsitesUpgradePC.setDeprecated(false);
			wcsitesUpgradePC
			        .setDescription("Used to indicate the upgrade history of WebCenter Sites. The value contains comma separated version numbers from which the product has been upgraded. Last entry is the current version");
		}
		jsonProperties.put(wcsitesUpgrade, wcsitesUpgradePC);

		String ftVersion = "ft.version";
		ProductConfiguration ftVersionPC = jsonProperties.get(ftVersion);
		ftVersionPC.setValue(upgradedToVersion);
		ftVersionPC.setDefaultValue(upgradedToVersion);
		jsonProperties.put(ftVersion, ftVersionPC);

		ProductConfiguration sitesHome = jsonProperties.get("wcsites.home");
		String sitesHomeVal = filterPath(componentHome + "/webcentersites/sites-home");
		sitesHome.setValue(sitesHomeVal);
		sitesHome.setDefaultValue(sitesHomeVal);
		List<ProductConfiguration> jsonList = convertToList(jsonProperties);
		ObjectMapper mapper = new ObjectMapper();
		mapper.writerWithDefaultPrettyPrinter().writeValue(new File(jsonPath), jsonList);
		return status;
	}

	/**
	 * Method to edit files under directory structure
	 * 
	 * @param parentDir
	 * @param oldContent
	 * @param newContent
	 * @throws IOException
	 */
	public static void editDirectory(String parentDir, String oldContent, String newContent) throws IOException {
		// Applies editFile to every file under parentDir, descending into subfolders; a missing
		// path or a plain file gives a null listing and nothing happens.
		File dir = new File(parentDir);
		File[] directoryListing = dir.listFiles();
		if (directoryListing != null) {
			for (File child : directoryListing) {
				if (child.isDirectory()) {
					editDirectory(child.toString(), oldContent, newContent);
				} else {
					editFile(child.toString(), oldContent, newContent);
				}
			}
		}
	}

	/**
	 * Method to get list of file whose content are changed.
	 * 
	 * @return String containing the list
	 */
	public String getEditFileListSummary() {
		// Reads the static editFileList; returns a leading newline followed by one entry per line,
		// so an empty list gives just the newline.
		StringBuilder content = new StringBuilder();
		content.append("\n");
		for (String path : editFileList) {
			content.append(path + "\n");
		}
		return content.toString();
	}

	/**
	 * Method to convert all the strings to upper case in String Array.
	 * 
	 * @param stringArray
	 * @return String array after conversion of Strings to Upper case.
	 */
	public static String[] toUpperCase(String[] stringArray) {
		// Returns a new array; each element is upper-cased with the JVM default locale and must
		// not be null.
		ArrayList<String> arrayList = new ArrayList<String>();
		for (String string : stringArray) {
			arrayList.add(string.toUpperCase());
		}
		return arrayList.toArray(new String[arrayList.size()]);
	}

	/**
	 * Method to delete all files within a directory recursively.
	 * 
	 * @param path
	 *            absolute Path of the directory whose files need to be deleted recursively.
	 * @throws IOException
	 */
	public static void deleteRecursive(Path path) throws IOException {
		// Deletes everything under path and then path itself: files in visitFile, each directory
		// in postVisitDirectory once its contents are gone, and an unreadable entry in
		// visitFileFailed. walkFileTree does not follow symbolic links by default, so a link is
		// removed without touching its target. The first failed delete throws and stops the walk.
		Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
				Files.delete(dir);
				return FileVisitResult.CONTINUE;
			}
		});

	}

	/**
	 * Method to return a properties value from a specified file. This methods uses PropertiesConfiguration class to return value of
	 * specified property key from a property file
	 * 
	 * @param propertyName
	 *            Property key whose value is to be retuned.
	 * @param filePath
	 *            File path from which value needs to be read.
	 * @return Returns property values
	 * @throws FileNotFoundException
	 * @throws ConfigurationException
	 */
	public static String getPropertyFromFile(String propertyName, String filePath) throws ConfigurationException,
	        FileNotFoundException {
		// Delegates to the PropertiesConfiguration imported from COM.FutureTense.Properties; the
		// result of getSecureOrNormalProperty is cast to String.
		PropertiesConfiguration props = new PropertiesConfiguration(filePath);
		return (String) props.getSecureOrNormalProperty(propertyName);
	}

	/**
	 * Method to get date time stamp
	 * 
	 * @return String current date time stamp.
	 */
	public static String getCurrentTimeStamp() {
		// Formats the current time as year, month, day, hour, minute and second joined by dashes,
		// on a 24-hour clock in the JVM default time zone, so the strings hold no spaces or colons
		// and sort in time order.
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		return sdfDate.format(new Date());
	}

	/**
	 * To check whether the string contains tokenized value.
	 * 
	 * @param string
	 *            to be checked for tokens.
	 * @return boolean true if string is tokenized, false otherwise.
	 */
	public static boolean isTokenized(String string) {
		// True when the whole string contains at least two @ signs: @HOST@ and a@b@c match, a@b
		// does not. matches() must cover the whole input and the dot does not match line breaks,
		// so a string containing a newline gives false.
		Pattern pattern = Pattern.compile("(.*?)@(.*?)@(.*?)");
		Matcher matcher = pattern.matcher(string);
		return matcher.matches();
	}
}
