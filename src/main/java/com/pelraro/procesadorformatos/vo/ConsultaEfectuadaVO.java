/*
 * Holds seventeen values for one recorded query in a serializable bean: mostly Strings, plus a
 * Date for fechaRegistro and an int iCveProducto. Accessors only store and return values, so
 * nothing is parsed, trimmed or checked. claveOtorgante and numeroOtorgante are separate fields
 * with their own accessors, so setting one leaves the other unchanged.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Contiene los datos de una consulta efectuada
 * 
 *
 */
public class ConsultaEfectuadaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Date fechaRegistro;
	private String claveOtorgante; 
	private String nombreOtorgante; 
	private String numTelOtorgante; 
	private String cveContrato; 
	private String claveUnidadMonetaria; 
	/**
	 * importeContrato is held as a String, so an amount keeps whatever text the caller set and
	 * needs parsing before any arithmetic.
	 */
	private String importeContrato; 
	private String cveTipoResp; 
	private String consNuevo;
	
	/**
	 * A single String, unlike ConsEfectuadaVO, which keeps calle, numbers and colonia in separate
	 * fields.
	 */
	private String direccionOtorgante;
	
	private String numeroOtorgante; 
	
	private String cveOrigen;
	
	private String nperscveHH;
	
	private String sFolio;
	
	private String sIdMov;
	
	private String sCveTipoNegocio;
	
	/**
	 * This is the only primitive field, so it reads 0 until set, while every other field reads
	 * null.
	 */
	private int iCveProducto;

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getClaveOtorgante() {
		return claveOtorgante;
	}

	public void setClaveOtorgante(String claveOtorgante) {
		this.claveOtorgante = claveOtorgante;
	}

	public String getNombreOtorgante() {
		return nombreOtorgante;
	}

	public void setNombreOtorgante(String nombreOtorgante) {
		this.nombreOtorgante = nombreOtorgante;
	}

	public String getNumTelOtorgante() {
		return numTelOtorgante;
	}

	public void setNumTelOtorgante(String numTelOtorgante) {
		this.numTelOtorgante = numTelOtorgante;
	}

	public String getCveContrato() {
		return cveContrato;
	}

	public void setCveContrato(String cveContrato) {
		this.cveContrato = cveContrato;
	}

	public String getClaveUnidadMonetaria() {
		return claveUnidadMonetaria;
	}

	/**
	 * The lowercase u in the parameter name has no effect, because the property comes from the
	 * method names, claveUnidadMonetaria.
	 */
	public void setClaveUnidadMonetaria(String claveunidadMonetaria) {
		this.claveUnidadMonetaria = claveunidadMonetaria;
	}

	public String getImporteContrato() {
		return importeContrato;
	}

	public void setImporteContrato(String importeContrato) {
		this.importeContrato = importeContrato;
	}

	public String getCveTipoResp() {
		return cveTipoResp;
	}

	public void setCveTipoResp(String cveTipoResp) {
		this.cveTipoResp = cveTipoResp;
	}

	public String getConsNuevo() {
		return consNuevo;
	}

	public void setConsNuevo(String consNuevo) {
		this.consNuevo = consNuevo;
	}

	public String getDireccionOtorgante() {
		return direccionOtorgante;
	}

	public void setDireccionOtorgante(String direccionOtorgante) {
		this.direccionOtorgante = direccionOtorgante;
	}

	public String getNumeroOtorgante() {
		return numeroOtorgante;
	}

	public void setNumeroOtorgante(String numeroOtorgante) {
		this.numeroOtorgante = numeroOtorgante;
	}

	public String getCveOrigen() {
		return cveOrigen;
	}

	public void setCveOrigen(String cveOrigen) {
		this.cveOrigen = cveOrigen;
	}

	public String getNperscveHH() {
		return nperscveHH;
	}

	public void setNperscveHH(String nperscveHH) {
		this.nperscveHH = nperscveHH;
	}

	/**
	 * The accessors for sFolio, sIdMov and sCveTipoNegocio keep the lowercase s after get or set,
	 * as in getsFolio.
	 */
	public String getsFolio() {
		return sFolio;
	}

	public void setsFolio(String sFolio) {
		this.sFolio = sFolio;
	}

	public String getsIdMov() {
		return sIdMov;
	}

	public void setsIdMov(String sIdMov) {
		this.sIdMov = sIdMov;
	}

	public String getsCveTipoNegocio() {
		return sCveTipoNegocio;
	}

	public void setsCveTipoNegocio(String sCveTipoNegocio) {
		this.sCveTipoNegocio = sCveTipoNegocio;
	}

	public int getiCveProducto() {
		return iCveProducto;
	}

	public void setiCveProducto(int iCveProducto) {
		this.iCveProducto = iCveProducto;
	}
}
