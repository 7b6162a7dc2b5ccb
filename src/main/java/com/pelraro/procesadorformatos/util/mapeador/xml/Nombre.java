/*
 * Maps a name and identity block to and from XML through XStream, storing each element as a
 * mutable StringBuffer. Callers fill it by deserialization or setters, then call preparaObjeto so
 * that whitespace-only buffers become null and empty elements count as missing. Getters hand back
 * the stored buffer itself, so edits made through a returned buffer change this object.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Serialized as a Nombre element; unlike NombreRCEC, this class does not implement Serializable.
 */
@XStreamAlias("Nombre")
public class Nombre {
 
	/**
	 * Each alias matches its XML element name exactly, so renaming a field leaves the XML
	 * unchanged but changing an alias does not.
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
	 * Checks all fourteen fields one by one, in no dependent order. A non-null field whose trimmed
	 * text has length 0 becomes null, while a field with content keeps its surrounding spaces; for
	 * example " Perez " stays as it is. Running it twice gives the same result.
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
	 * Returns the stored buffer, not a copy, and returns null if preparaObjeto cleared it.
	 */
	public StringBuffer getApellidoPaterno() {
		return ApellidoPaterno;
	}
	/**
	 * Stores the given reference; a blank buffer set here stays blank until preparaObjeto runs
	 * again.
	 */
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
	public StringBuffer getNombres() {
		return Nombres;
	}
	public void setNombres(StringBuffer nombres) {
		Nombres = nombres;
	}
	public StringBuffer getFechaNacimiento() {
		return FechaNacimiento;
	}
	public void setFechaNacimiento(StringBuffer fechaNacimiento) {
		FechaNacimiento = fechaNacimiento;
	}
	public StringBuffer getRFC() {
		return RFC;
	}
	public void setRFC(StringBuffer rfc) {
		RFC = rfc;
	}
	public StringBuffer getCURP() {
		return CURP;
	}
	public void setCURP(StringBuffer curp) {
		CURP = curp;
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
	/**
	 * Kept as text like every other field; nothing here parses it, so a value such as "3" stays a
	 * string.
	 */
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
