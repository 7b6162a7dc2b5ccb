/*
 * Models an Error document holding a grantor key, a consultation folio, a requested product and an
 * Errores list, with XStream writing xmlns and xsi as attributes on the root. The no-argument
 * constructor fills the two attributes with the XML Schema instance namespace and a schema
 * location. The four-argument constructor sets only the content fields and leaves both attributes
 * null.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias(value = "Error")
public class ErrorXML {
	
	/**
	 * XStreamAsAttribute makes this the xmlns:xsi attribute of Error rather than a child element,
	 * and the same holds for xsi below.
	 */
	@XStreamAlias(value = "xmlns:xsi")
	@XStreamAsAttribute
	private StringBuffer xmlns;
	
	@XStreamAlias(value = "xsi:noNamespaceSchemaLocation")
	@XStreamAsAttribute
	private StringBuffer xsi;
	
	@XStreamAlias(value = "ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	
	@XStreamAlias(value = "FolioConsultaOtorgante")
	private StringBuffer FolioConsultaOtorgante;
	
	@XStreamAlias(value = "ProductoRequerido")
	private StringBuffer ProductoRequerido;
	
	@XStreamAlias(value = "Errores")
	private Errores Errores;

    public ErrorXML() {
		super();
		this.xmlns = new StringBuffer("http://www.w3.org/2001/XMLSchema-instance");
		this.xsi = new StringBuffer("/Error.xsd");
	}
    
	/**
	 * Does not call the no-argument constructor, so xmlns and xsi stay null on objects built here.
	 */
	public ErrorXML(StringBuffer claveOtorgante, Errores errores, StringBuffer folioConsultaOtorgante,
			StringBuffer productoRequerido) {
		super();
		ClaveOtorgante = claveOtorgante;
		Errores = errores;
		FolioConsultaOtorgante = folioConsultaOtorgante;
		ProductoRequerido = productoRequerido;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getFolioConsultaOtorgante() {
		return FolioConsultaOtorgante;
	}

	public void setFolioConsultaOtorgante(StringBuffer folioConsultaOtorgante) {
		FolioConsultaOtorgante = folioConsultaOtorgante;
	}

	public StringBuffer getProductoRequerido() {
		return ProductoRequerido;
	}

	public void setProductoRequerido(StringBuffer productoRequerido) {
		ProductoRequerido = productoRequerido;
	}

	public Errores getErrores() {
		return Errores;
	}

	public void setErrores(Errores errores) {
		Errores = errores;
	}
}
