/*
 * Groups the sections of one person record. Each section is built eagerly, so a fresh instance
 * serializes to a <Persona> element that already holds every section.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Persona")
public class PersonaBC {
	/**
	 * No field here has its own alias, so XStream names each child element after its field.
	 * Renaming Autentica, for example, renames its element.
	 */
	private EncabezadoBC Encabezado = new EncabezadoBC();
	private NombreBC Nombre = new NombreBC();
	private DomiciliosBC Domicilios = new DomiciliosBC();
	private EmpleosBC Empleos = new EmpleosBC();
	private CuentasBC Cuentas = new CuentasBC();
	private AutenticacionBC Autentica = new AutenticacionBC();
	
	public EncabezadoBC getEncabezado() {
		return Encabezado;
	}
	public void setEncabezado(EncabezadoBC encabezado) {
		Encabezado = encabezado;
	}
	public NombreBC getNombre() {
		return Nombre;
	}
	public void setNombre(NombreBC nombre) {
		Nombre = nombre;
	}
	public DomiciliosBC getDomicilios() {
		return Domicilios;
	}
	public void setDomicilios(DomiciliosBC domicilios) {
		Domicilios = domicilios;
	}
	public EmpleosBC getEmpleos() {
		return Empleos;
	}
	public void setEmpleos(EmpleosBC empleos) {
		Empleos = empleos;
	}
	public CuentasBC getCuentas() {
		return Cuentas;
	}
	public void setCuentas(CuentasBC cuentas) {
		Cuentas = cuentas;
	}
	public AutenticacionBC getAutentica() {
		return Autentica;
	}
	/**
	 * Passing null to any setter here removes that section from output and makes its getter return
	 * null.
	 */
	public void setAutentica(AutenticacionBC autentica) {
		Autentica = autentica;
	}
}
