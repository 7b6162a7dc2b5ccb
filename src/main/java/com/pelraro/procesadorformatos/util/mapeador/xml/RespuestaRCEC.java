/*
 * Root object for an XStream <Respuesta> document, with two fixed attributes and one nested
 * <Personas> list. The constructor gives every instance these defaults, and preparaObjeto passes
 * the clean-up down to the list and from there to each person.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

@XStreamAlias("Respuesta")
public class RespuestaRCEC implements Serializable {

	private static final long serialVersionUID = 1L;
	
	// Written as attributes of the <Respuesta> tag
	@XStreamAlias("xmlns:xsi")
	@XStreamAsAttribute
	private StringBuffer xmlns;
	@XStreamAlias("xsi:noNamespaceSchemaLocation")
	@XStreamAsAttribute
	private StringBuffer xsi;	
	@XStreamAlias("Personas")
	private PersonasRCEC personasRCEC;
	
	/**
	 * The two attribute values have no setters, so changing them means editing this constructor.
	 */
	public RespuestaRCEC() {
		String  hardCodeValue = "http://www.w3.org/2001/XMLSchema-instance"; 
		this.xmlns = new StringBuffer(hardCodeValue);
		
		hardCodeValue = "/Respuesta.xsd";
		this.xsi = new StringBuffer(hardCodeValue);
		
		this.personasRCEC = new PersonasRCEC();
	}
	
	public void preparaObjeto() {
		if ( this.personasRCEC != null ) {
			this.personasRCEC.preparaObjetos();
		}

	}

	public PersonasRCEC getPersonasRCEC() {
		return personasRCEC;
	}

	public void setPersonasRCEC(PersonasRCEC personasRCEC) {
		this.personasRCEC = personasRCEC;
	}
}
