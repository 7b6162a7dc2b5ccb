/*
 * Holds a numeric result and its text in a serializable bean, read and written only through plain
 * accessors with no validation.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

/**
 * Contiene datos respecto al estatus de las evidencias biometricas.
 * 
 */

public class BioStatusVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Reads 0 until set, while resultDesc reads null.
	 */
	private int resultNum;
	private String resultDesc;
	
	public int getResultNum() {
		return resultNum;
	}
	public void setResultNum(int resultNum) {
		this.resultNum = resultNum;
	}
	public String getResultDesc() {
		return resultDesc;
	}
	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}	
}
