/*
 * Aggregates the sections of a person record for XStream and creates every section eagerly, so a
 * new instance has no null parts. preparaObjeto walks the sections in a fixed order and asks each
 * non-null one to clean itself.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Persona")
public class Persona {
 
	/**
	 * These fields carry no aliases, so XStream uses the field names themselves as element names;
	 * a section set to null through a setter is skipped by preparaObjeto.
	 */
	private DetalleConsulta DetalleConsulta = new DetalleConsulta();
	private Nombre Nombre = new Nombre();
	private Domicilios Domicilios = new Domicilios();
	private Empleos Empleos = new Empleos();
	private CuentasReferencia CuentasReferencia = new CuentasReferencia();
	private Autenticacion Autenticacion = new Autenticacion();
	private BioEvidencia BioEvidencia = new BioEvidencia();
	
	/**
	 * The null checks cover sections replaced through setters. DetalleConsulta, Nombre and
	 * CuentasReferencia are cleaned with preparaObjeto, and the other sections with
	 * preparaObjetos.
	 */
	public void preparaObjeto(){		
		if (this.DetalleConsulta!= null)
			this.DetalleConsulta.preparaObjeto();		
		if (this.Nombre!= null)
			this.Nombre.preparaObjeto();
		if (this.Domicilios!= null)
			this.Domicilios.preparaObjetos();
		if (this.Empleos!= null)
			this.Empleos.preparaObjetos();
		if (this.CuentasReferencia!= null){
			this.CuentasReferencia.preparaObjeto();			
		}			
		if (this.Autenticacion!= null){
			this.Autenticacion.preparaObjetos();
		}
		if (this.BioEvidencia!= null)
			this.BioEvidencia.preparaObjetos();
		
	}
	
	
	
	public BioEvidencia getBioEvidencia() {
		return BioEvidencia;
	}


	public void setBioEvidencia(BioEvidencia bioEvidencia) {
		BioEvidencia = bioEvidencia;
	}


	public DetalleConsulta getDetalleConsulta() {
		return DetalleConsulta;
	}
	public void setDetalleConsulta(DetalleConsulta detalleConsulta) {
		DetalleConsulta = detalleConsulta;
	}
	public Nombre getNombre() {
		return Nombre;
	}
	public void setNombre(Nombre nombre) {
		Nombre = nombre;
	}
	public Domicilios getDomicilios() {
		return Domicilios;
	}
	public void setDomicilios(Domicilios domicilios) {
		Domicilios = domicilios;
	}
	public Empleos getEmpleos() {
		return Empleos;
	}
	public void setEmpleos(Empleos empleos) {
		Empleos = empleos;
	}
	public CuentasReferencia getCuentasReferencia() {
		return CuentasReferencia;
	}
	public void setCuentasReferencia(CuentasReferencia cuentasReferencia) {
		CuentasReferencia = cuentasReferencia;
	}
	/**
	 * This accessor pair reads and writes the Autenticacion field.
	 */
	public Autenticacion getPreguntas() {
		return Autenticacion;
	}
	public void setPreguntas(Autenticacion autenticacion) {
		Autenticacion = autenticacion;
	}
}
