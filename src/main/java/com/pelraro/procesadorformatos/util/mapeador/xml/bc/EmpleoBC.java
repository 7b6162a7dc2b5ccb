/*
 * Maps one <Empleo> element for XStream with sixteen text fields, each written as a child element
 * named by its alias. The class does no parsing or checking. Every getter and setter passes the
 * same StringBuffer reference through, so caller and holder share one mutable value.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Empleo")
public class EmpleoBC {
	@XStreamAlias("NombreEmpresa")
	private StringBuffer NombreEmpresa; 
	
	/**
	 * These address fields reuse the element names of DomicilioBC, so both classes produce
	 * matching child tags for those parts.
	 */
	@XStreamAlias("Direccion1")
	private StringBuffer Direccion1; 
	
	@XStreamAlias("Direccion2")
	private StringBuffer Direccion2; 
	
	@XStreamAlias("ColoniaPoblacion")
	private StringBuffer ColoniaPoblacion; 
	
	@XStreamAlias("DelegacionMunicipio")
	private StringBuffer DelegacionMunicipio; 
	
	@XStreamAlias("Ciudad")
	private StringBuffer Ciudad; 
	
	@XStreamAlias("Estado")
	private StringBuffer Estado; 
	
	@XStreamAlias("CP")
	private StringBuffer CP; 
	
	@XStreamAlias("NumeroTelefono")
	private StringBuffer NumeroTelefono; 
	
	@XStreamAlias("Extension")
	private StringBuffer Extension; 
	
	@XStreamAlias("Fax")
	private StringBuffer Fax; 
	
	@XStreamAlias("Puesto")
	private StringBuffer Puesto; 
	
	@XStreamAlias("FechaContratacion")
	private StringBuffer FechaContratacion; 
	
	/**
	 * ClaveMoneda and Salario stay as text, so no rounding or number parsing happens here; each
	 * string is written exactly as stored.
	 */
	@XStreamAlias("ClaveMoneda")
	private StringBuffer ClaveMoneda; 
	
	@XStreamAlias("Salario")
	private StringBuffer Salario; 
	
	/**
	 * Like FechaContratacion, this date has no format check, and a null value means the element is
	 * omitted on output.
	 */
	@XStreamAlias("FechaUltimoDiaEmpleo")
	private StringBuffer FechaUltimoDiaEmpleo;

	public StringBuffer getNombreEmpresa() {
		return NombreEmpresa;
	}

	public void setNombreEmpresa(StringBuffer nombreEmpresa) {
		NombreEmpresa = nombreEmpresa;
	}

	public StringBuffer getDireccion1() {
		return Direccion1;
	}

	public void setDireccion1(StringBuffer direccion1) {
		Direccion1 = direccion1;
	}

	public StringBuffer getDireccion2() {
		return Direccion2;
	}

	public void setDireccion2(StringBuffer direccion2) {
		Direccion2 = direccion2;
	}

	public StringBuffer getColoniaPoblacion() {
		return ColoniaPoblacion;
	}

	public void setColoniaPoblacion(StringBuffer coloniaPoblacion) {
		ColoniaPoblacion = coloniaPoblacion;
	}

	public StringBuffer getDelegacionMunicipio() {
		return DelegacionMunicipio;
	}

	public void setDelegacionMunicipio(StringBuffer delegacionMunicipio) {
		DelegacionMunicipio = delegacionMunicipio;
	}

	public StringBuffer getCiudad() {
		return Ciudad;
	}

	public void setCiudad(StringBuffer ciudad) {
		Ciudad = ciudad;
	}

	public StringBuffer getEstado() {
		return Estado;
	}

	public void setEstado(StringBuffer estado) {
		Estado = estado;
	}

	public StringBuffer getCP() {
		return CP;
	}

	/**
	 * Here cP and CP differ only in case: the left side is the field and the right side is the
	 * parameter.
	 */
	public void setCP(StringBuffer cP) {
		CP = cP;
	}

	public StringBuffer getNumeroTelefono() {
		return NumeroTelefono;
	}

	public void setNumeroTelefono(StringBuffer numeroTelefono) {
		NumeroTelefono = numeroTelefono;
	}

	public StringBuffer getExtension() {
		return Extension;
	}

	public void setExtension(StringBuffer extension) {
		Extension = extension;
	}

	public StringBuffer getFax() {
		return Fax;
	}

	public void setFax(StringBuffer fax) {
		Fax = fax;
	}

	public StringBuffer getPuesto() {
		return Puesto;
	}

	public void setPuesto(StringBuffer puesto) {
		Puesto = puesto;
	}

	public StringBuffer getFechaContratacion() {
		return FechaContratacion;
	}

	public void setFechaContratacion(StringBuffer fechaContratacion) {
		FechaContratacion = fechaContratacion;
	}

	public StringBuffer getClaveMoneda() {
		return ClaveMoneda;
	}

	public void setClaveMoneda(StringBuffer claveMoneda) {
		ClaveMoneda = claveMoneda;
	}

	public StringBuffer getSalario() {
		return Salario;
	}

	/**
	 * Setting a new buffer replaces the reference, so appending to the old one afterwards no
	 * longer affects this object.
	 */
	public void setSalario(StringBuffer salario) {
		Salario = salario;
	}

	public StringBuffer getFechaUltimoDiaEmpleo() {
		return FechaUltimoDiaEmpleo;
	}

	/**
	 * Nothing checks this date against FechaContratacion.
	 */
	public void setFechaUltimoDiaEmpleo(StringBuffer fechaUltimoDiaEmpleo) {
		FechaUltimoDiaEmpleo = fechaUltimoDiaEmpleo;
	}


	
}
