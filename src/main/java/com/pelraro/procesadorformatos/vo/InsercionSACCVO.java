/*
 * Holds five strings and one boxed Integer as a serializable bean; each setter overwrites its
 * field with no checks and each getter returns it unchanged, so every field is null until set.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class InsercionSACCVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cadenaSol;
	private String cadenaEnv;
	private String cadenaDom;
	/**
	 * Boxed rather than int, so numSol can be null; unboxing a null numSol into an int throws
	 * NullPointerException.
	 */
	private Integer numSol;
	private String correo;
	private String cadenaPag;

	public String getCadenaSol() {
		return cadenaSol;
	}

	public void setCadenaSol(String cadenaSol) {
		this.cadenaSol = cadenaSol;
	}

	public String getCadenaEnv() {
		return cadenaEnv;
	}

	public void setCadenaEnv(String cadenaEnv) {
		this.cadenaEnv = cadenaEnv;
	}

	public String getCadenaDom() {
		return cadenaDom;
	}

	public void setCadenaDom(String cadenaDom) {
		this.cadenaDom = cadenaDom;
	}

	public Integer getNumSol() {
		return numSol;
	}

	public void setNumSol(Integer numSol) {
		this.numSol = numSol;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getCadenaPag() {
		return cadenaPag;
	}

	public void setCadenaPag(String cadenaPag) {
		this.cadenaPag = cadenaPag;
	}
}
