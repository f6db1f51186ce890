package com.ibm.inz.plugindatamodel.sql;

/**
 * This model concerns a "Master Block"or "Main Block",
 * There is two differents kinds of blocks :
 * -> The "Request Block"
 * -> The "Default Block"
 */

public class RequestBlock {

	private String requestBlockName;
	private String requestBlockContent;
	
	/**
	 * Constructor
	 * @param requestBlockName
	 */
	public RequestBlock(String requestBlockName) {
		// Content starts as null, so getFormated returns null until setRequestBlockContent has
		// been called.
		this.requestBlockContent = null;
		this.requestBlockName = requestBlockName;
	}
	
	/**
	 * The formatted form of a block is its stored content, returned unchanged.
	 */
	public String getFormated() {
		return getRequestBlockContent();
	}
	
	/**
	 * This method returns the name of the Request or Default Block
	 */
	public String getRequestBlockName() {
		return requestBlockName;
	}

	/**
	 * This method sets the name given in parameter
	 * @param requestBlockName
	 */
	public void setRequestBlockName(String requestBlockName) {
		this.requestBlockName = requestBlockName;
	}


	/**
	 * This method returns the content of the Request Block
	 */
	public String getRequestBlockContent() {
		return requestBlockContent;
	}

	/**
	 * This method sets the content of the Request Block
	 * @param requestBlockContent
	 */
	public void setRequestBlockContent(String requestBlockContent) {
		this.requestBlockContent = requestBlockContent;
	}
}
