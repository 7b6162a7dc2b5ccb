/*
 * Holds the name and identity block of a person record, read and written by XStream and usable
 * with Java serialization. PersonaRCEC calls preparaObjeto so that whitespace-only buffers become
 * null, then reads the name, RFC, CURP and birth date through the getters to build a SolicitudVO.
 * Getters return the stored buffers themselves, so changes made through them reach this object.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Uses the same Nombre element name as the Nombre class.
 */
@XStreamAlias("Nombre")
public class NombreRCEC implements Serializable{

	/**
	 * Fixed at 1, so Java serialization accepts streams written by any build that kept this value
	 * and a compatible field layout.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each alias matches its element name, so the XML stays stable even if a field is renamed.
	 */
	@XStreamAlias("ApellidoPaterno")
	private StringBuffer ApellidoPaterno;
	@XStreamAlias("ApellidoMaterno")
	private StringBuffer ApellidoMaterno;
	@XStreamAlias("ApellidoAdicional")
	private StringBuffer ApellidoAdicional;
	@XStreamAlias("Nombres")
	private StringBuffer Nombres;
	@XStreamAlias("FechaNacimiento")
	private StringBuffer FechaNacimiento;
	@XStreamAlias("RFC")
	private StringBuffer RFC;
	@XStreamAlias("CURP")
	private StringBuffer CURP;
	@XStreamAlias("Nacionalidad")
	private StringBuffer Nacionalidad;
	@XStreamAlias("Residencia")
	private StringBuffer Residencia;
	@XStreamAlias("EstadoCivil")
	private StringBuffer EstadoCivil;
	@XStreamAlias("Sexo")
	private StringBuffer Sexo;
	@XStreamAlias("ClaveElectorIFE")
	private StringBuffer ClaveElectorIFE;
	@XStreamAlias("NumeroDependientes")
	private StringBuffer NumeroDependientes;
	@XStreamAlias("FechaDefuncion")
	private StringBuffer FechaDefuncion;
	
	/**
	 * Nulls each of the fourteen fields whose trimmed text is empty, one by one, and keeps content
	 * untouched. After this runs, PersonaRCEC sees a null birth date instead of a blank one and
	 * skips the date conversion for it.
	 */
	public void preparaObjeto(){
		 if(this.ApellidoPaterno!= null && this.ApellidoPaterno.toString().trim().length()==0)
			 this.ApellidoPaterno=null;
		 if(this.ApellidoMaterno!= null && this.ApellidoMaterno.toString().trim().length()==0)
			 this.ApellidoMaterno=null;
		 if(this.ApellidoAdicional!= null && this.ApellidoAdicional.toString().trim().length()==0)
			 this.ApellidoAdicional=null;
		 if(this.Nombres!= null && this.Nombres.toString().trim().length()==0)
			 this.Nombres=null;
		 if(this.FechaNacimiento!= null && this.FechaNacimiento.toString().trim().length()==0)
			 this.FechaNacimiento=null;
		 if(this.RFC!= null && this.RFC.toString().trim().length()==0)
			 this.RFC=null;
		 if(this.CURP!= null && this.CURP.toString().trim().length()==0)
			 this.CURP=null;
		 if(this.Nacionalidad!= null && this.Nacionalidad.toString().trim().length()==0)
			 this.Nacionalidad=null;
		 if(this.Residencia!= null && this.Residencia.toString().trim().length()==0)
			 this.Residencia=null;
		 if(this.EstadoCivil!= null && this.EstadoCivil.toString().trim().length()==0)
			 this.EstadoCivil=null;
		 if(this.Sexo!= null && this.Sexo.toString().trim().length()==0)
			 this.Sexo=null;
		 if(this.ClaveElectorIFE!= null && this.ClaveElectorIFE.toString().trim().length()==0)
			 this.ClaveElectorIFE=null;
		 if(this.NumeroDependientes!= null && this.NumeroDependientes.toString().trim().length()==0)
			 this.NumeroDependientes=null;
		 if(this.FechaDefuncion!= null && this.FechaDefuncion.toString().trim().length()==0)
			 this.FechaDefuncion=null;
	}
	
	
	/**
	 * Returns the stored buffer itself, or null once preparaObjeto has cleared it.
	 */
	public StringBuffer getApellidoPaterno() {
		return ApellidoPaterno;
	}
	public void setApellidoPaterno(StringBuffer apellidoPaterno) {
		ApellidoPaterno = apellidoPaterno;
	}
	public StringBuffer getApellidoMaterno() {
		return ApellidoMaterno;
	}
	public void setApellidoMaterno(StringBuffer apellidoMaterno) {
		ApellidoMaterno = apellidoMaterno;
	}
	public StringBuffer getApellidoAdicional() {
		return ApellidoAdicional;
	}
	public void setApellidoAdicional(StringBuffer apellidoAdicional) {
		ApellidoAdicional = apellidoAdicional;
	}
	/**
	 * Read by PersonaRCEC as the first name of the SolicitudVO.
	 */
	public StringBuffer getNombres() {
		return Nombres;
	}
	public void setNombres(StringBuffer nombres) {
		Nombres = nombres;
	}
	/**
	 * Text that PersonaRCEC converts with Util.dConvierteFecha when it is non-null.
	 */
	public StringBuffer getFechaNacimiento() {
		return FechaNacimiento;
	}
	public void setFechaNacimiento(StringBuffer fechaNacimiento) {
		FechaNacimiento = fechaNacimiento;
	}
	public StringBuffer getRFC() {
		return RFC;
	}
	public void setRFC(StringBuffer rFC) {
		RFC = rFC;
	}
	public StringBuffer getCURP() {
		return CURP;
	}
	public void setCURP(StringBuffer cURP) {
		CURP = cURP;
	}
	public StringBuffer getNacionalidad() {
		return Nacionalidad;
	}
	public void setNacionalidad(StringBuffer nacionalidad) {
		Nacionalidad = nacionalidad;
	}
	public StringBuffer getResidencia() {
		return Residencia;
	}
	public void setResidencia(StringBuffer residencia) {
		Residencia = residencia;
	}
	public StringBuffer getEstadoCivil() {
		return EstadoCivil;
	}
	public void setEstadoCivil(StringBuffer estadoCivil) {
		EstadoCivil = estadoCivil;
	}
	public StringBuffer getSexo() {
		return Sexo;
	}
	public void setSexo(StringBuffer sexo) {
		Sexo = sexo;
	}
	public StringBuffer getClaveElectorIFE() {
		return ClaveElectorIFE;
	}
	public void setClaveElectorIFE(StringBuffer claveElectorIFE) {
		ClaveElectorIFE = claveElectorIFE;
	}
	public StringBuffer getNumeroDependientes() {
		return NumeroDependientes;
	}
	public void setNumeroDependientes(StringBuffer numeroDependientes) {
		NumeroDependientes = numeroDependientes;
	}
	public StringBuffer getFechaDefuncion() {
		return FechaDefuncion;
	}
	public void setFechaDefuncion(StringBuffer fechaDefuncion) {
		FechaDefuncion = fechaDefuncion;
	}


	
}
