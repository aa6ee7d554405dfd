/*
 * Compares an old and a new web.xml and appends a plain-text report of what the old one has that
 * the new one lacks or changes. compare parses both documents with external entities and external
 * DTD loading switched off. convertToObjects then turns each root into a map from section name
 * (context-param, servlet, filter and so on) to a keyed map of beans or raw DOM nodes.
 * iterateRootMap walks the old map and looks up each entry by the same section and key in the new
 * map, filling one buffer of entries missing from the new file and one of entries present in both
 * but different. Both buffers are written at the end to the summary file, which is opened in
 * append mode, while returnHierarchy, compareParamList, getParamValue and the ASCII helpers
 * support these passes.
 */
package com.oracle.sites.upgrade.util;

import com.oracle.sites.upgrade.util.webxml.beans.Filter;
import com.oracle.sites.upgrade.util.webxml.beans.FilterMapping;
import com.oracle.sites.upgrade.util.webxml.beans.Listener;
import com.oracle.sites.upgrade.util.webxml.beans.MimeMapping;
import com.oracle.sites.upgrade.util.webxml.beans.ParamValue;
import com.oracle.sites.upgrade.util.webxml.beans.SecurityConstraint;
import com.oracle.sites.upgrade.util.webxml.beans.Servlet;
import com.oracle.sites.upgrade.util.webxml.beans.ServletMapping;
import com.oracle.sites.upgrade.util.webxml.beans.TagLib;
import com.oracle.sites.upgrade.util.webxml.beans.WebResourceCollection;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds no fields, so each call works only on its arguments and one instance can be reused for any
 * number of comparisons.
 */
public class WEBXMLDiffUtil {

    /**
     * Entry point: document1 is handed to DocumentBuilder.parse(String), so it is read as a URI,
     * while the second file comes from an already open stream that this method does not close. A
     * parse failure propagates as SAXException or IOException before the summary file is opened.
     */
    public void compare(String document1, InputStream inputStream2,
                        String summaryFileLocation) throws ParserConfigurationException, SAXException,
                                                                  IOException,
                                                                  XPathExpressionException {

         DocumentBuilderFactory docBuilderFactory =
         DocumentBuilderFactory.newInstance();
         docBuilderFactory.setIgnoringElementContentWhitespace(true);
         // Do not resolve external entities or external DTDs
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         docBuilderFactory.setXIncludeAware(false);
         // XInclude processing is also off, and entity references are left as reference nodes
         // instead of being expanded inline.
         docBuilderFactory.setExpandEntityReferences(false);
         DocumentBuilder docBuilder =
         docBuilderFactory.newDocumentBuilder();

         Document xmlDoc1 = docBuilder.parse(document1);
         // Normalizing merges adjacent text nodes, so returnHierarchy's per-text-node printable
         // check later sees one run between elements rather than several fragments.
         xmlDoc1.normalizeDocument();
         Element xmlRoot1 = xmlDoc1.getDocumentElement();
         
         // The second document arrives as a stream rather than a URI, so it is wrapped in an
         // InputSource for the same builder.
         InputSource inputSource = new InputSource(inputStream2); 
         Document xmlDoc2 = docBuilder.parse(inputSource);
         xmlDoc2.normalizeDocument();
         Element xmlRoot2 = xmlDoc2.getDocumentElement();
        
         // Both maps come from the same method, so they always hold the same twelve section keys;
         // this is why iterateRootMap can call newMap.get on any old key without a null check.
         Map<String, Map<String, Object>> oldMap = convertToObjects(xmlRoot1);
         Map<String, Map<String, Object>> newMap = convertToObjects(xmlRoot2);
        
         iterateRootMap(oldMap, newMap, summaryFileLocation);
    }

    /**
     * Only the old side drives the walk, so entries that exist only in the new file are never
     * reported. Each section has its own rule for what counts as a difference, described at its
     * case, and nothing is written until both buffers are complete.
     */
    public void iterateRootMap(Map<String, Map<String, Object>> oldMap,
                               Map<String, Map<String, Object>> newMap,
                               String summaryFileLocation) throws FileNotFoundException,
                                                                  IOException {

        // noMatch gathers old entries whose key is absent from the matching new section; misMatch
        // gathers old/new pairs that share a key but differ. Whether each stays empty decides
        // which headings are written later.
        StringBuilder noMatch = new StringBuilder();
        StringBuilder misMatch = new StringBuilder();
        // Nodes kept as raw DOM nodes; they are always reported as they appear in the old file
        String[] considerNodes =
        { "defaultNodes", "jsp-property-group" };
        List<String> considerNodesList = Arrays.asList(considerNodes);

        // oldMap is a LinkedHashMap, so the report lists sections in the fixed order
        // convertToObjects registered them, and entries in document order within each section.
        for (Map.Entry<String, Map<String, Object>> entry : oldMap.entrySet()) {

            String oldMapKey = entry.getKey();
            Map<String, Object> oldSubMap = entry.getValue();
            // Never null, since both maps carry the same section keys; a section with no elements
            // in the new file is simply an empty map here.
            Map<String, Object> newSubMap = newMap.get(oldMapKey);

            for (Map.Entry<String, Object> oldSubMapEntry :
                 oldSubMap.entrySet()) {
                 
                String oldSubMapKey = oldSubMapEntry.getKey();
                Object oldSubMapValue = oldSubMapEntry.getValue();

                // Values in these two sections are DOM nodes keyed by a running counter, so there
                // is no key to match against the new file; each node is rebuilt as text by
                // returnHierarchy, without attributes, and added to noMatch.
                if(considerNodesList.contains(oldMapKey)){
                    
                    Node node = (Node)oldSubMapValue;
                    String nodeData = returnHierarchy(node);
                    // Example: an old error-page holding an error-code of 404 is written as its
                    // opening tag, the nested error-code element with its text, the closing tag
                    // and a blank line.
                    noMatch.append("<"+node.getNodeName()+">"+nodeData+"\n</"+node.getNodeName()+">\n\n");
                    continue;
                }
                
                // Sections without a case here fall through to default and add nothing to either
                // buffer.
                switch (oldMapKey) {

                case "context-param":

                    // Keys are param-name values, so a hit means the same parameter name exists in
                    // both files.
                    if (!newSubMap.containsKey(oldSubMapKey)) {

                        noMatch.append("<context-param>\n");
                        noMatch.append(oldSubMapValue);
                        noMatch.append("\n</context-param>\n\n");
                    } else {

                        ParamValue oldParamObj =
                            (ParamValue)oldSubMapValue;
                        String oldContextParamKey =
                            oldParamObj.getKey();
                        String oldContextParamVal =
                            oldParamObj.getValue();

                        ParamValue newParamObj = (ParamValue)newSubMap.get(oldSubMapKey);
                        String newContextParamKey =  newParamObj.getKey() ;
                        String newContextParamVal = newParamObj.getValue();
                        
                        // A difference is reported only when both names and both values are
                        // non-empty, the names match, the name is neither log4jConfigLocation nor
                        // inipath, and the values differ. Example: old value a and new value b for
                        // a parameter x adds an old/new pair; the same change under inipath adds
                        // nothing, and so does an empty new value.
                        if(notNullNonEmpty(oldContextParamKey) && notNullNonEmpty(newContextParamKey) &&
                           notNullNonEmpty(oldContextParamVal) && notNullNonEmpty(newContextParamVal) &&
                           (oldContextParamKey.equals(newContextParamKey) && 
                           !oldContextParamKey.equals("log4jConfigLocation") && !oldContextParamKey.equals("inipath")) &&
                           !oldContextParamVal.equals(newContextParamVal)){
                         
                           misMatch.append("Old context-param : \n<context-param>\n"+oldParamObj+"\n</context-param>\n");
                           misMatch.append("New context-param : \n<context-param>\n"+newParamObj+"\n</context-param>\n");  
                        }

                    }
                    break;

                case "servlet":

                    if (!newSubMap.containsKey(oldSubMapKey)) {

                        // Servlets are keyed by servlet-name, so a missing key means the new file
                        // declares no servlet of that name; the Servlet bean's own toString
                        // supplies the text written.
                        noMatch.append(oldSubMapValue +"\n\n");
                    } else {
                        
                        Servlet oldServletObj = (Servlet)oldSubMapValue;
                        String oldServletName = oldServletObj.getServletName();
                        String oldServletClass = oldServletObj.getServletClass() ;
                        String oldServletLoadOnStart = oldServletObj.getLoadOnStartUp();
                        List<ParamValue>  oldServletInit = oldServletObj.getInitParam() ;
                       
                        Servlet newServletObj =  (Servlet)newSubMap.get(oldSubMapKey);
                        String newServletName =  newServletObj.getServletName();
                        String newServletClass =  newServletObj.getServletClass(); 
                        String newServletLoadOnStart = newServletObj.getLoadOnStartUp();
                        List<ParamValue>  newServletInit = newServletObj.getInitParam() ;
                      
                        // Further checks run only when both names and both classes are non-empty;
                        // otherwise the pair produces no output.
                        if(notNullNonEmpty(oldServletName) && notNullNonEmpty(newServletName) &&
                           oldServletName.equals(newServletName) && (notNullNonEmpty(oldServletClass) &&
                           notNullNonEmpty(newServletClass))){
                            
                            // A changed servlet-class is reported at once, without looking at
                            // load-on-startup or init-params.
                            if(!oldServletClass.equals(newServletClass)){
                                                        
                                misMatch.append("Old servlet : \n"+oldServletObj+"\n");
                                misMatch.append("New servlet : \n"+newServletObj+"\n\n");

                            }else{

                                // With the same class, the rest is compared only when the old
                                // servlet has a load-on-startup value; without one, nothing is
                                // reported for this servlet whatever its init-params hold.
                                if(notNullNonEmpty(oldServletLoadOnStart)){
                                    
                                    // Equal load-on-startup values lead on to the init-param
                                    // check, while a different or missing new value is reported
                                    // directly. Example: old 1 and new 2 gives a mismatch; old 1
                                    // and new 1 falls through to compareParamList.
                                    if(notNullNonEmpty(newServletLoadOnStart) && oldServletLoadOnStart.equals(newServletLoadOnStart)){
                                        
                                        // compareParamList only asks whether every old init-param
                                        // has a counterpart in the new list, so init-params added
                                        // in the new file alone do not count as a difference.
                                        boolean isSame = compareParamList(oldServletInit,newServletInit);
                                        if(!isSame){
                                            
                                            misMatch.append("Old servlet : \n"+oldServletObj+"\n");
                                            misMatch.append("New servlet : \n"+newServletObj+"\n\n");
                                        }

                                    }else{

                                        misMatch.append("Old servlet : \n"+oldServletObj+"\n");
                                        misMatch.append("New servlet : \n"+newServletObj+"\n\n");
                                    }
                                    
                                }

                            }
                        } 
                    }
                    break;
                    
                    
                case "servlet-mapping":

                    // Mappings are keyed by servlet-name, and a later mapping for the same servlet
                    // replaces an earlier one in convertToObjects, so only the last url-pattern
                    // read per servlet is compared.
                    if (!newSubMap.containsKey(oldSubMapKey)) {

                        noMatch.append(oldSubMapValue+"\n\n"); 
                    } else {
                        
                        ServletMapping oldServletMapObj = (ServletMapping)oldSubMapValue;
                        String oldServletMapName = oldServletMapObj.getServletName();
                        String oldServletMapUrl = oldServletMapObj.getUrlPattern();
                    

                        ServletMapping newServletMapObj = (ServletMapping)newSubMap.get(oldSubMapKey);
                        String newServletMapName = newServletMapObj.getServletName();
                        String newServletMapUrl = newServletMapObj.getUrlPattern();
                        
                        
                        if(notNullNonEmpty(oldServletMapName) && notNullNonEmpty(newServletMapName) &&
                           oldServletMapName.equals(newServletMapName) && (notNullNonEmpty(oldServletMapUrl) &&
                           notNullNonEmpty(newServletMapUrl) && !oldServletMapUrl.equals(newServletMapUrl))){

                            misMatch.append("Old servlet-mapping : \n"+oldServletMapObj+"\n");
                            misMatch.append("New servlet-mapping : \n"+newServletMapObj+"\n\n");

                        }
                    }
                    break;
                    
                case "filter":
                    
                   if (!newSubMap.containsKey(oldSubMapKey)) {
                        noMatch.append(oldSubMapValue+"\n\n");
                    } else {
                        
                        Filter oldFilterObj = (Filter)oldSubMapValue;
                        String oldFilterName = oldFilterObj.getFilterName();
                        String oldFilterClass = oldFilterObj.getFilterClass() ;
                        List<ParamValue> oldFilterInit = oldFilterObj.getInitParam();
                    

                        Filter newFilterObj = (Filter)newSubMap.get(oldSubMapKey);
                        String newFilterName = newFilterObj.getFilterName();
                        String newFilterClass =  newFilterObj.getFilterClass();
                        List<ParamValue> newFilterInit = newFilterObj.getInitParam();
                        
                        
                        // Same guard as for servlets: the names must be equal and both classes
                        // non-empty, otherwise no report is made.
                        if(notNullNonEmpty(oldFilterName) && notNullNonEmpty(newFilterName) && 
                           oldFilterName.equals(newFilterName) && (notNullNonEmpty(oldFilterClass) &&
                           notNullNonEmpty(newFilterClass))){
                            
                            // A changed filter-class is reported without looking at init-params.
                            if(!oldFilterClass.equals(newFilterClass)){
                                
                                misMatch.append("Old filter : \n"+oldFilterObj+"\n");                           
                                misMatch.append("New filter : \n"+newFilterObj+"\n\n");
                                
                            }else{

                                // With equal classes the init-params decide, again checked only
                                // from old to new; unlike servlets there is no load-on-startup
                                // step before it.
                                boolean isSame = compareParamList(oldFilterInit,newFilterInit);
                                if(!isSame){

                                    misMatch.append("Old filter : \n"+oldFilterObj+"\n");
                                    misMatch.append("New filter : \n"+newFilterObj+"\n\n");
                                }
                            }
                        }
                    }
                    break;
                    
                case "filter-mapping":

                    if (!newSubMap.containsKey(oldSubMapKey)) {

                        noMatch.append(oldSubMapValue+"\n\n");
                    } else {

                        FilterMapping oldFilterMapObj = (FilterMapping)oldSubMapValue;
                        String oldFilterMapName = oldFilterMapObj.getFilterName();
                        List<String> oldFilterMapUrl  = oldFilterMapObj.getUrlPattern();
                        List<String> oldFilterMapServName = oldFilterMapObj.getServletName();
                        List<String> oldFilterMapDispatcher = oldFilterMapObj.getDispatcher();
                    

                        FilterMapping newFilterMapObj = (FilterMapping)newSubMap.get(oldSubMapKey);
                        String newFilterMapName =  newFilterMapObj.getFilterName() ;
                        List<String> newFilterMapUrl  =  newFilterMapObj.getUrlPattern();
                        List<String> newFilterMapServName = newFilterMapObj.getServletName();
                        List<String> newFilterMapDispatcher = newFilterMapObj.getDispatcher();
                        
                                           
                        // All three lists are always non-null because convertToObjects creates
                        // them before reading the children, so containsAll can be called on them
                        // directly.
                        if(notNullNonEmpty(oldFilterMapName) && notNullNonEmpty(newFilterMapName) && 
                           oldFilterMapName.equals(newFilterMapName)){
           
                            // Each branch reports when either list holds an entry the other lacks;
                            // the three lists are tried in order and at most one pair is added.
                            // Example: old url-patterns [/a] against new [/a, /b], old [/a, /b]
                            // against new [/a] and old [/a] against new [/b] are reported, and the
                            // same entries in another order are not, since containsAll ignores order.
                            if(!oldFilterMapUrl.containsAll(newFilterMapUrl) || !newFilterMapUrl.containsAll(oldFilterMapUrl)){

                                misMatch.append("Old filter-mapping : \n"+oldFilterMapObj+"\n");
                                misMatch.append("New filter-mapping : \n"+newFilterMapObj+"\n\n");

                            }else if (!oldFilterMapServName.containsAll(newFilterMapServName) || !newFilterMapServName.containsAll(oldFilterMapServName)){

                                misMatch.append("Old filter-mapping : \n"+oldFilterMapObj+"\n");
                                misMatch.append("New filter-mapping : \n"+newFilterMapObj+"\n\n");

                            }else if (!oldFilterMapDispatcher.containsAll(newFilterMapDispatcher) || !newFilterMapDispatcher.containsAll(oldFilterMapDispatcher)){

                                misMatch.append("Old filter-mapping : \n"+oldFilterMapObj+"\n");
                                misMatch.append("New filter-mapping : \n"+newFilterMapObj+"\n\n");

                            }

                        }                      
                    }
                    break;
                    
                case "listener":
                    // Listeners are keyed by listener-class, so the only check is whether that
                    // class is absent from the new file.
                    if(!newSubMap.containsKey(oldSubMapKey)){
                        
                        noMatch.append(oldSubMapValue+"\n\n");
                    }
                    break;
                    
                    case "taglib":
                        if (!newSubMap.containsKey(oldSubMapKey)) {

                            noMatch.append(oldSubMapValue+"\n\n");
                        } else {

                            TagLib oldTagLibObj = (TagLib)oldSubMapValue;                 
                            TagLib newTagLibObj = (TagLib)newSubMap.get(oldSubMapKey);                     
                            
                            // Taglibs are keyed by taglib-uri and compared by their toString text,
                            // so whatever TagLib includes in that text decides equality.
                            if(!newTagLibObj.toString().equals(oldTagLibObj.toString())){
                                
                                misMatch.append("Old taglib under <jsp-config>: \n"+ oldTagLibObj +"\n");
                                misMatch.append("New taglib under <jsp-config> \n"+ newTagLibObj +"\n\n");                             
                            }
                        }
                        break;
                    
                        case "mime-mapping":
                            if (!newSubMap.containsKey(oldSubMapKey)) {

                                noMatch.append(oldSubMapValue+"\n");
                            } else {

                                MimeMapping oldMimeMapObj = (MimeMapping)oldSubMapValue;                 
                                MimeMapping newMimeMapObj = (MimeMapping)newSubMap.get(oldSubMapKey);                     
                                
                                // Mime mappings are keyed by extension; once the key matches, the
                                // rendered text of the two beans decides, as for taglibs.
                                if(!oldMimeMapObj.toString().equals(newMimeMapObj.toString())){
                                    
                                    misMatch.append("Old mime-mapping : \n"+ oldMimeMapObj +"\n");
                                    misMatch.append("New mime-mapping : \n"+ newMimeMapObj +"\n");
                                }
                            }
                            break;

                        case "welcome-file-list":
                            if(!newSubMap.containsKey(oldSubMapKey)){
                                
                                // Welcome files are stored as keys with an empty value, so each
                                // old file name not listed in the new file is wrapped again in its
                                // own welcome-file tag.
                                noMatch.append("<welcome-file>"+oldSubMapKey +"</welcome-file>\n\n");
                            }
                            break;

                        // Constraints are keyed by their rendered text, so an old constraint is
                        // reported when the new file has none with the same collections.
                        case "security-constraint":
                            if(!newSubMap.containsKey(oldSubMapKey)){

                                noMatch.append(oldSubMapValue+"\n\n");
                            }
                            break;
                    
                    default:
                        break;
                }
            }
        }

        // The second argument opens the summary in append mode, so text already in the file is
        // kept and this report is added after it.
        FileWriter fileWriter =
            new FileWriter(summaryFileLocation, true);
        BufferedWriter bufferWriter =
            new BufferedWriter(fileWriter);
        
        // The heading is written only when something was missing; the entries follow straight
        // after it.
        if(!noMatch.toString().isEmpty()){
            
            bufferWriter.append("------------------------------------------------------------------------\n");
            bufferWriter.append("Nodes identified in old web.xml which are not present in new web.xml : \n");
            bufferWriter.append("------------------------------------------------------------------------\n");
        }
        
        bufferWriter.append(noMatch.toString());
        
        if(!misMatch.toString().isEmpty()){
            
            bufferWriter.append("-------------------------------------------------\n");
            bufferWriter.append("Differences found between old and new web.xml : \n");
            bufferWriter.append("-------------------------------------------------\n");
        }
        
        // When neither buffer has content, a fixed no-customizations line is written instead of
        // any heading.
        if(misMatch.toString().isEmpty() && noMatch.toString().isEmpty()){

            
             bufferWriter.append("No user customizations found in 11.1.1.8.0 web.xml.");
        }
        
        // A newline is written here even when misMatch is empty.
        bufferWriter.append("\n"+misMatch.toString());
        // Closing the buffered writer flushes its buffered text into the file.
        bufferWriter.close();
        fileWriter.close();
        

    }

    /**
     * Rebuilds a node's content as tag text by depth-first recursion: each child element becomes
     * an opening tag on a new line, its own content, and a closing tag on a new line. Attributes,
     * comments, CDATA sections and processing instructions are not emitted, and the caller writes
     * the outer node's own tags. A node with no children yields an empty string.
     */
    public String returnHierarchy(Node node) {

        NodeList childNodes = node.getChildNodes();
        StringBuilder tagExp = new StringBuilder();
        

        for (int i = 0; i < childNodes.getLength(); i++) {

            Node childNode = childNodes.item(i);

            switch (childNode.getNodeType()) {

            case Node.ELEMENT_NODE:
                tagExp.append("\n<" + childNode.getNodeName() + ">");
                // Recursion depth equals how deeply the elements are nested under the starting
                // node.
                tagExp.append(returnHierarchy(childNode));
                tagExp.append("\n</" + childNode.getNodeName() + ">");
                break;

            case Node.TEXT_NODE:              
                // Text is kept only if every character is printable ASCII, so indentation runs
                // that contain a line break or tab are dropped, and so is any text holding a
                // non-ASCII letter. Example: a newline followed by four spaces is skipped, REQUEST
                // is kept, and an empty text node adds nothing.
                boolean printable = isAsciiPrintable(childNode.getTextContent());
                if(printable){
                    
                    tagExp.append(childNode.getTextContent());
                }             
                break;

            default:
                break;
            }
        }
        return tagExp.toString();
    }

    /**
     * Returns true when each old parameter has at least one entry in newList for which
     * ParamValue.compareTo reports a match, stopping at the first old parameter without one. The
     * check runs one way, so extra new entries are ignored, several old duplicates may match the
     * same new entry, and an empty oldList gives true. Example: old [a=1] against new [a=1, b=2]
     * is true; old [a=1, b=2] against new [a=1] is false.
     */
    public boolean compareParamList(List<ParamValue> oldList,
                                           List<ParamValue> newList) {

        boolean matchFound;

        for (ParamValue oldParamVal : oldList) {
            
            // Reset for every old parameter so a match found for the previous one is not carried
            // over.
            matchFound = false;
            
            for (ParamValue newParamVal : newList) {
                
                boolean isSame = oldParamVal.compareTo(newParamVal);
                
                if(isSame){
                    
                    matchFound = true;
                    break;
                }
            }
            
            if (!matchFound){
                
                return false;
            }
        }
        
        return true;
    }

    /**
     * Used as the guard before every equals call in iterateRootMap, so a null getter result never
     * reaches String.equals.
     */
    public boolean notNullNonEmpty(String value) {

        if (value != null && !value.isEmpty()) {

            return true;
        }
        
        return false;
    }

    /**
     * Creates one LinkedHashMap per section and registers them in a fixed order before parsing, so
     * every result has all twelve keys in the same order even when the document lacks a section.
     * Only direct children of the root are examined; each recognised kind is read into a bean and
     * stored under its natural key, and a later element with the same key replaces the earlier
     * one. Root children it does not name are kept whole in defaultNodes.
     */
    public Map<String, Map<String, Object>> convertToObjects(Element xmlRoot) {

        Map<String, Map<String, Object>> xmlInMap =
            new LinkedHashMap<String, Map<String, Object>>();
        
        Map<String, Object> contextParamMap = new LinkedHashMap<String, Object>();
    
        Map<String, Object> servletMap = new LinkedHashMap<String, Object>();
        Map<String, Object> servletMappingMap =
            new LinkedHashMap<String, Object>();

        Map<String, Object> filterMap = new LinkedHashMap<String, Object>();
        Map<String, Object> filterMappingMap =
            new LinkedHashMap<String, Object>();
        
        Map<String, Object> listenerMap = new LinkedHashMap<String, Object>();
        
        Map<String, Object> tagLibMap = new LinkedHashMap<String, Object>();       
        Map<String, Object> mimeMappingMap =
            new LinkedHashMap<String, Object>();
        
        Map<String, Object> welcomeFileMap = new LinkedHashMap<String, Object>();
        Map<String, Object> jspPropertyGroupMap = new LinkedHashMap<String, Object>();   
        Map<String, Object> securityConstraintMap = new LinkedHashMap<String, Object>();
        Map<String, Object> defaultMap = new LinkedHashMap<String, Object>();
        
        xmlInMap.put("context-param", contextParamMap);      
        xmlInMap.put("servlet", servletMap);
        xmlInMap.put("servlet-mapping", servletMappingMap);
        xmlInMap.put("filter", filterMap);
        xmlInMap.put("filter-mapping", filterMappingMap);
        xmlInMap.put("listener", listenerMap);
        xmlInMap.put("taglib", tagLibMap);
        xmlInMap.put("mime-mapping", mimeMappingMap);
        xmlInMap.put("welcome-file-list", welcomeFileMap);
        xmlInMap.put("jsp-property-group", jspPropertyGroupMap);
        xmlInMap.put("security-constraint", securityConstraintMap);
        xmlInMap.put("defaultNodes", defaultMap);

        NodeList childNodes = xmlRoot.getChildNodes();
        // These counters give the two DOM-node sections distinct keys 0, 1, 2 and so on in
        // document order, since such nodes have no natural key.
        int defaultCounter = 0;
        int jspPropertyGroupCount = 0;

        for (int n = 0; n < childNodes.getLength(); n++) {

            Node childNode = childNodes.item(n);
          
            // Text, comment and other non-element children of the root, such as whitespace between
            // sections, are skipped.
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {

                String nodeName = childNode.getNodeName();
                switch (nodeName) {

                //context-param
                case "context-param":

                    // A fresh ParamValue per context-param element; only its param-name and
                    // param-value children are read.
                    ParamValue paramVal = new ParamValue();
                    NodeList subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "param-name":
                                paramVal.setKey(subChildNode.getTextContent());
                                break;

                            case "param-value":
                                paramVal.setValue(subChildNode.getTextContent());
                                break;

                            default:
                                break;
                            }
                        }
                    }

                    // Keyed by param-name; a repeated name overwrites the earlier entry, so only
                    // the last value per name is compared.
                    contextParamMap.put(paramVal.getKey(), paramVal);
                    break;

                //servlet and servlet-mapping
                case "servlet":

                    Servlet servlet = new Servlet();
                    // The list is attached before the loop and filled in place, so a servlet
                    // without init-params still carries an empty, non-null list for
                    // compareParamList.
                    List<ParamValue> initParamList =
                        new ArrayList<ParamValue>();
                    servlet.setInitParam(initParamList);
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "servlet-name":
                                servlet.setServletName(subChildNode.getTextContent());
                                break;

                            case "servlet-class":
                                servlet.setServletClass(subChildNode.getTextContent());
                                break;

                            case "init-param":
                                ParamValue paramValue =
                                    getParamValue(subChildNode);
                                initParamList.add(paramValue);
                                break;
                            
                            case "load-on-startup": 
                                servlet.setLoadOnStartUp(subChildNode.getTextContent());
                                break;

                            default:
                                break;
                            }
                        }
                    }

                    // Keyed by servlet-name, the same value servlet-mapping entries use as their
                    // key in a separate map.
                    servletMap.put(servlet.getServletName(), servlet);
                    break;

                case "servlet-mapping":

                    ServletMapping servletMapping = new ServletMapping();
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "servlet-name":
                                servletMapping.setServletName(subChildNode.getTextContent());
                                break;

                            case "url-pattern":
                                servletMapping.setUrlPattern(subChildNode.getTextContent());
                                break;

                            default:
                                break;
                            }
                        }
                    }
                    servletMappingMap.put(servletMapping.getServletName(),
                                          servletMapping);
                    break;

                //filter and filter-mapping
                case "filter":

                    Filter filter = new Filter();
                    initParamList = new ArrayList<ParamValue>();
                    filter.setInitParam(initParamList);

                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "filter-name":
                                filter.setFilterName(subChildNode.getTextContent());
                                break;

                            case "filter-class":
                                filter.setFilterClass(subChildNode.getTextContent());
                                break;

                            case "init-param":
                                ParamValue paramValue =
                                    getParamValue(subChildNode);
                                initParamList.add(paramValue);
                                break;

                            default:
                                break;
                            }
                        }
                    }

                    filterMap.put(filter.getFilterName(), filter);
                    break;

                case "filter-mapping":

                    FilterMapping filterMapping = new FilterMapping();
                    // All three lists are created and attached up front, so a mapping without
                    // url-pattern, servlet-name or dispatcher children still has empty lists; each
                    // of these children may repeat, and every occurrence is added.
                    List<String> urlPatternList = new ArrayList<String>();
                    filterMapping.setUrlPattern(urlPatternList);
                    List<String> servletNameList =
                        new ArrayList<String>();      
                    filterMapping.setServletName(servletNameList);
                    List<String> dispatcherList =
                        new ArrayList<String>();               
                    filterMapping.setDispatcher(dispatcherList);
                    
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "filter-name":
                                filterMapping.setFilterName(subChildNode.getTextContent());
                                break;

                            case "url-pattern":
                                urlPatternList.add(subChildNode.getTextContent());
                                filterMapping.setUrlPattern(urlPatternList);
                                break;

                            case "servlet-name":
                                servletNameList.add(subChildNode.getTextContent());                        
                                filterMapping.setServletName(servletNameList);
                                break;

                            case "dispatcher":
                                dispatcherList.add(subChildNode.getTextContent());
                                filterMapping.setDispatcher(dispatcherList);
                                break;

                            default:
                                break;
                            }

                        }
                    }

                    // Keyed by filter-name, so several filter-mapping elements for one filter
                    // collapse to the last one read.
                    filterMappingMap.put(filterMapping.getFilterName(),
                                         filterMapping);
                    break;

                //listener
                case "listener":

                    Listener listener = new Listener();
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "listener-class":
                                listener.setListenerClass(subChildNode.getTextContent());
                                break;
                                
                            default:
                                break;
                            }

                        }
                    }
                    // Keyed by listener-class, which is the only field read from a listener.
                    listenerMap.put(listener.getListenerClass(), listener);
                    break;

                //mime-mapping
                case "mime-mapping":

                    MimeMapping mimeMapping = new MimeMapping();
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "extension":
                                mimeMapping.setExtension(subChildNode.getTextContent());
                                break;

                            case "mime-type":
                                mimeMapping.setMimeType(subChildNode.getTextContent());
                                break;

                            default:
                                break;
                            }

                        }
                    }

                    // Keyed by extension, so a repeated extension keeps only the last mime-type.
                    mimeMappingMap.put(mimeMapping.getExtension(),
                                       mimeMapping);
                    break;

                // Only the welcome-file names are stored, each as a key with an empty value, and
                // files from several welcome-file-list elements share one map.
                case "welcome-file-list":
                    
                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "welcome-file":
                                welcomeFileMap.put(subChildNode.getTextContent(),"");
                                break;

                            default:
                                break;
                            }

                        }
                    }

                    break;
                
                case "security-constraint":
                    
                    SecurityConstraint securityConstraint = new SecurityConstraint();
                    List<WebResourceCollection> webResourceCollList = new ArrayList<WebResourceCollection>();
                    securityConstraint.setWebResourceCollection(webResourceCollList);
                    
                    subChildNodes = childNode.getChildNodes();
                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "web-resource-collection":
                                
                                WebResourceCollection webResourceCollection = new WebResourceCollection();
                                List<String> resourceUrlPatterns = new ArrayList<String>();
                                webResourceCollection.setUrlPattern(resourceUrlPatterns);
                                List<String> httpMethods = new ArrayList<String>();
                                webResourceCollection.setHttpMethod(httpMethods);
                                NodeList subSubChildNodes = subChildNode.getChildNodes();
                                
                                for (int j = 0; j < subSubChildNodes.getLength(); j++) {
                                    
                                    Node subSubChildNode = subSubChildNodes.item(j);
                                    
                                    if (subSubChildNode.getNodeType() ==
                                        Node.ELEMENT_NODE) {

                                        String subSubChildNodeName =
                                            subSubChildNode.getNodeName();
                                        
                                        switch (subSubChildNodeName) {
                                            
                                            case "web-resource-name":
                                                webResourceCollection.setWebResourceName(subSubChildNode.getTextContent());
                                                break;

                                            case "description":
                                                webResourceCollection.setDescription(subSubChildNode.getTextContent());
                                                break;

                                            case "url-pattern":
                                                resourceUrlPatterns.add(subSubChildNode.getTextContent());
                                                break;
                                                
                                            case "http-method":
                                                httpMethods.add(subSubChildNode.getTextContent());
                                                break;

                                            default:
                                                break;
                                        }
                                    }                                   
                                }
                                webResourceCollList.add(webResourceCollection);
                                break;
                                
                            default:
                                break;
                            }
                        }
                    }
                    securityConstraintMap.put(securityConstraint.toString(), securityConstraint);
                    break;
                    
                // jsp-config itself is not stored: its taglib children go to the taglib section
                // and its jsp-property-group children are kept as raw nodes.
                case "jsp-config":

                    subChildNodes = childNode.getChildNodes();

                    for (int i = 0; i < subChildNodes.getLength(); i++) {

                        Node subChildNode = subChildNodes.item(i);

                        if (subChildNode.getNodeType() ==
                            Node.ELEMENT_NODE) {

                            String subChildNodeName =
                                subChildNode.getNodeName();

                            switch (subChildNodeName) {

                            case "taglib":
                                TagLib tagLib = new TagLib();

                                NodeList subSubChildNodes =
                                    subChildNode.getChildNodes();

                                for (int j = 0;
                                     j < subSubChildNodes.getLength();
                                     j++) {

                                    Node subSubChildNode =
                                        subSubChildNodes.item(j);

                                    if (subSubChildNode.getNodeType() == Node.ELEMENT_NODE) {

                                        String subSubChildNodeName =
                                            subSubChildNode.getNodeName();
                                        
                                        switch (subSubChildNodeName) {

                                            case "taglib-uri":
                                                tagLib.setTagLibUri(subSubChildNode.getTextContent());
                                                break;

                                            case "taglib-location":
                                                tagLib.setTagLibLocation(subSubChildNode.getTextContent());
                                                break;

                                            default:
                                                break;
                                        }
                                    }                                   
                                }
                                
                                // Keyed by taglib-uri; a repeated uri keeps the last taglib read.
                                tagLibMap.put(tagLib.getTagLibUri(), tagLib);
                                break;

                            case "jsp-property-group":
                                // Post-increment gives the first group key 0, the next 1, and so
                                // on, counting across every jsp-config element in the document.
                                jspPropertyGroupMap.put(Integer.toString(jspPropertyGroupCount++), subChildNode);
                                break;

                            default:
                                break;
                            }
                        }
                    }
                    break;
                    
                // display-name and distributable are matched here only so they never reach
                // defaultNodes and never appear in the report.
                case "display-name":
                    break;
                    
                case "distributable":
                    break;
                    
                default:
                    // Any other root element, such as session-config or error-page, is kept as a
                    // DOM node under the next counter value; iterateRootMap reports all of them
                    // from the old file.
                    defaultMap.put(Integer.toString(defaultCounter++), childNode);
                    break;
                }
            }
        }
        return xmlInMap;
    }

    /**
     * Reads one init-param element: the text of its param-name child becomes the key and the text
     * of param-value the value. Other children are ignored, and a repeated child overwrites the
     * earlier text; the servlet and filter branches both use it.
     */
    public ParamValue getParamValue(Node subChildNode) {

        ParamValue paramValue = new ParamValue();
        NodeList subSubChildNodes = subChildNode.getChildNodes();

        for (int j = 0; j < subSubChildNodes.getLength(); j++) {

            Node subSubChildNode = subSubChildNodes.item(j);

            if (subSubChildNode.getNodeType() ==
                Node.ELEMENT_NODE) {

                String subSubChildNodeName =
                    subSubChildNode.getNodeName();

                if (subSubChildNodeName.equals("param-name"))
                    paramValue.setKey(subSubChildNode.getTextContent());

                else if (subSubChildNodeName.equals("param-value"))
                    paramValue.setValue(subSubChildNode.getTextContent());

            }
        }

        return paramValue;
    }
    
    
    /**
     * Checks every character with the char overload below; returns false for null and true for an
     * empty string, because the loop never runs.
     */
    public static boolean isAsciiPrintable(String str) {
        if (str == null) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (isAsciiPrintable(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Accepts space (32) through tilde (126), so control characters such as newline and tab, and
     * every character above 126, fail.
     */
    public static boolean isAsciiPrintable(char ch) {
        return ch >= 32 && ch < 127;
    }
    
    /**
     * Turns compareText into an int: 0 when the two nodes' text matches under
     * whitespace-insensitive comparison, 1 otherwise, so it never returns a negative value.
     */
    private int compareStringValues(Node node1, Node node2) {
        if (compareText(node1.getTextContent(), node2.getTextContent())) {
            return 0;
        }
        
        return 1;
    }
    
    /**
     * Equal strings return at once; otherwise both are split on StringTokenizer's default
     * delimiters (space, tab, newline, carriage return, form feed) and compared token by token.
     * Example: a, two spaces, b and a newline against a, one space, b both give tokens [a, b] and
     * match, while a b against a b c does not.
     */
    private boolean compareText(String s1, String s2) {
        if (s1.equals(s2)) {
            return true;
        }
        final StringTokenizer st1 = new StringTokenizer(s1);
        final StringTokenizer st2 = new StringTokenizer(s2);
        while (st1.hasMoreTokens() && st2.hasMoreTokens()) {
            if (!st1.nextToken().equals(st2.nextToken()))
                return false;
        }
        // Reached when either side ran out of tokens; true only if the other ran out too, so a
        // string whose tokens are a prefix of the other's does not match.
        return !st1.hasMoreTokens() && !st2.hasMoreTokens();
    }

}
