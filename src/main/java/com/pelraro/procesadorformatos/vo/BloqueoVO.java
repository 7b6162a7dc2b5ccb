/*
 * Holds a folio, a cause, two dates and a medio in a serializable bean, each passed in and out
 * unchanged by its accessors.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Datos de los bloqueos de consumidor
 * 
 */
public class BloqueoVO implements Serializable{

	/**
	 * Java serialization compares this value when reading a stream, so it must stay 1L for
	 * previously written instances to load.
	 */
	private static final long serialVersionUID = 1L;

	private String cveFolio;

	private String desCausa;

	private Date fechaBloqueo;

	private Date fechaDesbloqueo;

	private String medioDesbloqueo;

	public String getCveFolio() {
		return cveFolio;
	}

	public void setCveFolio(String cveFolio) {
		this.cveFolio = cveFolio;
	}

	public String getDesCausa() {
		return desCausa;
	}

	public void setDesCausa(String desCausa) {
		this.desCausa = desCausa;
	}

	/**
	 * Returns the stored Date object itself rather than a copy, so a caller changing it changes
	 * this bean's value too; the setters keep the caller's object the same way.
	 */
	public Date getFechaBloqueo() {
		return fechaBloqueo;
	}

	public void setFechaBloqueo(Date fechaBloqueo) {
		this.fechaBloqueo = fechaBloqueo;
	}

	public Date getFechaDesbloqueo() {
		return fechaDesbloqueo;
	}

	public void setFechaDesbloqueo(Date fechaDesbloqueo) {
		this.fechaDesbloqueo = fechaDesbloqueo;
	}

	public String getMedioDesbloqueo() {
		return medioDesbloqueo;
	}

	public void setMedioDesbloqueo(String medioDesbloqueo) {
		this.medioDesbloqueo = medioDesbloqueo;
	}
}
