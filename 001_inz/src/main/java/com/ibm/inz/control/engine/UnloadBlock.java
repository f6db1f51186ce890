/*
 * Builds the text of one unload request by joining clause buffers into unloadBlockRequest. The
 * two-argument constructor reads a SpecificUnload from the DataStorage and works out the
 * partitioned flag. It then builds the tablespace unload clause and the option clauses through
 * ProcessOptionsClause, OutputOptionsClause and LargeObjectClause, plus select-block or output
 * clause text depending on the type code. The three-argument constructor reads a GlobalUnload and
 * builds a database unload clause with its own output options. Both constructors end with
 * _buildUnloadBlockRequest, which reads the clause fields, so each clause it uses must be stored
 * before it runs; callers then read the result through getUnloadBlockRequest.
 */
package com.ibm.inz.control.engine;

import com.ibm.inz.data.DataStorage;
import com.ibm.inz.data.INZDataConstant;
import com.ibm.inz.data.request.GlobalUnload;
import com.ibm.inz.data.request.SelectBlock;
import com.ibm.inz.data.request.SpecificUnload;

import java.util.Vector;

public class UnloadBlock  {
	private StringBuffer unloadClause;
	private StringBuffer processOptionsClause    ;
	private StringBuffer outputOptionsClause    ;
	private StringBuffer largeObjectClause   ;     
	private Vector selectBlockClauses  ; 
	private OutputClause outputClause;
	private boolean isPartitioned;
	private StringBuffer unloadBlockRequest;
	private StringBuffer selectBlockClause;
	private StringBuffer outputClauseRq;

	public UnloadBlock(){}  
	
	/**
	 * Order matters here: the partitioned flag is set first because the option and select-block
	 * clause builders receive it, and the select-block Vector is created before
	 * _buildSelectBlockVector adds to it. Type 9 adds the output clause, type 7 adds the select
	 * blocks, and the request is assembled last.
	 */
	public UnloadBlock(DataStorage dataStorage, int type){

		SpecificUnload req = (SpecificUnload) dataStorage.getPluginRequest();
		boolean partitionedEntity;
		// Only the first configured DB2 tablespace is checked; with no tablespaces the entity
		// counts as not partitioned.
		if(dataStorage.getPluginConfig().getDatabaseConfiguration().getDb2TablespacesSize()>0)
			partitionedEntity = (dataStorage.getPluginConfig().getDatabaseConfiguration().getDb2TablespacesItem(0).getTablespacePartitionsSize() > 0);
		else
			partitionedEntity = false;
		
		this.setIsPartitioned(partitionedEntity);
		this.setSelectBlockClauses(new Vector());
		this._buildUnloadClause(dataStorage);
		if(type == 9)
			this._buildOutputClause(req);
		this.setProcessOptionsClause(new ProcessOptionsClause(req.getProcessOption(), this.isPartitioned).getProcessOptionsClause());
		this.setOutputOptionsClause(new OutputOptionsClause(req.getOutputOption()).getOutputOptionsClause());
		this.setLargeObjectClause(new LargeObjectClause(req.getLargeObject(), this.getIsPartitioned()).getLargeObjectClause());
		if(type == 7){
			this._buildSelectBlockVector(req);
			this._buildSelectBlockClause();
		}
		this._buildUnloadBlockRequest(type);

	}
	
	/**
	 * Sets only the unload and output options clauses, the two that types 5, 6 and 8 assemble; the
	 * partitioned flag stays false and the select-block Vector stays null.
	 */
	public UnloadBlock(DataStorage dataStorage, int type, String databaseName){
		GlobalUnload req = (GlobalUnload) dataStorage.getPluginRequest();
		this._buildUnloadClauseGlobal(databaseName);
		this._buildOutputOptionsClauseGlobal(req);
		this._buildUnloadBlockRequest(type);
	}

	/**
	 * Only the first select block feeds the output clause; if it is null, outputClauseRq stays
	 * null and _buildUnloadBlockRequest leaves the output clause out.
	 */
	private void _buildOutputClause(SpecificUnload req) {
		StringBuffer outputClauseRq;
		outputClauseRq = new StringBuffer();
		if(req.getSelectBlocksItem(0)!= null) {
			OutputClause tmpOutputClause = new OutputClause(req.getSelectBlocksItem(0));
			outputClauseRq.append(tmpOutputClause.getOutputClauseRequest());
			outputClauseRq.append(";");
			this.setOutputClauseRq(outputClauseRq);
		}
		
	}
	
	/**
	 * Example: file name out.del, open type REPLACE, DEL format and max size 100 with unit M give
	 * a newline, then OUTPUT ("out.del" REPLACE) FORMAT DEL SIZELIMIT 100M. Any open type other
	 * than HPU_FILE_OPEN_TYPE_REPLACE writes APPEND, a max size of 0 omits SIZELIMIT, and a null
	 * file name gives OUTPUT () with no format.
	 */
	private void _buildOutputOptionsClauseGlobal(GlobalUnload req) {
		StringBuffer tempBuffer = new StringBuffer();
		tempBuffer.append('\n');
		tempBuffer.append("OUTPUT ");
		if(req.getOutputFileName() != null) {
			tempBuffer.append("(\"");
			tempBuffer.append(req.getOutputFileName()); 
			tempBuffer.append("\"");
			tempBuffer.append(" ");
			if(req.getOutputFileOpenType() == INZDataConstant.HPU_FILE_OPEN_TYPE_REPLACE)
				tempBuffer.append("REPLACE");
			else
				tempBuffer.append("APPEND");
			tempBuffer.append(")");
			tempBuffer.append(" ");
			tempBuffer.append("FORMAT ");
			if(req.isFormatIXF())
				tempBuffer.append("IXF ");  
			else
				tempBuffer.append("DEL ");
			if(req.getOutputFileMaxSize() != 0) {
				tempBuffer.append("SIZELIMIT ");
				tempBuffer.append(req.getOutputFileMaxSize());
				tempBuffer.append(req.getOutputFileMaxSizeUnit());
			}				
		}
		else
			tempBuffer.append("() ");
		this.setOutputOptionsClause(tempBuffer);		
	}
	
	/**
	 * Each select block text is preceded by two newlines and followed by a space; with no select
	 * blocks the stored clause is an empty buffer rather than null, so appending it later adds
	 * nothing.
	 */
	private void _buildSelectBlockClause() {
		SelectBlockClause tmpSelectBlockClause = null;
		StringBuffer tmpSelectBlockClauseRq = new StringBuffer();
		if(this.getSelectBlockClausesSize()>0){
			for(int i = 0; i < this.getSelectBlockClausesSize() ;i++){
				tmpSelectBlockClause = this.getSelectBlockClausesItem(i);
				tmpSelectBlockClauseRq.append('\n');
				tmpSelectBlockClauseRq.append('\n');
				tmpSelectBlockClauseRq.append(tmpSelectBlockClause.getSelectBlockRequest());
				tmpSelectBlockClauseRq.append(" ");
			}
		}
		this.setSelectBlockClause(tmpSelectBlockClauseRq);
	}

	/**
	 * Wraps each SelectBlock of the request in a SelectBlockClause, in request order, passing the
	 * partitioned flag so each one can render partition-dependent text.
	 */
	private void _buildSelectBlockVector(SpecificUnload req) {
		SelectBlockClause tmpSelectBlockClause = null;
		SelectBlock tmpSelect = null;
		for(int i =0;i<req.getSelectBlocksSize();i++){
			tmpSelect = req.getSelectBlocksItem(i); 
			tmpSelectBlockClause = new SelectBlockClause(tmpSelect, this.getIsPartitioned());
			this.addSelectBlockClausesItem(tmpSelectBlockClause);
		}
	}

	/**
	 * Types 7 and 9 join the unload, process options, output options and large object clauses, and
	 * type 9 then adds the output clause. Types 5, 6 and 8 join only the unload and output options
	 * clauses, with a closing semicolon. Any other type stores an empty buffer.
	 */
	private void _buildUnloadBlockRequest(int type) {
		StringBuffer unloadBlockRq = new StringBuffer();
		if(type == 7 || type == 9){
			unloadBlockRq.append(this.getUnloadClause());
			unloadBlockRq.append(this.getProcessOptionsClause());
			unloadBlockRq.append(this.getOutputOptionsClause());
			unloadBlockRq.append(this.getLargeObjectClause());
			if(type == 7){			
				unloadBlockRq.append(this.getSelectBlockClause());
				// Because _buildSelectBlockClause ends each block with a space, length minus 3 is
				// the character just before the last character of the final select-block text. A
				// semicolon is added only when that character is not one, and a buffer shorter
				// than three characters makes charAt throw.
				if(unloadBlockRq.charAt(unloadBlockRq.length() - 3) != ';')
					unloadBlockRq.append( ";");
			}
			// The same buffer object is stored here and again at the end, so the type 9 output
			// clause appended afterwards is part of the stored request.
			setUnloadBlockRequest(unloadBlockRq);
		}
		if(type == 9 && this.getOutputClauseRq() != null)
			unloadBlockRq.append(this.getOutputClauseRq());
		if(type == 5 || type == 8 || type == 6){
			unloadBlockRq.append(this.getUnloadClause());
			unloadBlockRq.append(this.getOutputOptionsClause());
			unloadBlockRq.append(";");
		}
		this.setUnloadBlockRequest(unloadBlockRq);
	}

	/**
	 * Example: tablespace name MYTS becomes UNLOAD TABLESPACE "MYTS", while a name already wrapped
	 * in double quotes is used unchanged. A null name leaves just UNLOAD TABLESPACE with its
	 * trailing space, and an empty name makes substring(0, 1) throw.
	 */
	private void _buildUnloadClause(DataStorage dataStorage) {
		StringBuffer tempBuffer;
		StringBuffer tempBufferTRCT;
		tempBuffer = new StringBuffer();
		tempBuffer.append("UNLOAD TABLESPACE ");
		tempBufferTRCT = new StringBuffer();
		if(dataStorage.getPluginConfig().getControlCenterContext().getTablespaceName() != null){
			tempBufferTRCT.append(dataStorage.getPluginConfig().getControlCenterContext().getTablespaceName());
			// quote the tablespace name unless it is already quoted
			if(tempBufferTRCT.toString().substring(0, 1).equals("\"") && tempBufferTRCT.toString().substring(tempBufferTRCT.length()-1, tempBufferTRCT.length()).equals("\""))
				tempBuffer.append(tempBufferTRCT);
			else{
				tempBuffer.append("\"");
				tempBuffer.append(tempBufferTRCT);
				tempBuffer.append("\"");
			}
		}
		this.setUnloadClause(tempBuffer);		
	}
	
	/**
	 * The database name is appended as given, without quotes or a trailing space; the output
	 * options clause that follows starts with a newline.
	 */
	private void _buildUnloadClauseGlobal(String databaseName) {
		StringBuffer tempBuffer;
		tempBuffer = new StringBuffer();
		tempBuffer.append("UNLOAD DATABASE ");
		tempBuffer.append(databaseName);
		this.setUnloadClause(tempBuffer);		
	}	
	
	public void addSelectBlockClausesItem(SelectBlockClause selectBlockClause){
		this.getSelectBlockClauses().addElement(selectBlockClause);
	}

	public boolean getIsPartitioned() {
		return isPartitioned;
	}

	public StringBuffer getLargeObjectClause() {
		return largeObjectClause;
	}

	public OutputClause getOutputClause() {
		return outputClause;
	}

	public StringBuffer getOutputClauseRq() {
		return outputClauseRq;
	}

	public StringBuffer getOutputOptionsClause() {
		return outputOptionsClause;
	}

	public StringBuffer getProcessOptionsClause() {
		return processOptionsClause;
	}

	private StringBuffer getSelectBlockClause() {
		return selectBlockClause;
	}

	public Vector getSelectBlockClauses() {
		return selectBlockClauses;
	}

	/**
	 * The Vector is raw, so each element is cast to SelectBlockClause; an index outside the Vector
	 * makes elementAt throw.
	 */
	public SelectBlockClause getSelectBlockClausesItem(int i) {
		SelectBlockClause tmpSelectBlock = null;
		tmpSelectBlock = (SelectBlockClause)this.getSelectBlockClauses().elementAt(i);  
		return tmpSelectBlock;
	}

	public int getSelectBlockClausesSize() {
		return this.getSelectBlockClauses().size();
	}

	public StringBuffer getUnloadBlockRequest() {
		return unloadBlockRequest;
	}

	public StringBuffer getUnloadClause() {
		return unloadClause;
	}

	public void removeSelectBlockClausesItem(int i){
		getSelectBlockClauses().removeElementAt(i);
	}

	public void setIsPartitioned(boolean isPartitioned) {
		this.isPartitioned = isPartitioned;
	}

	public void setLargeObjectClause(StringBuffer largeObjectClause) {
		this.largeObjectClause = largeObjectClause;
	}

	public void setOutputClause(OutputClause outputClause) {
		this.outputClause = outputClause;
	}

	public void setOutputClauseRq(StringBuffer outputClauseRq) {
		this.outputClauseRq = outputClauseRq;
	}

	public void setOutputOptionsClause(StringBuffer outputOptionsClause) {
		this.outputOptionsClause = outputOptionsClause;
	}

	public void setProcessOptionsClause(StringBuffer processOptionsClause) {
		this.processOptionsClause = processOptionsClause;
	}

	private void setSelectBlockClause(StringBuffer selectBlockClause) {
		this.selectBlockClause = selectBlockClause;
	}

	public void setSelectBlockClauses(Vector selectBlockClauses) {
		this.selectBlockClauses = selectBlockClauses;
	}

	public void setUnloadBlockRequest(StringBuffer unloadBlockRequest) {
		this.unloadBlockRequest = unloadBlockRequest;
	}

	public void setUnloadClause(StringBuffer unloadClause) {
		this.unloadClause = unloadClause;
	}
	
	
	
}
