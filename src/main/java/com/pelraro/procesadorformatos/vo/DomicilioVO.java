/*
 * Keeps six text parts of one address as private fields, each with a plain getter and setter.
 * Every setter stores its argument unchanged, every getter returns it, and every part is null
 * until set.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

/**
 * An address of the consumer, as the authentication answer reports it.
 */
public class DomicilioVO implements Serializable {

	/**
	 * The fixed serialVersionUID lets compatible field changes read older serialized forms. Every
	 * field is a String, so instances serialize with no further requirement.
	 */
	private static final long serialVersionUID = 1L;

	private String direccion;
	private String colonia;
	private String delegMunic;
	private String ciudad;
	private String estado;
	private String codigo;

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getDelegMunic() {
		return delegMunic;
	}

	public void setDelegMunic(String delegMunic) {
		this.delegMunic = delegMunic;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
