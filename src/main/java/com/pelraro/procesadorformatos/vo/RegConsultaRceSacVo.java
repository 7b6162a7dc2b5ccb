/*
 * Mutable holder for a Long numeroSolicitud and a String contrasenia; it is not Serializable, and
 * setters store values as given, so either may be null.
 */
package com.pelraro.procesadorformatos.vo;

public class RegConsultaRceSacVo {

	private Long numeroSolicitud;
	private String contrasenia;
	
	public Long getNumeroSolicitud() {
		return numeroSolicitud;
	}
	public void setNumeroSolicitud(Long numeroSolicitud) {
		this.numeroSolicitud = numeroSolicitud;
	}
	public String getContrasenia() {
		return contrasenia;
	}
	public void setContrasenia(String contrasenia) {
		this.contrasenia = contrasenia;
	}
	
}
