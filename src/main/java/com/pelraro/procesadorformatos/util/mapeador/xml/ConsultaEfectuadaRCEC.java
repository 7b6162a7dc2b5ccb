/*
 * Holds one consultation entry, read and written by XStream, with each StringBuffer field bound by
 * its alias to a child element of the ConsultaEfectuada element. preparaObjeto sets every field
 * whose text is empty or only whitespace to null and leaves null and non-blank fields as they are.
 * ConsultasEfectuadasRCEC calls it on each entry of its list, so a blank child element is not
 * carried forward as an empty value.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * The Class ConsultaEfectuadaRCEC
 * 
 *
 */
@XStreamAlias("ConsultaEfectuada")
public class ConsultaEfectuadaRCEC implements Serializable {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Each field stays null until XStream or a setter fills it, so every check in preparaObjeto
	 * tests for null before reading the buffer.
	 */
	@XStreamAlias("FechaConsulta")
	private StringBuffer FechaConsulta;
	
	@XStreamAlias("ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	
	@XStreamAlias("NombreOtorgante")
	private StringBuffer NombreOtorgante;
	
	@XStreamAlias("TelefonoOtorgante")
	private StringBuffer TelefonoOtorgante;
	
	@XStreamAlias("TipoCredito")
	private StringBuffer TipoCredito;
	
	@XStreamAlias("ClaveUnidadMonetaria")
	private StringBuffer ClaveUnidadMonetaria;
	
	@XStreamAlias("ImporteCredito")
	private StringBuffer ImporteCredito;
	
	@XStreamAlias("TipoResponsabilidad")
	private StringBuffer TipoResponsabilidad;
	
	@XStreamAlias("DireccionOtorgante")
	private StringBuffer DireccionOtorgante;
	
	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjeto(){
		
		// The trim runs on a copy of the text, so the buffer itself is never changed: "   " trims
		// to length 0 and the field becomes null, while " 12 " is kept with its spaces.
		if(FechaConsulta!= null && FechaConsulta.toString().trim().length()==0){
			FechaConsulta= null;
		}
		
		if(ClaveOtorgante!= null && ClaveOtorgante.toString().trim().length()==0){
			ClaveOtorgante= null;
		}
		
		if(NombreOtorgante!= null && NombreOtorgante.toString().trim().length()==0){
			NombreOtorgante= null;
		}
		
		if(TelefonoOtorgante!= null && TelefonoOtorgante.toString().trim().length()==0){
			TelefonoOtorgante= null;
		}
		
		if(TipoCredito!= null && TipoCredito.toString().trim().length()==0){
			TipoCredito= null;
		}
		
		if(ClaveUnidadMonetaria!= null && ClaveUnidadMonetaria.toString().trim().length()==0){
			ClaveUnidadMonetaria= null;
		}
		
		if(ImporteCredito!= null && ImporteCredito.toString().trim().length()==0){
			ImporteCredito= null;
		}
		
		if(TipoResponsabilidad!= null && TipoResponsabilidad.toString().trim().length()==0){
			TipoResponsabilidad= null;
		}
		
		// The nine checks are independent, so their order does not matter; a new field needs its
		// own check here to be cleared the same way.
		if(DireccionOtorgante!= null && DireccionOtorgante.toString().trim().length()==0){
			DireccionOtorgante= null;
		}
		
	}

	/**
	 * Hands back the stored buffer itself, so appending to it changes this entry.
	 */
	public StringBuffer getFechaConsulta() {
		return FechaConsulta;
	}

	public void setFechaConsulta(StringBuffer fechaConsulta) {
		FechaConsulta = fechaConsulta;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getNombreOtorgante() {
		return NombreOtorgante;
	}

	public void setNombreOtorgante(StringBuffer nombreOtorgante) {
		NombreOtorgante = nombreOtorgante;
	}

	public StringBuffer getTelefonoOtorgante() {
		return TelefonoOtorgante;
	}

	public void setTelefonoOtorgante(StringBuffer telefonoOtorgante) {
		TelefonoOtorgante = telefonoOtorgante;
	}

	public StringBuffer getTipoCredito() {
		return TipoCredito;
	}

	public void setTipoCredito(StringBuffer tipoCredito) {
		TipoCredito = tipoCredito;
	}

	public StringBuffer getClaveUnidadMonetaria() {
		return ClaveUnidadMonetaria;
	}

	public void setClaveUnidadMonetaria(StringBuffer claveUnidadMonetaria) {
		ClaveUnidadMonetaria = claveUnidadMonetaria;
	}

	public StringBuffer getImporteCredito() {
		return ImporteCredito;
	}

	public void setImporteCredito(StringBuffer importeCredito) {
		ImporteCredito = importeCredito;
	}

	public StringBuffer getTipoResponsabilidad() {
		return TipoResponsabilidad;
	}

	public void setTipoResponsabilidad(StringBuffer tipoResponsabilidad) {
		TipoResponsabilidad = tipoResponsabilidad;
	}

	public StringBuffer getDireccionOtorgante() {
		return DireccionOtorgante;
	}

	/**
	 * Stores the reference as given, null or blank included; a blank value becomes null only at
	 * the next preparaObjeto call.
	 */
	public void setDireccionOtorgante(StringBuffer direccionOtorgante) {
		DireccionOtorgante = direccionOtorgante;
	}
	
	
}
