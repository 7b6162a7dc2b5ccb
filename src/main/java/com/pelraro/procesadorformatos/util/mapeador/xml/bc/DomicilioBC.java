/*
 * Maps one <Domicilio> element for XStream with thirteen text fields, each written as a child
 * element named by its alias, through plain getters and setters with no checks. Values are kept as
 * StringBuffer and passed by reference in both directions, so the holder and its callers share the
 * same buffers.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Domicilio")
public class DomicilioBC {

	/**
	 * Every field starts as null; XStream leaves null fields out of the XML it writes, so only the
	 * fields that were set appear.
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
	
	/**
	 * The date is held as text with no format check, so whatever the caller stores is written
	 * unchanged.
	 */
	@XStreamAlias("FechaResidencia")
	private StringBuffer FechaResidencia; 
	
	@XStreamAlias("NumeroTelefono")
	private StringBuffer NumeroTelefono; 
	
	@XStreamAlias("Extension")
	private StringBuffer Extension; 
	
	@XStreamAlias("Fax")
	private StringBuffer Fax; 
	
	@XStreamAlias("TipoDomicilio")
	private StringBuffer TipoDomicilio; 
	
	@XStreamAlias("IndicadorEspecialDomicilio")
	private StringBuffer IndicadorEspecialDomicilio;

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
	 * The parameter cP differs from the field CP only in case, so the bare CP on the left is the
	 * field.
	 */
	public void setCP(StringBuffer cP) {
		CP = cP;
	}

	public StringBuffer getFechaResidencia() {
		return FechaResidencia;
	}

	public void setFechaResidencia(StringBuffer fechaResidencia) {
		FechaResidencia = fechaResidencia;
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

	public StringBuffer getTipoDomicilio() {
		return TipoDomicilio;
	}

	public void setTipoDomicilio(StringBuffer tipoDomicilio) {
		TipoDomicilio = tipoDomicilio;
	}

	public StringBuffer getIndicadorEspecialDomicilio() {
		return IndicadorEspecialDomicilio;
	}

	/**
	 * There is no trimming or blank-to-null step here, unlike TarjetaDeCredito, so an empty buffer
	 * is written as an empty element.
	 */
	public void setIndicadorEspecialDomicilio(
			StringBuffer indicadorEspecialDomicilio) {
		IndicadorEspecialDomicilio = indicadorEspecialDomicilio;
	}	
	

}
