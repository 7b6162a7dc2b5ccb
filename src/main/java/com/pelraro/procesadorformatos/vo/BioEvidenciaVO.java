/*
 * Stores four values in a serializable bean whose setters keep whatever was last set, with no
 * checking or conversion.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

/**
 * Contiene los datos biometricos del consumidor.
 * 
 */


public class BioEvidenciaVO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String bioMuestra;
	/**
	 * Both int fields, bioId and bioTipo, read 0 until set, so a 0 cannot be told apart from a
	 * value that was never assigned.
	 */
	private int bioId;
	private int bioTipo;
	private String consentimiento;
	
	public String getBioMuestra() {
		return bioMuestra;
	}
	public void setBioMuestra(String bioMuestra) {
		this.bioMuestra = bioMuestra;
	}
	public int getBioId() {
		return bioId;
	}
	public void setBioId(int bioId) {
		this.bioId = bioId;
	}
	public int getBioTipo() {
		return bioTipo;
	}
	public void setBioTipo(int bioTipo) {
		this.bioTipo = bioTipo;
	}
	public String getConsentimiento() {
		return consentimiento;
	}
	public void setConsentimiento(String consentimiento) {
		this.consentimiento = consentimiento;
	}
}
