package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DomicilioRCEC uses the same element name. When reading, an XStream instance maps "Domicilio" to
 * only one class, so both classes cannot be registered on the same instance for input.
 */
@XStreamAlias("Domicilio")
public class Domicilio {

	/**
	 * All fields are StringBuffer and start as null. An element missing from the XML leaves its
	 * field null.
	 */
	@XStreamAlias("Direccion")
	private StringBuffer Direccion;
	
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
	
	@XStreamAlias("FechaResidencia")
	private StringBuffer FechaResidencia;
	
	@XStreamAlias("NumeroTelefono")
	private StringBuffer NumeroTelefono;
	
	@XStreamAlias("TipoDomicilio")
	private StringBuffer TipoDomicilio;
	
	@XStreamAlias("TipoAsentamiento")
	private StringBuffer TipoAsentamiento;
	
	/**
	 * Replaces each blank or whitespace-only field with null so that XStream omits it when
	 * writing. Non-blank values keep any surrounding spaces, so " 12 " stays " 12 ". Calling this
	 * again changes nothing.
	 */
	public void preparaObjeto()
	{
		if(this.Direccion != null && this.Direccion.toString().trim().length() == 0)
			this.Direccion = null;
		if(this.ColoniaPoblacion != null && this.ColoniaPoblacion.toString().trim().length() == 0)
			this.ColoniaPoblacion = null;
		if(this.DelegacionMunicipio != null && this.DelegacionMunicipio.toString().trim().length() == 0)
			this.DelegacionMunicipio = null;
		if(this.Ciudad != null && this.Ciudad.toString().trim().length() == 0)
			this.Ciudad = null;
		if(this.Estado != null && this.Estado.toString().trim().length() == 0)
			this.Estado = null;
		// A CP of "     " becomes null. A CP of "0" is kept, because only whitespace counts as
		// blank.
		if(this.CP != null && this.CP.toString().trim().length() == 0)
			this.CP = null;
		if(this.FechaResidencia != null && this.FechaResidencia.toString().trim().length() == 0)
			this.FechaResidencia = null;
		if(this.NumeroTelefono != null && this.NumeroTelefono.toString().trim().length() == 0)
			this.NumeroTelefono = null;
		if(this.TipoDomicilio != null && this.TipoDomicilio.toString().trim().length() == 0)
			this.TipoDomicilio = null;
		if(this.TipoAsentamiento != null && this.TipoAsentamiento.toString().trim().length() == 0)
			this.TipoAsentamiento = null;
	}
	
	/**
	 * @return the direccion
	 */
	public StringBuffer getDireccion() {
		// The getters return the stored StringBuffer itself, not a copy. Appending to the returned
		// value changes this object.
		return Direccion;
	}

	/**
	 * @param direccion the direccion to set
	 */
	public void setDireccion(StringBuffer direccion) {
		Direccion = direccion;
	}

	/**
	 * @return the coloniaPoblacion
	 */
	public StringBuffer getColoniaPoblacion() {
		return ColoniaPoblacion;
	}

	/**
	 * @param coloniaPoblacion the coloniaPoblacion to set
	 */
	public void setColoniaPoblacion(StringBuffer coloniaPoblacion) {
		ColoniaPoblacion = coloniaPoblacion;
	}

	/**
	 * @return the delegacionMunicipio
	 */
	public StringBuffer getDelegacionMunicipio() {
		return DelegacionMunicipio;
	}

	/**
	 * @param delegacionMunicipio the delegacionMunicipio to set
	 */
	public void setDelegacionMunicipio(StringBuffer delegacionMunicipio) {
		DelegacionMunicipio = delegacionMunicipio;
	}

	/**
	 * @return the ciudad
	 */
	public StringBuffer getCiudad() {
		return Ciudad;
	}

	/**
	 * @param ciudad the ciudad to set
	 */
	public void setCiudad(StringBuffer ciudad) {
		Ciudad = ciudad;
	}

	/**
	 * @return the estado
	 */
	public StringBuffer getEstado() {
		return Estado;
	}

	/**
	 * @param estado the estado to set
	 */
	public void setEstado(StringBuffer estado) {
		Estado = estado;
	}

	/**
	 * @return the cP
	 */
	public StringBuffer getCP() {
		return CP;
	}

	/**
	 * @param cp the cP to set
	 */
	public void setCP(StringBuffer cp) {
		CP = cp;
	}

	/**
	 * @return the fechaResidencia
	 */
	public StringBuffer getFechaResidencia() {
		return FechaResidencia;
	}

	/**
	 * @param fechaResidencia the fechaResidencia to set
	 */
	public void setFechaResidencia(StringBuffer fechaResidencia) {
		FechaResidencia = fechaResidencia;
	}

	/**
	 * @return the numeroTelefono
	 */
	public StringBuffer getNumeroTelefono() {
		return NumeroTelefono;
	}

	/**
	 * @param numeroTelefono the numeroTelefono to set
	 */
	public void setNumeroTelefono(StringBuffer numeroTelefono) {
		NumeroTelefono = numeroTelefono;
	}

	/**
	 * @return the tipoDomicilio
	 */
	public StringBuffer getTipoDomicilio() {
		return TipoDomicilio;
	}

	/**
	 * @param tipoDomicilio the tipoDomicilio to set
	 */
	public void setTipoDomicilio(StringBuffer tipoDomicilio) {
		TipoDomicilio = tipoDomicilio;
	}

	/**
	 * @return the tipoAsentamiento
	 */
	public StringBuffer getTipoAsentamiento() {
		return TipoAsentamiento;
	}

	/**
	 * @param tipoAsentamiento the tipoAsentamiento to set
	 */
	public void setTipoAsentamiento(StringBuffer tipoAsentamiento) {
		TipoAsentamiento = tipoAsentamiento;
	}
	
	
}
