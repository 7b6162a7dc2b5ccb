/*
 * Holds a person's name and identity details as text, which XStream writes or reads as the child
 * elements of a <Nombre> element. Each field has an alias equal to its own element name, so the
 * Java name and the XML tag can change independently. No field starts with a value, so any field
 * that is never set stays null, and XStream leaves null fields out of its output. The class does
 * no checking or trimming; its accessors only pass buffer references in and out.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Nombre")
public class NombreBC {
	/**
	 * The alias fixes the tag name. Renaming the field alone leaves the XML unchanged, while
	 * editing the alias string changes the element that is written and the one expected on
	 * reading.
	 */
	@XStreamAlias("ApellidoPaterno")
	private StringBuffer ApellidoPaterno;
	@XStreamAlias("ApellidoMaterno")
	private StringBuffer ApellidoMaterno;
	@XStreamAlias("ApellidoAdicional")
	private StringBuffer ApellidoAdicional;
	@XStreamAlias("PrimerNombre")
	private StringBuffer PrimerNombre;
	@XStreamAlias("SegundoNombre")
	private StringBuffer SegundoNombre;
	/**
	 * The birth date is plain text, and no format or range is checked here, so any characters
	 * stored are written as they are.
	 */
	@XStreamAlias("FechaNacimiento")
	private StringBuffer FechaNacimiento;
	@XStreamAlias("RFC")
	private StringBuffer RFC;
	@XStreamAlias("Prefijo")
	private StringBuffer Prefijo;
	@XStreamAlias("Sufijo")
	private StringBuffer Sufijo;
	@XStreamAlias("Nacionalidad")
	private StringBuffer Nacionalidad;
	@XStreamAlias("Residencia")
	private StringBuffer Residencia;
	@XStreamAlias("NumeroLicenciaConducir")
	private StringBuffer NumeroLicenciaConducir;
	@XStreamAlias("EstadoCivil")
	private StringBuffer EstadoCivil;
	@XStreamAlias("Sexo")
	private StringBuffer Sexo;
	@XStreamAlias("NumeroCedulaProfesional")
	private StringBuffer NumeroCedulaProfesional;
	@XStreamAlias("NumeroRegistroElectoral")
	private StringBuffer NumeroRegistroElectoral;
	@XStreamAlias("ClaveImpuestosOtroPais")
	private StringBuffer ClaveImpuestosOtroPais;
	@XStreamAlias("ClaveOtroPais")
	private StringBuffer ClaveOtroPais;
	/**
	 * Like every field here, this is kept as text, so a value such as "2" is never parsed or
	 * validated as a number.
	 */
	@XStreamAlias("NumeroDependientes")
	private StringBuffer NumeroDependientes;
	/**
	 * Several ages share one text value. The code imposes no separator or count, and nothing links
	 * this field to NumeroDependientes.
	 */
	@XStreamAlias("EdadesDependientes")
	private StringBuffer EdadesDependientes;
	

	/**
	 * Returns the stored buffer itself, not a copy, so appending to the result changes this object
	 * and what XStream will write.
	 */
	public StringBuffer getApellidoPaterno() {
		return ApellidoPaterno;
	}


	/**
	 * Stores the given reference, so the caller keeps sharing the buffer. Passing null drops the
	 * element from serialized output.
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


	public StringBuffer getPrimerNombre() {
		return PrimerNombre;
	}


	public void setPrimerNombre(StringBuffer primerNombre) {
		PrimerNombre = primerNombre;
	}


	public StringBuffer getSegundoNombre() {
		return SegundoNombre;
	}


	public void setSegundoNombre(StringBuffer segundoNombre) {
		SegundoNombre = segundoNombre;
	}


	public StringBuffer getFechaNacimiento() {
		return FechaNacimiento;
	}


	public void setFechaNacimiento(StringBuffer fechaNacimiento) {
		FechaNacimiento = fechaNacimiento;
	}


	/**
	 * The same live-buffer rule applies here: edits made through the returned reference show up in
	 * this object.
	 */
	public StringBuffer getRFC() {
		return RFC;
	}


	public void setRFC(StringBuffer rFC) {
		RFC = rFC;
	}


	public StringBuffer getPrefijo() {
		return Prefijo;
	}


	public void setPrefijo(StringBuffer prefijo) {
		Prefijo = prefijo;
	}


	public StringBuffer getSufijo() {
		return Sufijo;
	}


	public void setSufijo(StringBuffer sufijo) {
		Sufijo = sufijo;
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


	public StringBuffer getNumeroLicenciaConducir() {
		return NumeroLicenciaConducir;
	}


	public void setNumeroLicenciaConducir(StringBuffer numeroLicenciaConducir) {
		NumeroLicenciaConducir = numeroLicenciaConducir;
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


	public StringBuffer getNumeroCedulaProfesional() {
		return NumeroCedulaProfesional;
	}


	public void setNumeroCedulaProfesional(StringBuffer numeroCedulaProfesional) {
		NumeroCedulaProfesional = numeroCedulaProfesional;
	}


	public StringBuffer getNumeroRegistroElectoral() {
		return NumeroRegistroElectoral;
	}


	public void setNumeroRegistroElectoral(StringBuffer numeroRegistroElectoral) {
		NumeroRegistroElectoral = numeroRegistroElectoral;
	}


	public StringBuffer getClaveImpuestosOtroPais() {
		return ClaveImpuestosOtroPais;
	}


	public void setClaveImpuestosOtroPais(StringBuffer claveImpuestosOtroPais) {
		ClaveImpuestosOtroPais = claveImpuestosOtroPais;
	}


	public StringBuffer getClaveOtroPais() {
		return ClaveOtroPais;
	}


	public void setClaveOtroPais(StringBuffer claveOtroPais) {
		ClaveOtroPais = claveOtroPais;
	}


	public StringBuffer getNumeroDependientes() {
		return NumeroDependientes;
	}


	/**
	 * Any text is accepted. An empty buffer, unlike null, still produces an element.
	 */
	public void setNumeroDependientes(StringBuffer numeroDependientes) {
		NumeroDependientes = numeroDependientes;
	}


	public StringBuffer getEdadesDependientes() {
		return EdadesDependientes;
	}


	/**
	 * This is the last of the twenty getter and setter pairs. Each setter is a plain assignment
	 * with no copying and no null check.
	 */
	public void setEdadesDependientes(StringBuffer edadesDependientes) {
		EdadesDependientes = edadesDependientes;
	}
	
	
}
