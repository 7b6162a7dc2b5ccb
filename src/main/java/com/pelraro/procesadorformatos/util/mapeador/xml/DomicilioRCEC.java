/*
 * Maps a Domicilio XML element through XStream aliases onto eleven StringBuffer fields and
 * converts it to a DomicilioVO. preparaObjeto turns each blank field into null.
 * getDomicilioVoAutenticacion then copies six of the fields into a new DomicilioVO as plain
 * strings, with null becoming the empty string. Calling preparaObjeto first means blank and
 * missing values both reach the DomicilioVO as "": a CP of "   " becomes null and then "", while
 * without that call the DomicilioVO would get "   ".
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.pelraro.procesadorformatos.vo.DomicilioVO;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Shares the element name Domicilio with the Domicilio class. This class differs by also carrying
 * FechaRegistroDomicilio and by converting to DomicilioVO.
 */
@XStreamAlias("Domicilio")
public class DomicilioRCEC implements Serializable {
	/**
	 * Explicit version id for Java serialization; keeping it fixed lets serialized instances be
	 * read back after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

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
	 * The only field here that Domicilio lacks; preparaObjeto cleans it, but it is not copied into
	 * the DomicilioVO.
	 */
	@XStreamAlias("FechaRegistroDomicilio")
	private StringBuffer FechaRegistroDomicilio;
	
	/**
	 * Checks all eleven fields the same way: a non-null buffer whose text is empty after trim() is
	 * replaced by null. Non-blank text keeps its surrounding spaces, so " CDMX " stays exactly as
	 * it is.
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
		if(this.FechaRegistroDomicilio != null && this.FechaRegistroDomicilio.toString().trim().length() == 0)
			this.FechaRegistroDomicilio = null;
	}
	
	

	/**
	 * @return the domicilioVoAutenticacion
	 * @throws Exception 
	 */
	public DomicilioVO getDomicilioVoAutenticacion() throws Exception {
		// Builds a fresh DomicilioVO on each call and copies the buffers' text into it as strings,
		// so later edits to this object's buffers do not reach a DomicilioVO already returned.
		DomicilioVO domicilioVO = new DomicilioVO();
		// Only Ciudad, CP, ColoniaPoblacion, DelegacionMunicipio, Direccion and Estado are copied.
		// FechaResidencia, NumeroTelefono, TipoDomicilio, TipoAsentamiento and
		// FechaRegistroDomicilio do not reach the DomicilioVO. Each null becomes "", so none of
		// these six setters receives null.
		domicilioVO.setCiudad(this.Ciudad == null ? "" : this.Ciudad.toString());
		domicilioVO.setCodigo(this.CP == null ? "" : this.CP.toString());
		domicilioVO.setColonia(this.ColoniaPoblacion == null ? "" : this.ColoniaPoblacion.toString());
		domicilioVO.setDelegMunic(this.DelegacionMunicipio == null ? "" : this.DelegacionMunicipio.toString());
		domicilioVO.setDireccion(this.Direccion == null ? "" : this.Direccion.toString());
		domicilioVO.setEstado(this.Estado == null ? "" : this.Estado.toString());
		return domicilioVO;
	}


	/**
	 * @return the direccion
	 */
	public StringBuffer getDireccion() {
		// Returns the stored buffer itself, not a copy; appending to it changes this object and
		// what getDomicilioVoAutenticacion copies later.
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
	 * @param cP the cP to set
	 */
	public void setCP(StringBuffer cP) {
		CP = cP;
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

	/**
	 * @return the fechaRegistroDomicilio
	 */
	public StringBuffer getFechaRegistroDomicilio() {
		return FechaRegistroDomicilio;
	}

	/**
	 * @param fechaRegistroDomicilio the fechaRegistroDomicilio to set
	 */
	public void setFechaRegistroDomicilio(StringBuffer fechaRegistroDomicilio) {
		FechaRegistroDomicilio = fechaRegistroDomicilio;
	}

	
}
