/*
 * Serializable holder for an account number, an update date and a day count, created by the
 * no-argument constructor and filled through setters.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class RenuevaVO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String numCuenta;
    private Date fechaActualiza;
    /**
     * Primitive int, so it reads 0 rather than null until set.
     */
    private int diasActualiza;
	
    public RenuevaVO(){}

	public String getNumCuenta() {
		return numCuenta;
	}

	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}

	public Date getFechaActualiza() {
		return fechaActualiza;
	}

	public void setFechaActualiza(Date fechaActualiza) {
		this.fechaActualiza = fechaActualiza;
	}

	public int getDiasActualiza() {
		return diasActualiza;
	}

	public void setDiasActualiza(int diasActualiza) {
		this.diasActualiza = diasActualiza;
	}
}
