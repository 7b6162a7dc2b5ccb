package com.pelraro.procesadorformatos.vo;

import com.innovativesystems.circulo.model.HSearchResult;

import java.io.Serializable;

/**
 * Serializable holder for one person's search result and request. Serializing an instance also
 * requires HSearchResult and SolicitudVO to be serializable, or NotSerializableException is
 * thrown.
 */
public class HouseHoldVO implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * The getter is isPersonaNueva and the setter is setPersonaNueva, so the bean property is
	 * personaNueva.
	 */
	private boolean isPersonaNueva;
	/**
	 * These fields start with an uppercase letter, while the setter parameters start lowercase.
	 * That difference is why the setters can assign without "this.", and renaming a parameter to
	 * match its field would turn the assignment into a self-assignment.
	 */
	private String NperscveS;
	private String NpersdomfolS;
	private HSearchResult hSearchResult;
	private SolicitudVO solicitudVO;
	/**
	 * Defaults to 0 when never set.
	 */
	private int nLote;
	private String Rango;
	/**
	 * @return the isPersonaNueva
	 */
	public boolean isPersonaNueva() {
		return isPersonaNueva;
	}
	/**
	 * @param isPersonaNueva the isPersonaNueva to set
	 */
	public void setPersonaNueva(boolean isPersonaNueva) {
		this.isPersonaNueva = isPersonaNueva;
	}
	
	/**
	 * @return the hSearchResult
	 */
	public HSearchResult gethSearchResult() {
		return hSearchResult;
	}
	/**
	 * @param hSearchResult the hSearchResult to set
	 */
	public void sethSearchResult(HSearchResult hSearchResult) {
		this.hSearchResult = hSearchResult;
	}
	/**
	 * @return the solicitudVO
	 */
	public SolicitudVO getSolicitudVO() {
		return solicitudVO;
	}
	/**
	 * @param solicitudVO the solicitudVO to set
	 */
	public void setSolicitudVO(SolicitudVO solicitudVO) {
		this.solicitudVO = solicitudVO;
	}
	public String getNperscveS() {
		return NperscveS;
	}
	public void setNperscveS(String nperscveS) {
		NperscveS = nperscveS;
	}
	public String getNpersdomfolS() {
		return NpersdomfolS;
	}
	public void setNpersdomfolS(String npersdomfolS) {
		NpersdomfolS = npersdomfolS;
	}
	/**
	 * @return the nLote
	 */
	public int getnLote() {
		return nLote;
	}
	/**
	 * @param nLote the nLote to set
	 */
	public void setnLote(int nLote) {
		this.nLote = nLote;
	}
	/**
	 * @return the rango
	 */
	public String getRango() {
		return Rango;
	}
	/**
	 * @param rango the rango to set
	 */
	public void setRango(String rango) {
		Rango = rango;
	} 
	
	
	
}
