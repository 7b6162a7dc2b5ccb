package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Holder for folio data. npersCve, diasTranscurridos and indScore are ints that default to 0, so
 * an unset value reads the same as a real 0.
 */
public class ScoreFolioVO implements Serializable {
	private static final long serialVersionUID = 1L;
	//!-- clave interna para identificar a la persona
	private int npersCve;
	//!-- clave del otorgante
	private String numero_otorgante;
	private int diasTranscurridos;
	//!-- Indicador del origen del folio
	private int indScore;
	//!-- Fecha de Nacimiento
	private Date fechaNac;
	//!-- fecha definición del folio
	private Date fechaDef;
	private String codigo;
	
	
	/**
	 * @return the fechaDef
	 */
	public Date getFechaDef() {
		return fechaDef;
	}
	/**
	 * @param fechaDef the fechaDef to set
	 */
	public void setFechaDef(Date fechaDef) {
		this.fechaDef = fechaDef;
	}
	/**
	 * @return the npersCve
	 */
	public int getNpersCve() {
		return npersCve;
	}
	/**
	 * @param npersCve the npersCve to set
	 */
	public void setNpersCve(int npersCve) {
		this.npersCve = npersCve;
	}
	/**
	 * @return the numero_otorgante
	 */
	public String getNumero_otorgante() {
		return numero_otorgante;
	}
	/**
	 * @param numero_otorgante the numero_otorgante to set
	 */
	public void setNumero_otorgante(String numero_otorgante) {
		this.numero_otorgante = numero_otorgante;
	}
	/**
	 * @return the diasTranscurridos
	 */
	public int getDiasTranscurridos() {
		return diasTranscurridos;
	}
	/**
	 * @param diasTranscurridos the diasTranscurridos to set
	 */
	public void setDiasTranscurridos(int diasTranscurridos) {
		this.diasTranscurridos = diasTranscurridos;
	}
	/**
	 * @return the indScore
	 */
	public int getIndScore() {
		return indScore;
	}
	/**
	 * @param indScore the indScore to set
	 */
	public void setIndScore(int indScore) {
		this.indScore = indScore;
	}
	/**
	 * @return the fechaNac
	 */
	public Date getFechaNac() {
		return fechaNac;
	}
	/**
	 * @param fechaNac the fechaNac to set
	 */
	public void setFechaNac(Date fechaNac) {
		this.fechaNac = fechaNac;
	}
	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	
	
}
