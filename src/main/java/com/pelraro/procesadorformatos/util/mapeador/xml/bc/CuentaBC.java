/*
 * Maps one <Cuenta> element with three text children for XStream; it has no logic, and unset
 * fields stay null.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Cuenta")
public class CuentaBC {
	@XStreamAlias("NumeroCuenta")
	private StringBuffer NumeroCuenta; 
	
	@XStreamAlias("ClaveOtorgante")
	private StringBuffer ClaveOtorgante; 
	
	@XStreamAlias("NombreOtorgante")
	private StringBuffer NombreOtorgante; 

	public StringBuffer getNumeroCuenta() {
		return NumeroCuenta;
	}

	/**
	 * Setters store the caller's buffer as is, so later edits to that buffer show up here and in
	 * any XML written afterwards.
	 */
	public void setNumeroCuenta(StringBuffer numeroCuenta) {
		NumeroCuenta = numeroCuenta;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getNombreOtorgante() {
		return NombreOtorgante;
	}

	public void setNombreOtorgante(StringBuffer nombreOtorgante) {
		NombreOtorgante = nombreOtorgante;
	}	


}
