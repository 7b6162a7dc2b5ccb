/*
 * Holds fourteen values in a serializable bean: seven Dates, four Longs, one Integer and two
 * history strings, each set and returned unchanged by its accessors. Every field is a wrapper or
 * object type, so any value never set reads as null rather than 0. The accessors for
 * fechaRecienteHistoricoCan come first, but member order has no effect on behaviour.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Datos de los clientes cancelados
 * 
 */
public class CANVO implements Serializable {
	/**
	 * Java serialization checks this value when reading a stream, so it must stay 1L for
	 * previously written instances to load.
	 */
	private static final long serialVersionUID = 1L;
	
	private Date dcredfactCan;
	/**
	 * Integer rather than int, so unboxing a null value, such as assigning getIndEstatusCan() to
	 * an int, throws NullPointerException.
	 */
	private Integer indEstatusCan;
	private Long numOrdenPreOrigenCan;
	private Long numOrdenPreActualCan;
	private Date fecAperturaCan;
	private Date fecCancelaCan;
	/**
	 * Both history fields are plain strings, and no format is parsed or enforced on them here.
	 */
	private String historicoCanMen;
	private Date fecAperturaCanAnt;
	private String historicoCanOt;
	private Long numLoteCargaCan;
	private Long numLoteActCan;
	private Date fecAltaCan;
	private Date fecActCan;
	private Date fechaRecienteHistoricoCan;
	
	/**
	 * The Date getters return the stored object itself, so changing it through the returned
	 * reference changes this bean.
	 */
	public Date getFechaRecienteHistoricoCan() {
		return fechaRecienteHistoricoCan;
	}
	public void setFechaRecienteHistoricoCan(Date fechaRecienteHistoricoCan) {
		this.fechaRecienteHistoricoCan = fechaRecienteHistoricoCan;
	}
	public Date getDcredfactCan() {
		return dcredfactCan;
	}
	public void setDcredfactCan(Date dcredfactCan) {
		this.dcredfactCan = dcredfactCan;
	}
	public Integer getIndEstatusCan() {
		return indEstatusCan;
	}
	public void setIndEstatusCan(Integer indEstatusCan) {
		this.indEstatusCan = indEstatusCan;
	}
	public Long getNumOrdenPreOrigenCan() {
		return numOrdenPreOrigenCan;
	}
	public void setNumOrdenPreOrigenCan(Long numOrdenPreOrigenCan) {
		this.numOrdenPreOrigenCan = numOrdenPreOrigenCan;
	}
	public Long getNumOrdenPreActualCan() {
		return numOrdenPreActualCan;
	}
	public void setNumOrdenPreActualCan(Long numOrdenPreActualCan) {
		this.numOrdenPreActualCan = numOrdenPreActualCan;
	}
	public Date getFecAperturaCan() {
		return fecAperturaCan;
	}
	public void setFecAperturaCan(Date fecAperturaCan) {
		this.fecAperturaCan = fecAperturaCan;
	}
	public Date getFecCancelaCan() {
		return fecCancelaCan;
	}
	public void setFecCancelaCan(Date fecCancelaCan) {
		this.fecCancelaCan = fecCancelaCan;
	}
	public String getHistoricoCanMen() {
		return historicoCanMen;
	}
	public void setHistoricoCanMen(String historicoCanMen) {
		this.historicoCanMen = historicoCanMen;
	}
	public Date getFecAperturaCanAnt() {
		return fecAperturaCanAnt;
	}
	public void setFecAperturaCanAnt(Date fecAperturaCanAnt) {
		this.fecAperturaCanAnt = fecAperturaCanAnt;
	}
	public String getHistoricoCanOt() {
		return historicoCanOt;
	}
	public void setHistoricoCanOt(String historicoCanOt) {
		this.historicoCanOt = historicoCanOt;
	}
	public Long getNumLoteCargaCan() {
		return numLoteCargaCan;
	}
	public void setNumLoteCargaCan(Long numLoteCargaCan) {
		this.numLoteCargaCan = numLoteCargaCan;
	}
	public Long getNumLoteActCan() {
		return numLoteActCan;
	}
	public void setNumLoteActCan(Long numLoteActCan) {
		this.numLoteActCan = numLoteActCan;
	}
	public Date getFecAltaCan() {
		return fecAltaCan;
	}
	public void setFecAltaCan(Date fecAltaCan) {
		this.fecAltaCan = fecAltaCan;
	}
	public Date getFecActCan() {
		return fecActCan;
	}
	public void setFecActCan(Date fecActCan) {
		this.fecActCan = fecActCan;
	}
}
