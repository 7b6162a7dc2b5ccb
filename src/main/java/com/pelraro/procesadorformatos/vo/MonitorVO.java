/*
 * Stores one int folioConsulta and seventeen float timings, each behind a getter and setter that
 * only read or write that field. Nothing here adds, converts or checks the values, so units and
 * any totals come from whoever calls the setters. Every timing starts at 0: most are set to 0
 * again in the constructor, tiempoConsultaHH by its initializer and tiempoPLD by the float
 * default.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

/**
 *  Clase que sirve para almacenar los tiempos de los diferentes modulos
 */
public class MonitorVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0 from its initializer; setFolioConsulta accepts any int, including negatives,
	 * without checks.
	 */
	private int folioConsulta =0;
	private float tiempoDesentrama;
	private float tiempoIlytics;
	private float tiempoOtorgante;
	private float tiempoPersona;
	private float tiempoDomicilio;
	private float tiempoEmpleo;
	private float tiempoCreditos;
	private float tiempoHistorico;
	private float tiempoValorCred;
	private float tiempoOtrosOtor;
	private float tiempoCreditosHH;
	/**
	 * One of the two timings the constructor does not touch; this initializer and the float
	 * default already give 0, so removing the constructor would change no starting value.
	 */
	private float tiempoConsultaHH = 0;
	private float tiempoReglasHH;
	private float tiempoScore;
	/**
	 * tiempoTotalEjb and tiempoTotalSocket are stored as given; no method sums the module timings
	 * into them, so they need not equal the sum of the parts.
	 */
	private float tiempoTotalEjb;
	private float tiempoTotalSocket;
	private float tiempoPLD;
	/**
	 * @return the tiempoPLD
	 */
	public float getTiempoPLD() {
		return tiempoPLD;
	}
	/**
	 * @param tiempoPLD the tiempoPLD to set
	 */
	public void setTiempoPLD(float tiempoPLD) {
		this.tiempoPLD = tiempoPLD;
	}
	public int getFolioConsulta() {
		return folioConsulta;
	}
	public void setFolioConsulta(int folioConsulta) {
		this.folioConsulta = folioConsulta;
	}
	public float getTiempoDesentrama() {
		return tiempoDesentrama;
	}
	public void setTiempoDesentrama(float tiempoDesentrama) {
		this.tiempoDesentrama = tiempoDesentrama;
	}
	public float getTiempoIlytics() {
		return tiempoIlytics;
	}
	public void setTiempoIlytics(float tiempoIlytics) {
		this.tiempoIlytics = tiempoIlytics;
	}
	public float getTiempoOtorgante() {
		return tiempoOtorgante;
	}
	public void setTiempoOtorgante(float tiempoOtorgante) {
		this.tiempoOtorgante = tiempoOtorgante;
	}
	public float getTiempoPersona() {
		return tiempoPersona;
	}
	public void setTiempoPersona(float tiempoPersona) {
		this.tiempoPersona = tiempoPersona;
	}
	public float getTiempoDomicilio() {
		return tiempoDomicilio;
	}
	public void setTiempoDomicilio(float tiempoDomicilio) {
		this.tiempoDomicilio = tiempoDomicilio;
	}
	public float getTiempoEmpleo() {
		return tiempoEmpleo;
	}
	public void setTiempoEmpleo(float tiempoEmpleo) {
		this.tiempoEmpleo = tiempoEmpleo;
	}
	public float getTiempoCreditos() {
		return tiempoCreditos;
	}
	public void setTiempoCreditos(float tiempoCreditos) {
		this.tiempoCreditos = tiempoCreditos;
	}
	public float getTiempoHistorico() {
		return tiempoHistorico;
	}
	public void setTiempoHistorico(float tiempoHistorico) {
		this.tiempoHistorico = tiempoHistorico;
	}
	public float getTiempoValorCred() {
		return tiempoValorCred;
	}
	public void setTiempoValorCred(float tiempoValorCred) {
		this.tiempoValorCred = tiempoValorCred;
	}
	public float getTiempoOtrosOtor() {
		return tiempoOtrosOtor;
	}
	public void setTiempoOtrosOtor(float tiempoOtrosOtor) {
		this.tiempoOtrosOtor = tiempoOtrosOtor;
	}
	public float getTiempoCreditosHH() {
		return tiempoCreditosHH;
	}
	public void setTiempoCreditosHH(float tiempoCreditosHH) {
		this.tiempoCreditosHH = tiempoCreditosHH;
	}
	public float getTiempoConsultaHH() {
		return tiempoConsultaHH;
	}
	/**
	 * Accepts any float, including negative values or NaN, since no setter here validates its
	 * input.
	 */
	public void setTiempoConsultaHH(float tiempoConsultaHH) {
		this.tiempoConsultaHH = tiempoConsultaHH;
	}
	public float getTiempoReglasHH() {
		return tiempoReglasHH;
	}
	public void setTiempoReglasHH(float tiempoReglasHH) {
		this.tiempoReglasHH = tiempoReglasHH;
	}    
	public float getTiempoTotalEjb() {
		return tiempoTotalEjb;
	}
	public void setTiempoTotalEjb(float tiempoTotalEjb) {
		this.tiempoTotalEjb = tiempoTotalEjb;
	}
	public float getTiempoTotalSocket() {
		return tiempoTotalSocket;
	}
	public void setTiempoTotalSocket(float tiempoTotalSocket) {
		this.tiempoTotalSocket = tiempoTotalSocket;
	}
	public float getTiempoScore() {
		return tiempoScore;
	}
	public void setTiempoScore(float tiempoScore) {
		this.tiempoScore = tiempoScore;
	}
        /**
         * Field initializers run before this body, so these assignments overwrite values that are
         * already 0; tiempoConsultaHH, tiempoPLD and folioConsulta are not assigned here.
         */
        public MonitorVO ()    {
            tiempoCreditos =0; 
            tiempoCreditosHH =0;
            tiempoDesentrama =0;
            tiempoDomicilio =0;
            tiempoEmpleo =0;
            tiempoHistorico =0;
            tiempoIlytics =0;
            tiempoOtorgante =0;
            tiempoOtrosOtor =0;
            tiempoPersona =0;
            tiempoReglasHH =0;
            tiempoTotalEjb =0;
            tiempoValorCred =0;
            tiempoTotalSocket =0;
            tiempoScore=0;
        }
}
