/*
 * Maps an <Encabezado> element for XStream with thirteen text fields, each a child element named
 * by its alias. It has no constructor, defaults or checks, so every field is null until set or
 * read from XML. Getters and setters share the caller's StringBuffer without copying.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Encabezado")
public class EncabezadoBC {
	
	/**
	 * XStream leaves out null fields when writing, so a header with unset fields yields fewer
	 * child elements rather than empty ones.
	 */
	@XStreamAlias("Version")
	private StringBuffer Version; 
	
	@XStreamAlias("NumeroReferenciaOperador")
	private StringBuffer NumeroReferenciaOperador; 
	
	@XStreamAlias("ProductoRequerido")
	private StringBuffer ProductoRequerido; 
	
	@XStreamAlias("ClavePais")
	private StringBuffer ClavePais; 
	
	/**
	 * IdentificadorBuro is declared between ClavePais and ClaveUsuario, while its accessors sit at
	 * the end of the class; XML handling follows the fields, not the accessor order.
	 */
	@XStreamAlias("IdentificadorBuro")
	private StringBuffer IdentificadorBuro; 
	
	@XStreamAlias("ClaveUsuario")
	private StringBuffer ClaveUsuario; 
	
	@XStreamAlias("Password")
	private StringBuffer Password; 
	
	@XStreamAlias("TipoConsulta")
	private StringBuffer TipoConsulta; 
	
	@XStreamAlias("TipoContrato")
	private StringBuffer TipoContrato; 
	
	@XStreamAlias("ClaveUnidadMonetaria")
	private StringBuffer ClaveUnidadMonetaria; 
	
	/**
	 * ImporteContrato is text, not a number, so its value reaches the XML with whatever digits and
	 * separators were stored.
	 */
	@XStreamAlias("ImporteContrato")
	private StringBuffer ImporteContrato; 
	
	@XStreamAlias("Idioma")
	private StringBuffer Idioma; 
	
	@XStreamAlias("TipoSalida")
	private StringBuffer TipoSalida;

	public StringBuffer getVersion() {
		return Version;
	}

	public void setVersion(StringBuffer version) {
		Version = version;
	}

	public StringBuffer getNumeroReferenciaOperador() {
		return NumeroReferenciaOperador;
	}

	public void setNumeroReferenciaOperador(StringBuffer numeroReferenciaOperador) {
		NumeroReferenciaOperador = numeroReferenciaOperador;
	}

	public StringBuffer getProductoRequerido() {
		return ProductoRequerido;
	}

	public void setProductoRequerido(StringBuffer productoRequerido) {
		ProductoRequerido = productoRequerido;
	}

	public StringBuffer getClavePais() {
		return ClavePais;
	}

	public void setClavePais(StringBuffer clavePais) {
		ClavePais = clavePais;
	}

	public StringBuffer getClaveUsuario() {
		return ClaveUsuario;
	}

	public void setClaveUsuario(StringBuffer claveUsuario) {
		ClaveUsuario = claveUsuario;
	}

	public StringBuffer getPassword() {
		return Password;
	}

	/**
	 * The stored buffer is the caller's own object, so clearing or changing it later changes this
	 * header too.
	 */
	public void setPassword(StringBuffer password) {
		Password = password;
	}

	public StringBuffer getTipoConsulta() {
		return TipoConsulta;
	}

	public void setTipoConsulta(StringBuffer tipoConsulta) {
		TipoConsulta = tipoConsulta;
	}

	public StringBuffer getTipoContrato() {
		return TipoContrato;
	}

	public void setTipoContrato(StringBuffer tipoContrato) {
		TipoContrato = tipoContrato;
	}

	public StringBuffer getClaveUnidadMonetaria() {
		return ClaveUnidadMonetaria;
	}

	public void setClaveUnidadMonetaria(StringBuffer claveUnidadMonetaria) {
		ClaveUnidadMonetaria = claveUnidadMonetaria;
	}

	public StringBuffer getImporteContrato() {
		return ImporteContrato;
	}

	public void setImporteContrato(StringBuffer importeContrato) {
		ImporteContrato = importeContrato;
	}

	public StringBuffer getIdioma() {
		return Idioma;
	}

	public void setIdioma(StringBuffer idioma) {
		Idioma = idioma;
	}

	public StringBuffer getTipoSalida() {
		return TipoSalida;
	}

	public void setTipoSalida(StringBuffer tipoSalida) {
		TipoSalida = tipoSalida;
	}

	/**
	 * This getter and its setter work like the others; only their place in the file differs.
	 */
	public StringBuffer getIdentificadorBuro() {
		return IdentificadorBuro;
	}

	public void setIdentificadorBuro(StringBuffer identificadorBuro) {
		IdentificadorBuro = identificadorBuro;
	}


}
