/*
 * Holds ten independent values as a serializable bean, each read and written through a plain
 * getter and setter with no checks or cross-field logic. Int fields read 0 and object fields read
 * null until set.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class GenericoVO implements Serializable {
   
	private static final long serialVersionUID = 1L;
	private String numFirma;
	/**
	 * The setter keeps the caller's Date object, not a copy, so later changes to that object show
	 * here too.
	 */
	private Date dtError;
	private String error;
	private int idParametro;
	/**
	 * A boxed Long, so it is null until set; unboxing the getter's result into a long at the call
	 * site then throws NullPointerException.
	 */
	private Long folioConsulta;
	private String consDeclara;
	private int tipoMensajeRep;
	private String cuerpoMensaje;
	/**
	 * Separate from idParametro; setting one leaves the other unchanged.
	 */
	private int id;
	private String descParametro;
	

	public String getNumFirma() {
		return numFirma;
	}

	public void setNumFirma(String numFirma) {
		this.numFirma = numFirma;
	}

	public Date getDtError() {
		return dtError;
	}

	public void setDtError(Date dtError) {
		this.dtError = dtError;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getIdParametro() {
		return idParametro;
	}

	public void setIdParametro(int idParametro) {
		this.idParametro = idParametro;
	}
	
	public int getTipoMensajeRep() {
		return tipoMensajeRep;
	}

	public void setTipoMensajeRep(int tipoMensajeRep) {
		this.tipoMensajeRep = tipoMensajeRep;
	}

	public String getCuerpoMensaje() {
		return cuerpoMensaje;
	}

	public void setCuerpoMensaje(String cuerpoMensaje) {
		this.cuerpoMensaje = cuerpoMensaje;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getConsDeclara() {
		return consDeclara;
	}

	public void setConsDeclara(String consDeclara) {
		this.consDeclara = consDeclara;
	}

	public String getDescParametro() {
		return descParametro;
	}

	public void setDescParametro(String descParametro) {
		this.descParametro = descParametro;
	}
	public Long getFolioConsulta() {
		return folioConsulta;
	}
	public void setFolioConsulta(Long folioConsulta) {
		this.folioConsulta = folioConsulta;
	}
	
	
}
