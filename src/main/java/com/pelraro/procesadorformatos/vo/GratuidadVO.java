/*
 * Holds a date, a text value and a Boolean flag as a serializable bean with no logic.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class GratuidadVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Date fechaUltimoReporte;
    private String generadoEn;
    private Boolean isGratuidad;
    
    public GratuidadVO() {
    	
    }

	public Date getFechaUltimoReporte() {
		return fechaUltimoReporte;
	}

	public void setFechaUltimoReporte(Date fechaUltimoReporte) {
		this.fechaUltimoReporte = fechaUltimoReporte;
	}

	public String getGeneradoEn() {
		return generadoEn;
	}

	public void setGeneradoEn(String generadoEn) {
		this.generadoEn = generadoEn;
	}

	/**
	 * Returns a Boolean that is null until setIsGratuidad is called, so using the result directly
	 * in a condition throws NullPointerException.
	 */
	public Boolean isGratuidad() {
		return isGratuidad;
	}

	public void setIsGratuidad(Boolean gratuidad) {
		this.isGratuidad = gratuidad;
	}


}
