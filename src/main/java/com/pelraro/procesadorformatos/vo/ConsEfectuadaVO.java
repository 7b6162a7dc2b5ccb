/*
 * Holds nineteen values for one query in a serializable bean: an int id, the query date as a
 * String, several otorgante text fields, an int amount, address and contact strings, and an update
 * user number with a Date. Accessors store and return values unchanged and check nothing. A static
 * getSerialversionuid method exposes the class's serialVersionUID constant.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Consulta efectuada por un usuario de un otorgante.
 * 
 */

public class ConsEfectuadaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int consEfectuadaId;
	/**
	 * Unlike fechaAct, the query date is a String, so no date parsing or format check happens
	 * here, and its text is whatever the caller set.
	 */
	private String fechaConsulta;
	private String numeroOtorgante;
	private String tipoNegocio;
	private String nombreOtorgante;
	private String cTipoContraCve;
	private String cUniMonCve;
	/**
	 * creditoImporte is an int, so it reads 0 when unset and cannot hold fractions or values above
	 * Integer.MAX_VALUE (2147483647).
	 */
	private int creditoImporte;
	private String cTipoRespCve;
	private String consumidorNuevo;
	private String calleOtorg;
	private String numeroExtotorg;
	private String numeroIntOtorg;
	private String coloniaOtorg;
	/**
	 * Held as a String, so any leading zeros in the value are kept exactly as set.
	 */
	private String nCpIdOtorg;
	private String telefonoOtorg;
	private String faxOtorg;
	/**
	 * An int, so an unset update user reads 0, while fechaAct reads null.
	 */
	private int nUsuarioAct;
	private Date fechaAct;	
	
	public int getConsEfectuadaId() {
		return consEfectuadaId;
	}
	public void setConsEfectuadaId(int consEfectuadaId) {
		this.consEfectuadaId = consEfectuadaId;
	}
	public String getFechaConsulta() {
		return fechaConsulta;
	}
	public void setFechaConsulta(String fechaConsulta) {
		this.fechaConsulta = fechaConsulta;
	}
	public String getNumeroOtorgante() {
		return numeroOtorgante;
	}
	public void setNumeroOtorgante(String numeroOtorgante) {
		this.numeroOtorgante = numeroOtorgante;
	}
	public String getTipoNegocio() {
		return tipoNegocio;
	}
	public void setTipoNegocio(String tipoNegocio) {
		this.tipoNegocio = tipoNegocio;
	}
	public String getNombreOtorgante() {
		return nombreOtorgante;
	}
	public void setNombreOtorgante(String nombreOtorgante) {
		this.nombreOtorgante = nombreOtorgante;
	}
	/**
	 * Accessors for names with a one-letter lowercase prefix keep that letter after get or set, as
	 * in getcTipoContraCve and getnCpIdOtorg.
	 */
	public String getcTipoContraCve() {
		return cTipoContraCve;
	}
	public void setcTipoContraCve(String cTipoContraCve) {
		this.cTipoContraCve = cTipoContraCve;
	}
	public String getcUniMonCve() {
		return cUniMonCve;
	}
	public void setcUniMonCve(String cUniMonCve) {
		this.cUniMonCve = cUniMonCve;
	}
	public int getCreditoImporte() {
		return creditoImporte;
	}
	public void setCreditoImporte(int creditoImporte) {
		this.creditoImporte = creditoImporte;
	}
	public String getcTipoRespCve() {
		return cTipoRespCve;
	}
	public void setcTipoRespCve(String cTipoRespCve) {
		this.cTipoRespCve = cTipoRespCve;
	}
	public String getConsumidorNuevo() {
		return consumidorNuevo;
	}
	public void setConsumidorNuevo(String consumidorNuevo) {
		this.consumidorNuevo = consumidorNuevo;
	}
	public String getCalleOtorg() {
		return calleOtorg;
	}
	public void setCalleOtorg(String calleOtorg) {
		this.calleOtorg = calleOtorg;
	}
	public String getNumeroExtotorg() {
		return numeroExtotorg;
	}
	public void setNumeroExtotorg(String numeroExtotorg) {
		this.numeroExtotorg = numeroExtotorg;
	}
	public String getNumeroIntOtorg() {
		return numeroIntOtorg;
	}
	public void setNumeroIntOtorg(String numeroIntOtorg) {
		this.numeroIntOtorg = numeroIntOtorg;
	}
	public String getColoniaOtorg() {
		return coloniaOtorg;
	}
	public void setColoniaOtorg(String coloniaOtorg) {
		this.coloniaOtorg = coloniaOtorg;
	}
	public String getnCpIdOtorg() {
		return nCpIdOtorg;
	}
	public void setnCpIdOtorg(String nCpIdOtorg) {
		this.nCpIdOtorg = nCpIdOtorg;
	}
	public String getTelefonoOtorg() {
		return telefonoOtorg;
	}
	public void setTelefonoOtorg(String telefonoOtorg) {
		this.telefonoOtorg = telefonoOtorg;
	}
	public String getFaxOtorg() {
		return faxOtorg;
	}
	public void setFaxOtorg(String faxOtorg) {
		this.faxOtorg = faxOtorg;
	}
	public int getnUsuarioAct() {
		return nUsuarioAct;
	}
	public void setnUsuarioAct(int nUsuarioAct) {
		this.nUsuarioAct = nUsuarioAct;
	}
	public Date getFechaAct() {
		return fechaAct;
	}
	public void setFechaAct(Date fechaAct) {
		this.fechaAct = fechaAct;
	}
		
	/**
	 * Because it is static, it returns the same 1L for every instance and is not an instance
	 * property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
