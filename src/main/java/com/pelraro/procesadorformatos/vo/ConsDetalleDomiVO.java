/*
 * Holds thirteen values in a serializable bean, each field name starting with a letter that
 * matches its type: i for int, s for String and d for Date. The accessors keep that letter after
 * get or set, as in getiId and setsHouseHold, so tools that map by property name must use the
 * prefixed names. Nothing is validated or converted.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Detalles de las consultas relacionadas con el domicilio del consumidor.
 * 
 */

public class ConsDetalleDomiVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The six int fields read 0 until set, so a 0 in iMeses or iCveProducto cannot be told apart
	 * from an unset value.
	 */
	private int iId;
	private int iNpersDomFol;
	private String sHouseHold;
	private String sNumOtorgante;
	private String sTipoNegocio;
	private int iTransaccion;
	private String sFolioCuenta;
	private String sTipoContrato;
	/**
	 * Both Date fields are kept and returned as the very objects the caller passes in and
	 * receives, with no copy made.
	 */
	private Date dFechaAlta;
	private Date dFechaAct;
	private int iCveProducto;
	private int iMeses;
	private int iMesesAct;
	
	public int getiId() {
		return iId;
	}
	public void setiId(int iId) {
		this.iId = iId;
	}
	public int getiNpersDomFol() {
		return iNpersDomFol;
	}
	public void setiNpersDomFol(int iNpersDomFol) {
		this.iNpersDomFol = iNpersDomFol;
	}
	public String getsHouseHold() {
		return sHouseHold;
	}
	public void setsHouseHold(String sHouseHold) {
		this.sHouseHold = sHouseHold;
	}
	public String getsNumOtorgante() {
		return sNumOtorgante;
	}
	public void setsNumOtorgante(String sNumOtorgante) {
		this.sNumOtorgante = sNumOtorgante;
	}
	public String getsTipoNegocio() {
		return sTipoNegocio;
	}
	public void setsTipoNegocio(String sTipoNegocio) {
		this.sTipoNegocio = sTipoNegocio;
	}
	public int getiTransaccion() {
		return iTransaccion;
	}
	public void setiTransaccion(int iTransaccion) {
		this.iTransaccion = iTransaccion;
	}
	public String getsFolioCuenta() {
		return sFolioCuenta;
	}
	public void setsFolioCuenta(String sFolioCuenta) {
		this.sFolioCuenta = sFolioCuenta;
	}
	public String getsTipoContrato() {
		return sTipoContrato;
	}
	public void setsTipoContrato(String sTipoContrato) {
		this.sTipoContrato = sTipoContrato;
	}
	public Date getdFechaAlta() {
		return dFechaAlta;
	}
	public void setdFechaAlta(Date dFechaAlta) {
		this.dFechaAlta = dFechaAlta;
	}
	public Date getdFechaAct() {
		return dFechaAct;
	}
	public void setdFechaAct(Date dFechaAct) {
		this.dFechaAct = dFechaAct;
	}
	public int getiCveProducto() {
		return iCveProducto;
	}
	public void setiCveProducto(int iCveProducto) {
		this.iCveProducto = iCveProducto;
	}
	public int getiMeses() {
		return iMeses;
	}
	public void setiMeses(int iMeses) {
		this.iMeses = iMeses;
	}
	public int getiMesesAct() {
		return iMesesAct;
	}
	public void setiMesesAct(int iMesesAct) {
		this.iMesesAct = iMesesAct;
	}
}
