/*
 * Holds comparison data for one table between a source database and a destination database: its
 * columns, its index definitions on each side, its index and row counts, and a flag for altered
 * rows. Callers fill it through setters and then read report strings. Each summary method returns
 * an empty string when its condition does not hold, so results can be concatenated across many
 * tables. getIndexesToAdd checks the old (source) indexes against the new ones through
 * compareIndexes, which ignores index names.
 */
package com.oracle.sites.upgrade.plugin;

import java.util.ArrayList;
import java.util.Collection;

public class CSTable {
	private String tableName;
	private Collection<Index> newIndexes;
	private Collection<Index> oldIndexes;
	private Collection<String> columns;
	private Collection<String> primaryKeys;
	/**
	 * Row counts before and after; getTablesWithNewRows reports the table whenever they differ, in
	 * either direction.
	 */
	private int rowCountBefore;
	private int rowCountAfter;
	private boolean rowsAltered;
	/**
	 * Source (old) and destination (new) index counts, as getIndexSummary labels them; an old
	 * count of 0 turns the conflict check off.
	 */
	private int indexCountOld;
	private int indexCountNew;

	public Collection<Index>  getNewIndexes() {
		return newIndexes;
	}
	
	public Collection<Index>  getOldIndexes() {
		return oldIndexes;
	}
	
	public String getTableName(){
		return tableName;
	}
	
	public Collection<String> getColumns(){
		return columns;
	}

	public void setOldIndexes(Collection<Index>  oldIndexes) {
		this.oldIndexes = oldIndexes;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing CSTable. Its name plays no
	 * part in compareIndexes, so differently named indexes with equal columns, filter, uniqueness
	 * and type count as the same.
	 */
	class Index {
		String indexName;
		Collection<String> columnNames;
		boolean unique;
		short type;
		String dbFilterCondition;
		
		public boolean isUnique() {
			return unique;
		}
		public void setUnique(boolean unique) {
			this.unique = unique;
		}
		
		public Collection<String> getColumnNames() {
			return columnNames;
		}
		public void setColumnNames(Collection<String> columnNames) {
			this.columnNames = columnNames;
		}
		public String getIndexName() {
			return indexName;
		}
		public void setIndexName(String indexName) {
			this.indexName = indexName;
		}
		public void setDbFilterCondition(String dbFilterCondition){
			this.dbFilterCondition = dbFilterCondition;
		}
		/**
		 * Appends a comma after each name and then cuts at the last one, so columns [A, B] build
		 * "A,B," and return "A,B". Expects a non-null collection with at least one name.
		 */
		public String getColumnNameAsString() {
			StringBuilder builder = new StringBuilder();
			for(String colName : columnNames) {
			    builder.append(colName+",");
			}

			return 	builder.substring(0,builder.lastIndexOf(","));
		}
		
		public short getType() {
			return type;
		}
		public void setType(short type) {
			this.type = type;
		}
		
		
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setNewIndexes(Collection<Index> newIndexes) {
		this.newIndexes = newIndexes;
	}
	
	
	
	public void setColumns(Collection<String> columns) {
		this.columns = columns;
	}
	
	public void setRowCountBefore(int rowCountBefore){
		this.rowCountBefore = rowCountBefore;
	}
	
	public void setRowCountAfter(int rowCountAfter){
		this.rowCountAfter = rowCountAfter;
	}
	
	public void setIndexCountOld(int indexCountOld){
		this.indexCountOld = indexCountOld;
	}
	
	public void setIndexCountNew(int indexCountNew){
		this.indexCountNew = indexCountNew;
	}	
	
	
	
	
	public void setRowsAltered(boolean rowsAltered){
		this.rowsAltered = rowsAltered;
	}
	

	public boolean isIndexCountConflict() {
		// A zero source count counts as unknown and never conflicts; old 0 and new 3 gives false,
		// while old 4 and new 3 gives true.
		if (indexCountOld != 0 ){
			return indexCountOld != indexCountNew;
	    } 		
		return false; 
	}
	public String getIndexSummary() {
		// Both index collections are iterated here, so both must be set whenever the counts
		// differ.
		if ( isIndexCountConflict())
		{
		    StringBuilder builder = new StringBuilder();
		    builder.append("\r\n NEW INDEXES \r\n");
		    for(Index i : newIndexes) {
		    	builder.append("Name: " + i.getIndexName()+" Columns: "+ i.getColumnNameAsString() + " Type: " + i.getType() + " Unique: " + i.isUnique());
		    	builder.append("\r\n");
		    }
		    builder.append("\r\n OLD INDEXES \r\n");
		    for(Index i : oldIndexes) {
		    	builder.append("Name: " + i.getIndexName()+" Columns: "+ i.getColumnNameAsString() + " Type: " + i.getType() + " Unique: " + i.isUnique());
		    	builder.append("\r\n");
		    }
		    
			return this.tableName + "\t IndexCount(source) :" + indexCountOld + "\t IndexCount(destination) : "  +indexCountNew +"\n" 
			+ "IndexInfo :"+ builder.toString()+"\n\n";
				
		}
		return "";
	}

	
	public Collection<Index> getIndexesToAdd(){
		// Keeps each old index that has no equal new index; with old {X on (A), Y on (B)} and new
		// {Z on (A)} with equal flags, only Y is returned. A null old list gives an empty result,
		// and a null new list returns every old index.
		Collection<Index> addIndex = new ArrayList<Index>();
		boolean matchFound = false;
		if ( oldIndexes != null) {
			for (Index i : oldIndexes){
				matchFound = false;
				if ( newIndexes != null) {
					for (Index j : newIndexes ){
						if ( compareIndexes(i,j)){
							matchFound = true;
							break;
						}
					}
				}
				if ( !matchFound){
					addIndex.add(i);
				}
					
			}			
			
		}
		
		
		return addIndex;
	}
	
	
	
	public String getAlteredTablesSummary()
	{
	    if (this.rowsAltered)
	    {
	        return this.tableName+"\n";
	    }
	    return "";
	}	
	
	
	public String getTablesWithNewRows()
	{
		if (this.rowCountBefore!= this.rowCountAfter)
		{
	        return this.tableName+"\t RowCountBefore :" + this.rowCountBefore  + "\t \t RowCountAfter : "  +this.rowCountAfter +"\n";
		}	
		return "";
	}	
	
	
	 /**
	  * Null-aware equality: two nulls are equal, a single null is not, and otherwise equals
	  * decides, so for List column collections the order matters.
	  */
	 boolean compare( Object x, Object y) {
		  if ( x == null && y == null )
		         return true;
		     if ( x != null && y != null && x.equals(y))
		         return true;
		
		     return false;		
	}
	
	 
	 /*
	  * Used in finding the indexes to add.
	  */
	public boolean compareIndexes(Index idx1, Index idx2){
		
		if ( !compare(idx1.getColumnNames(), idx2.getColumnNames()))
			return false;
		if ( !compare(idx1.dbFilterCondition, idx2.dbFilterCondition))
				return false;
		if ( idx1.isUnique() != idx2.isUnique())
			return false;
		if (idx1.getType() != idx2.getType())
			return false;		
		return true;
		
	}
	 
	 
}
