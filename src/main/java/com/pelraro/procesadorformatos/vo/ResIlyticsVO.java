/*
 * Serializable holder for one record: recordID, rankNumber, rankType, rankValue, specAttrFlag,
 * nameLine, an array of address lines and total. Either build it empty and fill it through
 * setters, or pass every field but total to the seven-argument constructor.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class ResIlyticsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String recordID;
	private String rankNumber;
	private String rankType;
	private String specAttrFlag;
	private Integer rankValue;
	private String nameLine;
	/**
	 * The constructor and setter store the array reference, and the getter returns it as is, so
	 * caller and object share the same elements.
	 */
	private String[] addressLine;
	private String total;
	
	public String getRecordID() {
		return recordID;
	}
	/**
	 * Arguments run addressLine, nameLine, the rank fields, recordID and specAttrFlag, an order
	 * unlike the field declarations; total is left null and needs setTotal.
	 */
	public ResIlyticsVO(String[] addressLine, String nameLine,
			String rankNumber, String rankType, Integer rankValue, String recordID,
			String specAttrFlag) {
		super();
		this.addressLine = addressLine;
		this.nameLine = nameLine;
		this.rankNumber = rankNumber;
		this.rankType = rankType;
		this.rankValue = rankValue;
		this.recordID = recordID;
		this.specAttrFlag = specAttrFlag;
	}
	public ResIlyticsVO() {
		super();
	}
	public void setRecordID(String recordID) {
		this.recordID = recordID;
	}
	public String getRankNumber() {
		return rankNumber;
	}
	public void setRankNumber(String rankNumber) {
		this.rankNumber = rankNumber;
	}
	public String getRankType() {
		return rankType;
	}
	public void setRankType(String rankType) {
		this.rankType = rankType;
	}
	public String getSpecAttrFlag() {
		return specAttrFlag;
	}
	public void setSpecAttrFlag(String specAttrFlag) {
		this.specAttrFlag = specAttrFlag;
	}
	public Integer getRankValue() {
		return rankValue;
	}
	public void setRankValue(Integer rankValue) {
		this.rankValue = rankValue;
	}
	public String getNameLine() {
		return nameLine;
	}
	public void setNameLine(String nameLine) {
		this.nameLine = nameLine;
	}
	public String[] getAddressLine() {
		return addressLine;
	}
	public void setAddressLine(String[] addressLine) {
		this.addressLine = addressLine;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}

}
